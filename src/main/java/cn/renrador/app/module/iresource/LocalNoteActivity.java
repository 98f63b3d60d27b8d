/*
 * Lists the notes from NoteManageModule.getNoteLately by title and keeps the loaded NoteEntity
 * list aligned with the rows by position. The list is reloaded in onResume and after every create
 * and delete. The note module is built in inject from the base component's DAO session, so inject
 * must run before the first load. Creating goes through createNote, which saves the entity,
 * reloads and may open the note. The multi-choice action mode offers select all and delete, and
 * deletion walks the same list by checked position.
 */
package cn.renrador.app.module.iresource;

import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.renrador.app.R;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.base.BasePenServiceActivity;
import cn.renrador.app.config.CacheConfig;
import cn.renrador.app.noteboard.RecordNoteActivity;
import cn.renrador.model.entity.note.NoteEntity;
import cn.renrador.views.module.NoteManageModule;
import cn.renrador.views.widget.WhiteBoardView;

import java.util.ArrayList;
import java.util.List;

import dagger.internal.InstanceFactory;

/**
 * The notes on this device: a tap opens one, "new note" creates one (CreateNoteDialog), a long
 * press starts selecting notes to delete.
 */
public class LocalNoteActivity extends BasePenServiceActivity implements CreateNoteDialog.CreateNoteCallback,
        AbsListView.MultiChoiceModeListener {

    /**
     * Set while the selection mode is active, null otherwise.
     */
    protected ActionMode actionMode;
    protected NoteManageModule mNoteManageModule;
    private ListView listView;
    /**
     * Row i shows the title of notes.get(i). The list is replaced on every load, so positions are
     * valid only against the latest load.
     */
    private List<NoteEntity> notes = new ArrayList<>();

    @Override
    protected void inject(BaseActivityComponent baseActivityComponent) {
        // Wraps the component's repository in an InstanceFactory, so the base injector's get
        // returns that same object.
        BaseActivity_MembersInjector.injectUserRepository(this, InstanceFactory.create(baseActivityComponent.getUserRepository()));
        mNoteManageModule = new NoteManageModule(baseActivityComponent.getDaoSession());
    }

    @Override
    protected boolean shouldKickToLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_note);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = (ListView) findViewById(R.id.lv_note);
        listView.setEmptyView(findViewById(R.id.tv_note_empty));
        // In this mode a long press starts the action mode and its callbacks below, while a plain
        // tap outside the mode goes to the item click listener.
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions match the adapter built by the last loadNotes, which used this same
                // list.
                toNoteActivity(notes.get(position));
            }
        });
        findViewById(R.id.btn_create_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateNoteDialog.newInstance().show(getSupportFragmentManager(), "create_note");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on every resume means the list reflects notes changed while the activity was
        // away.
        loadNotes();
    }

    private void loadNotes() {
        notes = mNoteManageModule.getNoteLately();
        List<String> titles = new ArrayList<>();
        for (NoteEntity note : notes) {
            titles.add(note.getTitle());
        }
        // The activated row layout makes checked rows visible during the selection mode.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_activated_1, titles));
    }

    protected void toNoteActivity(NoteEntity entity) {
        RecordNoteActivity.launch(this, entity, true);
    }

    protected void toNoteActivity(NoteEntity entity, int page) {
        toNoteActivity(entity);
    }

    /** From CreateNoteDialog: a null name is a cancel. */
    @Override
    public void createNote(String name, boolean isLand) {
        if (name == null) {
            return;
        }
        // Names are trimmed first, so " Math " is saved as "Math"; the note gets category 0, which
        // yields a key of its own, and is opened.
        createNote(name.trim(), isLand, 0, true);
    }

    /**
     * A note of a notebook's category (above 0) is keyed by the category and written with the pen;
     * any other gets a key of its own.
     */
    protected void createNote(String name, boolean isLand, int category, boolean isOpen) {
        // Example: category 3 gives the key "3" and the pen device; category 0 gives "note_"
        // followed by the current milliseconds and the finger device.
        String key = category > 0 ? String.valueOf(category) : "note_" + System.currentTimeMillis();
        NoteEntity entity = mNoteManageModule.createNote(key, name, getCurrUserId(),
                category > 0 ? WhiteBoardView.DEVICE_PEN : WhiteBoardView.DEVICE_FINGER, isLand);
        // The result hook runs before the note opens, so the list is already reloaded when the
        // user comes back.
        onCreateNoteResult(entity);
        if (isOpen) {
            toNoteActivity(entity);
        }
    }

    /**
     * Subclasses can override this; here it only reloads the list.
     */
    public void onCreateNoteResult(NoteEntity noteEntity) {
        loadNotes();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        actionMode = mode;
        getMenuInflater().inflate(R.menu.local_note_edit_mode, menu);
        return true;
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
        // The title is refreshed after each change, so checking a third row shows the count for 3.
        mode.setTitle(getString(R.string.selected_count, listView.getCheckedItemCount()));
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the system that nothing in the menu changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        if (item.getItemId() == R.id.action_all) {
            // Checking each row also fires onItemCheckedStateChanged, so the title keeps up with
            // the count.
            for (int i = 0; i < notes.size(); i++) {
                listView.setItemChecked(i, true);
            }
        } else if (item.getItemId() == R.id.action_delete) {
            // The array maps each position to its checked flag, and positions it lacks read as
            // false, so only checked rows are deleted.
            SparseBooleanArray checked = listView.getCheckedItemPositions();
            for (int i = 0; i < notes.size(); i++) {
                if (checked.get(i)) {
                    mNoteManageModule.deleteNote(notes.get(i), CacheConfig.Dir.DIR_NAME_DATA);
                }
            }
            // Ending the mode clears the checks before the rows are rebuilt from the new load.
            mode.finish();
            loadNotes();
        }
        // Any item, even an unknown one, is reported as handled.
        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
    }
}

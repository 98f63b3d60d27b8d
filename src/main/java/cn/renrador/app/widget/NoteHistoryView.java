/*
 * Shows the current note's title and a recycler list of recent notes, and offers saving the
 * temporary note under a name. Each constructor inflates and binds the layout. The note module,
 * adapter, user id and activity come in later through setters and must be set before the list is
 * refreshed or a button is tapped. The save button leads through a name dialog to tmpSaveToNote,
 * which saves, refreshes the list and opens the saved note; the manage button opens the video note
 * screen and closes the host activity.
 */
package cn.renrador.app.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.renrador.app.R;
import cn.renrador.app.config.CacheConfig;
import cn.renrador.app.module.iresource.VideoNoteActivity;
import cn.renrador.app.noteboard.NoteHistoryAdapter;
import cn.renrador.app.noteboard.RecordNoteActivity;
import cn.renrador.model.entity.note.NoteEntity;
import cn.renrador.utils.FileUtils;
import cn.renrador.views.module.NoteManageModule;
import cn.renrador.views.widget.WhiteBoardView;

import java.util.List;

public class NoteHistoryView extends FrameLayout {

    @BindView(R.id.noteListView)
    RecyclerView noteListView;
    @BindView(R.id.tv_current_note_title)
    TextView tv_current_note_title;
    @BindView(R.id.saveBut)
    Button saveBut;
    /**
     * Set by initRecyclerView; refreshLatelyNotes needs it non-null.
     */
    NoteHistoryAdapter mHistoryAdapter;
    private NoteManageModule mNoteManageModule;
    private WhiteBoardView whiteBoardView;

    private Activity mActivity;

    /**
     * Passed as the owner of notes saved by tmpSaveToNote; zero until setUserId is called.
     */
    private long mUserId;

    public NoteHistoryView(Context context) {
        super(context);
        init();
    }

    public NoteHistoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoteHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_note_history, null);
        addView(rootView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, rootView);
    }

    public void initNoteManage(NoteManageModule value) {
        mNoteManageModule = value;
    }

    public void initRecyclerView(LinearLayoutManager layoutManager, NoteHistoryAdapter historyAdapter) {
        mHistoryAdapter = historyAdapter;
        noteListView.setLayoutManager(layoutManager);
        noteListView.setAdapter(historyAdapter);
    }

    /**
     * Requires initNoteManage and initRecyclerView to have run first.
     */
    public void refreshLatelyNotes() {
        List<NoteEntity> list = mNoteManageModule.getNoteLately();
        mHistoryAdapter.setData(list);
    }

    public void setCurrentNote(NoteEntity noteEntity) {
        // A null note is ignored, keeping the previous title and save button state.
        if (noteEntity != null) {
            tv_current_note_title.setText(noteEntity.getTitle());
            // The save button is only offered for the note whose key is the literal android_tmp.
            saveBut.setVisibility("android_tmp".equals(noteEntity.getNoteKey()) ? VISIBLE : GONE);
        }
    }

    public void setUserId(long mUserId) {
        this.mUserId = mUserId;
    }

    /**
     * Must be a RecordNoteActivity, because the manage button casts it to call exit().
     */
    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @OnClick({R.id.saveBut, R.id.noteManageBut})
    void onnoteManageClick(View view) {
        switch (view.getId()) {
            case R.id.saveBut:
                showTmpSaveToNoteAlert();
                break;
            case R.id.noteManageBut:
                // The new screen is launched before the host activity exits.
                VideoNoteActivity.launch(getContext());
                ((RecordNoteActivity) mActivity).exit();
                break;
        }
    }

    private void showTmpSaveToNoteAlert() {
        // The default name fills the note_name_default format with a timestamp in the pattern
        // yyyyMMdd_HHmmss.
        final String name = String.format(getContext().getString(R.string.note_name_default) , FileUtils.getDateFormatName("yyyyMMdd_HHmmss"));
        View view = LayoutInflater.from(getContext()).inflate(R.layout.alert_note_add, null);
        final EditText edit = (EditText) view.findViewById(R.id.editText);
        edit.setText(name);
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle(R.string.note_save_as);
        alert.setView(view);
        alert.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                String value = edit.getText().toString();
                // An emptied field falls back to the default name.
                if (TextUtils.isEmpty(value)) value = name;
                tmpSaveToNote(value, true);
            }
        });
        alert.setNegativeButton(R.string.cancel, null);
        alert.show();
        // Selecting all after show means typing replaces the default name.
        edit.selectAll();
    }

    /**
     * Returns true when the module saved a note; with isGo false it changes no UI. On failure it
     * shows an error dialog and returns false.
     */
    public boolean tmpSaveToNote(String noteName, boolean isGo) {
        NoteEntity noteEntity = mNoteManageModule.tmpSaveToNote(noteName, mUserId, CacheConfig.Dir.DIR_NAME_DATA);
        if (noteEntity != null) {
            if (isGo) {
                setCurrentNote(noteEntity);
                refreshLatelyNotes();
                RecordNoteActivity.launch(getContext(), noteEntity, true);
            }
            return true;
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            alert.setTitle(R.string.note_add_error);
            alert.setNegativeButton(R.string.confirm, null);
            alert.show();
        }
        return false;
    }
}

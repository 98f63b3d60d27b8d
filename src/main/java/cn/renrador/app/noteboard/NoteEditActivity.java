/*
 * Loads the note named by the NoteKey extra and shows its title and one page image. The page image
 * is read from the note's data directory. Save stores the trimmed title and closes. It builds its
 * own NoteManageModule in `inject` instead of through a component.
 */
package cn.renrador.app.noteboard;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.renrador.app.R;
import cn.renrador.app.base.BaseActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.config.CacheConfig;
import cn.renrador.model.entity.note.NoteEntity;
import cn.renrador.views.module.NoteManageModule;

import java.io.File;

import dagger.internal.InstanceFactory;

/**
 * Edits a note: shows one of its pages and renames it.
 */
public class NoteEditActivity extends BaseActivity {

    private NoteManageModule noteManageModule;

    public static void launch(Context context, NoteEntity entity, int page, boolean isHorizontal) {
        context.startActivity(new Intent(context, NoteEditActivity.class)
                .putExtra("NoteKey", entity.getNoteKey())
                .putExtra("Page", page)
                .putExtra("NoteDirection", isHorizontal));
    }

    @Override
    protected void inject(BaseActivityComponent baseActivityComponent) {
        // Only the user repository is injected; the note module is created directly from the
        // component's DaoSession.
        BaseActivity_MembersInjector.injectUserRepository(this, InstanceFactory.create(baseActivityComponent.getUserRepository()));
        noteManageModule = new NoteManageModule(baseActivityComponent.getDaoSession());
    }

    @Override
    protected boolean shouldKickToLogin() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Landscape only for a horizontal note; otherwise the default orientation stays.
        if (getIntent().getBooleanExtra("NoteDirection", false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_note_edit);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Relies on `inject` having run by this point, or `noteManageModule` is null.
        final NoteEntity note = noteManageModule.getNoteEntity(getIntent().getStringExtra("NoteKey"));
        final EditText title = (EditText) findViewById(R.id.et_note_title);
        title.setText(note.getTitle());
        // The directory is DIR_NAME_DATA joined to the key by plain concatenation. A page below 1
        // is clamped to 1, so page 0 reads "1.png". BitmapFactory returns null for a missing file,
        // which leaves the image empty.
        File page = new File(CacheConfig.Dir.DIR_NAME_DATA + note.getNoteKey(),
                Math.max(1, getIntent().getIntExtra("Page", 1)) + ".png");
        ((ImageView) findViewById(R.id.iv_note_page)).setImageBitmap(BitmapFactory.decodeFile(page.getPath()));
        findViewById(R.id.btn_save_note).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace around the new title is trimmed before saving.
                note.setTitle(title.getText().toString().trim());
                noteManageModule.updateNote(note);
                finish();
            }
        });
    }
}

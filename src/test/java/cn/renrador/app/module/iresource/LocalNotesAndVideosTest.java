/*
 * Drives the local video list and the note manager without the test server. Videos are real files
 * written into CacheConfig.Dir.DIR_NAME_VIDEO with chosen modification times, so the list's order
 * and filter follow from those times and names. Renaming and deleting go through a long press, the
 * edit and select buttons, and AlertDialog buttons, and the files on disk are checked after each
 * step. The note test creates a note from its dialog and checks the board screen that opens.
 */
package cn.renrador.app.module.iresource;

import static cn.renrador.app.Screens.clickIn;
import static cn.renrador.app.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.renrador.app.R;
import cn.renrador.app.Rx;
import cn.renrador.app.Screens;
import cn.renrador.app.config.CacheConfig;
import cn.renrador.app.message.VideoMessage;
import cn.renrador.app.noteboard.RecordNoteActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/**
 * Local videos (list, rename, delete) and note management (list, create).
 */
@RunWith(RobolectricTestRunner.class)
public class LocalNotesAndVideosTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The file's content is only its name; the list depends on the name and the modification time
     * set here.
     */
    private static File video(String name, long time) throws Exception {
        File dir = new File(CacheConfig.Dir.DIR_NAME_VIDEO);
        dir.mkdirs();
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(name.getBytes("UTF-8"));
        }
        f.setLastModified(time);
        return f;
    }

    /**
     * Waits until the adapter has that position and a view holder is bound for it, then returns
     * that row's view.
     */
    private static View row(RecyclerView list, int position) {
        Rx.await(() -> list.getAdapter().getItemCount() > position && list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void localVideosListNewestFirstAndAreRenamedAndDeleted() throws Exception {
        // The video directory is a fixed path shared across tests, so it is emptied first;
        // listFiles returns null while the directory does not exist.
        for (File f : new File(CacheConfig.Dir.DIR_NAME_VIDEO).listFiles() == null ? new File[0]
                : new File(CacheConfig.Dir.DIR_NAME_VIDEO).listFiles()) {
            f.delete();
        }
        File old = video("old.mp4", 1_000_000_000_000L);
        video("new.mp4", 1_500_000_000_000L);
        // notes.txt is the newest file but not a video, so the list holds 2 items: new.mp4 (1.5e12
        // ms) above old.mp4 (1e12 ms).
        video("notes.txt", 1_600_000_000_000L);
        LocalVideoActivity act = Screens.open(LocalVideoActivity.class);
        RecyclerView list = (RecyclerView) act.findViewById(R.id.rlv);
        assertEquals("new.mp4", ((TextView) row(list, 0).findViewById(R.id.tv_video_name)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, 1).performLongClick();
        idle();
        clickIn(R.id.btn_edit);
        EditText name = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_file_name);
        // The rename dialog shows the name without its extension, and the .mp4 is kept, so "lesson
        // 1" becomes lesson 1.mp4.
        assertEquals("old", name.getText().toString());
        name.setText("lesson 1");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        File renamed = new File(CacheConfig.Dir.DIR_NAME_VIDEO, "lesson 1.mp4");
        assertTrue(renamed.exists());
        assertFalse(old.exists());
        assertEquals("lesson 1.mp4", ((TextView) row(list, 1).findViewById(R.id.tv_video_name)).getText().toString());

        row(list, 1).performLongClick();
        idle();
        clickIn(R.id.btn_select);
        row(list, 1).performClick();
        // The delete item is sent straight to the action mode callback as a RoboMenuItem.
        act.onActionItemClicked(act.actionMode, new RoboMenuItem(R.id.action_delete));
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Rx.await(() -> list.getAdapter().getItemCount() == 1);
        assertFalse(renamed.exists());
        // removeStickyEvent returns the VideoMessage the delete left behind, so its code 0 can be
        // checked, and also clears it so it cannot reach later tests.
        assertEquals(0, EventBus.getDefault().removeStickyEvent(VideoMessage.class).getCode());
    }

    @Test
    public void noteManagementListsTheNotesAndCreatesOne() {
        VideoNoteActivity act = Screens.open(VideoNoteActivity.class);
        ListView list = (ListView) act.findViewById(R.id.lv_note);
        assertEquals(0, list.getCount());
        act.findViewById(R.id.btn_create_note).performClick();
        idle();
        EditText name = (EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_psw);
        // An empty name must leave the create button disabled.
        name.setText("");
        assertFalse("an empty name can't be created", ShadowDialog.getLatestDialog().findViewById(R.id.creat_new_note).isEnabled());
        name.setText("Chemistry");
        clickIn(R.id.creat_new_note);
        assertEquals(1, list.getCount());
        assertEquals("Chemistry", list.getItemAtPosition(0));
        Intent board = shadowOf(app).getNextStartedActivity();
        assertEquals(RecordNoteActivity.class.getName(), board.getComponent().getClassName());
        // The board opens for the note just made: its NoteKey equals the first entry of
        // getNoteLately.
        assertEquals(act.mNoteManageModule.getNoteLately().get(0).getNoteKey(), board.getStringExtra("NoteKey"));
    }
}

package cn.renrador.app.note;

import static cn.renrador.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ListView;

import cn.renrador.app.R;
import cn.renrador.app.note.main.NoteMainActivity;
import cn.renrador.app.note.note.NoteActivity;
import cn.renrador.pen.RenraDorServiceImpl;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The note main list: its storage check and first-run guide, creating and opening a note, and the
 * pen's notebook pages opening the note of their category.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteMainTest {

    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void tearDown() {
        // The pen stand-in is one per process: take the pen and stop these screens hearing it.
        RenraDorServiceImpl.takePen();
        for (ActivityController<?> screen : opened) {
            screen.pause();
        }
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        idle();
        return screen.get();
    }

    /** The note list, with the storage allowed. */
    private NoteMainActivity openList() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return start(NoteMainActivity.class, null);
    }

    /** The note screen that the list started last, opened. */
    private NoteActivity openedNote(NoteMainActivity list) {
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(NoteActivity.class.getName(), intent.getComponent().getClassName());
        return start(NoteActivity.class, intent);
    }

    @Test
    public void guideThenCreateAndOpenANote() {
        NoteMainActivity list = openList();
        list.findViewById(R.id.mainnote_iknow).performClick();
        assertNull(list.findViewById(R.id.mainnote_iknow));

        list.findViewById(R.id.btn_create_note).performClick();
        idle();
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.et_psw)).setText("Algebra");
        create.findViewById(R.id.creat_new_note).performClick();
        idle();

        assertEquals("Algebra", ((ListView) list.findViewById(R.id.lv_note)).getAdapter().getItem(0));
        NoteActivity note = openedNote(list);
        assertEquals("Algebra", note.getWhiteBoardView().getNoteEntity().getTitle());
        assertEquals("1/1", text(note, R.id.tv_note_page));
        assertNull("the guide shows on the first run only", openList().findViewById(R.id.mainnote_iknow));
    }

    @Test
    public void penPageOpensOrCreatesTheNoteOfItsCategory() {
        NoteMainActivity list = openList();
        RenraDorServiceImpl.handPen("AA:BB");
        RenraDorServiceImpl.page(0, 7);
        idle();
        assertNull("page 0 is no page", shadowOf(list).getNextStartedActivity());

        RenraDorServiceImpl.page(3, 7);
        idle();
        NoteActivity note = openedNote(list);
        assertEquals("7", note.getWhiteBoardView().getNoteEntity().getNoteKey());
        assertEquals(list.getString(R.string.note_name_default_t9, "7"), note.getWhiteBoardView().getNoteEntity().getTitle());

        RenraDorServiceImpl.page(4, 7);
        idle();
        assertEquals("7", shadowOf(list).getNextStartedActivity().getStringExtra("NoteKey"));
        assertEquals(1, ((ListView) list.findViewById(R.id.lv_note)).getAdapter().getCount());
    }

    @Test
    public void withoutStorageTheListSendsToTheAppSettings() {
        NoteMainActivity list = start(NoteMainActivity.class, null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(list).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:cn.renrador.app", settings.getDataString());
    }
}

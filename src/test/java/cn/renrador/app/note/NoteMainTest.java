/*
 * Drives NoteMainActivity under Robolectric to check four things: the list's first-run guide, the
 * note opened when the pen reports a notebook page, a tap on a listed note, and the storage
 * permission flow. Tests that need a working list call openList, which grants
 * WRITE_EXTERNAL_STORAGE on the shadow application before starting the list. Only the permission
 * test starts the list without that grant. Pen events go through RenraDorServiceImpl's static
 * calls, and idle() follows each one so the main looper runs the posted work before the
 * assertions.
 */
package cn.renrador.app.note;

import static cn.renrador.app.Screens.idle;
import static cn.renrador.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.ListView;

import cn.renrador.app.R;
import cn.renrador.app.Screens;
import cn.renrador.app.note.main.NoteMainActivity;
import cn.renrador.app.note.note.NoteActivity;
import cn.renrador.pen.RenraDorServiceImpl;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The note main list: its storage check and first-run guide, the pen's notebook pages opening the
 * note of their category, and a tap opening a note.
 */
@RunWith(RobolectricTestRunner.class)
public class NoteMainTest {

    @Rule
    public final Screens.Opened screens = new Screens.Opened();

    /** The note list, with the storage allowed. */
    private NoteMainActivity openList() {
        // The grant must come before the start, because the list checks storage as it opens;
        // without the grant it takes the permission path that the last test covers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return screens.start(NoteMainActivity.class, null);
    }

    @Test
    public void guideShowsOnTheFirstRunOnly() {
        NoteMainActivity list = openList();
        // Dismissing the guide removes its button from the view tree, so the lookup right after it
        // returns null.
        list.findViewById(R.id.mainnote_iknow).performClick();
        assertNull(list.findViewById(R.id.mainnote_iknow));
        // A second list opened later in the same test must not show the guide again, so the
        // dismissal outlives the first activity.
        assertNull("the guide shows on the first run only", openList().findViewById(R.id.mainnote_iknow));
    }

    @Test
    public void penPageOpensOrCreatesTheNoteOfItsCategoryAndATapOpensIt() {
        NoteMainActivity list = openList();
        // A pen is handed over before any page event, and page 0 goes first to show that it starts
        // nothing.
        RenraDorServiceImpl.handPen("AA:BB");
        RenraDorServiceImpl.page(0, 7);
        idle();
        assertNull("page 0 is no page", shadowOf(list).getNextStartedActivity());

        // Page 3 of category 7 opens a note keyed "7", whose default title is the
        // note_name_default_t9 string formatted with that key.
        RenraDorServiceImpl.page(3, 7);
        idle();
        NoteActivity note = screens.next(list, NoteActivity.class);
        assertEquals("7", note.getWhiteBoardView().getNoteEntity().getNoteKey());
        assertEquals(list.getString(R.string.note_name_default_t9, "7"), note.getWhiteBoardView().getNoteEntity().getTitle());

        // Another page of the same category reuses the note: the started intent carries the same
        // NoteKey, and the list holds one entry, not two.
        RenraDorServiceImpl.page(4, 7);
        idle();
        assertEquals("7", shadowOf(list).getNextStartedActivity().getStringExtra("NoteKey"));
        ListView notes = (ListView) list.findViewById(R.id.lv_note);
        assertEquals(1, notes.getAdapter().getCount());
        notes.performItemClick(null, 0, 0);
        note = screens.next(list, NoteActivity.class);
        assertEquals("7", note.getWhiteBoardView().getNoteEntity().getNoteKey());
        assertEquals("1/1", text(note, R.id.tv_note_page));
    }

    @Test
    public void withoutStorageTheSystemAsksFirstThenTheListSendsToTheAppSettings() {
        NoteMainActivity first = screens.start(NoteMainActivity.class, null);
        // On a start without the grant, the list shows no dialog of its own; it asks the system
        // for the permission instead.
        assertNull("the system asks first", ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(first).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is fed back by hand, because Robolectric records the request but does not
        // answer it.
        first.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});

        // Opened again after the denial, the list shows its own dialog, and that dialog's positive
        // button opens this package's details page in Settings.
        NoteMainActivity list = screens.start(NoteMainActivity.class, null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(list).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:cn.renrador.app", settings.getDataString());
    }
}

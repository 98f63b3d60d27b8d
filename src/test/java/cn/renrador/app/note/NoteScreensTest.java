/*
 * Exercises the note screen opened from a stored note: its eraser, insert and paint-mode dialogs,
 * sharing a page as one image, and finger writing on RecordTestActivity's board. NATIVE graphics
 * mode draws real bitmaps, so the tests read pixels to tell whether ink, a picture or the
 * background lies at a point. They read those pixels from getSnapshotBitmap or from a view drawn
 * into a Canvas. openNote stores a fresh note through NoteManageModule and launches NoteActivity
 * on a chosen page. click and the Screens helpers follow each touch with idle() so that posted
 * work finishes before the assertions.
 */
package cn.renrador.app.note;

import static cn.renrador.app.Screens.clickIn;
import static cn.renrador.app.Screens.drag;
import static cn.renrador.app.Screens.idle;
import static cn.renrador.app.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.renrador.app.R;
import cn.renrador.app.RenraDorApplication;
import cn.renrador.app.Screens;
import cn.renrador.app.config.CacheConfig;
import cn.renrador.app.note.note.NoteActivity;
import cn.renrador.app.noteboard.RecordTestActivity;
import cn.renrador.app.wxapi.ShareImgEntity;
import cn.renrador.app.wxapi.WXEntryActivity;
import cn.renrador.model.entity.note.NoteEntity;
import cn.renrador.views.module.NoteManageModule;
import cn.renrador.views.widget.WhiteBoardView;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The note screens beside the note board: the note list, the note screen with its dialogs, the
 * test board and sharing a page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoteScreensTest {

    /**
     * The Robolectric application, which openNote casts to RenraDorApplication to reach the DAO
     * session.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final Screens.Opened screens = new Screens.Opened();

    private NoteActivity openNote(int page) {
        // The note is created with WhiteBoardView.DEVICE_FINGER, yet the first drag in the eraser
        // test draws nothing until finger mode is picked in the paint-mode dialog.
        NoteEntity entity = new NoteManageModule(((RenraDorApplication) app).getAppComponent().getDaoSession())
                .createNote("note_1", "Geometry", 0, WhiteBoardView.DEVICE_FINGER, false);
        // The page argument picks the page shown: openNote(2) shows "2/2", and the sharing tests
        // pass 0.
        NoteActivity.launch(app, entity, false, page);
        return screens.next(app, NoteActivity.class);
    }

    private static void click(Activity act, int id) {
        act.findViewById(id).performClick();
        idle();
    }

    @Test
    public void eraserInsertAndPaintModeDialogsActOnTheBoard() throws Exception {
        NoteActivity note = openNote(2);
        assertEquals("2/2", text(note, R.id.tv_note_page));
        View board = note.getWhiteBoardView();
        int y = board.getHeight() / 2;
        drag(board, 10, y, 200, y);
        // WHITE at x 100 means the drag left the paper blank; x 100 lies inside the dragged span
        // from 10 to 200.
        assertEquals("the pen writes, not the finger", Color.WHITE, note.getWhiteBoardView().getSnapshotBitmap().getPixel(100, y));

        click(note, R.id.btn_note_paint_mode);
        clickIn(R.id.btn_finger);
        drag(board, 10, y, 200, y);
        assertEquals(Color.BLACK, note.getWhiteBoardView().getSnapshotBitmap().getPixel(100, y));

        click(note, R.id.btn_note_eraser);
        // With no picture on the note, the clean-pictures button is disabled, so only clearing the
        // paths applies.
        assertFalse("no pictures to clear", ShadowDialog.getLatestDialog().findViewById(R.id.btn_clean_img).isEnabled());
        clickIn(R.id.btn_clean_path);
        assertEquals(Color.WHITE, note.getWhiteBoardView().getSnapshotBitmap().getPixel(100, y));

        click(note, R.id.btn_note_insert);
        // Inserting a page moves to it and raises the count from "2/2" to "3/3".
        clickIn(R.id.btn_insert_page);
        assertEquals("3/3", text(note, R.id.tv_note_page));

        File photo = Screens.picture("blue.png", Color.BLUE);
        click(note, R.id.btn_note_insert);
        clickIn(R.id.btn_insert_photo);
        Intent pick = shadowOf(note).getNextStartedActivityForResult().intent;
        // The gallery result is returned on the exact intent that was started, so the activity's
        // request code matches.
        shadowOf(note).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle();
        assertEquals(Color.BLUE, note.getWhiteBoardView().getSnapshotBitmap().getPixel(100, y));
        drag(board, 10, y, 200, y);
        // A drag after the picture still draws over it, so inserting a picture leaves finger mode
        // on.
        assertEquals("the finger writes after a picture", Color.BLACK, note.getWhiteBoardView().getSnapshotBitmap().getPixel(100, y));
    }

    @Test
    public void sharedPageCarriesTheCodeImageUnderIt() {
        NoteActivity note = openNote(0);
        View board = note.getWhiteBoardView();

        click(note, R.id.btn_note_share);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Only one task runs here; the rest of the sharing work stays queued until the idle()
        // below.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // A frame drawn before the dialog is gone draws the preview once more.
        dialog.findViewById(R.id.ibtn_share_photo).draw(new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)));
        idle();

        Intent sheet = shadowOf(note).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), sheet.getComponent().getClassName());
        ShareImgEntity shared = sheet.getParcelableExtra("data");
        Bitmap image = BitmapFactory.decodeFile(shared.toQQParams().getString("imageLocalUrl"));
        // The square code image is scaled to the page's width and put under it.
        assertEquals(board.getWidth(), image.getWidth());
        // For a board of width w and height h, the shared image is w by h + w; a 480 by 600 board
        // gives 480 by 1080.
        assertEquals(board.getHeight() + board.getWidth(), image.getHeight());
        // A point in the page half has a red channel above 240, while a point 10 pixels into the
        // code image below it has one under 60.
        assertTrue(Color.red(image.getPixel(10, board.getHeight() / 2)) > 240);
        assertTrue(Color.red(image.getPixel(10, board.getHeight() + 10)) < 60);
    }

    @Test
    public void aPageThatCannotBeWrittenIsNotShared() {
        // Deleting the parent and running mkdirs turns the mergenshare.jpg path into a directory,
        // so the merged page cannot be written there as a file.
        File inTheWay = new File(CacheConfig.Dir.DIR_NAME_DATA + "mergenshare.jpg", "in the way");
        inTheWay.getParentFile().delete();
        inTheWay.mkdirs();
        NoteActivity note = openNote(0);
        click(note, R.id.btn_note_share);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Both directories are removed before the assertion, so a failing check does not leave
        // them behind for later tests.
        inTheWay.delete();
        inTheWay.getParentFile().delete();
        // When the image cannot be written, no share activity is started.
        assertNull(shadowOf(note).getNextStartedActivity());
    }

    @Test
    public void fingerWritesOnTheTestBoard() {
        // The test board is built directly with Robolectric, not through the screens rule.
        RecordTestActivity act = Robolectric.buildActivity(RecordTestActivity.class).setup().get();
        View board = act.findViewById(R.id.surfaceView);
        drag(board, 20, 60, 200, 60);

        Bitmap shown = Bitmap.createBitmap(board.getWidth(), board.getHeight(), Bitmap.Config.ARGB_8888);
        board.draw(new Canvas(shown));
        assertEquals(Color.BLACK, shown.getPixel(100, 60));
        // The view drawn into a bitmap shows the stroke at y 60 and blank paper 60 pixels below
        // it.
        assertEquals(Color.WHITE, shown.getPixel(100, 120));
    }
}

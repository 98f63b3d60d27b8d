/*
 * Drives RecordNoteActivity end to end: pen points sent through RenraDorServiceImpl, finger drags
 * on its WhiteBoardView, the bottom-bar tools and dialogs, page turning, gallery and
 * server-document inserts, screen recording and the history drawer. setUp wipes the cache root and
 * builds the activity from the intent that launch() records on the shadow application. It keeps
 * the controller so that one test can later deliver a new intent to the same instance, and
 * tearDown takes the pen back. Almost every step is followed by a timed idle of the main looper.
 * Results are checked on pixels of the board's snapshot or the saved snapshot file, or on counts
 * of one colour.
 */
package cn.renrador.app.noteboard;

import static cn.renrador.app.Screens.clickIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import cn.renrador.app.R;
import cn.renrador.app.Rx;
import cn.renrador.app.Screens;
import cn.renrador.app.config.CacheConfig;
import cn.renrador.app.message.VideoMessage;
import cn.renrador.app.module.iresource.ServerResourceActivity;
import cn.renrador.pen.RenraDorService;
import cn.renrador.pen.RenraDorServiceImpl;
import cn.renrador.views.widget.WhiteBoardView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The note board as a user meets it: writing with the pen and the finger, the tools, pages,
 * photos, snapshots, recording and the history drawer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoteBoardTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so the history test can deliver its reopen intent to this same activity with newIntent.
     */
    private ActivityController<RecordNoteActivity> controller;
    private RecordNoteActivity act;
    private WhiteBoardView board;

    @Before
    public void setUp() {
        // Wiping the cache root before each start keeps one test's snapshots, videos and files out
        // of the next.
        delete(new File(CacheConfig.Dir.ROOT_CACHE_DIR));
        RecordNoteActivity.launch(app);
        // launch only records the start on the shadow application, so the activity is built from
        // that recorded intent and gets whatever extras launch put in.
        controller = Robolectric.buildActivity(RecordNoteActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        act = controller.get();
        board = act.whiteBoardView;
        // A second of looper time lets the board finish the work it posts while opening.
        idle(1000);
    }

    @After
    public void tearDown() {
        // The pen handed over in a test is taken back, so the next test starts with no pen.
        RenraDorServiceImpl.takePen();
        idle(0);
    }

    /** The app's folders outlive a test (their path is fixed when first used). */
    static void delete(File f) {
        // Children are deleted first because File.delete fails on a non-empty directory; a plain
        // file or a missing path gets an empty array and is just deleted.
        for (File c : f.isDirectory() ? f.listFiles() : new File[0]) {
            delete(c);
        }
        f.delete();
    }

    private static void idle(long ms) {
        // idleFor runs the delayed tasks that fall due within ms, and idle then runs whatever
        // those tasks posted for now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        act.findViewById(id).performClick();
        idle(500);
    }

    /**
     * The latest dialog may be a platform AlertDialog or a support one, so the cast follows its
     * real class; button is a DialogInterface button constant.
     */
    static void clickDialog(int button) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(button)
                : ((android.support.v7.app.AlertDialog) d).getButton(button)).performClick();
        idle(500);
    }

    private void drag(float x1, float y1, float x2, float y2) {
        Screens.drag(board, x1, y1, x2, y2);
    }

    /** The snapshot the bottom bar saves, as a user would take it. */
    private Bitmap snapshot() {
        // Old snapshots are removed first, so the only file left after the two clicks is the new
        // one, read at index 0.
        File dir = new File(CacheConfig.Dir.DIR_NAME_DATA, "snapshot");
        for (File f : dir.exists() ? dir.listFiles() : new File[0]) {
            f.delete();
        }
        click(R.id.addBut);
        click(R.id.addSnapshot);
        return BitmapFactory.decodeFile(dir.listFiles()[0].getPath());
    }

    @Test
    public void penPointsAreDrawnInTheChosenColourAndWeight() {
        assertEquals("android_tmp", board.getNoteEntity().getNoteKey());
        click(R.id.penColor);
        clickIn(R.id.color_2);
        int red = act.getPenColor();
        // color_2 sets the pen colour to 0xFFE53935, and the pixel checks below compare against
        // this value.
        assertEquals(0xFFE53935, red);
        click(R.id.penLine);
        clickIn(R.id.rightBut);
        clickIn(R.id.rightBut);
        // Two taps on the weight dialog's right button give a weight of 4.
        assertEquals(4f, act.getPenWeight(), 0);

        // Points sent before any pen is handed over are dropped, so the board shows no red.
        RenraDorServiceImpl.point(RenraDorService.POINT_DOWN, 2100, 7425, 500);
        RenraDorServiceImpl.point(RenraDorService.POINT_MOVE, 18900, 7425, 500);
        idle(0);
        assertEquals("no pen yet, nothing drawn", 0, countColour(board.getSnapshotBitmap(), red));
        RenraDorServiceImpl.handPen("AA:BB");
        penLine(7425);
        Bitmap shot = snapshot();
        // Pen y 7425 lands a quarter of the way down the snapshot, and 10 pixels lower the note
        // background shows again.
        int y = shot.getHeight() / 4;
        assertEquals(red, shot.getPixel(shot.getWidth() / 2, y));
        assertEquals(act.getColor(R.color.bg_note), shot.getPixel(shot.getWidth() / 2, y + 10));
    }

    /** A line across the paper at y (pen units). */
    private static void penLine(int y) {
        RenraDorServiceImpl.point(RenraDorService.POINT_DOWN, 2100, y, 500);
        RenraDorServiceImpl.point(RenraDorService.POINT_MOVE, 18900, y, 500);
        // POINT_UP ends the stroke, and the 100 ms idle lets the board draw it.
        RenraDorServiceImpl.point(RenraDorService.POINT_UP, 18900, y, 500);
        idle(100);
    }

    @Test
    public void fingerDrawsInFingerModeOnlyAndTheEraserAndClearRemoveIt() {
        int h = board.getHeight();
        drag(10, h / 2f, board.getWidth() - 10, h / 2f);
        // A fresh board is in pen mode, where a finger drag leaves no black.
        assertEquals("pen mode: the finger doesn't write", 0, countColour(board.getSnapshotBitmap(), Color.BLACK));
        click(R.id.penModel);
        drag(10, h / 2f, board.getWidth() - 10, h / 2f);
        drag(10, h / 4f, board.getWidth() - 10, h / 4f);
        Bitmap shot = snapshot();
        assertEquals(Color.BLACK, shot.getPixel(shot.getWidth() / 2, h / 2));
        // The note background shows 3 pixels below the finger stroke.
        assertEquals(act.getColor(R.color.bg_note), shot.getPixel(shot.getWidth() / 2, h / 2 + 3));

        click(R.id.toolBut);
        click(R.id.rubberTool);
        // getIsRubber turns positive once the rubber tool is picked.
        assertTrue(act.getIsRubber() > 0);
        // The eraser runs top to bottom through the middle, cutting both strokes there, while
        // their left parts at x 20 stay black.
        drag(board.getWidth() / 2f, 0, board.getWidth() / 2f, h);
        shot = board.getSnapshotBitmap();
        assertEquals(act.getColor(R.color.bg_note), shot.getPixel(shot.getWidth() / 2, h / 2));
        assertEquals(Color.BLACK, shot.getPixel(20, h / 2));

        click(R.id.cleanTrailBut);
        // The negative answer keeps the strokes; the positive answer, two steps on, clears all the
        // black.
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertNotEquals(0, countColour(board.getSnapshotBitmap(), Color.BLACK));
        click(R.id.cleanTrailBut);
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, countColour(board.getSnapshotBitmap(), Color.BLACK));
    }

    @Test
    public void anotherDeviceOnTheScratchNoteSavesItAndStartsAnew() {
        RenraDorServiceImpl.handPen("AA:BB");
        // After a pen line on the scratch note and a switch to finger mode, the first finger drag
        // draws nothing, the key stays "android_tmp" and the history lists one note.
        penLine(7425);
        click(R.id.penModel);
        drag(10, 100, 200, 100);
        assertEquals(0, countColour(board.getSnapshotBitmap(), Color.BLACK));
        assertEquals("android_tmp", board.getNoteEntity().getNoteKey());
        act.showDrawer(true);
        RecyclerView list = (RecyclerView) act.findViewById(R.id.noteListView);
        assertEquals(1, list.getAdapter().getItemCount());
        drag(10, 100, 200, 100);
        // Once the scratch note has been emptied, a further finger drag does draw.
        assertNotEquals("the emptied scratch note takes the finger", 0, countColour(board.getSnapshotBitmap(), Color.BLACK));
    }

    @Test
    public void pagesKeepTheirWritingAndPhotosInsertFromTheGallery() throws Exception {
        click(R.id.penModel);
        drag(10, 100, 200, 100);
        // rightBut moves to a new page 2, which starts blank.
        click(R.id.rightBut);
        assertEquals(0, countColour(board.getSnapshotBitmap(), Color.BLACK));
        assertEquals(act.getString(R.string.page, 2), ((TextView) act.findViewById(R.id.page_text)).getText().toString());
        drag(10, 300, 200, 300);
        // Back on page 1, only its own stroke at y 100 shows; the y 300 stroke stays on page 2.
        click(R.id.leftBut);
        Bitmap page1 = board.getSnapshotBitmap();
        assertEquals(Color.BLACK, page1.getPixel(100, 100));
        assertEquals(act.getColor(R.color.bg_note), page1.getPixel(100, 300));
        click(R.id.rightBut);
        assertEquals(Color.BLACK, board.getSnapshotBitmap().getPixel(100, 300));

        File photo = Screens.picture("blue.png", Color.BLUE);
        click(R.id.addBut);
        click(R.id.addPhoto);
        Intent pick = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked file comes back as the result intent's data Uri.
        shadowOf(act).receiveResult(pick, RecordNoteActivity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle(500);
        // The picture is placed over the page's centre, so the centre pixel is blue.
        assertEquals(1, board.getPhotoCount());
        Bitmap shot = board.getSnapshotBitmap();
        assertEquals(Color.BLUE, shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2));
    }

    @Test
    public void serverDocumentsPickedInSelectModeGoOnNewPages() throws Exception {
        click(R.id.addBut);
        click(R.id.addPDF);
        Intent select = shadowOf(act).getNextStartedActivityForResult().intent;
        assertEquals(ServerResourceActivity.class.getName(), select.getComponent().getClassName());
        // The resource screen is started with type 1, the select mode named in this test.
        assertEquals(1, select.getIntExtra("type", 0));
        File doc = Screens.picture("doc.png", Color.GREEN);
        ArrayList<String> urls = new ArrayList<>();
        // The selected list holds one file URI, pointing to a green picture on disk.
        urls.add(doc.toURI().toString());
        shadowOf(act).receiveResult(select, RecordNoteActivity.RESULT_OK,
                new Intent().putStringArrayListExtra(ServerResourceActivity.KEY_SELECT_DOWN_FILE, urls));
        // The test waits until isLoading turns false, then idles the looper for whatever that work
        // posted.
        Rx.await(() -> !act.isLoading());
        idle(500);
        // The document goes on a new page, so the label reads page 2.
        assertEquals(act.getString(R.string.page, 2), ((TextView) act.findViewById(R.id.page_text)).getText().toString());
        Bitmap shot = board.getSnapshotBitmap();
        assertEquals(Color.GREEN, shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2));
    }

    @Test
    public void recordPauseContinueStopAndNameTheVideo() throws Exception {
        // RECORD_AUDIO is granted first, so the record button starts recording instead of asking
        // for the permission.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(R.id.penModel);
        drag(10, 100, 200, 100);
        click(R.id.recordBut);
        assertEquals(View.VISIBLE, act.findViewById(R.id.pauseBut).getVisibility());
        idle(2000);
        TextView info = (TextView) act.findViewById(R.id.infoText);
        // Two seconds of looper time read 00:00:02; after a three-second pause and one more
        // running second the clock reads 00:00:03, so paused time is not counted.
        assertEquals("00:00:02", info.getText().toString());
        click(R.id.pauseBut);
        idle(3000);
        assertEquals("paused, the time stands", "00:00:02", info.getText().toString());
        click(R.id.pauseBut);
        idle(1000);
        assertEquals("00:00:03", info.getText().toString());
        act.onBackPressed();
        // Back asks before it stops the recording, and the negative answer keeps it running.
        clickDialog(AlertDialog.BUTTON_NEGATIVE);
        assertTrue("back asks before it stops", act.getRecordBoardView().getIsRecording());

        click(R.id.recordBut);
        // A second record tap stops the recording, hides pause and asks for a name; "lesson" is
        // saved as lesson.mp4 in the video folder.
        assertEquals(View.GONE, act.findViewById(R.id.pauseBut).getVisibility());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editText)).setText("lesson");
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        Rx.await(() -> act.getRecordBoardView().getIsStopped());
        File video = new File(CacheConfig.Dir.DIR_NAME_VIDEO, "lesson.mp4");
        byte[] head = new byte[7];
        try (java.io.FileInputStream in = new java.io.FileInputStream(video)) {
            // Only the first seven bytes are read, and they must spell RDVIDEO.
            in.read(head);
        }
        assertEquals("RDVIDEO", new String(head, "UTF-8"));
        // The finished recording posts a sticky VideoMessage; removing it reads the message and
        // keeps it away from later tests.
        VideoMessage message = EventBus.getDefault().removeStickyEvent(VideoMessage.class);
        assertEquals(1, message.getCode());
    }

    @Test
    public void pauseAfterARecordingStoppedWhilePausedPausesTheNext() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        click(R.id.penModel);
        drag(10, 100, 200, 100);
        // The first recording is paused, then stopped while paused and named "first".
        click(R.id.recordBut);
        click(R.id.pauseBut);
        click(R.id.recordBut);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editText)).setText("first");
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        Rx.await(() -> act.getRecordBoardView().getIsStopped());
        EventBus.getDefault().removeStickyEvent(VideoMessage.class);

        // The next recording must start unpaused, so one pause tap freezes its clock: the text
        // read right after the tap is unchanged three seconds later.
        click(R.id.recordBut);
        idle(2000);
        click(R.id.pauseBut);
        TextView info = (TextView) act.findViewById(R.id.infoText);
        String paused = info.getText().toString();
        idle(3000);
        assertEquals("the first tap pauses", paused, info.getText().toString());
    }

    @Test
    public void historySavesTheScratchNoteUnderANameAndReopensTheBoardOnIt() {
        click(R.id.penModel);
        drag(10, 100, 200, 100);
        // The drawer opens by the swipe from its edge (the "more" button is hidden).
        View drawer = act.findViewById(R.id.drawer_layout);
        // The swipe goes down 2 pixels inside the right edge, moves left in 40-pixel steps to x 0,
        // all at y 300, and lifts there.
        long t = SystemClock.uptimeMillis();
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, drawer.getWidth() - 2, 300, 0));
        for (int x = drawer.getWidth() - 40; x >= 0; x -= 40) {
            drawer.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 300, 0));
        }
        drawer.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 0, 300, 0));
        idle(500);
        // The drawer opens at the END edge and shows the save button for the scratch note.
        assertTrue(((DrawerLayout) drawer).isDrawerOpen(GravityCompat.END));
        assertEquals(View.VISIBLE, act.findViewById(R.id.saveBut).getVisibility());
        click(R.id.saveBut);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.editText)).setText("Physics");
        // Naming the note "Physics" saves it and restarts the board with FLAG_ACTIVITY_SINGLE_TOP,
        // while the history lists one note.
        clickDialog(AlertDialog.BUTTON_POSITIVE);
        Intent reopen = shadowOf(app).getNextStartedActivity();
        assertTrue((reopen.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        RecyclerView list = (RecyclerView) act.findViewById(R.id.noteListView);
        assertEquals(1, list.getAdapter().getItemCount());

        // The reopen intent reaches the same activity as a new intent; the board then holds the
        // named note with its stroke, and save is hidden.
        controller.newIntent(reopen);
        idle(500);
        assertEquals("Physics", board.getNoteEntity().getTitle());
        assertEquals(Color.BLACK, board.getSnapshotBitmap().getPixel(100, 100));
        assertEquals(View.GONE, act.findViewById(R.id.saveBut).getVisibility());
    }

    /**
     * Only every second column and row is sampled, so the count is roughly a quarter of the
     * matching pixels; the tests only compare it with zero.
     */
    private static int countColour(Bitmap b, int colour) {
        int n = 0;
        for (int x = 0; x < b.getWidth(); x += 2) {
            for (int y = 0; y < b.getHeight(); y += 2) {
                if (b.getPixel(x, y) == colour) n++;
            }
        }
        return n;
    }
}

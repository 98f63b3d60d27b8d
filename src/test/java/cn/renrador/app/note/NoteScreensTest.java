package cn.renrador.app.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import cn.renrador.app.R;
import cn.renrador.app.config.CacheConfig;
import cn.renrador.app.module.iresource.NoteShareDialog;
import cn.renrador.app.noteboard.RecordTestActivity;
import cn.renrador.app.wxapi.ShareImgEntity;
import cn.renrador.app.wxapi.WXEntryActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The note screens beside the note board: the note list, the note screen with its dialogs, the
 * test board and sharing a page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NoteScreensTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap snapshot(View view) {
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bmp));
        return bmp;
    }

    /** Colours as JPEG keeps them: each channel within a few steps. */
    private static void assertNear(int expected, int actual) {
        for (int shift = 0; shift < 24; shift += 8) {
            assertTrue(Math.abs((expected >> shift & 0xFF) - (actual >> shift & 0xFF)) < 8);
        }
    }

    @Test
    public void sharedPageCarriesTheCodeImageUnderIt() throws Exception {
        File page = new File(CacheConfig.Dir.DIR_NAME_DATA, "page.png");
        page.getParentFile().mkdirs();
        Bitmap red = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(page)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

        NoteShareDialog.newInstance(page.getPath(), 1).show(host.getSupportFragmentManager(), "share");
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent sheet = shadowOf(host).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), sheet.getComponent().getClassName());
        ShareImgEntity shared = sheet.getParcelableExtra("data");
        Bitmap image = BitmapFactory.decodeFile(shared.toQQParams().getString("imageLocalUrl"));
        // The square code image is scaled to the page's width and put under it.
        assertEquals(300, image.getWidth());
        assertEquals(200 + 300, image.getHeight());
        assertNear(Color.RED, image.getPixel(150, 100));
        assertNear(0xFF212121, image.getPixel(150, 350));
    }

    @Test
    public void fingerWritesOnTheTestBoard() {
        RecordTestActivity act = Robolectric.buildActivity(RecordTestActivity.class).setup().get();
        View board = act.findViewById(R.id.surfaceView);
        long t = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 60, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 200, 60, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 200, 60, 0));

        Bitmap shown = snapshot(board);
        assertEquals(Color.BLACK, shown.getPixel(100, 60));
        assertEquals(Color.WHITE, shown.getPixel(100, 120));
    }
}

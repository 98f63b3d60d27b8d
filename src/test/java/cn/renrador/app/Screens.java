package cn.renrador.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.renrador.app.http.HttpService;
import cn.renrador.pen.RenraDorServiceImpl;
import cn.renrador.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the screen tests share: a stand-in server for each test, the parameters a registration
 * sends, and pressing and reading a screen's views.
 */
public final class Screens {

    /** Starts the stand-in server before each test and points the app's server setting at it. */
    public static class Server extends ExternalResource {
        private StandInServer server;

        @Override
        protected void before() throws Throwable {
            server = StandInServer.start();
            System.setProperty(HttpService.SERVER_SETTING, server.url());
        }

        @Override
        protected void after() {
            System.clearProperty(HttpService.SERVER_SETTING);
            server.stop();
            EventBus.getDefault().removeAllStickyEvents();
            // ButterKnife turns clicks off process-wide until the main looper runs: let it, before the next test.
            shadowOf(Looper.getMainLooper()).idle();
        }

        public StandInServer get() {
            return server;
        }
    }

    /** Opens screens for a test; after it, pauses them and takes the pen (the stand-in is one per process). */
    public static class Opened extends ExternalResource {
        private final List<ActivityController<?>> opened = new ArrayList<>();

        public <T extends Activity> T start(Class<T> type, Intent intent) {
            ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
            opened.add(screen);
            idle();
            return screen.get();
        }

        /** The screen that from started last, opened. */
        public <T extends Activity> T next(ContextWrapper from, Class<T> type) {
            Intent intent = shadowOf(from).getNextStartedActivity();
            assertEquals(type.getName(), intent.getComponent().getClassName());
            return start(type, intent);
        }

        @Override
        protected void after() {
            RenraDorServiceImpl.takePen();
            for (ActivityController<?> screen : opened) {
                screen.pause();
            }
            idle();
        }
    }

    /** The parameters that the register screen sends for a phone. */
    public static Map<String, String> registration(String phone, String psw, String fileIdent) {
        return new HttpService.ParamBuilder()
                .put("Account", "").put("Password", psw).put("UserName", "").put("PhoneNumber", phone)
                .put("ExtID", "").put("ExtSource", "0").put("Sex", "0").put("Avatar", "")
                .put("FileIdent", fileIdent).build();
    }

    public static <T extends Activity> T open(Class<T> type) {
        T act = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    public static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    public static void click(Activity act, int id) {
        act.findViewById(id).performClick();
    }

    public static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /** Runs the main looper half a second on. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Clicks the view of the dialog shown last. */
    public static void clickIn(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idle();
    }

    /** A finger's stroke across the view. */
    public static void drag(View view, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x2, y2, 0));
        idle();
    }

    /** An image file of one colour in the app's cache, as a gallery or a server hands one. */
    public static File picture(String name, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The screen's list, laid out so that its rows exist. */
    public static RecyclerView list(Activity act, int id) {
        RecyclerView rv = (RecyclerView) act.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    /** Runs the looper a while longer, so that whatever is still on its way arrives. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        Rx.await(() -> System.currentTimeMillis() > end);
    }
}

package cn.renrador.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.renrador.app.http.HttpService;
import cn.renrador.server.StandInServer;

import java.util.Map;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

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
        }

        public StandInServer get() {
            return server;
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

    /** Runs the looper a while longer, so that whatever is still on its way arrives. */
    public static void settle() {
        long end = System.currentTimeMillis() + 500;
        Rx.await(() -> System.currentTimeMillis() > end);
    }
}

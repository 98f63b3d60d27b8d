package cn.renrador.app.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages on screen. The forms without a Context use the application's, which the
 * Application hands over in init() when the app starts.
 */
public class PPWriteToast {

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void show(int resId, int duration) {
        show(appContext, resId, duration);
    }

    public static void show(String msg, int duration) {
        Toast.makeText(appContext, msg, duration).show();
    }

    public static void show(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}

package cn.renrador.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.renrador.app.RenraDorApplication;

/**
 * The app's own preferences: how the user signed in, and the last page the pen reported.
 */
public class PreferencesUtil {

    private static final String SP_NAME = "app_sp";
    private static final String KEY_LOGIN_FROM_3 = "login_from_3";
    private static final String KEY_PAGE = "page";

    public static SharedPreferences getAppSP() {
        return RenraDorApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Remembers whether the user signed in through QQ, Weibo or WeChat (true) or with a password
     * (false).
     */
    public static void recordLoginType(boolean from3) {
        getAppSP().edit().putBoolean(KEY_LOGIN_FROM_3, from3).apply();
    }

    /**
     * True when the last sign-in went through QQ, Weibo or WeChat; false when none is recorded.
     */
    public static boolean loginFrom3() {
        return getAppSP().getBoolean(KEY_LOGIN_FROM_3, false);
    }

    public static void savePage(int page) {
        getAppSP().edit().putInt(KEY_PAGE, page).apply();
    }
}

package cn.renrador.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.regex.Pattern;

/**
 * Network state and phone numbers.
 */
public class Utils {

    /**
     * Mainland mobile numbers: 11 digits starting with 1.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("1\\d{10}");

    /**
     * True when the device has a connected network.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True for an 11-digit mainland mobile number starting with 1, e.g. "13800138000".
     */
    public static boolean isPhoneNumber(String number) {
        return PHONE_NUMBER.matcher(number).matches();
    }
}

package cn.renrador.utils.log;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Debug logging over android.util.Log under one tag.
 */
public class CLog {

    private static final String TAG = "CLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    /**
     * Logs a JSON object or array indented; any other text is logged as it is.
     */
    public static void json(String json) {
        String out = String.valueOf(json);
        try {
            String trimmed = out.trim();
            if (trimmed.startsWith("{")) {
                out = new JSONObject(trimmed).toString(4);
            } else if (trimmed.startsWith("[")) {
                out = new JSONArray(trimmed).toString(4);
            }
        } catch (JSONException e) {
            // not JSON: logged unchanged
        }
        Log.d(TAG, out);
    }
}

package cn.renrador.app.utils;

import android.content.Context;

import cn.renrador.utils.log.CLog;

import java.util.Properties;

/**
 * Stand-in for the analytics service the app reported user actions to: no such service is
 * connected here, so each report is only written to the log.
 */
public class MTAReportUtil {

    private static final MTAReportUtil INSTANCE = new MTAReportUtil();

    private MTAReportUtil() {
    }

    public static MTAReportUtil getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Reports that the action named key happened (the app sends no extra values).
     */
    public void reportKeystring(String key, Properties props) {
        CLog.d("MTAReport", key);
    }
}

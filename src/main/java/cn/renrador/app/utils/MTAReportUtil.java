package cn.renrador.app.utils;

import android.content.Context;

import cn.renrador.utils.log.CLog;

import java.util.Properties;

/**
 * Stand-in for the analytics service the app reported user actions to: no such service is
 * connected here, so each report is only written to the log.
 */
public class MTAReportUtil {

    private static MTAReportUtil instance;

    private MTAReportUtil() {
    }

    public static synchronized MTAReportUtil getInstance(Context context) {
        if (instance == null) {
            instance = new MTAReportUtil();
        }
        return instance;
    }

    /**
     * Reports that the action named key happened, with optional extra values.
     */
    public void reportKeystring(String key, Properties props) {
        CLog.d("MTAReport", key + (props == null ? "" : " " + props));
    }
}

package cn.renrador.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Permission results and screen units.
 */
public class SystemUtil {

    /**
     * True when every requested permission was granted; an empty (interrupted) result is not.
     */
    public static boolean checkPermissionsGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }

    /**
     * Converts dp to whole pixels for the screen's density, rounding to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

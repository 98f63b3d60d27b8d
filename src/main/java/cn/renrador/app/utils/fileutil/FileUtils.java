package cn.renrador.app.utils.fileutil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * File names.
 */
public class FileUtils {

    /**
     * The current time in the given SimpleDateFormat pattern, e.g. "yyyyMMdd_HHmmss" gives
     * "20170302_143005".
     */
    public static String getDateFormatName(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}

/*
 * Returns the app's package name with .provider appended, for use as a provider name.
 */
package cn.renrador.app.module.imagepicker.util;

import android.content.Context;

public class ProviderUtil {

    public static String getFileProviderName(Context context){
        return context.getPackageName()+".provider";
    }
}

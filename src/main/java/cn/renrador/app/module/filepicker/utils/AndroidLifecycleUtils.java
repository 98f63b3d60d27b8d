/*
 * Decides whether an image load into a UI host should go ahead. The Fragment and Context overloads
 * narrow down to the Activity check, and any null or non-Activity host counts as loadable.
 */
package cn.renrador.app.module.filepicker.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class AndroidLifecycleUtils {
    public static boolean canLoadImage(Fragment fragment){
        if(fragment==null){
            return true;
        }
        FragmentActivity activity = fragment.getActivity();
        return canLoadImage(activity);
    }

    public static boolean canLoadImage(Context context){
        if(context==null){
            return true;
        }else if (!(context instanceof Activity)) {
            return true;
        }else {
            Activity activity=(Activity)context;
            return canLoadImage(activity);
        }
    }

    public static boolean canLoadImage(Activity activity){
        if(activity==null){
            return true;
        }else {
            boolean destroyed;
            // isDestroyed() is only available from API 17
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                destroyed = activity.isDestroyed();
            } else {
                destroyed = false;
            }

            // A finishing or destroyed activity returns false; below API 17 only isFinishing can
            // rule it out.
            return !destroyed && !activity.isFinishing();
        }
    }
}

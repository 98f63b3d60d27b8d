/*
 * Groups the main screen's view interfaces; View adds nothing beyond the app-update view, and
 * ProgressView is marked deprecated.
 */
package cn.renrador.app.module.main;

import android.app.Activity;

import cn.renrador.app.module.upgrade.AppUpdateContract;

public interface MainContract {
    interface View extends AppUpdateContract.View{

    }

    @Deprecated
    interface ProgressView {
        Activity getActivity();
        void setProgress(int progress);
        void setMax(int max);
        void dismiss();
    }
}

/*
 * Splits app updating between a presenter, which checks for, downloads and checks a release, and a
 * view, which receives each result or error.
 */
package cn.renrador.app.module.upgrade;

import cn.renrador.app.module.about.UpdateInfoData;

import java.io.File;

/**
 * Checking for, downloading and installing a new release.
 */
public interface AppUpdateContract {

    interface View {
        void checkVersionResult(UpdateInfoData updateInfoData);

        void downloadProgress(int progress);

        void downLoadComplite(UpdateInfoData data, File apk);

        void downLoadError(String errorMsg);

        void installError(String errorMsg);

        /**
         * installApk receives the apk path as a String, while downLoadComplite hands over a File.
         */
        void installApk(String apk);
    }

    interface Presenter {
        void checkUpdate();

        void downLoadApk(UpdateInfoData updateInfoData);

        void checkApk(File file, UpdateInfoData updateInfoData);
    }
}

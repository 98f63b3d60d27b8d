/*
 * Checks a remote endpoint for a newer app build, downloads the package to a fixed file, and
 * verifies it by MD5 before asking the view to install it. checkUpdate turns both HTTP failures
 * and thrown errors into an UpdateInfoData with code 0. The view only hears about results with
 * code 1; everything else becomes a toast. downLoadApk replaces update_file.apk in the download
 * directory, streams progress to the view and hands the file back through downLoadComplite.
 * checkApk compares a file's MD5 with the file_md5 of the same update info and either requests
 * installation or shows a damage toast.
 */
package cn.renrador.app.module.upgrade;

import android.widget.Toast;

import cn.renrador.app.R;
import cn.renrador.app.api.UpadateApi;
import cn.renrador.app.base.BaseActivityPresenter;
import cn.renrador.app.http.HttpService;
import cn.renrador.app.module.about.UpdateInfo;
import cn.renrador.app.module.about.UpdateInfoData;
import cn.renrador.app.module.download.network.DownloadAPI;
import cn.renrador.app.module.download.network.download.DownloadProgressListener;
import cn.renrador.app.utils.PPWriteToast;
import cn.renrador.app.utils.fileutil.FileUtilNew;
import cn.renrador.utils.MD5Util;
import cn.renrador.utils.log.CLog;

import java.io.File;
import java.io.IOException;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AppUpdatePresenter extends BaseActivityPresenter implements AppUpdateContract.Presenter {


  private int downloadCount;
  /**
   * Reassigned by each downLoadApk call; the completion callback reads this field, not a local,
   * when it reports the file to the view.
   */
  private File outputFile;

  AppUpdateContract.View iView;

  public AppUpdatePresenter(AppUpdateContract.View view) {
    this.iView = view;
  }

  @Override
  public void checkUpdate() {
    // The Retrofit client is rebuilt on every call, and the resulting Subscription is stored in
    // the subscription field.
    subscription = new Retrofit.Builder().baseUrl(HttpService.host("https://upgrade.apphost.example/"))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(UpadateApi.class)
            .checkUpdate("android_video")
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .map(new Func1<Response<UpdateInfo>, UpdateInfoData>() {
              @Override
              public UpdateInfoData call(Response<UpdateInfo> updateInfoResponse) {
                UpdateInfoData updateInfoData;
                // Only a raw HTTP 200 counts as success; the body's data is flagged with code 1 so
                // the subscriber can tell it from the error results built below.
                if(updateInfoResponse.raw().code() == 200){
                  updateInfoResponse.body().data.code = 1;
                  updateInfoData = updateInfoResponse.body().data;
                }else {
                  // Any other status yields a fresh result with code 0 and the error body text as
                  // msg; if reading that body throws, msg keeps its default value.
                  updateInfoData = new UpdateInfoData();
                  updateInfoData.code = 0;
                  try {
                    updateInfoData.msg = updateInfoResponse.errorBody().string();
                  } catch (IOException e) {
                    e.printStackTrace();
                  }
                }
                return updateInfoData;
              }
            })
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn(new Func1<Throwable, UpdateInfoData>() {
              // Turns any upstream error, from the request or from map, into a code 0 result
              // carrying the exception message, so it reaches the subscriber on the main thread
              // like an HTTP failure.
              @Override
              public UpdateInfoData call(Throwable throwable) {
                UpdateInfoData updateInfo = new UpdateInfoData();
                updateInfo.code = 0;
                updateInfo.msg = throwable.getMessage();
                return updateInfo;
              }
            })
            .subscribe(new Action1<UpdateInfoData>() {
              @Override
              public void call(UpdateInfoData updateInfoData) {
                // Code 1 is set only on the HTTP 200 path above, so every kind of failure ends in
                // the same network error toast.
                if (updateInfoData.code == 1) {
                  iView.checkVersionResult(updateInfoData);
                }else {
                  //error
                  PPWriteToast.show(R.string.net_error,Toast.LENGTH_SHORT);
                }
              }
            });
  }

  @Override
  public void downLoadApk(final UpdateInfoData updateInfoData) {
    // Percent is computed in long arithmetic before the cast, e.g. 512000 of 2048000 bytes gives
    // 51200000 / 2048000 = 25.
    DownloadProgressListener listener = new DownloadProgressListener() {
      @Override
      public void update(long bytesRead, long contentLength, boolean done) {
        // Without a known length (-1 or 0) the progress is 0 until the download is done.
        int progress = contentLength > 0 ? (int) (bytesRead * 100 / contentLength) : (done ? 100 : 0);

        if (downloadCount == 0 || progress > downloadCount) {
          iView.downloadProgress(progress);
        }
      }
    };

    outputFile = new File(FileUtilNew.getInstance().getDownload(), "update_file.apk");

    // An earlier package at this path is deleted first so the new download does not start from an
    // old file.
    if (outputFile.exists()) {
      outputFile.delete();
    }

    String downloadUrl = HttpService.host("http://dl.apphost.example/");

    new DownloadAPI(downloadUrl, listener)
            .downloadAPK(updateInfoData.file_url.replace(downloadUrl,""), outputFile
                    , new Subscriber() {
                      @Override
                      public void onCompleted() {
                        iView.downLoadComplite(updateInfoData, outputFile);
                      }

                      @Override
                      public void onError(Throwable e) {
                        e.printStackTrace();
                        // Only the exception message reaches the view, and getMessage can be null
                        // for some exceptions.
                        iView.downLoadError(e.getMessage());
                        CLog.e("onError: " + e.getMessage());
                      }

                      // Progress arrives through the listener instead, so emitted items are
                      // ignored.
                      @Override
                      public void onNext(Object o) {

                      }
                    });
  }

  @Override
  public void checkApk(File file, UpdateInfoData updateInfoData) {

    try {
      // Throws IOException when the file cannot be read, which is reported to the view as an
      // install error instead of the damage toast.
      String md5 = MD5Util.getFileMD5String(file);

      // String.equals is case-sensitive, so file_md5 must use the same hex case that MD5Util
      // produces; a difference in case alone counts as a damaged file.
      if (md5.equals(updateInfoData.file_md5)) {
        iView.installApk(file.getAbsolutePath());
      } else {
        PPWriteToast.show(R.string.about_update_damaged, Toast.LENGTH_SHORT);
      }

    } catch (IOException e) {
      e.printStackTrace();
      iView.installError(e.getMessage());
    }
  }


}

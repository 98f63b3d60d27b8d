/*
 * Uploads a local video before it is published. The file's MD5 is computed on an IO thread, then
 * sent with the user's file identifier and the file itself to the upload service. The JSON reply
 * is checked on the main thread. Only a reply with status 1 goes on to publishVideoToRobot from
 * the inherited presenter. A missing file, an empty hash, an upload error, a bad reply or any
 * other status is reported to the view as a failed publish.
 */
package cn.renrador.app.yb.module.iresource;

import android.text.TextUtils;

import cn.renrador.app.http.HttpFileUploadManager;
import cn.renrador.app.http.cache.ACache;
import cn.renrador.app.module.iresource.PublishVideoContract;
import cn.renrador.filepersistent.IFileManager;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.model.entity.VideoEntity;

import java.io.File;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 壹笔发布视频
 *
 */

public class PublishVideoPresenter extends cn.renrador.app.module.iresource.PublishVideoPresenter {
    public PublishVideoPresenter(ACache cache, PublishVideoContract.View view, IFileManager fileManager) {
        super(cache, view, fileManager);
    }

    @Override
    public void publishVideo(final UserEntity user,final  VideoEntity video,final File coverImg) {
        // video.getPath() is taken as a local path; a missing file fails at once, before any
        // progress is shown.
        final File videoFile = new File(video.getPath());
        if (!videoFile.exists()) {
            iView.onPublishResult(false, getString(cn.renrador.app.R.string.video_file_not_exist));
        } else {
            iView.showProgress(true);
            // just() emits on the calling thread; observeOn moves the hash and the upload after it
            // onto the IO scheduler.
            Subscription sub = Observable.just(videoFile).observeOn(Schedulers.io())
                    .map(new Func1<File, String>() {
                        @Override
                        public String call(File file) {
                            return getMd5(file);
                        }
                    })
                    .flatMap(new Func1<String, Observable<String>>() {
                        @Override
                        public Observable<String> call(String s) {
                            // An empty hash is turned into an error so it reaches the failure
                            // handler instead of being uploaded.
                            if (!TextUtils.isEmpty(s)) {
                                return HttpFileUploadManager.uploadVideoFile(user.getFileIdent(), s, videoFile);
                            } else {
                                return Observable.error(new RuntimeException("md5 is empty"));
                            }
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String result) {
                            // A status other than 1 is thrown so this catch reports it as an
                            // upload failure, just like a reply that isn't JSON or has no integer
                            // "status".
                            try {
                                JSONObject data = new JSONObject(result);
                                int status = data.getInt("status");
                                if (status == 1) {//到服务器了
                                    publishVideoToRobot(user,video,coverImg);
                                } else {
                                    throw new RuntimeException("");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                iView.onPublishResult(false, iView.getContext().getString(cn.renrador.app.R.string.upload_video_fail));

                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A failed upload or hash ends here instead of crashing the app.
                            throwable.printStackTrace();
                            iView.onPublishResult(false, iView.getContext().getString(cn.renrador.app.R.string.upload_video_fail));
                        }
                    });
            // The subscription is added to the inherited subs rather than dropped.
            subs.add(sub);
        }
    }

}

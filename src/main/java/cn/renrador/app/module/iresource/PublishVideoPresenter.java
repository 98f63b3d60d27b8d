/*
 * Runs the publish and edit flows for a video and drives the view through the contract callbacks.
 * Each Rx request is added to the inherited subs so that cancel can stop it. Publishing checks the
 * local file, hashes it with MD5 off the main thread, and uploads it under a key built from the
 * user's file ident and the hash. It then posts the metadata and uploads the cover under a key
 * built from the server's reply. Updating uploads the cover first, if there is one, and then posts
 * the edited metadata. Tags are read from JSON cached under video_tags.
 */
package cn.renrador.app.module.iresource;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import cn.renrador.app.R;
import cn.renrador.app.api.VideoApi;
import cn.renrador.app.base.BaseActivityPresenter;
import cn.renrador.app.common.ITagsAdapter;
import cn.renrador.app.http.HttpService;
import cn.renrador.app.http.cache.ACache;
import cn.renrador.filepersistent.IFileManager;
import cn.renrador.filepersistent.UpLoadCallback;
import cn.renrador.model.entity.TagEntity;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.model.entity.VideoEntity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PublishVideoPresenter extends BaseActivityPresenter implements PublishVideoContract.Presenter {
    /**
     * Created in the constructor through HttpService.generateWithPublicParams and used for the
     * detail, add and update requests.
     */
    protected VideoApi api;
    protected PublishVideoContract.View iView;
    protected ACache cache;
    /**
     * Upload backend for video and cover files; its callbacks carry a Qiniu ResponseInfo whose
     * isOK decides success.
     */
    protected IFileManager fileManager;

    public PublishVideoPresenter(ACache cache, PublishVideoContract.View iView, IFileManager fileManager) {
        this.cache = cache;
        this.iView = iView;
        api = HttpService.generateWithPublicParams(VideoApi.class);
        this.fileManager = fileManager;
    }

    @Override
    public void loadVideoDetial(long videoID, long userID) {
        // The request runs on the io scheduler and its results arrive on the main thread, so view
        // callbacks run on the UI thread. An error passes only its message to showError.
        Subscription sub = api.getVideoInfoEntity(videoID, userID).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<VideoEntity>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                iView.showError(e.getMessage());
            }

            @Override
            public void onNext(VideoEntity videoEntity) {
                iView.setUpVideoInfo(videoEntity);
            }
        });
        // Registered in subs so that cancel can stop it.
        subs.add(sub);
    }

    @Override
    public void loadVideoTags() {
        // The cached JSON string is parsed by Gson into a list of TagEntity on the io scheduler.
        Subscription sub = Observable.just(cache.getAsString("video_tags")).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<String, List<TagEntity>>() {
                    @Override
                    public List<TagEntity> call(String s) {
                        return new Gson().fromJson(s, new TypeToken<List<TagEntity>>() {
                        }.getType());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, List<TagEntity>>() {
                    @Override
                    public List<TagEntity> call(Throwable throwable) {
                        return null;
                    }
                }).subscribe(new Action1<List<TagEntity>>() {
                    @Override
                    public void call(List<TagEntity> tagEntities) {
                        // A null list is passed to the view as null, not as an empty list. It
                        // comes from a parse error, or from a cache miss, since Gson turns a null
                        // string into null.
                        if (tagEntities == null) {
                            iView.onTagsLoaded(null);
                            return;
                        }
                        // Each TagEntity is wrapped in a TagWrap, keeping the cached order.
                        List<ITagsAdapter.TagWrap> res = new ArrayList<>();
                        for (TagEntity te : tagEntities) {
                            res.add(new ITagsAdapter.TagWrap(te));
                        }
                        iView.onTagsLoaded(res);
                    }
                });
        subs.add(sub);
    }

    /**
     * Streams the file through MD5 in chunks of up to 1024 bytes and returns the digest as
     * lowercase hex. It returns null if the algorithm lookup, opening or reading fails.
     */
    protected String getMd5(File file) {
        byte[] buffer = new byte[1024];
        String s = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(file);
            int len;
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
            // Signum 1 makes the digest read as a non-negative number, so the hex never carries a
            // minus sign.
            BigInteger bigInt = new BigInteger(1, digest.digest());
            s = bigInt.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    @Override
    public void publishVideo(final UserEntity ue, final VideoEntity videoEntity, final File videoThumb) {
        // At this point getPath is a local file path; uploadVideo later replaces it with the
        // storage key.
        final File videoFile = new File(videoEntity.getPath());
        // A missing file ends the flow before the progress indicator is shown.
        if (!videoFile.exists()) {
            iView.onPublishResult(false, getString(R.string.video_file_not_exist));
            return;
        }
        iView.showProgress(true);
        // Hashing reads the whole file, so it runs on io; the hash returns to the main thread
        // before the upload starts.
        Subscription sub = Observable.just(videoFile)
                .observeOn(Schedulers.io())
                .map(new Func1<File, String>() {
                         @Override
                         public String call(File file) {
                             return getMd5(file);
                         }
                     }
                ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(final String s) {
                        // A null hash means hashing failed. It is reported with the
                        // upload_video_thumb_fail message and nothing is uploaded.
                        if (s == null) {
                            iView.onPublishResult(false, iView.getContext().getString(R.string.upload_video_thumb_fail));
                        } else {
                            uploadVideo(videoFile, s, ue, videoEntity, videoThumb);
                        }
                    }
                });
        subs.add(sub);
    }


    /**
     * Builds VIDEO/ plus the id, plus the thumbnail name from its first dot onward, or returns
     * null when the thumbnail is null or absent. For example, clip.thumb.png with id 42 gives
     * VIDEO/42.thumb.png. A name such as .png has its dot at index 0, so it gets no extension:
     * VIDEO/42.
     */
    private String getCoverKey(File videoThumb, String videoId) {
        String imgKey = null;
        if (videoThumb != null && videoThumb.exists()) {
            imgKey = "VIDEO" + "/" + videoId;
            String name = videoThumb.getName();
            int index = name.indexOf(".");
            if (index > 0) {
                imgKey += name.substring(index);
            }
        }

        return imgKey;
    }

    private void uploadVideo(File videoFile, String s, final UserEntity ue, final VideoEntity videoEntity, final File videoThumb) {
        // The key is derived from the content hash, so the same file from the same user always
        // maps to VIDEO/fileIdent/md5.mp4.
        final String videoKey = "VIDEO" + "/" + ue.getFileIdent() + "/" + s + ".mp4";
        // The path is switched to the storage key before uploading so that publishVideoToRobot
        // later sends the key as Path.
        videoEntity.setPath(videoKey);
        fileManager.uploadVideo(videoFile, true, videoKey, new UpLoadCallback() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // Only a successful upload goes on to post the metadata; any other outcome reports
                // upload_video_fail.
                if (info.isOK()) {
                    publishVideoToRobot(ue, videoEntity, videoThumb);
                } else {
                    iView.onPublishResult(false, getString(R.string.upload_video_fail));
                }
            }
        });
    }

    /**
     * Resolves string resources through the view's context, so the view must still have a usable
     * context.
     */
    protected String getString(@StringRes int strId) {
        return iView.getContext().getString(strId);
    }

    protected void publishVideoToRobot(final UserEntity ue, final VideoEntity videoEntity, final File videoThumb) {
        // Posts the metadata along with the user's id and session. Path must already hold the
        // uploaded storage key, which uploadVideo sets.
        Map<String, String> map = new HttpService.ParamBuilder().put("UserID", ue.getUserID() + "")
                .put("Session", ue.getSession())
                .put("Name", videoEntity.getName())
                .put("Path", videoEntity.getPath())
                .put("About", videoEntity.getAbout())
                .put("Width", videoEntity.getWidth() + "")
                .put("Height", videoEntity.getHeight() + "")
                .put("IsComment", videoEntity.getIsComment() + "")
                .put("Size", videoEntity.getSize() + "")
                .put("Length", videoEntity.getLength() + "")
                .put("Tags", videoEntity.tagsToString()).build();
        Subscription sub = api.addVideoInfo(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, String>() {
                    @Override
                    public String call(Throwable throwable) {
                        throwable.printStackTrace();
                        iView.onPublishResult(false, throwable.getMessage());
                        return null;
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (s != null) {
                            try {
                                JSONObject json = new JSONObject(s);
                                // The reply's status field is used as the video id in the cover
                                // key.
                                String coverKey = getCoverKey(videoThumb, json.getString("status"));
                                // With no thumbnail, publishing succeeds with an empty message.
                                // Otherwise the final result waits for the cover upload and
                                // carries its key as the message.
                                if (TextUtils.isEmpty(coverKey)) {
                                    iView.onPublishResult(true, "");
                                } else {
                                    fileManager.uploadAvatar(videoThumb, coverKey, new UpLoadCallback() {
                                        @Override
                                        public void complete(String key, ResponseInfo info, JSONObject response) {
                                            iView.onPublishResult(info.isOK(), key);
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                iView.onPublishResult(false, e.getMessage());
                            }
                        }
                    }
                });
        subs.add(sub);
    }

    @Override
    public void updateVideo(VideoEntity videoEntity, UserEntity userEntity, File imgFile) {

        // Progress is shown before the cover upload so that it spans both steps.
        iView.showProgress(true);
        // Built up front and declared final so the upload callback below can reuse the same map.
        final Map<String, String> param = new HttpService.ParamBuilder().put("VideoID", videoEntity.getVideoID() + "")
                .put("UserID", userEntity.getUserID() + "")
                .put("Session", userEntity.getSession())
                .put("Name", videoEntity.getName())
                .put("Path", videoEntity.getPath())
                .put("About", videoEntity.getAbout())
                .put("Width", videoEntity.getWidth() + "")
                .put("Height", videoEntity.getHeight() + "")
                .put("IsComment", videoEntity.getIsComment() + "")
                .put("Size", videoEntity.getSize() + "")
                .put("Length", videoEntity.getLength() + "")
                .put("Tags", videoEntity.tagsToString()).build();

        // The cover key uses the existing video id. A new cover named pic.png for video 42 goes to
        // VIDEO/42.png.
        String coverKey = getCoverKey(imgFile, videoEntity.getVideoID() + "");
        if (TextUtils.isEmpty(coverKey)) {
            updateVideo(param);
        } else {
            // The metadata update starts once the cover upload completes, whatever isOK reports.
            fileManager.uploadAvatar(imgFile, coverKey, new UpLoadCallback() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    updateVideo(param);
                }
            });
        }
    }

    /**
     * Sends the update request; the reply is held for one second before it is delivered on the
     * main thread.
     */
    private void updateVideo(Map<String, String> param) {
        Subscription sub = api.updateVideoInfo(param).subscribeOn(Schedulers.io())
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, String>() {
                    @Override
                    public String call(Throwable throwable) {
                        // Errors are reported to the view and become null, which the subscriber
                        // then ignores.
                        iView.onUpdateResult(false, throwable.getMessage());
                        return null;
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        if (s != null) {
                            try {
                                JSONObject obj = new JSONObject(s);
                                String status = obj.getString("status");
                                // Only a status equal to the string 1 counts as success; any other
                                // value reports update_video_fail.
                                if (TextUtils.equals(status, "1")) {
                                    iView.onUpdateResult(true, getString(R.string.update_video_success));
                                } else {
                                    iView.onUpdateResult(false, getString(R.string.update_video_fail));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                iView.onUpdateResult(false, e.getMessage());
                            }
                        }
                    }
                });
        subs.add(sub);
    }

    @Override
    public void cancel() {
        // An unsubscribed CompositeSubscription immediately unsubscribes anything added to it
        // later. A fresh one therefore replaces it so that later requests can still be tracked.
        subs.unsubscribe();
        subs = new CompositeSubscription();
    }
}

/*
 * Loads a video for the player screen in two stages and sends like actions, with every request run
 * on the io scheduler and its result delivered on the Android main thread. load first fetches the
 * video details. Only once they arrive are the comments and the uploader fetched side by side, and
 * each subscription is handed to collectSubscribes. The id from the last load is kept for
 * userLike, and both like calls turn the JSON reply into a success flag through status.
 */
package cn.renrador.app.module.player;

import cn.renrador.app.R;
import cn.renrador.app.api.VideoApi;
import cn.renrador.app.base.BaseActivityPresenter;
import cn.renrador.app.http.HttpService;
import cn.renrador.model.entity.CommentEntity;
import cn.renrador.model.entity.Head;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.model.entity.VideoEntity;

import com.google.gson.Gson;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads the player's video (details, then its comments and uploader) and sends the likes of the
 * video and of its uploader.
 */
public class VideoPlayerPresenter extends BaseActivityPresenter implements VideoPlayerContract.Presenter {
    private final VideoPlayerContract.View iView;
    private final Gson gson;
    private final VideoApi api;
    /**
     * Set by load and sent by userLike, so a userLike before any load sends 0.
     */
    private long videoId;

    public VideoPlayerPresenter(VideoPlayerActivity activity, Gson gson) {
        this.iView = activity;
        this.gson = gson;
        api = HttpService.generateWithPublicParams(VideoApi.class);
    }

    @Override
    public void load(final long videoId, final long userId) {
        this.videoId = videoId;
        iView.showLoading(true);
        collectSubscribes(onMain(api.getVideoInfoEntity(videoId, userId)).subscribe(new Action1<VideoEntity>() {
            @Override
            public void call(VideoEntity video) {
                iView.setUpVideoInfo(video);
                // Comments are requested with 0 as the third argument; a failure becomes a null
                // list, so renderComments must accept null.
                collectSubscribes(onMain(api.getComment(videoId, userId, 0))
                        .onErrorReturn(new Func1<Throwable, List<CommentEntity>>() {
                            @Override
                            public List<CommentEntity> call(Throwable throwable) {
                                return null;
                            }
                        })
                        .subscribe(new Action1<List<CommentEntity>>() {
                            @Override
                            public void call(List<CommentEntity> comments) {
                                iView.renderComments(comments);
                            }
                        }));
                // The empty error handler swallows an uploader failure, so setVideoUser is just
                // not called while the details and comments still show.
                collectSubscribes(onMain(api.getVideoUser(videoId, userId)).subscribe(new Action1<UserEntity>() {
                    @Override
                    public void call(UserEntity user) {
                        iView.setVideoUser(user);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                }));
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Only a failure of the details request offers a retry, and in that case the
                // comment and uploader requests never start.
                iView.showRetry(iView.getContext().getString(R.string.net_error));
            }
        }));
    }

    @Override
    public void videoLike(long videoId, long uid, String token, boolean isLike) {
        // The like flag goes to the server as 1 for like and 0 for unlike.
        collectSubscribes(status(api.likeVideo(videoId, uid, token, isLike ? 1 : 0)).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean ok) {
                iView.likeVideoResult(ok);
            }
        }));
    }

    @Override
    public void userLike(long uid, boolean isLike) {
        collectSubscribes(status(api.likeUser(videoId, uid, isLike ? 1 : 0)).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean ok) {
                iView.likeUserResult(ok);
            }
        }));
    }

    /** Whether the reply's status is positive; false when the request failed. */
    private Observable<Boolean> status(Observable<String> reply) {
        return onMain(reply.map(new Func1<String, Boolean>() {
            @Override
            public Boolean call(String s) {
                // A reply whose status is 1 maps to true, and 0 or a negative status maps to
                // false; a reply that fails to parse throws inside map and becomes false in
                // onErrorReturn below.
                return gson.fromJson(s, Head.class).status > 0;
            }
        })).onErrorReturn(new Func1<Throwable, Boolean>() {
            @Override
            public Boolean call(Throwable throwable) {
                return false;
            }
        });
    }

    private static <T> Observable<T> onMain(Observable<T> o) {
        // subscribeOn moves the request onto the io scheduler, and observeOn brings the callbacks
        // back to the main thread, where the view may be touched.
        return o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}

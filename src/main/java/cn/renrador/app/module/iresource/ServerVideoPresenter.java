package cn.renrador.app.module.iresource;

import android.app.Activity;

import cn.renrador.app.R;
import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.api.VideoApi;
import cn.renrador.app.base.BaseActivityPresenter;
import cn.renrador.app.http.HttpService;
import cn.renrador.model.entity.VideoEntity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads the user's server-side video list and deletes single videos through VideoApi. Requests run
 * on the IO scheduler and their results are handled on the main thread, then reported to
 * ServerVideoContract.View. Both methods store their subscription in the shared subscription
 * field, so each call replaces the previous reference. Errors are turned into showRetry plus a
 * null item, which the subscribers skip.
 */
@PerActivity
public class ServerVideoPresenter extends BaseActivityPresenter implements ServerVideoContract.Presenter {

    /**
     * This is the activity supplied by ServerVideoModule, which is why loadData can cast it to
     * Activity to read a string.
     */
    private ServerVideoContract.View iView;

    private VideoApi api;

    private Observable<List<VideoEntity>> videoListObservable;

    private Observable<String> deleteObservable;

    @Inject
    public ServerVideoPresenter(ServerVideoContract.View view) {
        iView = view;
        api = HttpService.generateWithPublicParams(VideoApi.class);
    }

    @Override
    public void loadData(long UserId, String session, final int skip) {
        // onErrorReturn comes after observeOn, so showRetry in the error handler runs on the main
        // thread.
        subscription = api.getMyVideo(UserId, session, skip)
                .debounce(150, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, List<VideoEntity>>() {
                    @Override
                    public List<VideoEntity> call(Throwable throwable) {
                        iView.showRetry(throwable.getMessage());
                        // The null tells the subscriber below to skip rendering, so the spinner
                        // and refresh state stay as they were.
                        return null;
                    }
                })
                .subscribe(new Action1<List<VideoEntity>>() {
                    @Override
                    public void call(List<VideoEntity> videoEntities) {
                        if (videoEntities != null) {
                            // Offset 0 replaces the list and any other offset appends to it.
                            if (skip == 0)
                                iView.renderList(videoEntities, true);
                            else
                                iView.renderList(videoEntities, false);
                            // A full page of 20 suggests more items may follow. For example, 20
                            // items shows the footer and 13 items hides it.
                            iView.showFooter(videoEntities.size() == 20);
                            iView.showLoading(false);
                            iView.showRefreshing(false);
                            // An empty reply is still rendered as an empty list, then the retry
                            // layout shows the empty-list text in place of an error.
                            if (videoEntities.size() == 0)
                                iView.showRetry(((Activity) iView).getString(R.string.title_video_push_list_empty));

                        }
                    }
                });
    }

    @Override
    public void deleteVideo(long videoID, long userID, String session) {
        // Has no debounce, unlike loadData, and the outcome reaches the view only through
        // showRetry or reslultCode.
        subscription = api.deleteItemVideo(videoID, userID, session)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, String>() {
                    @Override
                    public String call(Throwable throwable) {
                        throwable.printStackTrace();
                        iView.showRetry(throwable.getMessage());
                        return null;
                    }
                }).subscribe(new Action1<String>() {
                    @Override
                    public void call(String jsonStr) {
                        // the error path already reported the failure
                        if (jsonStr == null) {
                            return;
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            // Only the string "1" counts as success. A reply that is not JSON or has
                            // no status throws JSONException, which is logged and reported as 0.
                            if (jsonObject.getString("status").equals("1")) {
                                // reslultCode(1) makes the activity clear its list, reload and
                                // post a ServerVideoMessage.
                                iView.reslultCode(1);
                            } else {
                                iView.reslultCode(0);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            iView.reslultCode(0);
                        }
                    }
                });
    }
}

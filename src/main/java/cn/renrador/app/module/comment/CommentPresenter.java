/*
 * Presenter for the comment screen. It keeps two separate RxJava subscriptions, one for loading
 * pages and one for posting. Each request runs on the IO scheduler and its result is delivered on
 * the main thread. Starting a request of either kind first cancels a pending one of the same kind,
 * so only the latest answer reaches the View. Errors go to the View and are mapped to null, which
 * the subscriber then ignores.
 */
package cn.renrador.app.module.comment;

import cn.renrador.app.api.VideoApi;
import cn.renrador.app.base.BaseActivityPresenter;
import cn.renrador.app.http.HttpService;
import cn.renrador.model.entity.CommentEntity;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CommentPresenter extends BaseActivityPresenter implements CommentContract.Presenter {

    private CommentContract.View iView;
    private VideoApi api;
    private Subscription commitSubsription;

    @Inject
    public CommentPresenter(CommentContract.View iView) {
        this.iView = iView;
        api = HttpService.generateWithPublicParams(VideoApi.class);
    }

    @Override
    public void loadComments(final long videoid, final long userid, final int pageIndex) {
        // The refresh spinner is shown only for page 0; later pages rely on the footer instead.
        iView.showRefreshing(pageIndex == 0);
        // The load uses the inherited subscription field. Cancelling it stops an older page from
        // overwriting a newer one.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = api.getComment(videoid, userid, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, List<CommentEntity>>() {
                    @Override
                    public List<CommentEntity> call(Throwable throwable) {
                        iView.showRetry(throwable.getMessage());
                        return null;
                    }
                })
                .subscribe(new Action1<List<CommentEntity>>() {
                    @Override
                    public void call(List<CommentEntity> commentEntities) {
                        // A null list means the error path already reported the failure. Any page
                        // other than 0 is appended to the list.
                        if (commentEntities != null)
                            iView.renderList(commentEntities, pageIndex != 0);
                    }
                });
    }

    @Override
    public void commitComment(long videoid, long userid, String session, String content) {
        // A new post cancels the previous one; a cancelled post never calls commitResult.
        if (commitSubsription != null && !commitSubsription.isUnsubscribed()) {
            commitSubsription.unsubscribe();
        }
        commitSubsription = api.commitComment(videoid, userid, session, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, String>() {
                    @Override
                    public String call(Throwable throwable) {
                        // A network error counts as a failed post, with the exception message as
                        // the text.
                        iView.commitResult(false, throwable.getMessage());
                        return null;
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        // A null response comes from the error path above, which has already
                        // called commitResult.
                        if (s != null) {
                            try {
                                JSONObject json = new JSONObject(s);
                                // A "status" above 0 means success. A body that fails to parse, or
                                // that has no status, is reported as a failure.
                                iView.commitResult(json.getInt("status") > 0, s);
                            } catch (Exception e) {
                                e.printStackTrace();
                                iView.commitResult(false, e.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * The parent class is assumed to release the load subscription; this method also cancels any
     * post still pending.
     */
    @Override
    public void destory() {
        super.destory();
        if (commitSubsription != null && !commitSubsription.isUnsubscribed()) {
            commitSubsription.unsubscribe();
        }
    }
}

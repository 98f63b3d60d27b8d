/*
 * Drives the class tab: forwards tag, list and search requests to the repository and pushes the
 * results into the view. Each request type keeps its own Subscription, cancelled before a new one
 * starts, so only the latest tags, list page or search result reaches the view. Every new
 * subscription is also handed to collectSubscribes on the base presenter. A null list from the
 * repository stands for a failed request.
 */
package cn.renrador.app.module.main;

import cn.renrador.app.R;
import cn.renrador.app.base.BaseFragmentPresenter;
import cn.renrador.model.entity.TagEntity;
import cn.renrador.model.entity.VideoEntity;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class TabClassPresenter extends BaseFragmentPresenter implements TabClassContract.Presenter {
    private TabClassContract.View iView;
    private TabClassContract.Repository repository;
    /**
     * Each of these holds the most recent request of one kind; unsubscribe is called on it before
     * the field is replaced.
     */
    private Subscription tagSub;
    private Subscription loadSub;
    private Subscription searchSub;

    public TabClassPresenter(TabClassContract.View view, TabClassContract.Repository repository){
        this.iView = view;
        this.repository = repository;
    }

    @Override
    public void getTags(long userId) {
        // Cancels an earlier tag request so a slow older response cannot overwrite newer tags.
        unsubscribe(tagSub);
        tagSub = repository.getHotVideoTags(userId)
                .subscribe(new Action1<List<TagEntity>>() {
                    @Override
                    public void call(List<TagEntity> tagEntities) {
                        iView.setTags(tagEntities);
                    }
                });
        collectSubscribes(tagSub);
    }

    @Override
    public void loadData(int pageIndex) {
        // Delegates with isRetry set to false.
        loadData(pageIndex,false);
    }

    @Override
    public void loadData(final int pageIndex, boolean isRetry) {
        iView.clearTags();
        // The footer shows for every page after the first: loadData(0) hides it, loadData(2) shows
        // it.
        iView.showFooter(pageIndex!=0);
        unsubscribe(loadSub);
        loadSub = repository.getListData(pageIndex)
                .subscribe(new Action1<List<VideoEntity>>() {
                    @Override
                    public void call(List<VideoEntity> videoEntities) {
                        // The repository turns load errors into null, which reaches the retry
                        // branch; an empty page takes the render path.
                        if (videoEntities != null) {
                            // renderList gets false only for page 0 and true for every later page.
                            iView.renderList(videoEntities,pageIndex!=0);
                        }else {
                            // A failed load both reports the error text and offers a retry with
                            // the network-error string.
                            iView.loadDataFailed("获取数据失败");
                            iView.showRetry(iView.getContext().getString(R.string.net_error));
                        }
                    }
                });
        collectSubscribes(loadSub);
    }

    @Override
    public void search(String key, final int pageIndex) {
        unsubscribe(searchSub);
        searchSub = repository.searchData(key,pageIndex)
                .subscribe(new Action1<List<VideoEntity>>() {
                    @Override
                    public void call(List<VideoEntity> videoEntities) {
                        // Unlike loadData, a failed search only offers a retry and does not call
                        // loadDataFailed.
                        if (videoEntities == null) {
                            iView.showRetry(iView.getContext().getString(R.string.net_error));
                        }else {
                            // As in loadData, the flag is true for any page past 0.
                            iView.renderList(videoEntities,pageIndex!=0);
                        }
                    }
                });
        collectSubscribes(searchSub);
    }
}

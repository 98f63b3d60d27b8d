/*
 * Turns screen requests into repository calls and feeds the results back to the view. Each load
 * first drops the subscription it held from its previous run, so a slow earlier result cannot
 * overwrite a newer one, then registers the new subscription with the base class. Tag and history
 * loads push their lists to the view, while saving and deleting run without a result callback.
 */
package cn.renrador.app.module.search;

import cn.renrador.app.base.BaseActivityPresenter;
import cn.renrador.app.common.ITagsAdapter;
import cn.renrador.model.entity.TagEntity;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class SearchPresenter extends BaseActivityPresenter implements SearchContract.Presenter {
    private SearchContract.View iView;
    private SearchContract.Ropository repository;
    private Subscription tagSub;
    private Subscription saveSub;
    private Subscription historySub;

    public SearchPresenter(SearchContract.View iView, SearchContract.Ropository r) {
        this.iView = iView;
        this.repository = r;
    }

    @Override
    public void loadTag(long userId, int flag) {
        // Repeated calls, for example switching the flag from 0 to 1, cancel the flag-0 request
        // before the flag-1 request starts.
        unsubscribe(tagSub);
        tagSub = repository.getHotTags(userId, flag).subscribe(new Action1<List<ITagsAdapter.TagWrap>>() {
            @Override
            public void call(List<ITagsAdapter.TagWrap> tagWraps) {
                iView.setHotTagData(tagWraps);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // The view receives only the throwable's message, which may be null.
                iView.showTagProgressError(throwable.getMessage());
            }
        });
        collectSubscribes(tagSub);
    }

    @Override
    public void loadHistory(Integer flag) {
        unsubscribe(historySub);
        historySub = repository.getSearchHistory(flag).subscribe(new Action1<List<TagEntity>>() {
            @Override
            public void call(List<TagEntity> tagEntities) {
                iView.setHistoryData(tagEntities);
            }
        });
        collectSubscribes(historySub);
    }

    @Override
    public void saveHistory(TagEntity tag) {
        unsubscribe(saveSub);
        // The Boolean from the insert is ignored.
        saveSub = repository.saveSearchHistory(tag).subscribe();
        collectSubscribes(saveSub);
    }

    @Override
    public void delHistory(TagEntity tagEntity) {
        unsubscribe(historySub);
        repository.delSearchHistoryByTag(tagEntity).subscribe();
        collectSubscribes(historySub);
    }

    @Override
    public void delAllHistory() {
        unsubscribe(historySub);
        repository.delAllSearchHistory().subscribe();
        collectSubscribes(historySub);
    }
}

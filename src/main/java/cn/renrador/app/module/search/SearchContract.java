/*
 * Contract for the search screen: the presenter takes requests from the activity, the Ropository
 * returns RxJava Observables for history and hot tags, and the View receives the results and list
 * events.
 */
package cn.renrador.app.module.search;

import cn.renrador.app.base.BaseView;
import cn.renrador.app.common.ITagsAdapter;
import cn.renrador.model.entity.TagEntity;

import java.util.List;

import rx.Observable;

public interface SearchContract{

    interface  View extends BaseView {

        void setHistoryData(List<TagEntity> entities);

        void setHotTagData(List<ITagsAdapter.TagWrap> hotTags);

        void showTagProgressError(String errMsg);

        void onItemClick(String tag);

        void onItemDelClick(TagEntity tag);

        void onItemDelAllClick();
    }

    interface Ropository{
        /**
         * flag selects the history set and matches the flag the activity stores on each saved
         * TagEntity.
         */
        Observable<List<TagEntity>> getSearchHistory(Integer flag);
        Observable<Boolean> delSearchHistoryByTag(TagEntity tag);
        Observable<Boolean> delAllSearchHistory();
        Observable<Boolean> saveSearchHistory(TagEntity tag);
        Observable<List<ITagsAdapter.TagWrap>> getHotTags(long uid, int type);
    }

    interface Presenter{
        void loadHistory(Integer flag);
        void loadTag(long uid, int type);
        void delHistory(TagEntity tag);
        void delAllHistory();
        void saveHistory(TagEntity tag);

    }
}

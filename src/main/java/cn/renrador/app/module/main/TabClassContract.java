/*
 * Contract for the video-by-tag screen: the view renders a paged video list and a tag strip, the
 * presenter loads, searches or fetches tags by page index, and the repository returns each as an
 * rx Observable.
 */
package cn.renrador.app.module.main;

import cn.renrador.app.common.ILoadListDataView;
import cn.renrador.model.entity.TagEntity;
import cn.renrador.model.entity.VideoEntity;

import java.util.List;

import rx.Observable;

public interface TabClassContract {
    interface View extends ILoadListDataView<VideoEntity> {

        void clearTags();

        void search();

        void setTags(List<TagEntity> list);

        void loadDataFailed(String s);
    }

    interface Repository {
        /**
         * index is the page number the caller passes; the fragment starts at 0 and computes later
         * pages from the list size.
         */
        Observable<List<VideoEntity>> getListData(int index);

        Observable<List<VideoEntity>> searchData(String title, int index);

        Observable<List<TagEntity>> getHotVideoTags(long UserID);
    }

    interface Presenter {

        void loadData(int index);

        void loadData(int index, boolean refreshing);

        void search(String title, int index);

        void getTags(long UserID);
    }
}

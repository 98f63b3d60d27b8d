/*
 * Couples the presenter's load and delete requests with the view's list callbacks and with
 * reslultCode, which reports delete outcomes.
 */
package cn.renrador.app.module.iresource;

import cn.renrador.app.base.BasePresenter;
import cn.renrador.app.common.ILoadListDataView;
import cn.renrador.model.entity.VideoEntity;

@SuppressWarnings("all")
public interface ServerVideoContract {
    interface Presenter extends BasePresenter {
        /**
         * skip is the list offset, and 0 means the view replaces its list instead of appending.
         */
        void loadData(long UserId, String session, int skip);

        void deleteVideo(long videoID, long userID, String session);
    }

    interface View extends ILoadListDataView<VideoEntity> {
        /**
         * The presenter passes 1 for a confirmed delete and 0 for any other reply or a parse
         * failure.
         */
        void reslultCode(int status);
    }
}

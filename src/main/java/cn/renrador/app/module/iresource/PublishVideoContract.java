/*
 * Defines the two halves of the video publish and edit screen. The presenter loads a video's
 * details and the tag list, publishes new videos and updates existing ones, and can cancel pending
 * work. It reports back only through the view's callbacks for progress, results, tags and errors.
 */
package cn.renrador.app.module.iresource;

import cn.renrador.app.base.BasePresenter;
import cn.renrador.app.base.BaseView;
import cn.renrador.app.common.ITagsAdapter;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.model.entity.VideoEntity;

import java.io.File;
import java.util.List;

public interface PublishVideoContract {
    interface View extends BaseView {
        void showProgress(boolean visible);

        /**
         * suc tells whether publishing succeeded; msg is a message to show, or the cover upload
         * key when a cover was uploaded.
         */
        void onPublishResult(boolean suc, String msg);

        void setUpVideoInfo(VideoEntity videoEntity);

        void onUpdateResult(boolean suc, String msg);

        void onTagsLoaded(List<ITagsAdapter.TagWrap> tagEntities);

        void showError(String msg);
    }

    interface Presenter extends BasePresenter {
        void loadVideoDetial(long videoID, long userID);

        void updateVideo(VideoEntity video, UserEntity userEntity, File imgFile);

        void loadVideoTags();

        void publishVideo(UserEntity ue, VideoEntity videoEntity, File videoThumb);

        /**
         * Stops every pending request so no further callbacks reach the view from them.
         */
        void cancel();
    }
}

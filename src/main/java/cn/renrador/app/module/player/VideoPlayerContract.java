/*
 * Pairs the video player screen's view callbacks with the presenter actions whose results they
 * report.
 */
package cn.renrador.app.module.player;

import android.support.annotation.Nullable;

import cn.renrador.app.common.ILoadDataView;
import cn.renrador.model.entity.CommentEntity;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.model.entity.VideoEntity;

import java.util.List;

public interface VideoPlayerContract {
    /**
     * Extends ILoadDataView. renderComments and setUpVideoInfo accept null, so implementations
     * must handle a missing result.
     */
    interface View extends ILoadDataView{

        void renderComments(@Nullable List<CommentEntity> comments);

        void setMediaContrlStatus(boolean isOpen);

        void updateVideoProgress();

        void setUpVideoInfo(@Nullable final VideoEntity video);

        void setVideoUser(final UserEntity user);

        /**
         * Each like callback receives only whether the request succeeded, not any updated count.
         */
        void likeVideoResult(final boolean success);

        void likeCommentResult(final boolean success);

        void likeUserResult(final boolean success);
    }

    interface Presenter{

        /**
         * Starts loading for the given video and user ids; results come back through the View
         * callbacks.
         */
        void load(final long videoId, final long userId);

        void videoLike(long videoId, long uid, String token, boolean isLike);

        void userLike(long uid, boolean isLike);
    }
}

/*
 * Contract between the comment screen and its presenter: the View takes list and post results, and
 * the Presenter loads pages and posts comments.
 */
package cn.renrador.app.module.comment;

import cn.renrador.app.common.ILoadListDataView;
import cn.renrador.model.entity.CommentEntity;

public interface CommentContract {


    interface View extends ILoadListDataView<CommentEntity> {
        /**
         * 提交评论返回结果
         *
         * @param isOk 是否成功
         */
        void commitResult(boolean isOk, String msg);


    }

    interface Presenter {

        /**
         * Page index 0 is the first page. The presenter treats it as a refresh that replaces the
         * list.
         */
        void loadComments(long videoid, long userID, int pageIndex);

        /**
         * 提交评论
         */
        void commitComment(long videoid, long userID, String session, String content);
    }
}

/*
 * Pairs the user detail view with its presenter. The presenter saves an entity with a local avatar
 * Uri and loads user info, and the view receives the save result, an entity to show, or an error
 * message.
 */
package cn.renrador.app.module.user;

import android.net.Uri;

import cn.renrador.app.base.BasePresenter;
import cn.renrador.app.base.BaseView;
import cn.renrador.model.entity.UserEntity;

public interface UserDetialContract {
    interface Presenter extends BasePresenter {

        /**
         * The activity passes Uri.EMPTY when no image was picked.
         */
        void updateUserInfo(UserEntity entity, Uri localAvatar);

        void getUserInfo(UserEntity entity);
    }

    interface View extends BaseView {
        void onUpdateResult(boolean result);

        void setUpUserInfo(UserEntity entity);

        void onError(String message);
    }


}

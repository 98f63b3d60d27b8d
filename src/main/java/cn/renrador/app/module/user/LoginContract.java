/*
 * Pairs the login screen's view and presenter interfaces. The presenter starts a password login or
 * one of three social logins, and the view receives the user entity, shows or hides progress, and
 * gets the final success flag with a message.
 */
package cn.renrador.app.module.user;

import cn.renrador.app.base.BaseView;
import cn.renrador.model.entity.UserEntity;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

public interface LoginContract {
    interface View extends BaseView{

        String getUserKeyFloder();

        void setUserEntity(UserEntity userEntity);

        void loginState(boolean success, String msg);

        void showProgress(boolean show);
    }

    interface Presenter {
        void login(String userName, String psw);

        void loginByWchat(IWXAPI api);

        void loginByQQ(Tencent mTencent);

        void loginBySina(SsoHandler mSsoHandler);
    }
}

/*
 * Contract between TabMeFragment and its presenter. The presenter loads user info, a server class
 * count by user, session and skip, and returns a local count for a directory name directly. The
 * view shows the user and a publish count.
 */
package cn.renrador.app.module.main;

import cn.renrador.app.base.BasePresenter;
import cn.renrador.model.entity.UserEntity;

public interface TabMeContract {
    interface Presenter extends BasePresenter{
        void getUserInfo(UserEntity user);
        void getServerClassCount(long userId, String session, int skip);
        int getLocalClassCount(String dirName);
    }
    interface View{
        void initUserInfo(UserEntity user);
        void initUserPublish(int count);
    }
}

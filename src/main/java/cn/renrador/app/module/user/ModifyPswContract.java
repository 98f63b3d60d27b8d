/*
 * Pairs the password-change view callback with the presenter call that triggers it.
 */
package cn.renrador.app.module.user;

import cn.renrador.model.entity.UserEntity;

public interface ModifyPswContract {
    /**
     * Besides 0 and -1, ModifyPswPresenter passes any other server status except 1 to modifyResult
     * unchanged.
     */
    interface View{
        /**
         * 密码修改结果
         * @param state 0:成功
         * -1:失败
         */
        void modifyResult(int state);
    }
    interface Presenter{
        /**
         * The user supplies the ID and session sent with the request, and the two passwords are
         * sent exactly as given.
         */
        void modifyUserPasswd(UserEntity user,String oldPassd,String newpassd);
    }
}

package cn.renrador.app.message;

import cn.renrador.model.entity.UserEntity;

/**
 * The signed-in user was loaded or changed.
 */
public class UserInfoMessage {

    private final UserEntity userInfo;

    public UserInfoMessage(UserEntity userInfo) {
        this.userInfo = userInfo;
    }

    public UserEntity getUserInfo() {
        return userInfo;
    }
}

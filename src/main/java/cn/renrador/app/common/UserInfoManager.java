package cn.renrador.app.common;

import android.content.Context;
import android.text.TextUtils;

import cn.renrador.app.RenraDorApplication;
import cn.renrador.model.db.UserEntityDao;
import cn.renrador.model.entity.UserEntity;

import java.util.List;
import java.util.UUID;

/**
 * Keeps the current user, signed in or not, as the one row of the user table.
 */
public class UserInfoManager {

    /**
     * The stored user; on the first start a new signed-out user, who is stored from then on.
     */
    public static UserEntity loadUserInfo(Context ctx) {
        List<UserEntity> users = dao().loadAll();
        if (users.isEmpty()) {
            UserEntity user = generatorNewUserInfo(ctx);
            saveUserInfo(user);
            return user;
        }
        return users.get(0);
    }

    /**
     * Stores user as the current one; one that has no folder key keeps the stored user's.
     */
    public static void saveUserInfo(UserEntity user) {
        UserEntityDao dao = dao();
        List<UserEntity> stored = dao.loadAll();
        if (TextUtils.isEmpty(user.getFileIdent()) && !stored.isEmpty()) {
            user.setFileIdent(stored.get(0).getFileIdent());
        }
        dao.deleteAll();
        dao.insertOrReplace(user);
    }

    /**
     * A signed-out user with a new key for the user's folder on the file store.
     */
    public static UserEntity generatorNewUserInfo(Context ctx) {
        UserEntity user = new UserEntity();
        user.setFileIdent(UUID.randomUUID().toString().replace("-", ""));
        return user;
    }

    private static UserEntityDao dao() {
        return RenraDorApplication.getInstance().getAppComponent().getDaoSession().getUserEntityDao();
    }
}

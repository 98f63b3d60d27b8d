/*
 * Supplies the login activity to the graph, once as itself and once as LoginContract.View, plus
 * the user DAO taken from the DaoSession. Each binding is PerActivity, so it is created once
 * within a single LoginComponent.
 */
package cn.renrador.app.module.user;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.model.db.DaoSession;
import cn.renrador.model.db.UserEntityDao;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {
    private LoginActivity act;

    public LoginModule(LoginActivity act) {
        this.act = act;
    }

    @PerActivity
    @Provides
    LoginActivity provideLoginAct() {
        return act;
    }

    @PerActivity
    @Provides
    LoginContract.View provireLoginView() {
        return act;
    }

    @PerActivity
    @Provides
    UserEntityDao provideLoginUserEntityDao(DaoSession dao) {
        return dao.getUserEntityDao();
    }

}

/*
 * Supplies the registration graph: the activity passed to the constructor, a private
 * SharedPreferences file named sp_timer opened from it, and a RegistPresenter. All three are
 * @PerActivity, so each is created once within one RegistComponent.
 */
package cn.renrador.app.module.user;

import android.content.Context;
import android.content.SharedPreferences;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.anotations.TimerSP;

import dagger.Provides;

/**
 * 这个模块，是给 {@link RegistActivity} 提供一些依赖
 */
@dagger.Module
public class RegistModule {
    private RegistActivity activity;

    public RegistModule(RegistActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @TimerSP
    @Provides
    public SharedPreferences provideSP(RegistActivity act) {
        // MODE_PRIVATE limits the file to this app, and the @TimerSP qualifier is how
        // RegistComponent.getSP requests this instance.
        return act.getSharedPreferences("sp_timer", Context.MODE_PRIVATE);
    }

    @PerActivity
    @Provides
    public RegistActivity provideRegistActivity() {
        return this.activity;
    }

    @PerActivity
    @Provides
    public RegistPresenter provideRegistPresenter(RegistActivity act, SharedPreferences sp) {
        return new RegistPresenter(act, sp);
    }
}

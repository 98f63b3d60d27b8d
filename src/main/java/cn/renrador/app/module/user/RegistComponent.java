/*
 * Dagger component for the registration screen, built from RegistModule on top of the bindings
 * exposed by BaseActivityComponent. Besides injecting RegistActivity, it exposes the presenter and
 * the @TimerSP SharedPreferences, each created once per component under @PerActivity.
 */
package cn.renrador.app.module.user;

import android.content.SharedPreferences;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.anotations.TimerSP;
import cn.renrador.app.base.BaseActivityComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = BaseActivityComponent.class, modules = RegistModule.class)
public interface RegistComponent {
    void inject(RegistActivity activity);
    RegistPresenter getRegistActivityResenter();
    @TimerSP
    SharedPreferences getSP();
}

/*
 * Dagger component that injects LoginActivity, combining LoginModule with the bindings that
 * BaseActivityComponent exposes, within the PerActivity scope.
 */
package cn.renrador.app.module.user;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.base.BaseActivityComponent;

import dagger.Component;

@PerActivity
@Component(
        dependencies = BaseActivityComponent.class,
        modules = {LoginModule.class}
)
public interface LoginComponent {
    void inject(LoginActivity baseActivity);

}

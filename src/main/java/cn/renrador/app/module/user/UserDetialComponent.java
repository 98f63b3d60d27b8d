/*
 * Dagger component, scoped per activity, that injects UserDetialActivity from UserDetialModule
 * plus what BaseActivityComponent exposes.
 */
package cn.renrador.app.module.user;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.base.BaseActivityComponent;

import dagger.Component;

@PerActivity
@Component(
        dependencies = BaseActivityComponent.class,
        modules = UserDetialModule.class
)
public interface UserDetialComponent {
    void inject(UserDetialActivity activity);
}

/*
 * Dagger component that builds a ModifyPswPresenter from ModifyPswModule, using the bindings
 * exposed by BaseActivityComponent, and injects it into a ModifyPswActivity.
 */
package cn.renrador.app.module.user;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.base.BaseActivityComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = BaseActivityComponent.class,modules = ModifyPswModule.class)
public interface ModifyPswComponent {
    void inject(ModifyPswActivity activity);
}

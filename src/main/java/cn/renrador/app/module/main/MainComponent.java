/*
 * Activity-scoped Dagger component that draws bindings from BaseActivityComponent plus
 * AppUpdateModule, injects MainActivity and hands out the update presenter.
 */
package cn.renrador.app.module.main;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.module.upgrade.AppUpdateModule;
import cn.renrador.app.module.upgrade.AppUpdatePresenter;

import dagger.Component;

@PerActivity
@Component(
        dependencies = BaseActivityComponent.class,
        modules = AppUpdateModule.class
)
public interface MainComponent {
    void inject(MainActivity mainActivity);

    AppUpdatePresenter getAppUpdatePresenter();
}

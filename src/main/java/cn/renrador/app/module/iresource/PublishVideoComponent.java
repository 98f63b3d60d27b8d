/*
 * Activity-scoped Dagger component that combines BaseActivityComponent's bindings with
 * PublishVideoModule to inject PublishVideoActivity.
 */
package cn.renrador.app.module.iresource;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.base.BaseActivityComponent;

import dagger.Component;

@PerActivity
@Component(
        modules = PublishVideoModule.class,
        dependencies = BaseActivityComponent.class
)
public interface PublishVideoComponent {
    void inject(PublishVideoActivity activity);
}

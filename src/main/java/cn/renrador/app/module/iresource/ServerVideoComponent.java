/*
 * Activity-scoped Dagger component that combines BaseActivityComponent with ServerVideoModule to
 * inject ServerVideoActivity and to expose its per-activity adapter.
 */
package cn.renrador.app.module.iresource;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.base.BaseActivityComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = BaseActivityComponent.class, modules = ServerVideoModule.class)
public interface ServerVideoComponent {
    void inject(ServerVideoActivity serverVideoActivity);

    ServerVideoAdapter getAdapter();
}

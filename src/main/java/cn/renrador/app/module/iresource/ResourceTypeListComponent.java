/*
 * Per-activity Dagger component that depends on BaseActivityComponent for its bindings and injects
 * ResourceTypeListActivity's fields.
 */
package cn.renrador.app.module.iresource;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.base.BaseActivityComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = BaseActivityComponent.class)
public interface ResourceTypeListComponent {

    void inject(ResourceTypeListActivity resourceTypeListActivity);

}

/*
 * Dagger component that injects a LocalDocumentActivity from the base activity component and
 * LocalDocumentModule, with @PerActivity bindings kept once per component.
 */
package cn.renrador.app.module.iresource;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.base.BaseActivityComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = {BaseActivityComponent.class},
        modules = {LocalDocumentModule.class})
interface LocalDocumentComponent {
    void inject(LocalDocumentActivity localDocumentActivity);
}

/*
 * Dagger component, scoped per activity, that fills a FileUploadService's injected fields from the
 * application component.
 */
package cn.renrador.app.module.iresource;

import cn.renrador.app.ApplicationComponent;
import cn.renrador.app.anotations.PerActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class)
public interface FileUploadComponent {
    void inject(FileUploadService service);
}

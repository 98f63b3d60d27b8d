/*
 * Dagger component that injects TabMeFragment's fields, combining ApplicationComponent's bindings
 * with TabMeModule under the @PerFragment scope.
 */
package cn.renrador.app.module.main;

import cn.renrador.app.ApplicationComponent;
import cn.renrador.app.anotations.PerFragment;

import dagger.Component;

@PerFragment
@Component(dependencies = ApplicationComponent.class,modules = TabMeModule.class)
public interface TabMeComponent {
    void inject(TabMeFragment fragment);
}

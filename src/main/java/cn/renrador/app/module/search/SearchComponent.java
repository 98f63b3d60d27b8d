/*
 * Declares the per-activity Dagger component that draws on BaseActivityComponent and SearchModule
 * to inject SearchActivity.
 */
package cn.renrador.app.module.search;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.base.BaseActivityComponent;

import dagger.Component;

@PerActivity
@Component(dependencies = BaseActivityComponent.class, modules = SearchModule.class)
public interface SearchComponent {
    void inject(SearchActivity act);
}

/*
 * Fragment-scoped Dagger component built on ApplicationComponent and TabClassModule. It injects
 * TabClassFragment and exposes the adapters, presenter and layout managers the fragment uses.
 */
package cn.renrador.app.module.main;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.ApplicationComponent;
import cn.renrador.app.anotations.LinearLayoutManagerHorizontal;
import cn.renrador.app.anotations.LinearLayoutManagerVertical;
import cn.renrador.app.anotations.PerFragment;
import cn.renrador.app.common.ITagsAdapter;

import dagger.Component;

@PerFragment
@Component(
        dependencies = ApplicationComponent.class,
        modules = TabClassModule.class
)
public interface TabClassComponent {
    ITagsAdapter getTagsAdapter();

    GridLayoutManager getGridLayoutManager();

    /**
     * The two LinearLayoutManager methods share one type, so their qualifier annotations are the
     * only thing telling the horizontal and vertical bindings apart.
     */
    @LinearLayoutManagerHorizontal
    LinearLayoutManager getHorizontalLayoutManager();

    @LinearLayoutManagerVertical
    LinearLayoutManager getVerticalLayoutManager();

    void inject(TabClassFragment tabClassFragment);

    TabClassPresenter getTabClassPresenter();
}

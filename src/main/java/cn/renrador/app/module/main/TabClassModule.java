/*
 * Supplies the objects TabClassFragment needs: the fragment itself, its host activity, three
 * RecyclerView layout managers, a tags adapter, a repository and a presenter. Every binding is
 * marked @PerFragment and traces back to the one fragment passed to the constructor. The presenter
 * is wired with that fragment as its view and with the repository built here.
 */
package cn.renrador.app.module.main;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.anotations.LinearLayoutManagerHorizontal;
import cn.renrador.app.anotations.LinearLayoutManagerVertical;
import cn.renrador.app.anotations.PerFragment;
import cn.renrador.app.common.ITagsAdapter;
import cn.renrador.app.http.cache.ACache;
import cn.renrador.app.repository.VideoTagRepository;
import cn.renrador.model.db.DaoSession;

import dagger.Provides;

@dagger.Module
public class TabClassModule {
    /**
     * Source of the Activity and fragment bindings; set once in the constructor.
     */
    TabClassFragment fragment;

    public TabClassModule(TabClassFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    Activity provideActivity(){
        // getActivity() is null until the fragment is attached, so this binding's value depends on
        // when it is first requested.
        return fragment.getActivity();
    }

    @PerFragment
    @Provides
    public TabClassFragment provideFragment(){
        return fragment;
    }

    /**
     * The qualifier separates this from the vertical LinearLayoutManager binding of the same type;
     * false keeps items in normal, non-reversed order.
     */
    @PerFragment
    @Provides
    @LinearLayoutManagerHorizontal
    public LinearLayoutManager provideHorizontalLayoutManager(Activity act){
        return new LinearLayoutManager(act,LinearLayoutManager.HORIZONTAL,false);
    }

    @PerFragment
    @Provides
    @LinearLayoutManagerVertical
    public LinearLayoutManager provideVerticatlLayoutManager(Activity act){
        return new LinearLayoutManager(act);
    }

    @PerFragment
    @Provides
    public GridLayoutManager provideGridLayoutManager(Activity context){
        // Two columns laid out vertically, not reversed.
        return new GridLayoutManager(context,2, LinearLayoutManager.VERTICAL,false);
    }

    @PerFragment
    @Provides
    public ITagsAdapter provideTagsAdapter(){
        return new ITagsAdapter();
    }

    @PerFragment
    @Provides
    TabClassContract.Repository provideTabClassRepository(ACache aCache, DaoSession dao){
        VideoTagRepository videoTagRepository = new VideoTagRepository(aCache);
        return new TabClassRepository(videoTagRepository,dao.getTagEntityDao());
    }

    @PerFragment
    @Provides
    public TabClassPresenter provideTabClassPresenter(TabClassFragment fragment,TabClassContract.Repository repository){
        // The injected fragment is passed as the view, so TabClassFragment must implement
        // TabClassContract.View.
        return new TabClassPresenter(fragment,repository);
    }
}

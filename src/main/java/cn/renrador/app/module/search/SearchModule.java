/*
 * Supplies the search screen's object graph from one activity. The activity serves as the view, a
 * repository combines the live and video tag sources with the tag table, and the presenter is
 * built from the same activity and that repository. Each binding carries the per-activity scope.
 */
package cn.renrador.app.module.search;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.common.FlowTagAdapter;
import cn.renrador.app.http.cache.ACache;
import cn.renrador.app.repository.LiveTagRepository;
import cn.renrador.app.repository.VideoTagRepository;
import cn.renrador.model.db.DaoSession;

import dagger.Provides;

import java.util.ArrayList;

@dagger.Module
public class SearchModule {

    private SearchActivity activity;

    public SearchModule(SearchActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    SearchContract.View provideView() {
        // The activity itself is the view, so the presenter and the view resolve to one object.
        return activity;
    }

    @PerActivity
    @Provides
    SearchContract.Ropository provideRepository(ACache cache, DaoSession dao) {
        LiveTagRepository liveTagRepository = new LiveTagRepository(cache);
        VideoTagRepository videoTagRepository = new VideoTagRepository(cache);
        return new SearchRepository(videoTagRepository, liveTagRepository, dao.getTagEntityDao());
    }

    @PerActivity
    @Provides
    SearchContract.Presenter provideSearchPresenter(SearchContract.Ropository r) {
        return new SearchPresenter(activity, r);
    }

    @PerActivity
    @Provides
    FlowTagAdapter provideFlowTagAdapter() {
        return new FlowTagAdapter(new ArrayList<>());
    }
}

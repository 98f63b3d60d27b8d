/*
 * Supplies the publish-video screen's objects to Dagger within one activity scope: the activity, a
 * presenter, and a tag adapter that starts empty. The activity passed to the constructor is both
 * the provided activity and the presenter's view. The cache and the upload manager come from
 * elsewhere in the graph.
 */
package cn.renrador.app.module.iresource;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.app.common.FlowTagAdapter;
import cn.renrador.app.common.ITagsAdapter;
import cn.renrador.app.http.FileUploadManager;
import cn.renrador.app.http.cache.ACache;
import cn.renrador.filepersistent.IFileManager;

import dagger.Provides;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

@dagger.Module
public class PublishVideoModule {
    /**
     * The one activity this module serves; each provider below hands out this same instance.
     */
    PublishVideoActivity activity;

    public PublishVideoModule(PublishVideoActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    public PublishVideoActivity providePublishVideoActivity() {
        return activity;
    }

    @PerActivity
    @Provides
    public PublishVideoContract.Presenter providePresenter(PublishVideoActivity activity, ACache cache, FileUploadManager fileUploadManager) {
        PublishVideoContract.Presenter iPresenter;
        try {
            // Look up the presenter under the app's own package, falling back to the default one
            Class presenterClass = Class.forName(activity.getPackageName() + ".module.iresource.PublishVideoPresenter");
            // The class found must have a public constructor taking ACache, the view and
            // IFileManager in that order; the upload manager is passed as the IFileManager
            // argument.
            Constructor c = presenterClass.getConstructor(new Class[]{ACache.class, PublishVideoContract.View.class, IFileManager.class});
            iPresenter = ((PublishVideoContract.Presenter) c.newInstance(cache, activity, fileUploadManager));
        } catch (Exception e) {
            // Any failure is logged, and the default presenter in this package is used instead.
            // Such failures include a missing class, a missing constructor, or an instantiation or
            // cast error.
            e.printStackTrace();
            iPresenter = new PublishVideoPresenter(cache, activity, fileUploadManager);
        }
        return iPresenter;
    }

    @PerActivity
    @Provides
    public FlowTagAdapter provideFlowTagAdapter() {
        // The adapter is created over a new empty list.
        List<ITagsAdapter.TagWrap> tagEntities = new ArrayList<>();
        return new FlowTagAdapter(tagEntities);
    }
}

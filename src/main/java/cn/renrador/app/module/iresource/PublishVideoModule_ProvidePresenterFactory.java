/*
 * Adapts PublishVideoModule.providePresenter to Dagger's Factory. It holds the module plus
 * providers for the activity, the cache and the upload manager. On each get it pulls a value from
 * each provider and hands all three to the module, which chooses the presenter class. A null
 * result is turned into a NullPointerException carrying the message below.
 */
package cn.renrador.app.module.iresource;

import cn.renrador.app.http.FileUploadManager;
import cn.renrador.app.http.cache.ACache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PublishVideoModule_ProvidePresenterFactory implements Factory<PublishVideoContract.Presenter> {
  private final PublishVideoModule module;
  private final Provider<PublishVideoActivity> activityProvider;
  private final Provider<ACache> cacheProvider;
  private final Provider<FileUploadManager> fileUploadManagerProvider;

  public PublishVideoModule_ProvidePresenterFactory(PublishVideoModule module,
      Provider<PublishVideoActivity> activityProvider,
      Provider<ACache> cacheProvider,
      Provider<FileUploadManager> fileUploadManagerProvider) {  
    // These null checks take effect only when assertions are enabled; otherwise a null argument
    // surfaces later, in get.
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert cacheProvider != null;
    this.cacheProvider = cacheProvider;
    assert fileUploadManagerProvider != null;
    this.fileUploadManagerProvider = fileUploadManagerProvider;
  }

  @Override
  public PublishVideoContract.Presenter get() {  
    // Each get calls all three providers anew. Whether the same instances come back depends on how
    // those providers are scoped.
    return Preconditions.checkNotNull(
        module.providePresenter(activityProvider.get(), cacheProvider.get(), fileUploadManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishVideoContract.Presenter> create(PublishVideoModule module,
      Provider<PublishVideoActivity> activityProvider,
      Provider<ACache> cacheProvider,
      Provider<FileUploadManager> fileUploadManagerProvider) {  
    // Static entry point that does the same as the constructor.
    return new PublishVideoModule_ProvidePresenterFactory(module, activityProvider, cacheProvider, fileUploadManagerProvider);
  }
}

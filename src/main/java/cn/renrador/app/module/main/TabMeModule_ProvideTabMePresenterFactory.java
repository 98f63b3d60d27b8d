/*
 * Dagger factory that builds the Me tab presenter on every get() call. It pulls a view, a file
 * upload manager and a user repository from their providers and passes them to
 * TabMeModule.provideTabMePresenter. It then rejects a null result with a NullPointerException.
 * Nothing is cached here, and the module method constructs a new TabMePresenter each time, so two
 * get() calls yield two presenters.
 */
package cn.renrador.app.module.main;

import cn.renrador.app.http.FileUploadManager;
import cn.renrador.app.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabMeModule_ProvideTabMePresenterFactory implements Factory<TabMeContract.Presenter> {
  private final TabMeModule module;
  private final Provider<TabMeContract.View> viewProvider;
  private final Provider<FileUploadManager> fileUploadManagerProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public TabMeModule_ProvideTabMePresenterFactory(
      TabMeModule module,
      Provider<TabMeContract.View> viewProvider,
      Provider<FileUploadManager> fileUploadManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert fileUploadManagerProvider != null;
    this.fileUploadManagerProvider = fileUploadManagerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public TabMeContract.Presenter get() {
    // Providers are resolved in parameter order, first the view, then the upload manager, then the
    // user repository.
    return Preconditions.checkNotNull(
        module.provideTabMePresenter(
            viewProvider.get(), fileUploadManagerProvider.get(), userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call, with the same null assertions as the constructor.
   */
  public static Factory<TabMeContract.Presenter> create(
      TabMeModule module,
      Provider<TabMeContract.View> viewProvider,
      Provider<FileUploadManager> fileUploadManagerProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TabMeModule_ProvideTabMePresenterFactory(
        module, viewProvider, fileUploadManagerProvider, userRepositoryProvider);
  }
}

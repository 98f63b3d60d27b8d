/*
 * Creates the update presenter on each get by asking the view provider for a view and passing it
 * to the module's providePresenter$app. A null presenter becomes a NullPointerException.
 */
package cn.renrador.app.module.upgrade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory that builds the update presenter for the provided view.
 */
public final class AppUpdateModule_ProvidePresenterFactory implements Factory<AppUpdatePresenter> {
  private final AppUpdateModule module;
  /**
   * The view comes through a Provider, so it is resolved only when get runs, not when the factory
   * is built.
   */
  private final Provider<AppUpdateContract.View> actProvider;

  public AppUpdateModule_ProvidePresenterFactory(
      AppUpdateModule module, Provider<AppUpdateContract.View> actProvider) {
    assert module != null;
    this.module = module;
    assert actProvider != null;
    this.actProvider = actProvider;
  }

  @Override
  public AppUpdatePresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter$app(actProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppUpdatePresenter> create(
      AppUpdateModule module, Provider<AppUpdateContract.View> actProvider) {
    return new AppUpdateModule_ProvidePresenterFactory(module, actProvider);
  }
}

/*
 * Exposes TabClassModule's presenter binding as a Factory. get() pulls the fragment and the
 * repository from their providers, then calls provideTabClassPresenter, which creates a new
 * presenter on every call; any reuse is up to whoever holds this factory.
 */
package cn.renrador.app.module.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabClassModule_ProvideTabClassPresenterFactory
    implements Factory<TabClassPresenter> {
  private final TabClassModule module;

  private final Provider<TabClassFragment> fragmentProvider;

  private final Provider<TabClassContract.Repository> repositoryProvider;

  public TabClassModule_ProvideTabClassPresenterFactory(
      TabClassModule module,
      Provider<TabClassFragment> fragmentProvider,
      Provider<TabClassContract.Repository> repositoryProvider) {
    // These null checks are Java asserts, active only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TabClassPresenter get() {
    // Both providers are resolved on each call, fragment first; a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTabClassPresenter(fragmentProvider.get(), repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but returned as the Factory interface.
   */
  public static Factory<TabClassPresenter> create(
      TabClassModule module,
      Provider<TabClassFragment> fragmentProvider,
      Provider<TabClassContract.Repository> repositoryProvider) {
    return new TabClassModule_ProvideTabClassPresenterFactory(
        module, fragmentProvider, repositoryProvider);
  }
}

/*
 * Provides the presenter by taking the View from vProvider and handing it to the module's
 * provideLocalViewPresenter. That method builds a new LocalVideoPresenter on each call, and get
 * checks the result is non-null before returning it.
 */
package cn.renrador.app.module.iresource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalVideoModule_ProvideLocalViewPresenterFactory
    implements Factory<LocalVideoContract.Presenter> {
  private final LocalVideoModule module;

  private final Provider<LocalVideoContract.View> vProvider;

  public LocalVideoModule_ProvideLocalViewPresenterFactory(
      LocalVideoModule module, Provider<LocalVideoContract.View> vProvider) {
    assert module != null;
    this.module = module;
    assert vProvider != null;
    this.vProvider = vProvider;
  }

  @Override
  public LocalVideoContract.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideLocalViewPresenter(vProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalVideoContract.Presenter> create(
      LocalVideoModule module, Provider<LocalVideoContract.View> vProvider) {
    return new LocalVideoModule_ProvideLocalViewPresenterFactory(module, vProvider);
  }

  /** Proxies {@link LocalVideoModule#provideLocalViewPresenter(LocalVideoContract.View)}. */
  public static LocalVideoContract.Presenter proxyProvideLocalViewPresenter(
      LocalVideoModule instance, Object v) {
    // The proxy takes an Object and casts it, so passing anything that is not a
    // LocalVideoContract.View throws ClassCastException.
    return instance.provideLocalViewPresenter((LocalVideoContract.View) v);
  }
}

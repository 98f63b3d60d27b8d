/*
 * Dagger factory for the module's LocalDocumentAdapter. Each get reads the view from its provider,
 * asks the module for an adapter built around it, and rejects null. Since every get builds a new
 * adapter, keeping one per activity depends on the component's @PerActivity scoping around this
 * factory.
 */
package cn.renrador.app.module.iresource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalDocumentModule_ProvideLocalResAdapterFactory implements Factory<LocalDocumentAdapter> {
  private final LocalDocumentModule module;

  private final Provider<LocalDocumentContract.View> viewProvider;

  public LocalDocumentModule_ProvideLocalResAdapterFactory(
      LocalDocumentModule module, Provider<LocalDocumentContract.View> viewProvider) {
    assert module != null;
    this.module = module;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public LocalDocumentAdapter get() {
    // The view is fetched from its provider at each call, so the adapter receives whatever that
    // provider currently returns.
    return Preconditions.checkNotNull(
        module.provideLocalResAdapter(viewProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalDocumentAdapter> create(
      LocalDocumentModule module, Provider<LocalDocumentContract.View> viewProvider) {
    return new LocalDocumentModule_ProvideLocalResAdapterFactory(module, viewProvider);
  }

  /** Proxies {@link LocalDocumentModule#provideLocalResAdapter(LocalDocumentContract.View)}. */
  public static LocalDocumentAdapter proxyProvideLocalResAdapter(
      LocalDocumentModule instance, LocalDocumentContract.View view) {
    return instance.provideLocalResAdapter(view);
  }
}

/*
 * Dagger factory for the module's view binding. Each get asks the module again and throws
 * NullPointerException if the result is null, because the method is not @Nullable. The static
 * proxy calls the module without that check.
 */
package cn.renrador.app.module.iresource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalDocumentModule_ProvideLocalDocumentViewFactory implements Factory<LocalDocumentContract.View> {
  private final LocalDocumentModule module;

  public LocalDocumentModule_ProvideLocalDocumentViewFactory(LocalDocumentModule module) {
    // Enforced only when assertions are on.
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalDocumentContract.View get() {
    return Preconditions.checkNotNull(
        module.provideLocalDocumentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call wraps the given module in a new factory.
   */
  public static Factory<LocalDocumentContract.View> create(LocalDocumentModule module) {
    return new LocalDocumentModule_ProvideLocalDocumentViewFactory(module);
  }

  /** Proxies {@link LocalDocumentModule#provideLocalDocumentView()}. */
  public static LocalDocumentContract.View proxyProvideLocalDocumentView(LocalDocumentModule instance) {
    return instance.provideLocalDocumentView();
  }
}

/*
 * Provides the LocalVideoActivity stored in the module. get fails fast with NullPointerException
 * if the module returns null; the static proxy skips that check.
 */
package cn.renrador.app.module.iresource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocalVideoModule_ProvideLocalViewActivityFactory
    implements Factory<LocalVideoActivity> {
  private final LocalVideoModule module;

  public LocalVideoModule_ProvideLocalViewActivityFactory(LocalVideoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LocalVideoActivity get() {
    // The module takes no arguments here, so every call returns whatever activity the module was
    // constructed with.
    return Preconditions.checkNotNull(
        module.provideLocalViewActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalVideoActivity> create(LocalVideoModule module) {
    return new LocalVideoModule_ProvideLocalViewActivityFactory(module);
  }

  /** Proxies {@link LocalVideoModule#provideLocalViewActivity()}. */
  public static LocalVideoActivity proxyProvideLocalViewActivity(LocalVideoModule instance) {
    return instance.provideLocalViewActivity();
  }
}

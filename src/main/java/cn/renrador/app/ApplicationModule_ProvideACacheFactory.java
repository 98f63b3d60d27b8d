/*
 * get() hands out the ACache from an ApplicationModule by calling provideACache anew on every
 * call. A null result becomes a NullPointerException carrying the message, so a caller never
 * receives null.
 */
package cn.renrador.app;

import cn.renrador.app.http.cache.ACache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideACacheFactory implements Factory<ACache> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideACacheFactory(ApplicationModule module) {
    // The assert checks only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public ACache get() {
    return Preconditions.checkNotNull(
        module.provideACache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ACache> create(ApplicationModule module) {
    return new ApplicationModule_ProvideACacheFactory(module);
  }
}

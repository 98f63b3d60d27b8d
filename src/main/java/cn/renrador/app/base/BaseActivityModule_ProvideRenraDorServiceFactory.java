/*
 * get() calls provideRenraDorService, so every call builds a new RenraDorServiceImpl around the
 * activity. A null return becomes a NullPointerException with the message, so a caller never
 * receives null.
 */
package cn.renrador.app.base;

import cn.renrador.pen.RenraDorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_ProvideRenraDorServiceFactory implements Factory<RenraDorService> {
  private final BaseActivityModule module;

  public BaseActivityModule_ProvideRenraDorServiceFactory(BaseActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RenraDorService get() {
    return Preconditions.checkNotNull(
        module.provideRenraDorService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RenraDorService> create(BaseActivityModule module) {
    return new BaseActivityModule_ProvideRenraDorServiceFactory(module);
  }
}

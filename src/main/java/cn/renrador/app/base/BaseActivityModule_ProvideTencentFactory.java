/*
 * get() calls provideTencent, which runs Tencent.createInstance with the application context, each
 * time. A null return becomes a NullPointerException carrying the message, so callers never get
 * null.
 */
package cn.renrador.app.base;

import com.tencent.tauth.Tencent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_ProvideTencentFactory implements Factory<Tencent> {
  private final BaseActivityModule module;

  public BaseActivityModule_ProvideTencentFactory(BaseActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Tencent get() {
    return Preconditions.checkNotNull(
        module.provideTencent(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tencent> create(BaseActivityModule module) {
    return new BaseActivityModule_ProvideTencentFactory(module);
  }
}

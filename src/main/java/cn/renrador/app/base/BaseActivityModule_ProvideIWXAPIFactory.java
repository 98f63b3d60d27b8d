/*
 * get() calls provideIWXAPI, which creates and registers a new WeChat API object, on every call. A
 * null return becomes a NullPointerException carrying the message, so callers never receive null.
 */
package cn.renrador.app.base;

import com.tencent.mm.sdk.openapi.IWXAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_ProvideIWXAPIFactory implements Factory<IWXAPI> {
  private final BaseActivityModule module;

  public BaseActivityModule_ProvideIWXAPIFactory(BaseActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IWXAPI get() {
    return Preconditions.checkNotNull(
        module.provideIWXAPI(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IWXAPI> create(BaseActivityModule module) {
    return new BaseActivityModule_ProvideIWXAPIFactory(module);
  }
}

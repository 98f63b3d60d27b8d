/*
 * get() calls provideSsoHandler, so every call makes a new Weibo SsoHandler for the activity. A
 * null return becomes a NullPointerException with the message, so a caller never receives null.
 */
package cn.renrador.app.base;

import com.sina.weibo.sdk.auth.sso.SsoHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_ProvideSsoHandlerFactory implements Factory<SsoHandler> {
  private final BaseActivityModule module;

  public BaseActivityModule_ProvideSsoHandlerFactory(BaseActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SsoHandler get() {
    return Preconditions.checkNotNull(
        module.provideSsoHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SsoHandler> create(BaseActivityModule module) {
    return new BaseActivityModule_ProvideSsoHandlerFactory(module);
  }
}

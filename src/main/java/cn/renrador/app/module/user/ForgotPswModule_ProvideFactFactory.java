/*
 * Dagger factory that returns the module's stored activity and rejects a null result.
 */
package cn.renrador.app.module.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgotPswModule_ProvideFactFactory implements Factory<ForgotPswActivity> {
  private final ForgotPswModule module;

  public ForgotPswModule_ProvideFactFactory(ForgotPswModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ForgotPswActivity get() {
    // provideFact is called on every get(); any caching happens in the provider that wraps this
    // factory.
    return Preconditions.checkNotNull(
        module.provideFact(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgotPswActivity> create(ForgotPswModule module) {
    return new ForgotPswModule_ProvideFactFactory(module);
  }

  /** Proxies {@link ForgotPswModule#provideFact()}. */
  public static ForgotPswActivity proxyProvideFact(ForgotPswModule instance) {
    return instance.provideFact();
  }
}

/*
 * Dagger factory that obtains the activity from its provider and passes it to the module to get
 * the contract view.
 */
package cn.renrador.app.module.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPswModule_ProvideForgotPswViewFactory implements Factory<ForgotPswContract.View> {
  private final ForgotPswModule module;

  private final Provider<ForgotPswActivity> actProvider;

  public ForgotPswModule_ProvideForgotPswViewFactory(
      ForgotPswModule module, Provider<ForgotPswActivity> actProvider) {
    assert module != null;
    this.module = module;
    assert actProvider != null;
    this.actProvider = actProvider;
  }

  @Override
  public ForgotPswContract.View get() {
    // Requests the activity on every call and throws if the module returns null.
    return Preconditions.checkNotNull(
        module.provideForgotPswView(actProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The activity provider is passed in rather than created here, so a caching provider can share
   * one activity across bindings.
   */
  public static Factory<ForgotPswContract.View> create(
      ForgotPswModule module, Provider<ForgotPswActivity> actProvider) {
    return new ForgotPswModule_ProvideForgotPswViewFactory(module, actProvider);
  }

  /** Proxies {@link ForgotPswModule#provideForgotPswView(ForgotPswActivity)}. */
  public static ForgotPswContract.View proxyProvideForgotPswView(
      ForgotPswModule instance, ForgotPswActivity act) {
    return instance.provideForgotPswView(act);
  }
}

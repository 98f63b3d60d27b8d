/*
 * Dagger factory that returns the timer preferences by resolving the activity and passing it to
 * the module.
 */
package cn.renrador.app.module.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPswModule_ProvideTimerSpFactory implements Factory<SharedPreferences> {
  private final ForgotPswModule module;

  private final Provider<ForgotPswActivity> actProvider;

  public ForgotPswModule_ProvideTimerSpFactory(
      ForgotPswModule module, Provider<ForgotPswActivity> actProvider) {
    assert module != null;
    this.module = module;
    assert actProvider != null;
    this.actProvider = actProvider;
  }

  @Override
  public SharedPreferences get() {
    // Resolves the activity and asks the module on every call, throwing if it returns null.
    return Preconditions.checkNotNull(
        module.provideTimerSp(actProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry used to wire this factory with an existing activity provider.
   */
  public static Factory<SharedPreferences> create(
      ForgotPswModule module, Provider<ForgotPswActivity> actProvider) {
    return new ForgotPswModule_ProvideTimerSpFactory(module, actProvider);
  }

  /** Proxies {@link ForgotPswModule#provideTimerSp(ForgotPswActivity)}. */
  public static SharedPreferences proxyProvideTimerSp(
      ForgotPswModule instance, ForgotPswActivity act) {
    return instance.provideTimerSp(act);
  }
}

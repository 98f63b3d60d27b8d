/*
 * Dagger factory that hands out the LoginContract.View a LoginModule supplies; get() asks the
 * module on every call and throws NullPointerException on null, while proxyProvireLoginView calls
 * the module with no null check.
 */
package cn.renrador.app.module.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvireLoginViewFactory implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvireLoginViewFactory(LoginModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    return Preconditions.checkNotNull(
        module.provireLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View> create(LoginModule module) {
    return new LoginModule_ProvireLoginViewFactory(module);
  }

  public static LoginContract.View proxyProvireLoginView(LoginModule instance) {
    return instance.provireLoginView();
  }
}

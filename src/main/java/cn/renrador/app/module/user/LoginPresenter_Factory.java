/*
 * Builds LoginPresenter instances for the dependency graph: get asks the view and repository
 * providers for values, calls the constructor with them, and then runs the members injector on the
 * new object before returning it.
 */
package cn.renrador.app.module.user;

import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<LoginContract.View> vProvider;
  private final Provider<UserRepository> rProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> vProvider,
      Provider<UserRepository> rProvider) {
    // These null checks run only when Java assertions are enabled.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert vProvider != null;
    this.vProvider = vProvider;
    assert rProvider != null;
    this.rProvider = rProvider;
  }

  @Override
  public LoginPresenter get() {
    // Injection runs after construction, so any injected members are set only once the constructor
    // has finished.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(vProvider.get(), rProvider.get()));
  }

  /**
   * Static entry point that does the same as calling the constructor.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> vProvider,
      Provider<UserRepository> rProvider) {
    return new LoginPresenter_Factory(loginPresenterMembersInjector, vProvider, rProvider);
  }
}

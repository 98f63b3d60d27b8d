/*
 * Fills a ForgotPswActivity's injected fields from three providers. The user repository is set
 * through the base activity's injector helper, and the timer preferences and presenter are
 * assigned directly. Each injection calls get() on the providers, so whether objects are shared
 * depends on how those providers cache.
 */
package cn.renrador.app.module.user;

import android.content.SharedPreferences;

import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPswActivity_MembersInjector implements MembersInjector<ForgotPswActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SharedPreferences> spProvider;

  private final Provider<ForgotPswPresenter> presenterProvider;

  public ForgotPswActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferences> spProvider,
      Provider<ForgotPswPresenter> presenterProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider is stored and
    // fails later at injection.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgotPswActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferences> spProvider,
      Provider<ForgotPswPresenter> presenterProvider) {
    return new ForgotPswActivity_MembersInjector(userRepositoryProvider, spProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ForgotPswActivity instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is set first, then this class's own fields.
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    instance.sp = spProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static helpers set one field each, calling the provider on every invocation.
   */
  public static void injectSp(ForgotPswActivity instance, Provider<SharedPreferences> spProvider) {
    instance.sp = spProvider.get();
  }

  public static void injectPresenter(
      ForgotPswActivity instance, Provider<ForgotPswPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

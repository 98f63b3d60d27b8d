/*
 * Fills the injectable fields of a LoginActivity from five providers. injectMembers first hands
 * the user repository to BaseActivity's injector, then sets presenter, api, mSsoHandler and
 * mTencent, each from its provider at that moment. The static inject methods each set a single
 * field for callers that need only that one.
 */
package cn.renrador.app.module.user;

import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.repository.UserRepository;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<LoginPresenter> presenterProvider;
  private final Provider<IWXAPI> apiProvider;
  private final Provider<SsoHandler> mSsoHandlerProvider;
  private final Provider<Tencent> mTencentProvider;

  public LoginActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoginPresenter> presenterProvider,
      Provider<IWXAPI> apiProvider,
      Provider<SsoHandler> mSsoHandlerProvider,
      Provider<Tencent> mTencentProvider) {
    // The providers are checked only when assertions are enabled. With assertions off, a null
    // provider shows up only when injectMembers calls get on it.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert mSsoHandlerProvider != null;
    this.mSsoHandlerProvider = mSsoHandlerProvider;
    assert mTencentProvider != null;
    this.mTencentProvider = mTencentProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoginPresenter> presenterProvider,
      Provider<IWXAPI> apiProvider,
      Provider<SsoHandler> mSsoHandlerProvider,
      Provider<Tencent> mTencentProvider) {
    return new LoginActivity_MembersInjector(
        userRepositoryProvider,
        presenterProvider,
        apiProvider,
        mSsoHandlerProvider,
        mTencentProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // A null activity fails at once with a clear message instead of partway through the
    // assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set first, through BaseActivity's own injector, so the base part is
    // filled before this class's fields.
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    // get is called once per injection. Whether it returns a fresh object or a shared one depends
    // on the provider.
    instance.presenter = presenterProvider.get();
    instance.api = apiProvider.get();
    instance.mSsoHandler = mSsoHandlerProvider.get();
    instance.mTencent = mTencentProvider.get();
  }

  /**
   * Sets only presenter and leaves the other fields untouched; the three methods below work the
   * same way for their own field.
   */
  public static void injectPresenter(
      LoginActivity instance, Provider<LoginPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectApi(LoginActivity instance, Provider<IWXAPI> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectMSsoHandler(
      LoginActivity instance, Provider<SsoHandler> mSsoHandlerProvider) {
    instance.mSsoHandler = mSsoHandlerProvider.get();
  }

  public static void injectMTencent(LoginActivity instance, Provider<Tencent> mTencentProvider) {
    instance.mTencent = mTencentProvider.get();
  }
}

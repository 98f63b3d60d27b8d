/*
 * Fills a WXEntryActivity's injected fields: the user repository through the base activity's
 * injector, then the presenter from its provider.
 */
package cn.renrador.app.wxapi;

import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SocialPresenter> presenterProvider;

  /**
   * Null providers are caught only when assertions are enabled.
   */
  public WXEntryActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SocialPresenter> presenterProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WXEntryActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SocialPresenter> presenterProvider) {
    return new WXEntryActivity_MembersInjector(userRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    // Rejects a null activity with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    // presenter is written directly, so the field must stay visible to this package.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter; the user repository is left as it was.
   */
  public static void injectPresenter(
      WXEntryActivity instance, Provider<SocialPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

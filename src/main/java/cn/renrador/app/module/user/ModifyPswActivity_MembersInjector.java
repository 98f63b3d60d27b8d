/*
 * Fills the injected fields of ModifyPswActivity from providers: injectMembers sets the base
 * activity's user repository first, then the presenter and the DaoSession, taking one value from
 * each provider per call. The static helpers each set a single field.
 */
package cn.renrador.app.module.user;

import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.db.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPswActivity_MembersInjector implements MembersInjector<ModifyPswActivity> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<ModifyPswPresenter> presenterProvider;
  private final Provider<DaoSession> mDaoSessionProvider;

  public ModifyPswActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ModifyPswPresenter> presenterProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    // These null checks run only when Java assertions are enabled.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert mDaoSessionProvider != null;
    this.mDaoSessionProvider = mDaoSessionProvider;
  }

  public static MembersInjector<ModifyPswActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ModifyPswPresenter> presenterProvider,
      Provider<DaoSession> mDaoSessionProvider) {
    return new ModifyPswActivity_MembersInjector(
        userRepositoryProvider, presenterProvider, mDaoSessionProvider);
  }

  @Override
  public void injectMembers(ModifyPswActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's field is set through its own injector, so this class does not assign it
    // directly.
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    instance.presenter = presenterProvider.get();
    instance.mDaoSession = mDaoSessionProvider.get();
  }

  /**
   * Sets only the presenter, drawing a new value from the provider on each call.
   */
  public static void injectPresenter(
      ModifyPswActivity instance, Provider<ModifyPswPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the DaoSession, in the same way injectPresenter sets the presenter.
   */
  public static void injectMDaoSession(
      ModifyPswActivity instance, Provider<DaoSession> mDaoSessionProvider) {
    instance.mDaoSession = mDaoSessionProvider.get();
  }
}

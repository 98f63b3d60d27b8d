/*
 * Fills both injected fields of a BasePenServiceActivity, the inherited UserRepository and its own
 * DaoSession, each from its own provider. injectMembers rejects a null target, then fills the
 * parent's field through BaseActivity_MembersInjector's static helper before its own. One call
 * therefore covers the whole class chain.
 */
package cn.renrador.app.base;

import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.db.DaoSession;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePenServiceActivity_MembersInjector
    implements MembersInjector<BasePenServiceActivity> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<DaoSession> daoSessionProvider;

  public BasePenServiceActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider, Provider<DaoSession> daoSessionProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  public static MembersInjector<BasePenServiceActivity> create(
      Provider<UserRepository> userRepositoryProvider, Provider<DaoSession> daoSessionProvider) {
    return new BasePenServiceActivity_MembersInjector(userRepositoryProvider, daoSessionProvider);
  }

  @Override
  public void injectMembers(BasePenServiceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Reuses the parent injector's static helper, so the UserRepository is filled exactly as for a
    // plain BaseActivity.
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    instance.daoSession = daoSessionProvider.get();
  }

  /**
   * Static, so an injector for a further subclass can fill just this field, the same way the
   * parent's field is filled above.
   */
  public static void injectDaoSession(
      BasePenServiceActivity instance, Provider<DaoSession> daoSessionProvider) {
    instance.daoSession = daoSessionProvider.get();
  }
}

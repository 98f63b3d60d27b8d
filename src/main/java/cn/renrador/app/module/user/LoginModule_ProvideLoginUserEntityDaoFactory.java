/*
 * Supplies UserEntityDao by asking LoginModule for it, using a DaoSession from the provider. get
 * rejects a null result from the module with a NullPointerException carrying the given message.
 * proxyProvideLoginUserEntityDao calls the module method directly, without that check.
 */
package cn.renrador.app.module.user;

import cn.renrador.model.db.DaoSession;
import cn.renrador.model.db.UserEntityDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginUserEntityDaoFactory implements Factory<UserEntityDao> {
  private final LoginModule module;
  private final Provider<DaoSession> daoProvider;

  public LoginModule_ProvideLoginUserEntityDaoFactory(
      LoginModule module, Provider<DaoSession> daoProvider) {
    // As in the other factories, these asserts run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  @Override
  public UserEntityDao get() {
    // If getUserEntityDao returns null, injection fails here with the message below rather than at
    // the field that receives the DAO.
    return Preconditions.checkNotNull(
        module.provideLoginUserEntityDao(daoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserEntityDao> create(
      LoginModule module, Provider<DaoSession> daoProvider) {
    return new LoginModule_ProvideLoginUserEntityDaoFactory(module, daoProvider);
  }

  public static UserEntityDao proxyProvideLoginUserEntityDao(
      LoginModule instance, DaoSession dao) {
    return instance.provideLoginUserEntityDao(dao);
  }
}

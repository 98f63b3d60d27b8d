/*
 * Fills RegistActivity's injected fields. injectMembers first sets the UserRepository field
 * inherited from BaseActivity through BaseActivity_MembersInjector, then takes presenter from its
 * provider. The static injectPresenter sets only the presenter.
 */
package cn.renrador.app.module.user;

import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistActivity_MembersInjector implements MembersInjector<RegistActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RegistPresenter> presenterProvider;

  public RegistActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RegistPresenter> presenterProvider) {  
    // These asserts run only with Java assertions enabled; otherwise a null provider is stored and
    // fails when injectMembers calls it.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegistActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<RegistPresenter> presenterProvider) {  
    return new RegistActivity_MembersInjector(userRepositoryProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RegistActivity instance) {  
    // A null instance fails with an explicit message before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled before the subclass's own field.
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    // The provider decides whether this presenter is shared or newly built; nothing is cached
    // here.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      RegistActivity instance, Provider<RegistPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}

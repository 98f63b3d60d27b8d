/*
 * Fills ServerVideoActivity's injected fields from providers. The constructor and create only
 * store the providers. injectMembers rejects a null target, sets the BaseActivity user repository
 * first and then calls get for the manager, adapter and presenter, so the values are fetched at
 * injection time. The static inject methods each set one field for callers that inject fields one
 * at a time.
 */
package cn.renrador.app.module.iresource;

import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerVideoActivity_MembersInjector implements MembersInjector<ServerVideoActivity> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<LinearLayoutManager> managerProvider;
  private final Provider<ServerVideoAdapter> adapterProvider;
  private final Provider<ServerVideoPresenter> presenterProvider;
  public ServerVideoActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider, 
      Provider<LinearLayoutManager> managerProvider, 
      Provider<ServerVideoAdapter> adapterProvider, 
      Provider<ServerVideoPresenter> presenterProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // throws NullPointerException when injectMembers calls get on it.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;    assert managerProvider != null;
    this.managerProvider = managerProvider;    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  }

  public static MembersInjector<ServerVideoActivity> create(
      Provider<UserRepository> userRepositoryProvider, 
      Provider<LinearLayoutManager> managerProvider, 
      Provider<ServerVideoAdapter> adapterProvider, 
      Provider<ServerVideoPresenter> presenterProvider) {  
      return new ServerVideoActivity_MembersInjector(userRepositoryProvider, managerProvider, adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ServerVideoActivity instance) {
    // Throws before any field is touched, so a null target never ends up partly injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is injected before the fields declared on the subclass.
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);  
    instance.manager = managerProvider.get();  
    instance.adapter = adapterProvider.get();  
    instance.presenter = presenterProvider.get();  
  }

  /**
   * Like the two methods below, this sets a single field and calls get on the provider each time
   * it is invoked.
   */
  public static void injectManager(ServerVideoActivity instance, Provider<LinearLayoutManager> managerProvider) {
    instance.manager = managerProvider.get();
  }

  public static void injectAdapter(ServerVideoActivity instance, Provider<ServerVideoAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(ServerVideoActivity instance, Provider<ServerVideoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

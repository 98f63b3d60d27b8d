/*
 * Fills the injectable fields of ResourceTypeListActivity. The base class's user repository is set
 * first, then the layout manager and the adapter, each fetched from its provider. The static
 * inject methods each set a single field, for callers that assign fields one at a time.
 */
package cn.renrador.app.module.iresource;

import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field, including the one for the inherited user repository.
 */
public final class ResourceTypeListActivity_MembersInjector implements MembersInjector<ResourceTypeListActivity> {  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<LinearLayoutManager> managerProvider;
  private final Provider<ResourceTypeListAdapter> adapterProvider;

  public ResourceTypeListActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<LinearLayoutManager> managerProvider,
      Provider<ResourceTypeListAdapter> adapterProvider) {  
    // These null checks apply only when assertions are enabled.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ResourceTypeListActivity> create(Provider<UserRepository> userRepositoryProvider,
      Provider<LinearLayoutManager> managerProvider,
      Provider<ResourceTypeListAdapter> adapterProvider) {  
    return new ResourceTypeListActivity_MembersInjector(userRepositoryProvider, managerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ResourceTypeListActivity instance) {  
    // A null activity fails with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set first, through BaseActivity's injector.
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    // Each call to injectMembers fetches new values from the providers.
    instance.manager = managerProvider.get();
    instance.adapter = adapterProvider.get();
  }

  /**
   * Sets only manager and leaves the other fields as they are.
   */
  public static void injectManager(ResourceTypeListActivity instance, Provider<LinearLayoutManager> managerProvider) {
    instance.manager = managerProvider.get();
  }

  /**
   * Sets only adapter, drawing one value from its provider.
   */
  public static void injectAdapter(ResourceTypeListActivity instance, Provider<ResourceTypeListAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}

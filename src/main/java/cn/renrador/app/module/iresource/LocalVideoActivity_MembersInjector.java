/*
 * Fills the injected fields of LocalVideoActivity from four Dagger providers. injectMembers first
 * sets the inherited user repository through BaseActivity's injector, then the layout manager,
 * adapter and presenter, calling each provider's get once. The static inject methods each set one
 * field for callers that need only that field.
 */
package cn.renrador.app.module.iresource;

import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalVideoActivity_MembersInjector implements MembersInjector<LocalVideoActivity> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<LinearLayoutManager> layoutManagerProvider;
  private final Provider<LocalVideoAdapter> adapterProvider;
  private final Provider<LocalVideoContract.Presenter> presenterProvider;

  public LocalVideoActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<LocalVideoAdapter> adapterProvider,
      Provider<LocalVideoContract.Presenter> presenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise the constructor stores
    // the providers without checking them.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert layoutManagerProvider != null;
    this.layoutManagerProvider = layoutManagerProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocalVideoActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LinearLayoutManager> layoutManagerProvider,
      Provider<LocalVideoAdapter> adapterProvider,
      Provider<LocalVideoContract.Presenter> presenterProvider) {
    return new LocalVideoActivity_MembersInjector(
        userRepositoryProvider, layoutManagerProvider, adapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LocalVideoActivity instance) {
    // A null target is rejected with NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is delegated to BaseActivity's injector, which is handed the provider
    // itself rather than a value.
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    // get is called once per field, so the provider's own scoping decides whether these instances
    // are shared with other injections.
    instance.layoutManager = layoutManagerProvider.get();
    instance.adapter = adapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Each static helper calls get on its provider once and assigns the result, with no null check
   * on instance.
   */
  public static void injectLayoutManager(
      LocalVideoActivity instance, Provider<LinearLayoutManager> layoutManagerProvider) {
    instance.layoutManager = layoutManagerProvider.get();
  }

  public static void injectAdapter(
      LocalVideoActivity instance, Provider<LocalVideoAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectPresenter(
      LocalVideoActivity instance, Provider<LocalVideoContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

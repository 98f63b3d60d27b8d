package cn.renrador.app.module.iresource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ServerVideoPresenter_Factory implements Factory<ServerVideoPresenter> {
  private final MembersInjector<ServerVideoPresenter> serverVideoPresenterMembersInjector;
  private final Provider<ServerVideoContract.View> vProvider;
  public ServerVideoPresenter_Factory(
      MembersInjector<ServerVideoPresenter> serverVideoPresenterMembersInjector, 
      Provider<ServerVideoContract.View> vProvider) {  
    assert serverVideoPresenterMembersInjector != null;
    this.serverVideoPresenterMembersInjector = serverVideoPresenterMembersInjector;    assert vProvider != null;
    this.vProvider = vProvider;  
  }

  @Override
  public ServerVideoPresenter get() {  
    // The constructor runs first, so iView and api are already set when member injection adds the
    // remaining fields.
    return MembersInjectors.injectMembers(serverVideoPresenterMembersInjector, new ServerVideoPresenter(vProvider.get()));  }

  public static Factory<ServerVideoPresenter> create(
      MembersInjector<ServerVideoPresenter> serverVideoPresenterMembersInjector, 
      Provider<ServerVideoContract.View> vProvider) {  
      return new ServerVideoPresenter_Factory(serverVideoPresenterMembersInjector, vProvider);
  }
}

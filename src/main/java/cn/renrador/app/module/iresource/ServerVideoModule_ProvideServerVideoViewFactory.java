/*
 * Factory for the presenter's View. get first resolves the activity through actProvider and then
 * hands it to provideServerVideoView. A null result is rejected with the quoted message. The
 * module and provider are stored once in the constructor, and create simply calls it.
 */
package cn.renrador.app.module.iresource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerVideoModule_ProvideServerVideoViewFactory implements Factory<ServerVideoContract.View> {
  private final ServerVideoModule module;
  private final Provider<ServerVideoActivity> actProvider;
  public ServerVideoModule_ProvideServerVideoViewFactory(
      ServerVideoModule module, 
      Provider<ServerVideoActivity> actProvider) {  
    assert module != null;
    this.module = module;    assert actProvider != null;
    this.actProvider = actProvider;  
  }

  @Override
  public ServerVideoContract.View get() {  
    return Preconditions.checkNotNull(
        module.provideServerVideoView(actProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerVideoContract.View> create(
      ServerVideoModule module, 
      Provider<ServerVideoActivity> actProvider) {  
      return new ServerVideoModule_ProvideServerVideoViewFactory(module, actProvider);
  }
}

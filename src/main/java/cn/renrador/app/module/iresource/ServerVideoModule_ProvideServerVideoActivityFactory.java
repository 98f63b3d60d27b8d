/*
 * Factory that returns the activity stored in a ServerVideoModule. get goes through
 * Preconditions.checkNotNull, so a module built with a null activity fails on the first get with
 * the quoted message instead of passing null on.
 */
package cn.renrador.app.module.iresource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerVideoModule_ProvideServerVideoActivityFactory implements Factory<ServerVideoActivity> {
  private final ServerVideoModule module;
  public ServerVideoModule_ProvideServerVideoActivityFactory(ServerVideoModule module) {  
    assert module != null;
    this.module = module;  
  }

  @Override
  public ServerVideoActivity get() {  
    return Preconditions.checkNotNull(
        module.provideServerVideoActivity(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerVideoActivity> create(ServerVideoModule module) {  
      return new ServerVideoModule_ProvideServerVideoActivityFactory(module);
  }
}

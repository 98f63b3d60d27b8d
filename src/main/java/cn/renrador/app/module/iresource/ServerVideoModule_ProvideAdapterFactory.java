package cn.renrador.app.module.iresource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServerVideoModule_ProvideAdapterFactory implements Factory<ServerVideoAdapter> {
  private final ServerVideoModule module;

  public ServerVideoModule_ProvideAdapterFactory(ServerVideoModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ServerVideoAdapter get() {
    return Preconditions.checkNotNull(
        module.provideAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerVideoAdapter> create(ServerVideoModule module) {
    return new ServerVideoModule_ProvideAdapterFactory(module);
  }

  /** Proxies {@link ServerVideoModule#provideAdapter()}. */
  public static ServerVideoAdapter proxyProvideAdapter(ServerVideoModule instance) {
    return instance.provideAdapter();
  }
}

/*
 * Exposes the repository binding as a Factory. get() takes the current ACache and DaoSession from
 * their providers and calls provideTabClassRepository, which builds a fresh VideoTagRepository and
 * TabClassRepository on each call. A static proxy calls the same module method directly.
 */
package cn.renrador.app.module.main;

import cn.renrador.app.http.cache.ACache;
import cn.renrador.model.db.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabClassModule_ProvideTabClassRepositoryFactory
    implements Factory<TabClassContract.Repository> {
  private final TabClassModule module;

  private final Provider<ACache> aCacheProvider;

  private final Provider<DaoSession> daoProvider;

  public TabClassModule_ProvideTabClassRepositoryFactory(
      TabClassModule module, Provider<ACache> aCacheProvider, Provider<DaoSession> daoProvider) {
    // These asserts guard the constructor only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert aCacheProvider != null;
    this.aCacheProvider = aCacheProvider;
    assert daoProvider != null;
    this.daoProvider = daoProvider;
  }

  @Override
  public TabClassContract.Repository get() {
    // A null repository throws NullPointerException here rather than reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideTabClassRepository(aCacheProvider.get(), daoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TabClassContract.Repository> create(
      TabClassModule module, Provider<ACache> aCacheProvider, Provider<DaoSession> daoProvider) {
    return new TabClassModule_ProvideTabClassRepositoryFactory(module, aCacheProvider, daoProvider);
  }

  /** Proxies {@link TabClassModule#provideTabClassRepository(ACache, DaoSession)}. */
  public static TabClassContract.Repository proxyProvideTabClassRepository(
      TabClassModule instance, ACache aCache, DaoSession dao) {
    // Unlike get(), this path does not null-check the result and takes plain instances instead of
    // providers.
    return instance.provideTabClassRepository(aCache, dao);
  }
}

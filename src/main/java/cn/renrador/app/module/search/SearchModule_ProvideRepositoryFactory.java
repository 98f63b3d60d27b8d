/*
 * Builds the search repository on demand. Each call to get pulls the current cache and database
 * session from their providers, hands them to the module, and fails if the result is null. The
 * static create wraps the three inputs, and the proxy method calls the module with values the
 * caller already holds.
 */
package cn.renrador.app.module.search;

import cn.renrador.app.http.cache.ACache;
import cn.renrador.model.db.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideRepositoryFactory implements Factory<SearchContract.Ropository> {
    private final SearchModule module;
    private final Provider<ACache> cacheProvider;
    private final Provider<DaoSession> daoProvider;

    public SearchModule_ProvideRepositoryFactory(SearchModule module, Provider<ACache> cacheProvider, Provider<DaoSession> daoProvider) {
        assert module != null;
        this.module = module;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
        assert daoProvider != null;
        this.daoProvider = daoProvider;
    }

    @Override
    public SearchContract.Ropository get() {
        // The providers are read inside get, not in the constructor, so each call uses whatever
        // cache and session they yield at that moment.
        return Preconditions.checkNotNull(
                module.provideRepository(cacheProvider.get(), daoProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchContract.Ropository> create(SearchModule module, Provider<ACache> cacheProvider, Provider<DaoSession> daoProvider) {
        return new SearchModule_ProvideRepositoryFactory(module, cacheProvider, daoProvider);
    }

    public static SearchContract.Ropository proxyProvideRepository(SearchModule instance, ACache cache, DaoSession dao) {
        return instance.provideRepository(cache, dao);
    }
}

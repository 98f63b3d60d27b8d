/*
 * Produces the search presenter. Each call to get first resolves a repository through its
 * provider, then passes it to the module, which pairs it with the module's activity. A null
 * presenter is rejected with a NullPointerException. create builds the factory, and the proxy
 * bypasses both the provider and the null check.
 */
package cn.renrador.app.module.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchPresenterFactory implements Factory<SearchContract.Presenter> {
    private final SearchModule module;
    private final Provider<SearchContract.Ropository> rProvider;

    public SearchModule_ProvideSearchPresenterFactory(SearchModule module, Provider<SearchContract.Ropository> rProvider) {
        assert module != null;
        this.module = module;
        // As with the module check above, this guard is active only when assertions are enabled.
        assert rProvider != null;
        this.rProvider = rProvider;
    }

    @Override
    public SearchContract.Presenter get() {
        return Preconditions.checkNotNull(
                module.provideSearchPresenter(rProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchContract.Presenter> create(SearchModule module, Provider<SearchContract.Ropository> rProvider) {
        return new SearchModule_ProvideSearchPresenterFactory(module, rProvider);
    }

    public static SearchContract.Presenter proxyProvideSearchPresenter(SearchModule instance, SearchContract.Ropository r) {
        return instance.provideSearchPresenter(r);
    }
}

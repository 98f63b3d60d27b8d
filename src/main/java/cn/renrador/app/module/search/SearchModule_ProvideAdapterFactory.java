package cn.renrador.app.module.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideAdapterFactory implements Factory<SearchContract.View> {
    private final SearchModule module;

    public SearchModule_ProvideAdapterFactory(SearchModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SearchContract.View get() {
        // A null from provideAdapter fails here with a NullPointerException instead of reaching
        // the injection site.
        return Preconditions.checkNotNull(
                module.provideAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchContract.View> create(SearchModule module) {
        return new SearchModule_ProvideAdapterFactory(module);
    }

    /**
     * Calls the module directly and skips the null check done in get().
     */
    public static SearchContract.View proxyProvideAdapter(SearchModule instance) {
        return instance.provideAdapter();
    }
}

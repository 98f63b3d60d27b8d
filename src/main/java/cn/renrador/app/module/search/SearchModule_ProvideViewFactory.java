/*
 * Hands out the module's activity as the search view whenever get is called. create serves as the
 * factory constructor, and a static proxy returns the same value without the null check.
 */
package cn.renrador.app.module.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideViewFactory implements Factory<SearchContract.View> {
    private final SearchModule module;

    public SearchModule_ProvideViewFactory(SearchModule module) {
        // This assert is skipped unless the JVM runs with assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public SearchContract.View get() {
        // A null from provideView fails here with a NullPointerException instead of reaching
        // the injection site.
        return Preconditions.checkNotNull(
                module.provideView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SearchContract.View> create(SearchModule module) {
        return new SearchModule_ProvideViewFactory(module);
    }

    public static SearchContract.View proxyProvideView(SearchModule instance) {
        return instance.provideView();
    }
}

/*
 * Wraps the module's adapter method as a Factory. Each call to get asks the module for a new
 * adapter and rejects a null result, while create and the static proxy give other callers the same
 * method.
 */
package cn.renrador.app.module.search;

import cn.renrador.app.common.FlowTagAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchModule_ProvideFlowTagAdapterFactory implements Factory<FlowTagAdapter> {
    private final SearchModule module;

    public SearchModule_ProvideFlowTagAdapterFactory(SearchModule module) {
        // This check runs only when the JVM has assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public FlowTagAdapter get() {
        return Preconditions.checkNotNull(
                module.provideFlowTagAdapter(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FlowTagAdapter> create(SearchModule module) {
        return new SearchModule_ProvideFlowTagAdapterFactory(module);
    }

    public static FlowTagAdapter proxyProvideFlowTagAdapter(SearchModule instance) {
        return instance.provideFlowTagAdapter();
    }
}

/*
 * Dagger factory that constructs a SearchAdapter with the view from its provider, then runs the
 * members injector on it before returning it.
 */
package cn.renrador.app.module.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchAdapter_Factory implements Factory<SearchAdapter> {
    private final MembersInjector<SearchAdapter> searchAdapterMembersInjector;
    private final Provider<SearchContract.View> viewProvider;

    public SearchAdapter_Factory(
            MembersInjector<SearchAdapter> searchAdapterMembersInjector,
            Provider<SearchContract.View> viewProvider) {
        assert searchAdapterMembersInjector != null;
        this.searchAdapterMembersInjector = searchAdapterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public SearchAdapter get() {
        // A new adapter is built on every get(); with the no-op injector the component passes,
        // injectMembers just returns the new instance.
        return MembersInjectors.injectMembers(
                searchAdapterMembersInjector, new SearchAdapter(viewProvider.get()));
    }

    public static Factory<SearchAdapter> create(
            MembersInjector<SearchAdapter> searchAdapterMembersInjector,
            Provider<SearchContract.View> viewProvider) {
        return new SearchAdapter_Factory(searchAdapterMembersInjector, viewProvider);
    }
}

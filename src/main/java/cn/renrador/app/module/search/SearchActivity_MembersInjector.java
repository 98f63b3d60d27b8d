/*
 * Fills a SearchActivity's injected fields from five providers. The user repository goes to
 * BaseActivity_MembersInjector for the inherited field, and the other four are assigned straight
 * to the package-visible fields. The static inject methods each set a single field, for code that
 * injects fields one at a time.
 */
package cn.renrador.app.module.search;

import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.common.FlowTagAdapter;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
    private final Provider<UserRepository> userRepositoryProvider;
    private final Provider<SearchAdapter> adapterProvider;
    private final Provider<FlowTagAdapter> tagsAdapterProvider;
    private final Provider<LinearLayoutManager> layoutManagerProvider;
    private final Provider<SearchContract.Presenter> presenterProvider;

    public SearchActivity_MembersInjector(
            Provider<UserRepository> userRepositoryProvider,
            Provider<SearchAdapter> adapterProvider,
            Provider<FlowTagAdapter> tagsAdapterProvider,
            Provider<LinearLayoutManager> layoutManagerProvider,
            Provider<SearchContract.Presenter> presenterProvider) {
        // These asserts check only when assertions are enabled; otherwise a null provider fails
        // later inside injectMembers.
        assert userRepositoryProvider != null;
        this.userRepositoryProvider = userRepositoryProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert tagsAdapterProvider != null;
        this.tagsAdapterProvider = tagsAdapterProvider;
        assert layoutManagerProvider != null;
        this.layoutManagerProvider = layoutManagerProvider;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchActivity> create(
            Provider<UserRepository> userRepositoryProvider,
            Provider<SearchAdapter> adapterProvider,
            Provider<FlowTagAdapter> tagsAdapterProvider,
            Provider<LinearLayoutManager> layoutManagerProvider,
            Provider<SearchContract.Presenter> presenterProvider) {
        return new SearchActivity_MembersInjector(
                userRepositoryProvider,
                adapterProvider,
                tagsAdapterProvider,
                layoutManagerProvider,
                presenterProvider);
    }

    @Override
    public void injectMembers(SearchActivity instance) {
        // A null activity is rejected with its own message before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base class's user repository is injected before the subclass fields; each get() may
        // build a new object or return a cached one, depending on how the component wrapped that
        // provider.
        BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
        instance.adapter = adapterProvider.get();
        instance.tagsAdapter = tagsAdapterProvider.get();
        instance.layoutManager = layoutManagerProvider.get();
        instance.presenter = presenterProvider.get();
    }

    /**
     * Calls get() on every use, so with an unscoped adapter provider each call installs a fresh
     * SearchAdapter.
     */
    public static void injectAdapter(SearchActivity instance, Provider<SearchAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }

    public static void injectTagsAdapter(SearchActivity instance, Provider<FlowTagAdapter> tagsAdapterProvider) {
        instance.tagsAdapter = tagsAdapterProvider.get();
    }

    public static void injectLayoutManager(SearchActivity instance, Provider<LinearLayoutManager> layoutManagerProvider) {
        instance.layoutManager = layoutManagerProvider.get();
    }

    public static void injectPresenter(SearchActivity instance, Provider<SearchContract.Presenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}

/*
 * Dagger component that wires SearchActivity: the Builder collects a SearchModule and a
 * BaseActivityComponent, build() checks that both are set, and the constructor runs initialize()
 * once to link the providers. The view, flow tag adapter, repository and presenter providers are
 * wrapped in DoubleCheck, so each is created once per component; the adapter provider is not.
 * Objects from the parent component are fetched through small bridge classes that call
 * BaseActivityComponent on every get(). inject() hands the providers to
 * SearchActivity_MembersInjector, which fills the activity's fields.
 */
package cn.renrador.app.module.search;

import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.common.FlowTagAdapter;
import cn.renrador.app.http.cache.ACache;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.db.DaoSession;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchComponent implements SearchComponent {
    private Provider<UserRepository> getUserRepositoryProvider;
    private Provider<SearchContract.View> provideViewProvider;
    private Provider<SearchAdapter> searchAdapterProvider;
    private Provider<FlowTagAdapter> provideFlowTagAdapterProvider;
    private Provider<LinearLayoutManager> getVerLinearLayoutManagerProvider;
    private Provider<ACache> getACacheProvider;
    private Provider<DaoSession> getDaoSessionProvider;
    private Provider<SearchContract.Ropository> provideRepositoryProvider;
    private Provider<SearchContract.Presenter> provideSearchPresenterProvider;
    private MembersInjector<SearchActivity> searchActivityMembersInjector;

    private DaggerSearchComponent(Builder builder) {
        // The builder cannot be null here because only Builder.build() calls this private
        // constructor, passing itself.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is created before the ones that take it as an argument, for
     * example the cache and DAO session providers before the repository, and the repository before
     * the presenter.
     */
    private void initialize(final Builder builder) {

        this.getUserRepositoryProvider =
                new cn_renrador_app_base_BaseActivityComponent_getUserRepository(builder.baseActivityComponent);

        // DoubleCheck keeps the first value, so the adapter and any later user share one
        // SearchContract.View for this component.
        this.provideViewProvider =
                DoubleCheck.provider(SearchModule_ProvideViewFactory.create(builder.searchModule));

        // Not wrapped in DoubleCheck, so each get() builds a new SearchAdapter; the no-op members
        // injector means only the constructor sets it up.
        this.searchAdapterProvider =
                SearchAdapter_Factory.create(
                        MembersInjectors.<SearchAdapter>noOp(), provideViewProvider);

        this.provideFlowTagAdapterProvider =
                DoubleCheck.provider(SearchModule_ProvideFlowTagAdapterFactory.create(builder.searchModule));

        this.getVerLinearLayoutManagerProvider =
                new cn_renrador_app_base_BaseActivityComponent_getVerLinearLayoutManager(builder.baseActivityComponent);

        this.getACacheProvider =
                new cn_renrador_app_base_BaseActivityComponent_getACache(builder.baseActivityComponent);

        this.getDaoSessionProvider =
                new cn_renrador_app_base_BaseActivityComponent_getDaoSession(builder.baseActivityComponent);

        // The repository is built once from the parent's ACache and DaoSession; the bridge
        // providers for those two cache nothing themselves.
        this.provideRepositoryProvider =
                DoubleCheck.provider(
                        SearchModule_ProvideRepositoryFactory.create(
                                builder.searchModule, getACacheProvider, getDaoSessionProvider));

        this.provideSearchPresenterProvider =
                DoubleCheck.provider(
                        SearchModule_ProvideSearchPresenterFactory.create(
                                builder.searchModule, provideRepositoryProvider));

        // The user repository provider feeds the base activity's field, and the other four feed
        // SearchActivity's own fields.
        this.searchActivityMembersInjector =
                SearchActivity_MembersInjector.create(
                        getUserRepositoryProvider,
                        searchAdapterProvider,
                        provideFlowTagAdapterProvider,
                        getVerLinearLayoutManagerProvider,
                        provideSearchPresenterProvider);
    }

    @Override
    public void inject(SearchActivity act) {
        searchActivityMembersInjector.injectMembers(act);
    }

    /**
     * Bridges a parent component method into a Provider and rejects a null DaoSession with a
     * NullPointerException; the three bridge classes below follow the same pattern for their own
     * types.
     */
    private static class cn_renrador_app_base_BaseActivityComponent_getDaoSession
            implements Provider<DaoSession> {
        private final BaseActivityComponent baseActivityComponent;

        cn_renrador_app_base_BaseActivityComponent_getDaoSession(BaseActivityComponent baseActivityComponent) {
            this.baseActivityComponent = baseActivityComponent;
        }

        @Override
        public DaoSession get() {
            return Preconditions.checkNotNull(
                    baseActivityComponent.getDaoSession(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class cn_renrador_app_base_BaseActivityComponent_getACache
            implements Provider<ACache> {
        private final BaseActivityComponent baseActivityComponent;

        cn_renrador_app_base_BaseActivityComponent_getACache(BaseActivityComponent baseActivityComponent) {
            this.baseActivityComponent = baseActivityComponent;
        }

        @Override
        public ACache get() {
            return Preconditions.checkNotNull(
                    baseActivityComponent.getACache(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class cn_renrador_app_base_BaseActivityComponent_getVerLinearLayoutManager
            implements Provider<LinearLayoutManager> {
        private final BaseActivityComponent baseActivityComponent;

        cn_renrador_app_base_BaseActivityComponent_getVerLinearLayoutManager(BaseActivityComponent baseActivityComponent) {
            this.baseActivityComponent = baseActivityComponent;
        }

        @Override
        public LinearLayoutManager get() {
            return Preconditions.checkNotNull(
                    baseActivityComponent.getVerLinearLayoutManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class cn_renrador_app_base_BaseActivityComponent_getUserRepository
            implements Provider<UserRepository> {
        private final BaseActivityComponent baseActivityComponent;

        cn_renrador_app_base_BaseActivityComponent_getUserRepository(BaseActivityComponent baseActivityComponent) {
            this.baseActivityComponent = baseActivityComponent;
        }

        @Override
        public UserRepository get() {
            return Preconditions.checkNotNull(
                    baseActivityComponent.getUserRepository(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both setters must be called before build(); the order between them does not matter.
     */
    public static final class Builder {
        private SearchModule searchModule;
        private BaseActivityComponent baseActivityComponent;

        private Builder() {
        }


        /**
         * Fails fast with an IllegalStateException naming the missing piece, so an incomplete
         * builder never yields a half-wired component.
         */
        public SearchComponent build() {
            if (searchModule == null) {
                throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
            }
            if (baseActivityComponent == null) {
                throw new IllegalStateException(
                        BaseActivityComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSearchComponent(this);
        }

        public Builder searchModule(SearchModule searchModule) {
            // checkNotNull rejects a null module when it is set, with a NullPointerException,
            // rather than waiting for build().
            this.searchModule = Preconditions.checkNotNull(searchModule);
            return this;
        }

        public Builder baseActivityComponent(BaseActivityComponent baseActivityComponent) {
            this.baseActivityComponent = Preconditions.checkNotNull(baseActivityComponent);
            return this;
        }
    }
}

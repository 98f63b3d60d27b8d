/*
 * Wires the objects a TabClassFragment needs, from a TabClassModule and an ApplicationComponent
 * that the Builder requires. Gson, ACache and DaoSession are looked up on the application
 * component at each get. The fragment, activity, tags adapter, repository, presenter and the three
 * layout managers come from the module and are each memoized with DoubleCheck. Each instance is
 * built on its first get and then shared by the fragment injector and the public getters of this
 * component. In initialize, every provider is assigned before any provider that takes it as an
 * argument. For example, the repository needs the ACache and DaoSession providers, and the
 * presenter needs the fragment and repository providers.
 */
package cn.renrador.app.module.main;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.ApplicationComponent;
import cn.renrador.app.common.ITagsAdapter;
import cn.renrador.app.http.cache.ACache;
import cn.renrador.model.db.DaoSession;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerTabClassComponent implements TabClassComponent {
  /**
   * Gson, ACache and DaoSession providers delegate to the ApplicationComponent on each get; the
   * module-backed providers are memoized per component.
   */
  private Provider<Gson> getGsonProvider;

  private Provider<ITagsAdapter> provideTagsAdapterProvider;

  /**
   * Memoized, so the presenter factory and any other consumer of this provider share one fragment
   * per component.
   */
  private Provider<TabClassFragment> provideFragmentProvider;

  private Provider<ACache> getACacheProvider;

  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<TabClassContract.Repository> provideTabClassRepositoryProvider;

  private Provider<TabClassPresenter> provideTabClassPresenterProvider;

  /**
   * Not memoized in this class: each get goes straight to the adapter factory, which was given a
   * members injector that does nothing.
   */
  private Provider<TabClassAdapter> tabClassAdapterProvider;

  /**
   * One memoized activity shared by the horizontal, grid and vertical layout-manager factories.
   */
  private Provider<Activity> provideActivityProvider;

  private Provider<LinearLayoutManager> provideHorizontalLayoutManagerProvider;

  private Provider<GridLayoutManager> provideGridLayoutManagerProvider;

  private MembersInjector<TabClassFragment> tabClassFragmentMembersInjector;

  private Provider<LinearLayoutManager> provideVerticatlLayoutManagerProvider;

  private DaggerTabClassComponent(Builder builder) {
    // Only checked when assertions are enabled; Builder.build has already rejected missing inputs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  private void initialize(final Builder builder) {

    this.getGsonProvider = new ApplicationComponentGsonProvider(builder.applicationComponent);

    this.provideTagsAdapterProvider =
        DoubleCheck.provider(TabClassModule_ProvideTagsAdapterFactory.create(builder.tabClassModule));

    this.provideFragmentProvider =
        DoubleCheck.provider(TabClassModule_ProvideFragmentFactory.create(builder.tabClassModule));

    this.getACacheProvider = new ApplicationComponentACacheProvider(builder.applicationComponent);

    this.getDaoSessionProvider =
        new ApplicationComponentDaoSessionProvider(builder.applicationComponent);

    // Needs the ACache and DaoSession providers assigned just above; reordering would hand the
    // factory null providers.
    this.provideTabClassRepositoryProvider =
        DoubleCheck.provider(
            TabClassModule_ProvideTabClassRepositoryFactory.create(
                builder.tabClassModule, getACacheProvider, getDaoSessionProvider));

    // Built from the memoized fragment and repository, so it must come after both of their
    // assignments.
    this.provideTabClassPresenterProvider =
        DoubleCheck.provider(
            TabClassModule_ProvideTabClassPresenterFactory.create(
                builder.tabClassModule, provideFragmentProvider, provideTabClassRepositoryProvider));

    this.tabClassAdapterProvider = TabClassAdapter_Factory.create(MembersInjectors.<TabClassAdapter>noOp());

    this.provideActivityProvider =
        DoubleCheck.provider(TabClassModule_ProvideActivityFactory.create(builder.tabClassModule));

    this.provideHorizontalLayoutManagerProvider =
        DoubleCheck.provider(
            TabClassModule_ProvideHorizontalLayoutManagerFactory.create(
                builder.tabClassModule, provideActivityProvider));

    // The horizontal and grid managers each have their own DoubleCheck, so they are separate
    // objects even though both come from the same activity.
    this.provideGridLayoutManagerProvider =
        DoubleCheck.provider(
            TabClassModule_ProvideGridLayoutManagerFactory.create(
                builder.tabClassModule, provideActivityProvider));

    // Injecting a fragment pulls the memoized tags adapter, presenter and the horizontal and grid
    // managers. It also looks up Gson again on the application component and takes the adapter
    // from its unmemoized provider.
    this.tabClassFragmentMembersInjector =
        TabClassFragment_MembersInjector.create(
            getGsonProvider,
            provideTagsAdapterProvider,
            provideTabClassPresenterProvider,
            tabClassAdapterProvider,
            provideHorizontalLayoutManagerProvider,
            provideGridLayoutManagerProvider);

    // Not passed to the fragment injector; it is reached only through getVerticalLayoutManager.
    this.provideVerticatlLayoutManagerProvider =
        DoubleCheck.provider(
            TabClassModule_ProvideVerticatlLayoutManagerFactory.create(
                builder.tabClassModule, provideActivityProvider));
  }

  @Override
  public void inject(TabClassFragment fragment) {
    tabClassFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public ITagsAdapter getTagsAdapter() {
    // Returns the same memoized tags adapter that the fragment injector hands to fragments from
    // this component.
    return provideTagsAdapterProvider.get();
  }

  @Override
  public LinearLayoutManager getVerticalLayoutManager() {
    return provideVerticatlLayoutManagerProvider.get();
  }

  @Override
  public LinearLayoutManager getHorizontalLayoutManager() {
    return provideHorizontalLayoutManagerProvider.get();
  }

  @Override
  public GridLayoutManager getGridLayoutManager() {
    return provideGridLayoutManagerProvider.get();
  }

  @Override
  public TabClassPresenter getTabClassPresenter() {
    // Same memoized presenter that injected fragments receive, so callers and the fragment share
    // its state.
    return provideTabClassPresenterProvider.get();
  }

  public static final class Builder {
    private TabClassModule tabClassModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A setter that was never called fails here with an IllegalStateException naming the missing
     * type; setters already reject null.
     */
    public TabClassComponent build() {
      if (tabClassModule == null) {
        throw new IllegalStateException(TabClassModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTabClassComponent(this);
    }

    public Builder tabClassModule(TabClassModule tabClassModule) {
      this.tabClassModule = Preconditions.checkNotNull(tabClassModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class ApplicationComponentGsonProvider implements Provider<Gson> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentGsonProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Gson get() {
      // A null from the application component throws a NullPointerException with this message
      // instead of being injected.
      return Preconditions.checkNotNull(
          applicationComponent.getGson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentACacheProvider implements Provider<ACache> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentACacheProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ACache get() {
      return Preconditions.checkNotNull(
          applicationComponent.getACache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentDaoSessionProvider implements Provider<DaoSession> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentDaoSessionProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DaoSession get() {
      return Preconditions.checkNotNull(
          applicationComponent.getDaoSession(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

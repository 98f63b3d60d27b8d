/*
 * Assembles the objects MainActivity needs and the app-update presenter, built from a
 * BaseActivityComponent and an AppUpdateModule. The Builder requires both inputs, and initialize
 * then wires every provider once. Four providers read straight through to the base component's
 * getters. These feed a members injector that fills MainActivity's fields. The update view and
 * presenter providers are memoized with DoubleCheck, so one component yields one presenter, built
 * from the module and the memoized view. The view provider is assigned before the presenter
 * provider because the presenter factory is handed that field's current value.
 */
package cn.renrador.app.module.main;

import android.content.SharedPreferences;

import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.module.upgrade.AppUpdateContract;
import cn.renrador.app.module.upgrade.AppUpdateModule;
import cn.renrador.app.module.upgrade.AppUpdateModule_ProvideMainActivityFactory;
import cn.renrador.app.module.upgrade.AppUpdateModule_ProvidePresenterFactory;
import cn.renrador.app.module.upgrade.AppUpdatePresenter;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.pen.RenraDorService;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMainComponent implements MainComponent {
  /**
   * Reads through to the BaseActivityComponent on every get, with no caching in this class; the
   * next three provider fields behave the same way.
   */
  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<SharedPreferences> getSharedPreferenceProvider;

  private Provider<Gson> getGsonProvider;

  private Provider<RenraDorService> getRenraDorServiceProvider;

  /**
   * Created once in initialize from the four base-component providers and reused by every inject
   * call.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<AppUpdateContract.View> provideMainActivityProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the presenter and later gets on this component
   * return that same instance.
   */
  private Provider<AppUpdatePresenter> providePresenterProvider;

  private DaggerMainComponent(Builder builder) {
    // Only checked when assertions are enabled; the private constructor is reached only from
    // Builder.build, which has already rejected missing inputs.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  private void initialize(final Builder builder) {

    this.getUserRepositoryProvider =
        new BaseActivityComponentUserRepositoryProvider(builder.baseActivityComponent);

    this.getSharedPreferenceProvider =
        new BaseActivityComponentSharedPreferenceProvider(builder.baseActivityComponent);

    this.getGsonProvider = new BaseActivityComponentGsonProvider(builder.baseActivityComponent);

    this.getRenraDorServiceProvider =
        new BaseActivityComponentRenraDorServiceProvider(builder.baseActivityComponent);

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            getUserRepositoryProvider,
            getSharedPreferenceProvider,
            getGsonProvider,
            getRenraDorServiceProvider);

    // Must be assigned before the presenter provider below, because the presenter factory receives
    // this field's value at creation time and would otherwise get null.
    this.provideMainActivityProvider =
        DoubleCheck.provider(AppUpdateModule_ProvideMainActivityFactory.create(builder.appUpdateModule));

    this.providePresenterProvider =
        DoubleCheck.provider(
            AppUpdateModule_ProvidePresenterFactory.create(
                builder.appUpdateModule, provideMainActivityProvider));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public AppUpdatePresenter getAppUpdatePresenter() {
    // The first call runs the module's presenter factory with the memoized view; later calls
    // return the cached presenter.
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private AppUpdateModule appUpdateModule;

    private BaseActivityComponent baseActivityComponent;

    private Builder() {}

    /**
     * Both inputs are required. A setter that was never called fails here with an
     * IllegalStateException naming the missing type, before any provider is wired.
     */
    public MainComponent build() {
      if (appUpdateModule == null) {
        throw new IllegalStateException(
            AppUpdateModule.class.getCanonicalName() + " must be set");
      }
      if (baseActivityComponent == null) {
        throw new IllegalStateException(
            BaseActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public Builder appUpdateModule(AppUpdateModule appUpdateModule) {
      // Rejects null at once with a NullPointerException, so build only needs to catch setters
      // that were never called; returns this for chaining.
      this.appUpdateModule = Preconditions.checkNotNull(appUpdateModule);
      return this;
    }

    public Builder baseActivityComponent(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = Preconditions.checkNotNull(baseActivityComponent);
      return this;
    }
  }

  /**
   * Adapts one BaseActivityComponent getter to a Provider; the other three nested classes do the
   * same for their own getter.
   */
  private static class BaseActivityComponentUserRepositoryProvider
      implements Provider<UserRepository> {
    private final BaseActivityComponent baseActivityComponent;

    BaseActivityComponentUserRepositoryProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public UserRepository get() {
      // A null from the parent component throws a NullPointerException with this message instead
      // of being injected.
      return Preconditions.checkNotNull(
          baseActivityComponent.getUserRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BaseActivityComponentSharedPreferenceProvider
      implements Provider<SharedPreferences> {
    private final BaseActivityComponent baseActivityComponent;

    BaseActivityComponentSharedPreferenceProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getSharedPreference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BaseActivityComponentGsonProvider implements Provider<Gson> {
    private final BaseActivityComponent baseActivityComponent;

    BaseActivityComponentGsonProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getGson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class BaseActivityComponentRenraDorServiceProvider
      implements Provider<RenraDorService> {
    private final BaseActivityComponent baseActivityComponent;

    BaseActivityComponentRenraDorServiceProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public RenraDorService get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getRenraDorService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

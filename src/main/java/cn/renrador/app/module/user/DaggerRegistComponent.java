/*
 * Dagger component for the registration screen, built from a RegistModule and a parent
 * BaseActivityComponent. The module supplies the activity, a presenter made from that activity
 * plus the parent's SharedPreferences, and a second SharedPreferences made from the activity; all
 * three are cached once per component. inject gives the activity the parent's repository and the
 * cached presenter. The two getters expose the module's preferences and that same presenter.
 */
package cn.renrador.app.module.user;

import android.content.SharedPreferences;

import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegistComponent implements RegistComponent {
  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<RegistActivity> provideRegistActivityProvider;

  /**
   * Preferences from the parent, used only to build the presenter, not the ones getSP returns.
   */
  private Provider<SharedPreferences> getSharedPreferenceProvider;

  private Provider<RegistPresenter> provideRegistPresenterProvider;

  private MembersInjector<RegistActivity> registActivityMembersInjector;

  /**
   * Module preferences derived from the activity, a separate binding from
   * getSharedPreferenceProvider.
   */
  private Provider<SharedPreferences> provideSPProvider;

  private DaggerRegistComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getUserRepositoryProvider =
        new GetUserRepositoryProvider(builder.baseActivityComponent);

    this.provideRegistActivityProvider =
        DoubleCheck.provider(RegistModule_ProvideRegistActivityFactory.create(builder.registModule));

    this.getSharedPreferenceProvider =
        new SharedPreferenceProvider(builder.baseActivityComponent);

    // Cached, so the activity's injected presenter and getRegistActivityResenter return the same
    // object.
    this.provideRegistPresenterProvider =
        DoubleCheck.provider(
            RegistModule_ProvideRegistPresenterFactory.create(
                builder.registModule,
                provideRegistActivityProvider,
                getSharedPreferenceProvider));

    this.registActivityMembersInjector =
        RegistActivity_MembersInjector.create(
            getUserRepositoryProvider, provideRegistPresenterProvider);

    // Created last because nothing else here depends on it; it reuses the cached activity.
    this.provideSPProvider =
        DoubleCheck.provider(
            RegistModule_ProvideSPFactory.create(builder.registModule, provideRegistActivityProvider));
  }

  @Override
  public void inject(RegistActivity act) {
    registActivityMembersInjector.injectMembers(act);
  }

  @Override
  public SharedPreferences getSP() {
    // Returns the activity-derived preferences, not the parent's.
    return provideSPProvider.get();
  }

  @Override
  public RegistPresenter getRegistActivityResenter() {
    return provideRegistPresenterProvider.get();
  }

  public static final class Builder {
    private RegistModule registModule;

    private BaseActivityComponent baseActivityComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever input is missing, module checked first.
     */
    public RegistComponent build() {
      
      if (registModule == null) {
        throw new IllegalStateException(RegistModule.class.getCanonicalName() + " must be set");
      }
      
      if (baseActivityComponent == null) {
        throw new IllegalStateException(
            BaseActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegistComponent(this);
    }

    public Builder registModule(RegistModule registModule) {
      // A null module fails here with a NullPointerException instead of at build().
      this.registModule = Preconditions.checkNotNull(registModule);
      return this;
    }

    public Builder baseActivityComponent(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = Preconditions.checkNotNull(baseActivityComponent);
      return this;
    }
  }

  /**
   * Asks the parent on every get() and rejects null with a NullPointerException.
   */
  private static class GetUserRepositoryProvider implements Provider<UserRepository> {
    private final BaseActivityComponent baseActivityComponent;

    GetUserRepositoryProvider(BaseActivityComponent baseActivityComponent) {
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
   * Same pattern for the parent's getSharedPreference; its result feeds only the presenter
   * factory.
   */
  private static class SharedPreferenceProvider implements Provider<SharedPreferences> {
    private final BaseActivityComponent baseActivityComponent;

    SharedPreferenceProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getSharedPreference(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

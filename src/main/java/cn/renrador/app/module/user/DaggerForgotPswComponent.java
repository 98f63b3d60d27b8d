/*
 * Dagger component that wires the forgot-password screen from a ForgotPswModule and a parent
 * BaseActivityComponent, then injects a ForgotPswActivity and exposes its timer SharedPreferences
 * and a presenter. The module supplies the activity itself, and the view, timer preferences and
 * module presenter are derived from that activity and cached once per component. Repository and
 * Gson come from the parent on every request. Builder must receive both the module and the parent
 * before build(), otherwise build throws.
 */
package cn.renrador.app.module.user;

import android.content.SharedPreferences;

import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.repository.UserRepository;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForgotPswComponent implements ForgotPswComponent {
  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<ForgotPswActivity> provideFactProvider;

  private Provider<SharedPreferences> provideTimerSpProvider;

  private Provider<ForgotPswContract.View> provideForgotPswViewProvider;

  private Provider<Gson> getGsonProvider;

  private Provider<ForgotPswPresenter> forgotPswPresenterProvider;

  private MembersInjector<ForgotPswActivity> forgotPswActivityMembersInjector;

  private Provider<ForgotPswContract.Presenter> providePresenterProvider;

  private DaggerForgotPswComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created before the ones that take them as arguments; moving a line above its
   * dependencies would hand a still-null field into a factory.
   */
  private void initialize(final Builder builder) {
    this.getUserRepositoryProvider =
        new GetUserRepositoryProvider(builder.baseActivityComponent);

    // DoubleCheck caches the first result, so the activity, view and timer preferences are each
    // created once per component instance.
    this.provideFactProvider =
        DoubleCheck.provider(
            ForgotPswModule_ProvideFactFactory.create(builder.forgotPswModule));

    this.provideTimerSpProvider =
        DoubleCheck.provider(
            ForgotPswModule_ProvideTimerSpFactory.create(
                builder.forgotPswModule, provideFactProvider));

    this.provideForgotPswViewProvider =
        DoubleCheck.provider(
            ForgotPswModule_ProvideForgotPswViewFactory.create(
                builder.forgotPswModule, provideFactProvider));

    this.getGsonProvider =
        new GetGsonProvider(builder.baseActivityComponent);

    // Not wrapped in DoubleCheck, so each get() builds a new ForgotPswPresenter from the cached
    // view and a Gson from the parent.
    this.forgotPswPresenterProvider =
        ForgotPswPresenter_Factory.create(
            MembersInjectors.<ForgotPswPresenter>noOp(),
            provideForgotPswViewProvider,
            getGsonProvider);

    // The activity receives the repository, the timer preferences and a presenter from the
    // unscoped binding above.
    this.forgotPswActivityMembersInjector =
        ForgotPswActivity_MembersInjector.create(
            getUserRepositoryProvider, provideTimerSpProvider, forgotPswPresenterProvider);

    // getPresenter reads this module-built binding, a separate object from the presenter injected
    // into the activity; this one is cached per component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ForgotPswModule_ProvidePresenterFactory.create(
                builder.forgotPswModule, provideFactProvider, getGsonProvider));
  }

  @Override
  public void inject(ForgotPswActivity act) {
    forgotPswActivityMembersInjector.injectMembers(act);
  }

  @Override
  public SharedPreferences getSP() {
    // Same cached instance the activity receives during inject.
    return provideTimerSpProvider.get();
  }

  @Override
  public ForgotPswContract.Presenter getPresenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private ForgotPswModule forgotPswModule;

    private BaseActivityComponent baseActivityComponent;

    private Builder() {}

    /**
     * Both inputs are checked here rather than in the setters, so a missing one fails with an
     * IllegalStateException naming its type.
     */
    public ForgotPswComponent build() {
      
      if (forgotPswModule == null) {
        throw new IllegalStateException(ForgotPswModule.class.getCanonicalName() + " must be set");
      }
      
      if (baseActivityComponent == null) {
        throw new IllegalStateException(
            BaseActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgotPswComponent(this);
    }

    public Builder forgotPswModule(ForgotPswModule forgotPswModule) {
      // A null argument fails right away with a NullPointerException instead of at build().
      this.forgotPswModule = Preconditions.checkNotNull(forgotPswModule);
      return this;
    }

    public Builder baseActivityComponent(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = Preconditions.checkNotNull(baseActivityComponent);
      return this;
    }
  }

  /**
   * Asks the parent on each get() with no caching, and rejects a null result with a
   * NullPointerException.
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

  private static class GetGsonProvider implements Provider<Gson> {
    private final BaseActivityComponent baseActivityComponent;

    GetGsonProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getGson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

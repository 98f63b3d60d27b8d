/*
 * Dagger component for the login screen that combines a LoginModule with a parent
 * BaseActivityComponent to inject a LoginActivity. The module supplies the login view, cached once
 * per component. A LoginPresenter is built from that view and the parent's user repository. The
 * IWXAPI, SsoHandler and Tencent SDK objects are fetched from the parent through small delegating
 * providers that reject null. Nothing besides inject is exposed, and Builder insists on both the
 * module and the parent before build().
 */
package cn.renrador.app.module.user;

import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.repository.UserRepository;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLoginComponent implements LoginComponent {
  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<LoginContract.View> provireLoginViewProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<IWXAPI> getIWXAPIProvider;

  private Provider<SsoHandler> getSsoHandlerProvider;

  private Provider<Tencent> getTencentProvider;

  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getUserRepositoryProvider =
        new GetUserRepositoryProvider(builder.baseActivityComponent);

    // Cached with DoubleCheck, so every presenter built here shares one view object.
    this.provireLoginViewProvider =
        DoubleCheck.provider(LoginModule_ProvireLoginViewFactory.create(builder.loginModule));

    // Unscoped, so each inject call creates a new LoginPresenter.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(),
            provireLoginViewProvider,
            getUserRepositoryProvider);

    // These three delegate to the parent on each get(), so any caching of the SDK objects is up to
    // the parent component.
    this.getIWXAPIProvider =
        new IWXAPIProvider(builder.baseActivityComponent);

    this.getSsoHandlerProvider =
        new SsoHandlerProvider(builder.baseActivityComponent);

    this.getTencentProvider =
        new TencentProvider(builder.baseActivityComponent);

    // Argument order must match the parameters of LoginActivity_MembersInjector.create; the five
    // provider types all differ, so a swap fails to compile rather than injecting the wrong
    // object.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            getUserRepositoryProvider,
            loginPresenterProvider,
            getIWXAPIProvider,
            getSsoHandlerProvider,
            getTencentProvider);
  }

  @Override
  public void inject(LoginActivity act) {
    // Calling this again gives the activity a new presenter but the same cached view.
    loginActivityMembersInjector.injectMembers(act);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private BaseActivityComponent baseActivityComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing type when either setter was never
     * called.
     */
    public LoginComponent build() {
      
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      
      if (baseActivityComponent == null) {
        throw new IllegalStateException(
            BaseActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // Null is rejected here with a NullPointerException.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder baseActivityComponent(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = Preconditions.checkNotNull(baseActivityComponent);
      return this;
    }
  }

  /**
   * Each get() asks the parent again and turns a null into a NullPointerException with the message
   * below.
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
   * Same delegating pattern as GetUserRepositoryProvider, here for IWXAPI; the two classes below
   * follow it for SsoHandler and Tencent.
   */
  private static class IWXAPIProvider implements Provider<IWXAPI> {
    private final BaseActivityComponent baseActivityComponent;

    IWXAPIProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public IWXAPI get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getIWXAPI(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SsoHandlerProvider implements Provider<SsoHandler> {
    private final BaseActivityComponent baseActivityComponent;

    SsoHandlerProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public SsoHandler get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getSsoHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class TencentProvider implements Provider<Tencent> {
    private final BaseActivityComponent baseActivityComponent;

    TencentProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public Tencent get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getTencent(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

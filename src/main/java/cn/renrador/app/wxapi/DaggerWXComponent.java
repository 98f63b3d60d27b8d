/*
 * Builds the object graph for the share screen: a builder collects a SocialModule and a
 * BaseActivityComponent, the component wraps them in providers, and inject hands a WXEntryActivity
 * its user repository and SocialPresenter. The WeChat api, the Tencent api and the user repository
 * are fetched from the BaseActivityComponent on every request. The presenter is created once per
 * component and then reused. build must succeed with both parts set before inject can be called.
 */
package cn.renrador.app.wxapi;

import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.repository.UserRepository;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWXComponent implements WXComponent {
  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<IWXAPI> getIWXAPIProvider;

  private Provider<Tencent> getTencentProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the presenter and every later get, from any
   * thread, returns that same instance; this is what holds the per-activity scope within one
   * component.
   */
  private Provider<SocialPresenter> providePresenterProvider;

  private MembersInjector<WXEntryActivity> wXEntryActivityMembersInjector;

  private DaggerWXComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: the presenter factory and the members injector capture the provider fields
   * as they are at that moment. Each provider must therefore be assigned before the one that uses
   * it, or the later one would hold null.
   */
  private void initialize(final Builder builder) {
    this.getUserRepositoryProvider =
        new GetUserRepositoryProvider(builder.baseActivityComponent);

    this.getIWXAPIProvider =
        new GetIWXAPIProvider(builder.baseActivityComponent);

    this.getTencentProvider =
        new GetTencentProvider(builder.baseActivityComponent);

    this.providePresenterProvider =
        DoubleCheck.provider(
            SocialModule_ProvidePresenterFactory.create(
                builder.socialModule, getIWXAPIProvider, getTencentProvider));

    this.wXEntryActivityMembersInjector =
        WXEntryActivity_MembersInjector.create(getUserRepositoryProvider, providePresenterProvider);
  }

  @Override
  public void inject(WXEntryActivity act) {
    wXEntryActivityMembersInjector.injectMembers(act);
  }

  public static final class Builder {
    private SocialModule socialModule;

    private BaseActivityComponent baseActivityComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one fails here with IllegalStateException naming its
     * class, rather than later during injection.
     */
    public WXComponent build() {
      if (socialModule == null) {
        throw new IllegalStateException(SocialModule.class.getCanonicalName() + " must be set");
      }
      if (baseActivityComponent == null) {
        throw new IllegalStateException(
            BaseActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWXComponent(this);
    }

    /**
     * A null module fails at once through checkNotNull, so build only has to catch the never-set
     * case.
     */
    public Builder socialModule(SocialModule socialModule) {
      this.socialModule = Preconditions.checkNotNull(socialModule);
      return this;
    }

    public Builder baseActivityComponent(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = Preconditions.checkNotNull(baseActivityComponent);
      return this;
    }
  }

  private static class GetUserRepositoryProvider implements Provider<UserRepository> {
    private final BaseActivityComponent baseActivityComponent;

    GetUserRepositoryProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    /**
     * Asks the parent component on every get, without caching; a null result throws
     * NullPointerException with the message below.
     */
    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getUserRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetIWXAPIProvider implements Provider<IWXAPI> {
    private final BaseActivityComponent baseActivityComponent;

    GetIWXAPIProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public IWXAPI get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getIWXAPI(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GetTencentProvider implements Provider<Tencent> {
    private final BaseActivityComponent baseActivityComponent;

    GetTencentProvider(BaseActivityComponent baseActivityComponent) {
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

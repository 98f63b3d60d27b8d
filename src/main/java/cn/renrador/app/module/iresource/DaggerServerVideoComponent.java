/*
 * Wires ServerVideoActivity to a user repository and a vertical LinearLayoutManager from a
 * BaseActivityComponent, plus an adapter, view and presenter built from a ServerVideoModule. Data
 * flows from the module's activity provider to its view provider and then into the presenter, and
 * all four module-side providers are DoubleCheck-cached. Because of that caching, getAdapter
 * returns the same adapter that inject places in the activity. The Builder requires both the
 * module and the base component.
 */
package cn.renrador.app.module.iresource;

import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerServerVideoComponent implements ServerVideoComponent {
  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<LinearLayoutManager> getVerLinearLayoutManagerProvider;

  private Provider<ServerVideoAdapter> provideAdapterProvider;

  private Provider<ServerVideoActivity> provideServerVideoActivityProvider;

  /**
   * Derived from the cached activity provider, so the view given to the presenter is built from
   * the same ServerVideoActivity instance.
   */
  private Provider<ServerVideoContract.View> provideServerVideoViewProvider;

  private Provider<ServerVideoPresenter> serverVideoPresenterProvider;

  private MembersInjector<ServerVideoActivity> serverVideoActivityMembersInjector;

  private DaggerServerVideoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getUserRepositoryProvider = new UserRepositoryProvider(builder.baseActivityComponent);
    this.getVerLinearLayoutManagerProvider =
        new VerLinearLayoutManagerProvider(builder.baseActivityComponent);
    // Cached so the activity field and getAdapter share one adapter per component.
    this.provideAdapterProvider =
        DoubleCheck.provider(ServerVideoModule_ProvideAdapterFactory.create(builder.serverVideoModule));
    this.provideServerVideoActivityProvider =
        DoubleCheck.provider(
            ServerVideoModule_ProvideServerVideoActivityFactory.create(
                builder.serverVideoModule));
    // Takes the activity provider, which must already be assigned above or the factory would
    // capture null.
    this.provideServerVideoViewProvider =
        DoubleCheck.provider(
            ServerVideoModule_ProvideServerVideoViewFactory.create(
                builder.serverVideoModule, provideServerVideoActivityProvider));
    // The noOp injector skips field injection on the presenter; it receives only the cached view
    // through its constructor, and DoubleCheck keeps one presenter per component.
    this.serverVideoPresenterProvider =
        DoubleCheck.provider(
            ServerVideoPresenter_Factory.create(MembersInjectors.<ServerVideoPresenter>noOp(), provideServerVideoViewProvider));
    // Built last because it captures all four providers assigned above.
    this.serverVideoActivityMembersInjector =
        ServerVideoActivity_MembersInjector.create(
            getUserRepositoryProvider,
            getVerLinearLayoutManagerProvider,
            provideAdapterProvider,
            serverVideoPresenterProvider);
  }

  @Override
  public void inject(ServerVideoActivity activity) {
    serverVideoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public ServerVideoAdapter getAdapter() {
    return provideAdapterProvider.get();
  }

  public static final class Builder {
    private ServerVideoModule serverVideoModule;

    private BaseActivityComponent baseActivityComponent;

    private Builder() {}

    /**
     * Each missing dependency throws IllegalStateException naming its type; the module is checked
     * first.
     */
    public ServerVideoComponent build() {
      if (serverVideoModule == null) {
        throw new IllegalStateException(ServerVideoModule.class.getCanonicalName() + " must be set");
      }
      if (baseActivityComponent == null) {
        throw new IllegalStateException(
            BaseActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerServerVideoComponent(this);
    }

    public Builder serverVideoModule(ServerVideoModule serverVideoModule) {
      // Null is rejected here with NullPointerException, so build only catches a setter that was
      // never called.
      this.serverVideoModule = Preconditions.checkNotNull(serverVideoModule);
      return this;
    }

    public Builder baseActivityComponent(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = Preconditions.checkNotNull(baseActivityComponent);
      return this;
    }
  }

  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final BaseActivityComponent baseActivityComponent;

    UserRepositoryProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public UserRepository get() {
      // A null from the base component throws NullPointerException with this message instead of
      // being injected.
      return Preconditions.checkNotNull(
          baseActivityComponent.getUserRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class VerLinearLayoutManagerProvider implements Provider<LinearLayoutManager> {
    private final BaseActivityComponent baseActivityComponent;

    VerLinearLayoutManagerProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public LinearLayoutManager get() {
      // Same null rule for the vertical layout manager.
      return Preconditions.checkNotNull(
          baseActivityComponent.getVerLinearLayoutManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

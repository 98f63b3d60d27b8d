/*
 * Dagger component that injects LocalVideoActivity with a user repository, a vertical linear
 * layout manager, a video adapter and a presenter. The repository and layout manager come from a
 * parent BaseActivityComponent on every get(). The rest grow from LocalVideoModule in a chain: a
 * cached activity feeds a cached view, and the view feeds both the adapter and a cached presenter.
 * The builder needs the module and the parent component before build().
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

public final class DaggerLocalVideoComponent implements LocalVideoComponent {
  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<LinearLayoutManager> getVerLinearLayoutManagerProvider;

  /**
   * Cached activity from the module, at the start of the view, adapter and presenter chain.
   */
  private Provider<LocalVideoActivity> provideLocalViewActivityProvider;

  private Provider<LocalVideoContract.View> provideLocalVideoViewProvider;

  /**
   * Not wrapped in DoubleCheck, so this component does not cache the adapter.
   */
  private Provider<LocalVideoAdapter> localVideoAdapterProvider;

  private Provider<LocalVideoContract.Presenter> provideLocalViewPresenterProvider;

  private MembersInjector<LocalVideoActivity> localVideoActivityMembersInjector;

  private DaggerLocalVideoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getUserRepositoryProvider =
        new GetUserRepositoryProvider(builder.baseActivityComponent);

    this.getVerLinearLayoutManagerProvider =
        new GetVerLinearLayoutManagerProvider(builder.baseActivityComponent);

    // Order matters: activity, then view, then adapter and presenter. Each create call takes the
    // provider made before it, and a field assigned later would still be null.
    this.provideLocalViewActivityProvider =
        DoubleCheck.provider(
            LocalVideoModule_ProvideLocalViewActivityFactory.create(builder.localVideoModule));

    this.provideLocalVideoViewProvider =
        DoubleCheck.provider(
            LocalVideoModule_ProvideLocalVideoViewFactory.create(
                builder.localVideoModule, provideLocalViewActivityProvider));

    // noOp means no fields of the adapter are injected; it receives only the view through its
    // factory.
    this.localVideoAdapterProvider =
        LocalVideoAdapter_Factory.create(
            MembersInjectors.<LocalVideoAdapter>noOp(), provideLocalVideoViewProvider);

    // The presenter is cached and built from the same cached view the adapter uses.
    this.provideLocalViewPresenterProvider =
        DoubleCheck.provider(
            LocalVideoModule_ProvideLocalViewPresenterFactory.create(
                builder.localVideoModule, provideLocalVideoViewProvider));

    // Each inject call draws from these providers; the cached ones hand the same instance to every
    // injected activity.
    this.localVideoActivityMembersInjector =
        LocalVideoActivity_MembersInjector.create(
            getUserRepositoryProvider,
            getVerLinearLayoutManagerProvider,
            localVideoAdapterProvider,
            provideLocalViewPresenterProvider);
  }

  @Override
  public void inject(LocalVideoActivity activity) {
    localVideoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LocalVideoModule localVideoModule;

    private BaseActivityComponent baseActivityComponent;

    private Builder() {}

    public LocalVideoComponent build() {
      // A missing module or parent component fails at build time; the setters reject null via
      // checkNotNull.
      if (localVideoModule == null) {
        throw new IllegalStateException(
            LocalVideoModule.class.getCanonicalName() + " must be set");
      }
      if (baseActivityComponent == null) {
        throw new IllegalStateException(
            BaseActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocalVideoComponent(this);
    }

    public Builder localVideoModule(LocalVideoModule localVideoModule) {
      this.localVideoModule = Preconditions.checkNotNull(localVideoModule);
      return this;
    }

    public Builder baseActivityComponent(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = Preconditions.checkNotNull(baseActivityComponent);
      return this;
    }
  }

  /**
   * Delegates to the parent on every call; a null result throws rather than being injected.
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
   * Same delegating pattern, for the vertical layout manager.
   */
  private static class GetVerLinearLayoutManagerProvider implements Provider<LinearLayoutManager> {
    private final BaseActivityComponent baseActivityComponent;

    GetVerLinearLayoutManagerProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public LinearLayoutManager get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getVerLinearLayoutManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Builds the dependency graph for UserDetialActivity from a UserDetialModule and a
 * BaseActivityComponent, both of which must be supplied to the Builder. The user repository and
 * file uploader are pulled from the base component on every request. The activity, view,
 * repository and presenter come from module factories wrapped in DoubleCheck, so each is made once
 * per component instance. inject then hands the repository and presenter providers to the
 * activity's members injector.
 */
package cn.renrador.app.module.user;

import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.http.FileUploadManager;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserDetialComponent implements UserDetialComponent {
  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<UserDetialActivity> provideUserInfoActivityProvider;

  private Provider<UserDetialContract.View> provideUserInfoViewProvider;

  private Provider<FileUploadManager> getFileUpLoaderProvider;

  private Provider<UserDetialRepository> provideUserDetialRepositoryProvider;

  private Provider<UserDetialContract.Presenter> provideUserDetialPresenterProvider;

  private MembersInjector<UserDetialActivity> userDetialActivityMembersInjector;

  /**
   * Only reached through Builder.build, which has already rejected a missing module or base
   * component.
   */
  private DaggerUserDetialComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order, because each factory receives the providers built
   * before it; moving a line up would pass a null provider.
   */
  private void initialize(final Builder builder) {

    // Not wrapped in DoubleCheck, so every get() calls the base component again instead of caching
    // the result.
    this.getUserRepositoryProvider =
        new UserRepositoryProvider(builder.baseActivityComponent);

    // DoubleCheck stores the first value returned, so the view and presenter built from it share
    // one activity instance.
    this.provideUserInfoActivityProvider = DoubleCheck.provider(UserDetialModule_ProvideUserInfoActivityFactory.create(builder.userDetialModule));

    this.provideUserInfoViewProvider =
        DoubleCheck.provider(
            UserDetialModule_ProvideUserInfoViewFactory.create(
                builder.userDetialModule, provideUserInfoActivityProvider));

    this.getFileUpLoaderProvider =
        new FileUpLoaderProvider(builder.baseActivityComponent);

    // The repository factory receives the uploader and user repository providers in that argument
    // order.
    this.provideUserDetialRepositoryProvider = DoubleCheck.provider(UserDetialModule_ProvideUserDetialRepositoryFactory.create(builder.userDetialModule, getFileUpLoaderProvider, getUserRepositoryProvider));

    this.provideUserDetialPresenterProvider = DoubleCheck.provider(UserDetialModule_ProvideUserDetialPresenterFactory.create(builder.userDetialModule, provideUserInfoViewProvider, provideUserDetialRepositoryProvider));

    // The same user repository provider feeds both the repository and the injector, but it is
    // uncached, so the two may receive separate objects.
    this.userDetialActivityMembersInjector =
        UserDetialActivity_MembersInjector.create(getUserRepositoryProvider, provideUserDetialPresenterProvider);
  }

  @Override
  public void inject(UserDetialActivity userDetialActivity) {
    userDetialActivityMembersInjector.injectMembers(userDetialActivity);
  }

  public static final class Builder {
    private UserDetialModule userDetialModule;

    private BaseActivityComponent baseActivityComponent;

    private Builder() {}

    /**
     * Both setters must have been called; a missing one throws IllegalStateException naming the
     * unset type.
     */
    public UserDetialComponent build() {
      if (userDetialModule == null) {
        throw new IllegalStateException(UserDetialModule.class.getCanonicalName() + " must be set");
      }
      if (baseActivityComponent == null) {
        throw new IllegalStateException(BaseActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserDetialComponent(this);
    }

    /**
     * Null is rejected here with an exception, so build only has to check for a setter that was
     * never called.
     */
    public Builder userDetialModule(UserDetialModule userDetialModule) {
      this.userDetialModule = Preconditions.checkNotNull(userDetialModule);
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

    /**
     * Delegates on each call and throws NullPointerException with the given message if the base
     * component returns null.
     */
    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getUserRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FileUpLoaderProvider implements Provider<FileUploadManager> {
    private final BaseActivityComponent baseActivityComponent;

    FileUpLoaderProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public FileUploadManager get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getFileUpLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Builds the presenter for a TabMeFragment and injects it. The Builder requires a TabMeModule and
 * an ApplicationComponent. In initialize, data flows in one chain: the module's fragment feeds the
 * view provider, and the view, file uploader and user repository feed the presenter provider,
 * which is the only thing the fragment injector receives. The fragment, view and presenter are
 * memoized per component, while the uploader and repository are looked up on the application
 * component at each get. Each provider is assigned before the factory that takes it.
 */
package cn.renrador.app.module.main;

import cn.renrador.app.ApplicationComponent;
import cn.renrador.app.http.FileUploadManager;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerTabMeComponent implements TabMeComponent {
  /**
   * Each module-backed provider here is memoized with DoubleCheck, so one component yields one
   * fragment, one view and one presenter.
   */
  private Provider<TabMeFragment> provideTabMeFragmentProvider;

  private Provider<TabMeContract.View> provideTabMeViewProvider;

  /**
   * These two read the ApplicationComponent on each get, with no caching in this class.
   */
  private Provider<FileUploadManager> getFileUpLoaderProvider;

  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<TabMeContract.Presenter> provideTabMePresenterProvider;

  private MembersInjector<TabMeFragment> tabMeFragmentMembersInjector;

  private DaggerTabMeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  private void initialize(final Builder builder) {

    this.provideTabMeFragmentProvider =
        DoubleCheck.provider(TabMeModule_ProvideTabMeFragmentFactory.create(builder.tabMeModule));

    // Depends on the fragment provider, so it is assigned second.
    this.provideTabMeViewProvider =
        DoubleCheck.provider(
            TabMeModule_ProvideTabMeViewFactory.create(
                builder.tabMeModule, provideTabMeFragmentProvider));

    this.getFileUpLoaderProvider =
        new ApplicationComponentFileUpLoaderProvider(builder.applicationComponent);

    this.getUserRepositoryProvider =
        new ApplicationComponentUserRepositoryProvider(builder.applicationComponent);

    // Takes the view provider and both application providers, so all three fields must already be
    // set when this line runs.
    this.provideTabMePresenterProvider =
        DoubleCheck.provider(
            TabMeModule_ProvideTabMePresenterFactory.create(
                builder.tabMeModule,
                provideTabMeViewProvider,
                getFileUpLoaderProvider,
                getUserRepositoryProvider));

    // The fragment receives only the presenter; the view, uploader and repository reach it through
    // the presenter factory.
    this.tabMeFragmentMembersInjector =
        TabMeFragment_MembersInjector.create(provideTabMePresenterProvider);
  }

  @Override
  public void inject(TabMeFragment fragment) {
    // Reuses the one injector, so every fragment injected by this component gets the same memoized
    // presenter.
    tabMeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private TabMeModule tabMeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public TabMeComponent build() {
      // A setter that was never called fails here with an IllegalStateException naming the missing
      // type.
      if (tabMeModule == null) {
        throw new IllegalStateException(TabMeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTabMeComponent(this);
    }

    public Builder tabMeModule(TabMeModule tabMeModule) {
      this.tabMeModule = Preconditions.checkNotNull(tabMeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class ApplicationComponentFileUpLoaderProvider
      implements Provider<FileUploadManager> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentFileUpLoaderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FileUploadManager get() {
      return Preconditions.checkNotNull(
          applicationComponent.getFileUpLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationComponentUserRepositoryProvider
      implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentUserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.getUserRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

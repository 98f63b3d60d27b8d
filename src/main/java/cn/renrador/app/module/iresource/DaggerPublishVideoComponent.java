/*
 * Wires the dependencies of PublishVideoActivity from a PublishVideoModule and a
 * BaseActivityComponent. The Builder requires both, the constructor builds every provider once in
 * initialize, and inject hands the activity to a members injector that fills its user repository,
 * flow tag adapter and presenter fields. Module-backed providers are wrapped in DoubleCheck, so
 * within one component the adapter, activity and presenter are each created once and then reused.
 * The base-component providers call through to the base component on every get.
 */
package cn.renrador.app.module.iresource;

import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.common.FlowTagAdapter;
import cn.renrador.app.http.FileUploadManager;
import cn.renrador.app.http.cache.ACache;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPublishVideoComponent implements PublishVideoComponent {
  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<FlowTagAdapter> provideFlowTagAdapterProvider;

  private Provider<PublishVideoActivity> providePublishVideoActivityProvider;

  private Provider<ACache> getACacheProvider;

  private Provider<FileUploadManager> getFileUpLoaderProvider;

  /**
   * Built from the activity, cache and upload-manager providers, and cached, so one presenter
   * exists per component instance.
   */
  private Provider<PublishVideoContract.Presenter> providePresenterProvider;

  private MembersInjector<PublishVideoActivity> publishVideoActivityMembersInjector;

  /**
   * Only reached through Builder.build, which has already rejected a missing module or base
   * component.
   */
  private DaggerPublishVideoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Base-component getters are wrapped per call, not cached, so each get asks the base component
    // again and rejects a null result.
    this.getUserRepositoryProvider = new UserRepositoryProvider(builder.baseActivityComponent);
    // DoubleCheck memoizes the factory: the first get creates the instance, and later gets on this
    // component return that same object.
    this.provideFlowTagAdapterProvider =
        DoubleCheck.provider(
            PublishVideoModule_ProvideFlowTagAdapterFactory.create(builder.publishVideoModule));
    this.providePublishVideoActivityProvider =
        DoubleCheck.provider(
            PublishVideoModule_ProvidePublishVideoActivityFactory.create(builder.publishVideoModule));
    this.getACacheProvider = new ACacheProvider(builder.baseActivityComponent);
    this.getFileUpLoaderProvider = new FileUploadManagerProvider(builder.baseActivityComponent);
    // The order of steps matters: the activity, cache and upload providers must be assigned above
    // before this factory captures them, or it would receive null references.
    this.providePresenterProvider =
        DoubleCheck.provider(
            PublishVideoModule_ProvidePresenterFactory.create(
                builder.publishVideoModule,
                providePublishVideoActivityProvider,
                getACacheProvider,
                getFileUpLoaderProvider));
    // The injector pulls from these three providers each time it injects, so a second inject on
    // this component gets the same adapter and presenter but a freshly fetched repository.
    this.publishVideoActivityMembersInjector =
        PublishVideoActivity_MembersInjector.create(
            getUserRepositoryProvider, provideFlowTagAdapterProvider, providePresenterProvider);
  }

  @Override
  public void inject(PublishVideoActivity activity) {
    // Fills the activity's injected fields from the providers set up in initialize.
    publishVideoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PublishVideoModule publishVideoModule;

    private BaseActivityComponent baseActivityComponent;

    private Builder() {}

    /**
     * Both setters must have run; a missing one throws IllegalStateException whose message is that
     * type's canonical name followed by " must be set".
     */
    public PublishVideoComponent build() {
      if (publishVideoModule == null) {
        throw new IllegalStateException(PublishVideoModule.class.getCanonicalName() + " must be set");
      }
      if (baseActivityComponent == null) {
        throw new IllegalStateException(
            BaseActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPublishVideoComponent(this);
    }

    public Builder publishVideoModule(PublishVideoModule publishVideoModule) {
      // Null is rejected here with NullPointerException, so build's checks only catch a setter
      // that was never called.
      this.publishVideoModule = Preconditions.checkNotNull(publishVideoModule);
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

  private static class ACacheProvider implements Provider<ACache> {
    private final BaseActivityComponent baseActivityComponent;

    ACacheProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public ACache get() {
      // Same null rule as the repository provider: a null cache fails here rather than in the
      // presenter.
      return Preconditions.checkNotNull(
          baseActivityComponent.getACache(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FileUploadManagerProvider implements Provider<FileUploadManager> {
    private final BaseActivityComponent baseActivityComponent;

    FileUploadManagerProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public FileUploadManager get() {
      // Same null rule: a null upload manager fails at get time.
      return Preconditions.checkNotNull(
          baseActivityComponent.getFileUpLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

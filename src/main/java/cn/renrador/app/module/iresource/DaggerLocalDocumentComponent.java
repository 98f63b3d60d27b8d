/*
 * Dagger component that injects LocalDocumentActivity with a user repository, a document adapter,
 * a vertical linear layout manager and a file upload manager. Three of these come from a parent
 * BaseActivityComponent through small delegating providers that call it on every get(). The view
 * and adapter come from LocalDocumentModule and are wrapped in DoubleCheck, so each is made at
 * most once per component. The builder must receive both the module and the parent component
 * before build().
 */
package cn.renrador.app.module.iresource;

import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.http.FileUploadManager;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLocalDocumentComponent implements LocalDocumentComponent {
  private Provider<UserRepository> getUserRepositoryProvider;

  /**
   * Cached view from the module; the adapter provider is built on top of it.
   */
  private Provider<LocalDocumentContract.View> provideLocalDocumentViewProvider;

  /**
   * Cached adapter, created with the cached view on first get().
   */
  private Provider<LocalDocumentAdapter> provideLocalResAdapterProvider;

  private Provider<LinearLayoutManager> getVerLinearLayoutManagerProvider;

  private Provider<FileUploadManager> getFileUpLoaderProvider;

  private MembersInjector<LocalDocumentActivity> localDocumentActivityMembersInjector;

  private DaggerLocalDocumentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getUserRepositoryProvider =
        new GetUserRepositoryProvider(builder.baseActivityComponent);

    // The view provider must exist before the adapter provider, which takes it as an argument;
    // reversing these would pass null.
    this.provideLocalDocumentViewProvider =
        DoubleCheck.provider(
            LocalDocumentModule_ProvideLocalDocumentViewFactory.create(
                builder.localDocumentModule));

    this.provideLocalResAdapterProvider =
        DoubleCheck.provider(
            LocalDocumentModule_ProvideLocalResAdapterFactory.create(
                builder.localDocumentModule, provideLocalDocumentViewProvider));

    this.getVerLinearLayoutManagerProvider =
        new GetVerLinearLayoutManagerProvider(builder.baseActivityComponent);

    this.getFileUpLoaderProvider =
        new GetFileUpLoaderProvider(builder.baseActivityComponent);

    // Collects the four providers. Each inject call reads from them, so the cached ones give the
    // same instance to every activity injected by this component.
    this.localDocumentActivityMembersInjector =
        LocalDocumentActivity_MembersInjector.create(
            getUserRepositoryProvider,
            provideLocalResAdapterProvider,
            getVerLinearLayoutManagerProvider,
            getFileUpLoaderProvider);
  }

  @Override
  public void inject(LocalDocumentActivity activity) {
    // Can be called for several activities; only the view and adapter are cached by this component
    // itself.
    localDocumentActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LocalDocumentModule localDocumentModule;

    private BaseActivityComponent baseActivityComponent;

    private Builder() {}

    public LocalDocumentComponent build() {
      // Both dependencies are checked at build time, module first; the setters reject null with
      // checkNotNull.
      if (localDocumentModule == null) {
        throw new IllegalStateException(
            LocalDocumentModule.class.getCanonicalName() + " must be set");
      }
      if (baseActivityComponent == null) {
        throw new IllegalStateException(
            BaseActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocalDocumentComponent(this);
    }

    public Builder localDocumentModule(LocalDocumentModule localDocumentModule) {
      this.localDocumentModule = Preconditions.checkNotNull(localDocumentModule);
      return this;
    }

    public Builder baseActivityComponent(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = Preconditions.checkNotNull(baseActivityComponent);
      return this;
    }
  }

  /**
   * Delegates to the parent component on every call, with no caching here.
   */
  private static class GetUserRepositoryProvider implements Provider<UserRepository> {
    private final BaseActivityComponent baseActivityComponent;

    GetUserRepositoryProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public UserRepository get() {
      // A null from the parent throws instead of being injected.
      return Preconditions.checkNotNull(
          baseActivityComponent.getUserRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegating pattern as above, for the vertical layout manager.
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

  /**
   * Same pattern, for the file upload manager.
   */
  private static class GetFileUpLoaderProvider implements Provider<FileUploadManager> {
    private final BaseActivityComponent baseActivityComponent;

    GetFileUpLoaderProvider(BaseActivityComponent baseActivityComponent) {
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

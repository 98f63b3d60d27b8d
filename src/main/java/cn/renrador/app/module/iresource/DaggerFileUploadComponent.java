/*
 * Dagger component that fills FileUploadService's injected members with a FileUploadManager taken
 * from an ApplicationComponent. The builder must be given that component before build().
 * initialize then creates one members injector over a provider that asks the ApplicationComponent
 * on every get(), with no caching here.
 */
package cn.renrador.app.module.iresource;

import cn.renrador.app.ApplicationComponent;
import cn.renrador.app.http.FileUploadManager;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFileUploadComponent implements FileUploadComponent {
  private Provider<FileUploadManager> getFileUpLoaderProvider;

  private MembersInjector<FileUploadService> fileUploadServiceMembersInjector;

  private DaggerFileUploadComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getFileUpLoaderProvider =
        new GetFileUpLoaderProvider(builder.applicationComponent);

    this.fileUploadServiceMembersInjector =
        FileUploadService_MembersInjector.create(getFileUpLoaderProvider);
  }

  @Override
  public void inject(FileUploadService service) {
    // Sets the service's injected fields from the provider made in initialize.
    fileUploadServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public FileUploadComponent build() {
      // Omitting applicationComponent fails at build time; passing null to the setter already
      // throws from checkNotNull.
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFileUploadComponent(this);
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  private static class GetFileUpLoaderProvider implements Provider<FileUploadManager> {
    private final ApplicationComponent applicationComponent;

    GetFileUpLoaderProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FileUploadManager get() {
      // A null from getFileUpLoader throws rather than being injected.
      return Preconditions.checkNotNull(
          applicationComponent.getFileUpLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

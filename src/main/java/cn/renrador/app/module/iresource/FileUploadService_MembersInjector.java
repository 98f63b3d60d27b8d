/*
 * Dagger members injector that sets FileUploadService.fileUploadManager from a provider. Whether
 * services share one manager depends on what that provider returns on each get.
 */
package cn.renrador.app.module.iresource;

import cn.renrador.app.http.FileUploadManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileUploadService_MembersInjector implements MembersInjector<FileUploadService> {
  private final Provider<FileUploadManager> fileUploadManagerProvider;

  public FileUploadService_MembersInjector(Provider<FileUploadManager> fileUploadManagerProvider) {
    assert fileUploadManagerProvider != null;
    this.fileUploadManagerProvider = fileUploadManagerProvider;
  }

  public static MembersInjector<FileUploadService> create(
      Provider<FileUploadManager> fileUploadManagerProvider) {
    return new FileUploadService_MembersInjector(fileUploadManagerProvider);
  }

  @Override
  public void injectMembers(FileUploadService instance) {
    // A null service fails with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.fileUploadManager = fileUploadManagerProvider.get();
  }

  /**
   * Sets the same field from a provider given per call, without the null check.
   */
  public static void injectFileUploadManager(
      FileUploadService instance, Provider<FileUploadManager> fileUploadManagerProvider) {
    instance.fileUploadManager = fileUploadManagerProvider.get();
  }
}

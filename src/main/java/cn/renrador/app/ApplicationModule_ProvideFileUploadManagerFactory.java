/*
 * get() hands out a FileUploadManager by calling provideFileUploadManager each time, so each call
 * yields a new manager. A null return is turned into a NullPointerException with the message, so a
 * caller never gets null.
 */
package cn.renrador.app;

import cn.renrador.app.http.FileUploadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFileUploadManagerFactory implements Factory<FileUploadManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFileUploadManagerFactory(ApplicationModule module) {
    // The assert checks only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public FileUploadManager get() {
    return Preconditions.checkNotNull(
        module.provideFileUploadManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FileUploadManager> create(ApplicationModule module) {
    return new ApplicationModule_ProvideFileUploadManagerFactory(module);
  }
}

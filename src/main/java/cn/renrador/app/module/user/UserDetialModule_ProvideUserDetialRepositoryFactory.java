/*
 * Supplies a UserDetialRepository as a Dagger Factory. On each get() it pulls a FileUploadManager
 * and a UserRepository from their providers and passes them to the module's
 * provideUserDetialRepository.
 */
package cn.renrador.app.module.user;

import cn.renrador.app.http.FileUploadManager;
import cn.renrador.app.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDetialModule_ProvideUserDetialRepositoryFactory implements Factory<UserDetialRepository> {
  private final UserDetialModule module;
  private final Provider<FileUploadManager> fmProvider;
  private final Provider<UserRepository> rProvider;

  public UserDetialModule_ProvideUserDetialRepositoryFactory(UserDetialModule module, Provider<FileUploadManager> fmProvider, Provider<UserRepository> rProvider) {  
    assert module != null;
    this.module = module;
    assert fmProvider != null;
    this.fmProvider = fmProvider;
    assert rProvider != null;
    this.rProvider = rProvider;
  }

  @Override 
  public UserDetialRepository get() {  
    // No instance is kept, so each get() yields whatever the module returns for fresh provider
    // values. A null result throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUserDetialRepository(fmProvider.get(), rProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDetialRepository> create(UserDetialModule module, Provider<FileUploadManager> fmProvider, Provider<UserRepository> rProvider) {  
    return new UserDetialModule_ProvideUserDetialRepositoryFactory(module, fmProvider, rProvider);
  }

  /**
   * Bypasses the providers and the null check, calling the module with the given instances.
   */
  public static UserDetialRepository proxyProvideUserDetialRepository(UserDetialModule instance, FileUploadManager fm, UserRepository r) {  
    return instance.provideUserDetialRepository(fm, r);
  }
}

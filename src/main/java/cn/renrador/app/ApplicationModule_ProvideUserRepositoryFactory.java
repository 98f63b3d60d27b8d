/*
 * get() hands out a UserRepository by calling provideUserRepository every time, so each call
 * builds a new repository. A null result becomes a NullPointerException with the message, so a
 * caller never sees null.
 */
package cn.renrador.app;

import cn.renrador.app.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideUserRepositoryFactory(ApplicationModule module) {
    // The assert checks only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public UserRepository get() {
    return Preconditions.checkNotNull(
        module.provideUserRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(ApplicationModule module) {
    return new ApplicationModule_ProvideUserRepositoryFactory(module);
  }
}

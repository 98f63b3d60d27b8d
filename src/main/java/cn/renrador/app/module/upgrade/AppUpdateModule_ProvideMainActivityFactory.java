package cn.renrador.app.module.upgrade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that returns the view the module was built with.
 */
public final class AppUpdateModule_ProvideMainActivityFactory implements Factory<AppUpdateContract.View> {
  private final AppUpdateModule module;

  public AppUpdateModule_ProvideMainActivityFactory(AppUpdateModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppUpdateContract.View get() {
    // The Kotlin function is internal, so the JVM knows it under the module's mangled name.
    return Preconditions.checkNotNull(
        module.provideMainActivity$app(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppUpdateContract.View> create(AppUpdateModule module) {
    return new AppUpdateModule_ProvideMainActivityFactory(module);
  }
}

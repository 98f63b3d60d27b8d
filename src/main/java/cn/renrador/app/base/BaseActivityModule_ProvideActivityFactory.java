/*
 * get() returns the activity held by the module, the same object on every call. A null there
 * becomes a NullPointerException with the message, so callers never get null.
 */
package cn.renrador.app.base;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_ProvideActivityFactory implements Factory<Activity> {
  private final BaseActivityModule module;

  public BaseActivityModule_ProvideActivityFactory(BaseActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(BaseActivityModule module) {
    return new BaseActivityModule_ProvideActivityFactory(module);
  }
}

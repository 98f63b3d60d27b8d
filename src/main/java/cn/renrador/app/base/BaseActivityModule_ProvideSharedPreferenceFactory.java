/*
 * get() calls provideSharedPreference, which asks PreferenceManager for the activity's default
 * preferences, each time. A null return turns into a NullPointerException with the message, so
 * callers never see null.
 */
package cn.renrador.app.base;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_ProvideSharedPreferenceFactory implements Factory<SharedPreferences> {
  private final BaseActivityModule module;

  public BaseActivityModule_ProvideSharedPreferenceFactory(BaseActivityModule module) {
    // The assert checks only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(
        module.provideSharedPreference(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(BaseActivityModule module) {
    return new BaseActivityModule_ProvideSharedPreferenceFactory(module);
  }
}

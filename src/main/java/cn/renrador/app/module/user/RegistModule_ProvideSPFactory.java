/*
 * Factory for the @TimerSP SharedPreferences: each get() fetches the activity from actProvider,
 * calls RegistModule.provideSP with it, and turns a null result into a NullPointerException.
 * Android returns the same SharedPreferences object for a given file name within a process, so
 * repeated calls share state.
 */
package cn.renrador.app.module.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistModule_ProvideSPFactory implements Factory<SharedPreferences> {
  private final RegistModule module;

  private final Provider<RegistActivity> actProvider;

  public RegistModule_ProvideSPFactory(
      RegistModule module, Provider<RegistActivity> actProvider) {  
    assert module != null;
    this.module = module;
    assert actProvider != null;
    this.actProvider = actProvider;
  }

  @Override
  public SharedPreferences get() {  
    return Preconditions.checkNotNull(
        module.provideSP(actProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(
      RegistModule module, Provider<RegistActivity> actProvider) {  
    return new RegistModule_ProvideSPFactory(module, actProvider);
  }
}

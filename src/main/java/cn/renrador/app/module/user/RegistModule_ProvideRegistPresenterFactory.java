/*
 * Factory for RegistPresenter. On each get() it pulls the activity and then the SharedPreferences
 * from their providers, passes them to RegistModule.provideRegistPresenter, and rejects a null
 * result with a NullPointerException. It keeps no instance itself, so every call builds a new
 * presenter unless the caller wraps the factory in a scoped provider.
 */
package cn.renrador.app.module.user;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegistModule_ProvideRegistPresenterFactory implements Factory<RegistPresenter> {
  private final RegistModule module;

  private final Provider<RegistActivity> actProvider;

  private final Provider<SharedPreferences> spProvider;

  public RegistModule_ProvideRegistPresenterFactory(
      RegistModule module,
      Provider<RegistActivity> actProvider,
      Provider<SharedPreferences> spProvider) {  
    // These null checks run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert actProvider != null;
    this.actProvider = actProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public RegistPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideRegistPresenter(actProvider.get(), spProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegistPresenter> create(
      RegistModule module,
      Provider<RegistActivity> actProvider,
      Provider<SharedPreferences> spProvider) {  
    return new RegistModule_ProvideRegistPresenterFactory(module, actProvider, spProvider);
  }
}

/*
 * Fills the Dagger-injected fields of a MainActivity from four providers held since construction.
 * injectMembers first hands the user repository to the base-activity injector, then sets the
 * shared preferences and Gson from fresh provider calls, and finally stores a lazy wrapper for the
 * service. The static inject methods set a single field each, so other generated code can reuse
 * them one at a time.
 */
package cn.renrador.app.module.main;

import android.content.SharedPreferences;

import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.pen.RenraDorService;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SharedPreferences> mSharedPreferenceProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<RenraDorService> renraDorServiceProvider;

  public MainActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferences> mSharedPreferenceProvider,
      Provider<Gson> mGsonProvider,
      Provider<RenraDorService> renraDorServiceProvider) {
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert mSharedPreferenceProvider != null;
    this.mSharedPreferenceProvider = mSharedPreferenceProvider;
    assert mGsonProvider != null;
    this.mGsonProvider = mGsonProvider;
    assert renraDorServiceProvider != null;
    this.renraDorServiceProvider = renraDorServiceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SharedPreferences> mSharedPreferenceProvider,
      Provider<Gson> mGsonProvider,
      Provider<RenraDorService> renraDorServiceProvider) {
    return new MainActivity_MembersInjector(
        userRepositoryProvider, mSharedPreferenceProvider, mGsonProvider, renraDorServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null target fails here, before any provider is touched, so no provider work is done for a
    // bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is set through its own injector, so that field's rules stay in one
    // place.
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    instance.mSharedPreference = mSharedPreferenceProvider.get();
    instance.mGson = mGsonProvider.get();
    // DoubleCheck.lazy does not call the provider now; the service is fetched on the first get()
    // of the wrapper and that same instance is returned on later calls.
    instance.renraDorService = DoubleCheck.lazy(renraDorServiceProvider);
  }

  public static void injectMSharedPreference(
      MainActivity instance, Provider<SharedPreferences> mSharedPreferenceProvider) {
    instance.mSharedPreference = mSharedPreferenceProvider.get();
  }

  public static void injectMGson(MainActivity instance, Provider<Gson> mGsonProvider) {
    instance.mGson = mGsonProvider.get();
  }

  public static void injectRenraDorService(
      MainActivity instance, Provider<RenraDorService> renraDorServiceProvider) {
    instance.renraDorService = DoubleCheck.lazy(renraDorServiceProvider);
  }
}

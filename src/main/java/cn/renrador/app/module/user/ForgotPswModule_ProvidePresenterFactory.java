/*
 * Dagger factory that builds the contract presenter by resolving the activity and Gson from their
 * providers and passing both to the module.
 */
package cn.renrador.app.module.user;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPswModule_ProvidePresenterFactory implements Factory<ForgotPswContract.Presenter> {
  private final ForgotPswModule module;

  private final Provider<ForgotPswActivity> actProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Asserts only fire with assertions enabled; otherwise a null provider surfaces on the first
   * get.
   */
  public ForgotPswModule_ProvidePresenterFactory(
      ForgotPswModule module,
      Provider<ForgotPswActivity> actProvider,
      Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert actProvider != null;
    this.actProvider = actProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ForgotPswContract.Presenter get() {
    // Both providers are queried on each call and the module constructs a new presenter each time
    // unless a caching provider wraps this factory.
    return Preconditions.checkNotNull(
        module.providePresenter(actProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Argument order matches the module method: the activity first, then Gson.
   */
  public static Factory<ForgotPswContract.Presenter> create(
      ForgotPswModule module,
      Provider<ForgotPswActivity> actProvider,
      Provider<Gson> gsonProvider) {
    return new ForgotPswModule_ProvidePresenterFactory(module, actProvider, gsonProvider);
  }

  /** Proxies {@link ForgotPswModule#providePresenter(ForgotPswActivity, Gson)}. */
  public static ForgotPswContract.Presenter proxyProvidePresenter(
      ForgotPswModule instance, ForgotPswActivity act, Gson gson) {
    return instance.providePresenter(act, gson);
  }
}

/*
 * Builds a ForgotPswPresenter for injection. get constructs it from the view and Gson that the two
 * providers supply, then runs the members injector over the new instance before returning it.
 * create is a static shortcut to the constructor.
 */
package cn.renrador.app.module.user;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ForgotPswPresenter_Factory implements Factory<ForgotPswPresenter> {
  private final MembersInjector<ForgotPswPresenter> forgotPswPresenterMembersInjector;
  private final Provider<ForgotPswContract.View> viewProvider;
  private final Provider<Gson> gsonProvider;

  public ForgotPswPresenter_Factory(
      MembersInjector<ForgotPswPresenter> forgotPswPresenterMembersInjector,
      Provider<ForgotPswContract.View> viewProvider,
      Provider<Gson> gsonProvider) {
    // These asserts fire only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later inside get.
    assert forgotPswPresenterMembersInjector != null;
    this.forgotPswPresenterMembersInjector = forgotPswPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ForgotPswPresenter get() {
    // Makes a new presenter on every call; nothing is cached here.
    return MembersInjectors.injectMembers(
        forgotPswPresenterMembersInjector,
        new ForgotPswPresenter(viewProvider.get(), gsonProvider.get()));
  }

  public static Factory<ForgotPswPresenter> create(
      MembersInjector<ForgotPswPresenter> forgotPswPresenterMembersInjector,
      Provider<ForgotPswContract.View> viewProvider,
      Provider<Gson> gsonProvider) {
    return new ForgotPswPresenter_Factory(
        forgotPswPresenterMembersInjector, viewProvider, gsonProvider);
  }
}

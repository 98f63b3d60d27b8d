/*
 * Supplies a UserDetialContract.Presenter as a Dagger Factory. Each get() asks the view provider
 * and then the repository provider for an instance, and hands both to the module's
 * provideUserDetialPresenter.
 */
package cn.renrador.app.module.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDetialModule_ProvideUserDetialPresenterFactory implements Factory<UserDetialContract.Presenter> {
  private final UserDetialModule module;
  private final Provider<UserDetialContract.View> vProvider;
  private final Provider<UserDetialRepository> rProvider;

  public UserDetialModule_ProvideUserDetialPresenterFactory(UserDetialModule module, Provider<UserDetialContract.View> vProvider, Provider<UserDetialRepository> rProvider) {  
    assert module != null;
    this.module = module;
    assert vProvider != null;
    this.vProvider = vProvider;
    assert rProvider != null;
    this.rProvider = rProvider;
  }

  @Override 
  public UserDetialContract.Presenter get() {  
    // Nothing is cached here, so every call builds a presenter through the module again. If the
    // module returns null, Preconditions.checkNotNull throws a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        module.provideUserDetialPresenter(vProvider.get(), rProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDetialContract.Presenter> create(UserDetialModule module, Provider<UserDetialContract.View> vProvider, Provider<UserDetialRepository> rProvider) {  
    return new UserDetialModule_ProvideUserDetialPresenterFactory(module, vProvider, rProvider);
  }

  /**
   * Calls the module directly with ready instances, skipping the providers and the null check.
   */
  public static UserDetialContract.Presenter proxyProvideUserDetialPresenter(UserDetialModule instance, UserDetialContract.View v, UserDetialRepository r) {  
    return instance.provideUserDetialPresenter(v, r);
  }
}

/*
 * Supplies the user detail view as a Dagger Factory. Each get() takes an activity from its
 * provider and lets the module's provideUserInfoView turn it into a UserDetialContract.View.
 */
package cn.renrador.app.module.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserDetialModule_ProvideUserInfoViewFactory implements Factory<UserDetialContract.View> {
  private final UserDetialModule module;
  private final Provider<UserDetialActivity> actProvider;

  public UserDetialModule_ProvideUserInfoViewFactory(UserDetialModule module, Provider<UserDetialActivity> actProvider) {  
    assert module != null;
    this.module = module;
    assert actProvider != null;
    this.actProvider = actProvider;
  }

  @Override 
  public UserDetialContract.View get() {  
    // The activity is fetched again on every call. A null view from the module throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUserInfoView(actProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDetialContract.View> create(UserDetialModule module, Provider<UserDetialActivity> actProvider) {  
    return new UserDetialModule_ProvideUserInfoViewFactory(module, actProvider);
  }

  /**
   * Makes the same module call without the provider or the null check.
   */
  public static UserDetialContract.View proxyProvideUserInfoView(UserDetialModule instance, UserDetialActivity act) {  
    return instance.provideUserInfoView(act);
  }
}

/*
 * Supplies the UserDetialActivity that the module returns, as a Dagger Factory that needs nothing
 * but the module itself.
 */
package cn.renrador.app.module.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserDetialModule_ProvideUserInfoActivityFactory implements Factory<UserDetialActivity> {
  private final UserDetialModule module;

  public UserDetialModule_ProvideUserInfoActivityFactory(UserDetialModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public UserDetialActivity get() {  
    // A null from provideUserInfoActivity throws a NullPointerException here, while the static
    // proxy below returns it unchecked.
    return Preconditions.checkNotNull(
        module.provideUserInfoActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserDetialActivity> create(UserDetialModule module) {  
    return new UserDetialModule_ProvideUserInfoActivityFactory(module);
  }

  public static UserDetialActivity proxyProvideUserInfoActivity(UserDetialModule instance) {  
    return instance.provideUserInfoActivity();
  }
}

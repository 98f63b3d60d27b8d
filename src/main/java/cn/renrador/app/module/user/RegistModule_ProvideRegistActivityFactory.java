/*
 * Factory that returns the activity held by RegistModule. get() calls provideRegistActivity on
 * every call and throws a NullPointerException with the given message if the result is null, and
 * create builds a factory from a module.
 */
package cn.renrador.app.module.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegistModule_ProvideRegistActivityFactory implements Factory<RegistActivity> {
  private final RegistModule module;

  public RegistModule_ProvideRegistActivityFactory(RegistModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public RegistActivity get() {  
    return Preconditions.checkNotNull(
        module.provideRegistActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegistActivity> create(RegistModule module) {  
    return new RegistModule_ProvideRegistActivityFactory(module);
  }
}

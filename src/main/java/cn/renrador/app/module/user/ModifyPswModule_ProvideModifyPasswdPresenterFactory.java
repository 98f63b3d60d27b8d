/*
 * Factory around ModifyPswModule.provideModifyPasswdPresenter. Each get() calls the module method
 * again and caches nothing itself, and a null result becomes a NullPointerException carrying the
 * given message. The static create method builds a factory from a module.
 */
package cn.renrador.app.module.user;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModifyPswModule_ProvideModifyPasswdPresenterFactory implements Factory<ModifyPswPresenter> {
  private final ModifyPswModule module;

  public ModifyPswModule_ProvideModifyPasswdPresenterFactory(ModifyPswModule module) {  
    // Java assert runs only when assertions are enabled; otherwise a null module is stored and
    // fails later, in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public ModifyPswPresenter get() {  
    return Preconditions.checkNotNull(
        module.provideModifyPasswdPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ModifyPswPresenter> create(ModifyPswModule module) {  
    return new ModifyPswModule_ProvideModifyPasswdPresenterFactory(module);
  }
}

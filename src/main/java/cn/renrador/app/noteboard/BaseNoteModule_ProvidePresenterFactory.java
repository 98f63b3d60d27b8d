/*
 * Dagger factory that gets the note board presenter from BaseNoteModule each time `get` is called.
 */
package cn.renrador.app.noteboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseNoteModule_ProvidePresenterFactory implements Factory<BaseNoteContract.Presenter> {
  private final BaseNoteModule module;

  public BaseNoteModule_ProvidePresenterFactory(BaseNoteModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public BaseNoteContract.Presenter get() {
    // A null from the module fails here with a NullPointerException carrying this message, rather
    // than reaching an injected field.
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BaseNoteContract.Presenter> create(BaseNoteModule module) {
    return new BaseNoteModule_ProvidePresenterFactory(module);
  }
}

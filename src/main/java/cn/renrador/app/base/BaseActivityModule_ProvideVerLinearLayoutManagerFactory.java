/*
 * get() calls provideVerLinearLayoutManager, so every call yields a new vertical, non-reversed
 * LinearLayoutManager, one for each list that asks. A null return becomes a NullPointerException
 * with the message, so callers never receive null.
 */
package cn.renrador.app.base;

import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseActivityModule_ProvideVerLinearLayoutManagerFactory implements Factory<LinearLayoutManager> {
  private final BaseActivityModule module;

  public BaseActivityModule_ProvideVerLinearLayoutManagerFactory(BaseActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public LinearLayoutManager get() {
    return Preconditions.checkNotNull(
        module.provideVerLinearLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinearLayoutManager> create(BaseActivityModule module) {
    return new BaseActivityModule_ProvideVerLinearLayoutManagerFactory(module);
  }
}

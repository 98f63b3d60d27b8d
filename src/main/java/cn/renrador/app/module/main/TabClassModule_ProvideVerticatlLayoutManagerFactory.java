/*
 * Exposes TabClassModule's vertical LinearLayoutManager binding as a Factory; each get() resolves
 * the Activity provider and builds a new layout manager through the module.
 */
package cn.renrador.app.module.main;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabClassModule_ProvideVerticatlLayoutManagerFactory
    implements Factory<LinearLayoutManager> {
  private final TabClassModule module;

  private final Provider<Activity> actProvider;

  public TabClassModule_ProvideVerticatlLayoutManagerFactory(
      TabClassModule module, Provider<Activity> actProvider) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert actProvider != null;
    this.actProvider = actProvider;
  }

  @Override
  public LinearLayoutManager get() {
    // provideVerticatlLayoutManager uses the one-argument constructor, which gives a vertical,
    // non-reversed layout; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideVerticatlLayoutManager(actProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinearLayoutManager> create(
      TabClassModule module, Provider<Activity> actProvider) {
    return new TabClassModule_ProvideVerticatlLayoutManagerFactory(module, actProvider);
  }
}

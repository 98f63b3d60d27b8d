/*
 * Exposes TabClassModule's horizontal LinearLayoutManager binding as a Factory. Each get() asks
 * the Activity provider for the current activity and calls the module method again, so nothing is
 * cached here.
 */
package cn.renrador.app.module.main;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabClassModule_ProvideHorizontalLayoutManagerFactory
    implements Factory<LinearLayoutManager> {
  private final TabClassModule module;

  private final Provider<Activity> actProvider;

  public TabClassModule_ProvideHorizontalLayoutManagerFactory(
      TabClassModule module, Provider<Activity> actProvider) {
    // Java asserts run only when assertions are enabled; otherwise a null argument is stored and
    // fails on the first get().
    assert module != null;
    this.module = module;
    assert actProvider != null;
    this.actProvider = actProvider;
  }

  @Override
  public LinearLayoutManager get() {
    // A null from the module method raises a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideHorizontalLayoutManager(actProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LinearLayoutManager> create(
      TabClassModule module, Provider<Activity> actProvider) {
    return new TabClassModule_ProvideHorizontalLayoutManagerFactory(module, actProvider);
  }
}

/*
 * Dagger factory that returns the fragment held by a TabMeModule, throwing a NullPointerException
 * if the module hands back null.
 */
package cn.renrador.app.module.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabMeModule_ProvideTabMeFragmentFactory implements Factory<TabMeFragment> {
  private final TabMeModule module;

  public TabMeModule_ProvideTabMeFragmentFactory(TabMeModule module) {
    // The assert only runs when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public TabMeFragment get() {
    return Preconditions.checkNotNull(
        module.provideTabMeFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TabMeFragment> create(TabMeModule module) {
    return new TabMeModule_ProvideTabMeFragmentFactory(module);
  }
}

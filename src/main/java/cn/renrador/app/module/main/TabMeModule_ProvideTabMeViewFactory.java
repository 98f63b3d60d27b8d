/*
 * Dagger factory that turns the fragment from its provider into the TabMeContract.View by passing
 * it through TabMeModule.provideTabMeView, which returns the same object. Each get() asks the
 * fragment provider again and throws if the module returns null.
 */
package cn.renrador.app.module.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabMeModule_ProvideTabMeViewFactory implements Factory<TabMeContract.View> {
  private final TabMeModule module;
  private final Provider<TabMeFragment> fragmentProvider;

  public TabMeModule_ProvideTabMeViewFactory(
      TabMeModule module, Provider<TabMeFragment> fragmentProvider) {
    assert module != null;
    this.module = module;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public TabMeContract.View get() {
    // The view and the fragment are the same instance, so no new object is created here.
    return Preconditions.checkNotNull(
        module.provideTabMeView(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TabMeContract.View> create(
      TabMeModule module, Provider<TabMeFragment> fragmentProvider) {
    return new TabMeModule_ProvideTabMeViewFactory(module, fragmentProvider);
  }
}

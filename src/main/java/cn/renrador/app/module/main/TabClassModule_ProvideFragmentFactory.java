package cn.renrador.app.module.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabClassModule_ProvideFragmentFactory implements Factory<TabClassFragment> {
  private final TabClassModule module;

  public TabClassModule_ProvideFragmentFactory(TabClassModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TabClassFragment get() {
    return Preconditions.checkNotNull(
        module.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TabClassFragment> create(TabClassModule module) {
    return new TabClassModule_ProvideFragmentFactory(module);
  }

  /** Proxies {@link TabClassModule#provideFragment()}. */
  public static TabClassFragment proxyProvideFragment(TabClassModule instance) {
    return instance.provideFragment();
  }
}

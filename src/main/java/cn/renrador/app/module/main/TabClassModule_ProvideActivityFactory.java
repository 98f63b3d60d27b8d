package cn.renrador.app.module.main;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabClassModule_ProvideActivityFactory implements Factory<Activity> {
  private final TabClassModule module;

  public TabClassModule_ProvideActivityFactory(TabClassModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(TabClassModule module) {
    return new TabClassModule_ProvideActivityFactory(module);
  }

  /** Proxies {@link TabClassModule#provideActivity()}. */
  public static Activity proxyProvideActivity(TabClassModule instance) {
    return instance.provideActivity();
  }
}

package cn.renrador.app.module.main;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabClassModule_ProvideGridLayoutManagerFactory
    implements Factory<GridLayoutManager> {
  private final TabClassModule module;

  private final Provider<Activity> contextProvider;

  public TabClassModule_ProvideGridLayoutManagerFactory(
      TabClassModule module, Provider<Activity> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GridLayoutManager get() {
    return Preconditions.checkNotNull(
        module.provideGridLayoutManager(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GridLayoutManager> create(
      TabClassModule module, Provider<Activity> contextProvider) {
    return new TabClassModule_ProvideGridLayoutManagerFactory(module, contextProvider);
  }

  /** Proxies {@link TabClassModule#provideGridLayoutManager(Activity)}. */
  public static GridLayoutManager proxyProvideGridLayoutManager(
      TabClassModule instance, Activity context) {
    return instance.provideGridLayoutManager(context);
  }
}

/*
 * Exposes TabClassModule's tags adapter binding as a Factory with no dependencies; each get()
 * calls provideTagsAdapter, which builds a new ITagsAdapter.
 */
package cn.renrador.app.module.main;

import cn.renrador.app.common.ITagsAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TabClassModule_ProvideTagsAdapterFactory
    implements Factory<ITagsAdapter> {
  private final TabClassModule module;

  public TabClassModule_ProvideTagsAdapterFactory(TabClassModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ITagsAdapter get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideTagsAdapter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ITagsAdapter> create(TabClassModule module) {
    return new TabClassModule_ProvideTagsAdapterFactory(module);
  }
}

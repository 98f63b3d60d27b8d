/*
 * Dagger factory that builds a TabClassAdapter with its no-argument constructor and then runs the
 * given members injector on it before returning it.
 */
package cn.renrador.app.module.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TabClassAdapter_Factory implements Factory<TabClassAdapter> {
  private final MembersInjector<TabClassAdapter> tabClassAdapterMembersInjector;

  public TabClassAdapter_Factory(MembersInjector<TabClassAdapter> tabClassAdapterMembersInjector) {
    assert tabClassAdapterMembersInjector != null;
    this.tabClassAdapterMembersInjector = tabClassAdapterMembersInjector;
  }

  @Override
  public TabClassAdapter get() {
    // Each get() creates a new adapter; the members injector fills its injected fields before
    // anyone else receives it.
    return MembersInjectors.injectMembers(
        tabClassAdapterMembersInjector, new TabClassAdapter());
  }

  public static Factory<TabClassAdapter> create(
      MembersInjector<TabClassAdapter> tabClassAdapterMembersInjector) {
    return new TabClassAdapter_Factory(tabClassAdapterMembersInjector);
  }
}

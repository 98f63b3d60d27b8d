/*
 * Creates LocalVideoAdapter instances on demand. Each get builds a new adapter around the View
 * currently supplied by vProvider, then runs the adapter's members injector over it before
 * returning it.
 */
package cn.renrador.app.module.iresource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalVideoAdapter_Factory implements Factory<LocalVideoAdapter> {
  private final MembersInjector<LocalVideoAdapter> localVideoAdapterMembersInjector;

  private final Provider<LocalVideoContract.View> vProvider;

  public LocalVideoAdapter_Factory(
      MembersInjector<LocalVideoAdapter> localVideoAdapterMembersInjector,
      Provider<LocalVideoContract.View> vProvider) {
    assert localVideoAdapterMembersInjector != null;
    this.localVideoAdapterMembersInjector = localVideoAdapterMembersInjector;
    assert vProvider != null;
    this.vProvider = vProvider;
  }

  @Override
  public LocalVideoAdapter get() {
    // Construction must come first because members injection needs an existing instance.
    // Constructor arguments and injected fields are therefore filled in two steps.
    return MembersInjectors.injectMembers(
        localVideoAdapterMembersInjector, new LocalVideoAdapter(vProvider.get()));
  }

  public static Factory<LocalVideoAdapter> create(
      MembersInjector<LocalVideoAdapter> localVideoAdapterMembersInjector,
      Provider<LocalVideoContract.View> vProvider) {
    return new LocalVideoAdapter_Factory(localVideoAdapterMembersInjector, vProvider);
  }
}

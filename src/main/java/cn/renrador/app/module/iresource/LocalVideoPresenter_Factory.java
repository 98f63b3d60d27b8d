/*
 * Dagger factory for LocalVideoPresenter. On each call, get() builds a new presenter with the view
 * taken from iViewProvider, then lets the members injector fill its injected members. create is
 * the static entry point that wires in both dependencies.
 */
package cn.renrador.app.module.iresource;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocalVideoPresenter_Factory implements Factory<LocalVideoPresenter> {
  private final MembersInjector<LocalVideoPresenter> localVideoPresenterMembersInjector;

  private final Provider<LocalVideoContract.View> iViewProvider;

  public LocalVideoPresenter_Factory(
      MembersInjector<LocalVideoPresenter> localVideoPresenterMembersInjector,
      Provider<LocalVideoContract.View> iViewProvider) {
    // Both dependencies must be non-null, but these asserts only run when assertions are enabled.
    assert localVideoPresenterMembersInjector != null;
    this.localVideoPresenterMembersInjector = localVideoPresenterMembersInjector;
    assert iViewProvider != null;
    this.iViewProvider = iViewProvider;
  }

  @Override
  public LocalVideoPresenter get() {
    return MembersInjectors.injectMembers(
        localVideoPresenterMembersInjector, new LocalVideoPresenter(iViewProvider.get()));
  }

  public static Factory<LocalVideoPresenter> create(
      MembersInjector<LocalVideoPresenter> localVideoPresenterMembersInjector,
      Provider<LocalVideoContract.View> iViewProvider) {
    return new LocalVideoPresenter_Factory(localVideoPresenterMembersInjector, iViewProvider);
  }
}

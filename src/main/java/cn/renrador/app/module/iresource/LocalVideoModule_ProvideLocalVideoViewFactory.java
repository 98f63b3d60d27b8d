/*
 * Provides the contract View by asking actProvider for the activity and passing it to the module's
 * provideLocalVideoView. get rejects a null result with the message shown, while the static proxy
 * calls the module method directly without that check.
 */
package cn.renrador.app.module.iresource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocalVideoModule_ProvideLocalVideoViewFactory implements Factory<LocalVideoContract.View> {
  private final LocalVideoModule module;

  private final Provider<LocalVideoActivity> actProvider;

  public LocalVideoModule_ProvideLocalVideoViewFactory(
      LocalVideoModule module, Provider<LocalVideoActivity> actProvider) {
    assert module != null;
    this.module = module;
    assert actProvider != null;
    this.actProvider = actProvider;
  }

  @Override
  public LocalVideoContract.View get() {
    // With the module returning its argument unchanged, get returns the same activity that
    // actProvider gave, typed as the View.
    return Preconditions.checkNotNull(
        module.provideLocalVideoView(actProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalVideoContract.View> create(
      LocalVideoModule module, Provider<LocalVideoActivity> actProvider) {
    return new LocalVideoModule_ProvideLocalVideoViewFactory(module, actProvider);
  }

  /** Proxies {@link LocalVideoModule#provideLocalVideoView(LocalVideoActivity)}. */
  public static LocalVideoContract.View proxyProvideLocalVideoView(
      LocalVideoModule instance, LocalVideoActivity act) {
    return instance.provideLocalVideoView(act);
  }
}

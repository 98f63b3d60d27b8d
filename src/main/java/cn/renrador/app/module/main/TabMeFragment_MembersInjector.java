/*
 * Sets TabMeFragment's presenter field from a provider. The field is written directly, so it must
 * stay visible to this package.
 */
package cn.renrador.app.module.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TabMeFragment_MembersInjector implements MembersInjector<TabMeFragment> {
  private final Provider<TabMeContract.Presenter> presenterProvider;

  public TabMeFragment_MembersInjector(Provider<TabMeContract.Presenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TabMeFragment> create(Provider<TabMeContract.Presenter> presenterProvider) {
    return new TabMeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TabMeFragment instance) {
    // A null fragment fails fast with NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection pulls a value from the provider; whether that is a new presenter depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TabMeFragment instance, Provider<TabMeContract.Presenter> presenterProvider) {
    // Static variant that skips the null check on the instance.
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Produces a SocialPresenter by calling SocialModule.providePresenter with WeChat and Tencent apis
 * freshly fetched from their providers.
 */
package cn.renrador.app.wxapi;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialModule_ProvidePresenterFactory implements Factory<SocialPresenter> {
  private final SocialModule module;

  private final Provider<IWXAPI> apiProvider;

  private final Provider<Tencent> tencentProvider;

  /**
   * Null arguments are caught only when assertions are enabled.
   */
  public SocialModule_ProvidePresenterFactory(
      SocialModule module, Provider<IWXAPI> apiProvider, Provider<Tencent> tencentProvider) {
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert tencentProvider != null;
    this.tencentProvider = tencentProvider;
  }

  /**
   * Builds a new presenter on each call; any caching comes from the DoubleCheck wrapper the
   * component puts around this factory. A null from the module throws NullPointerException with
   * the message below.
   */
  @Override
  public SocialPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(apiProvider.get(), tencentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SocialPresenter> create(
      SocialModule module, Provider<IWXAPI> apiProvider, Provider<Tencent> tencentProvider) {
    return new SocialModule_ProvidePresenterFactory(module, apiProvider, tencentProvider);
  }
}

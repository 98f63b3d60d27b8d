/*
 * Fills a PublishVideoActivity's injected fields from three providers. The user repository goes
 * through BaseActivity's injector first, then the tag adapter and presenter are each set from one
 * get() call. The static helpers set a single field the same way.
 */
package cn.renrador.app.module.iresource;

import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.common.FlowTagAdapter;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishVideoActivity_MembersInjector implements MembersInjector<PublishVideoActivity> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<FlowTagAdapter> tagAdapterProvider;
  private final Provider<PublishVideoContract.Presenter> presenterProvider;

  public PublishVideoActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FlowTagAdapter> tagAdapterProvider,
      Provider<PublishVideoContract.Presenter> presenterProvider) {
    // These asserts only run when the JVM has assertions enabled.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert tagAdapterProvider != null;
    this.tagAdapterProvider = tagAdapterProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublishVideoActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<FlowTagAdapter> tagAdapterProvider,
      Provider<PublishVideoContract.Presenter> presenterProvider) {
    return new PublishVideoActivity_MembersInjector(
        userRepositoryProvider, tagAdapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PublishVideoActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    instance.tagAdapter = tagAdapterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectTagAdapter(
      PublishVideoActivity instance, Provider<FlowTagAdapter> tagAdapterProvider) {
    instance.tagAdapter = tagAdapterProvider.get();
  }

  public static void injectPresenter(
      PublishVideoActivity instance,
      Provider<PublishVideoContract.Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

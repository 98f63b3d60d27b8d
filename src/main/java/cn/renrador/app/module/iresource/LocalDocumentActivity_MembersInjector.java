/*
 * Dagger members injector for LocalDocumentActivity. It holds one provider per injected field, and
 * injectMembers sets the user repository through BaseActivity_MembersInjector first, then the
 * adapter, the layout manager and the upload manager. Each static inject method sets one field
 * from a provider given per call, with no null check on the activity.
 */
package cn.renrador.app.module.iresource;

import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.http.FileUploadManager;
import cn.renrador.app.repository.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalDocumentActivity_MembersInjector implements MembersInjector<LocalDocumentActivity> {
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<LocalDocumentAdapter> adapterProvider;
  private final Provider<LinearLayoutManager> linearLayoutManagerProvider;
  private final Provider<FileUploadManager> fileUploadManagerProvider;

  public LocalDocumentActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDocumentAdapter> adapterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<FileUploadManager> fileUploadManagerProvider) {
    // Java assertions run only when enabled, so a null provider usually gets past this point and
    // fails later, at get.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert linearLayoutManagerProvider != null;
    this.linearLayoutManagerProvider = linearLayoutManagerProvider;
    assert fileUploadManagerProvider != null;
    this.fileUploadManagerProvider = fileUploadManagerProvider;
  }

  public static MembersInjector<LocalDocumentActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<LocalDocumentAdapter> adapterProvider,
      Provider<LinearLayoutManager> linearLayoutManagerProvider,
      Provider<FileUploadManager> fileUploadManagerProvider) {
    return new LocalDocumentActivity_MembersInjector(
        userRepositoryProvider, adapterProvider, linearLayoutManagerProvider, fileUploadManagerProvider);
  }

  @Override
  public void injectMembers(LocalDocumentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's field goes through the base injector's static method, so that field's
    // injection stays defined in one place.
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    // Each get may build a new object or return a scoped one, depending on the provider;
    // LocalDocumentModule marks the adapter @PerActivity.
    instance.adapter = adapterProvider.get();
    instance.linearLayoutManager = linearLayoutManagerProvider.get();
    // The upload manager is set last; the shown code does not depend on this order.
    instance.fileUploadManager = fileUploadManagerProvider.get();
  }

  public static void injectAdapter(
      LocalDocumentActivity instance, Provider<LocalDocumentAdapter> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }

  public static void injectFileUploadManager(
      LocalDocumentActivity instance, Provider<FileUploadManager> fileUploadManagerProvider) {
    instance.fileUploadManager = fileUploadManagerProvider.get();
  }

  public static void injectLinearLayoutManager(
      LocalDocumentActivity instance, Provider<LinearLayoutManager> linearLayoutManagerProvider) {
    instance.linearLayoutManager = linearLayoutManagerProvider.get();
  }
}

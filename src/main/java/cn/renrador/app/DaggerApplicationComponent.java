/*
 * Builds the app-wide object graph from an ApplicationModule. The Builder must receive the module
 * before build(). The constructor then wraps one factory per service in DoubleCheck.provider, and
 * each getter returns that provider's value. DoubleCheck calls the module method on the first
 * get() only, under a lock, and returns the same object afterwards. As a result, every caller of
 * one component shares a single Gson, ACache, DaoSession, FileUploadManager and UserRepository.
 */
package cn.renrador.app;

import cn.renrador.app.http.FileUploadManager;
import cn.renrador.app.http.cache.ACache;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.db.DaoSession;

import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Gson> provideGsonProvider;

  private Provider<ACache> provideACacheProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<FileUploadManager> provideFileUploadManagerProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Nothing is created here. Each provider stays empty until its getter is first called, so, for
    // example, the database opens on the first getDaoSession().
    this.provideGsonProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideGsonFactory.create(builder.applicationModule));

    this.provideACacheProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideACacheFactory.create(builder.applicationModule));

    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDaoSessionFactory.create(builder.applicationModule));

    this.provideFileUploadManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideFileUploadManagerFactory.create(builder.applicationModule));

    this.provideUserRepositoryProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideUserRepositoryFactory.create(builder.applicationModule));
  }

  @Override
  public Gson getGson() {
    return provideGsonProvider.get();
  }

  @Override
  public ACache getACache() {
    return provideACacheProvider.get();
  }

  @Override
  public DaoSession getDaoSession() {
    return provideDaoSessionProvider.get();
  }

  @Override
  public FileUploadManager getFileUpLoader() {
    return provideFileUploadManagerProvider.get();
  }

  @Override
  public UserRepository getUserRepository() {
    return provideUserRepositoryProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Building without a module fails here, instead of later when a getter would call into a
      // null module.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected at once with a NullPointerException.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}

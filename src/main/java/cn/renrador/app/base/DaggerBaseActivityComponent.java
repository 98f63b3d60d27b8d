/*
 * Builds the activity-level object graph from a BaseActivityModule and the app-wide
 * ApplicationComponent. The Builder refuses to build unless both are set, and the constructor
 * wires one provider per module binding in initialize(). Each getter then either reads one of
 * those providers or asks the application component. Providers wrapped in DoubleCheck hand out one
 * shared instance for the life of this component. Values from the application component are
 * checked for null on every call.
 */
package cn.renrador.app.base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.ApplicationComponent;
import cn.renrador.app.http.FileUploadManager;
import cn.renrador.app.http.cache.ACache;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.db.DaoSession;
import cn.renrador.pen.RenraDorService;

import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBaseActivityComponent implements BaseActivityComponent {
  /**
   * DoubleCheck makes the first get() ask the module, and every later get() returns that same
   * Activity.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Not wrapped, so each get() asks the module again and returns a new LinearLayoutManager, unlike
   * every other binding here.
   */
  private Provider<LinearLayoutManager> provideVerLinearLayoutManagerProvider;

  private Provider<SharedPreferences> provideSharedPreferenceProvider;

  private Provider<RenraDorService> provideRenraDorServiceProvider;

  private Provider<IWXAPI> provideIWXAPIProvider;

  private Provider<Tencent> provideTencentProvider;

  private Provider<SsoHandler> provideSsoHandlerProvider;

  /**
   * Supplies the user repository, Gson, DaoSession, ACache and file uploader; these are not
   * created at this level.
   */
  private ApplicationComponent applicationComponent;

  private DaggerBaseActivityComponent(Builder builder) {
    assert builder != null;
    // All provider fields are set here, before any getter can run.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.applicationComponent = builder.applicationComponent;

    this.provideActivityProvider =
        DoubleCheck.provider(
            BaseActivityModule_ProvideActivityFactory.create(builder.baseActivityModule));

    this.provideVerLinearLayoutManagerProvider =
        BaseActivityModule_ProvideVerLinearLayoutManagerFactory.create(builder.baseActivityModule);

    this.provideSharedPreferenceProvider =
        DoubleCheck.provider(
            BaseActivityModule_ProvideSharedPreferenceFactory.create(builder.baseActivityModule));

    this.provideRenraDorServiceProvider =
        DoubleCheck.provider(
            BaseActivityModule_ProvideRenraDorServiceFactory.create(builder.baseActivityModule));

    this.provideIWXAPIProvider =
        DoubleCheck.provider(
            BaseActivityModule_ProvideIWXAPIFactory.create(builder.baseActivityModule));

    this.provideTencentProvider =
        DoubleCheck.provider(
            BaseActivityModule_ProvideTencentFactory.create(builder.baseActivityModule));

    this.provideSsoHandlerProvider =
        DoubleCheck.provider(
            BaseActivityModule_ProvideSsoHandlerFactory.create(builder.baseActivityModule));
  }

  @Override
  public UserRepository getUserRepository() {
    // If the application component returns null, this throws NullPointerException with this
    // message instead of handing null on. The same check guards every value taken from the
    // application component.
    return Preconditions.checkNotNull(
        applicationComponent.getUserRepository(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public LinearLayoutManager getVerLinearLayoutManager() {
    // A fresh instance on every call.
    return provideVerLinearLayoutManagerProvider.get();
  }

  @Override
  public Gson getGson() {
    return Preconditions.checkNotNull(
        applicationComponent.getGson(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SharedPreferences getSharedPreference() {
    return provideSharedPreferenceProvider.get();
  }

  @Override
  public DaoSession getDaoSession() {
    return Preconditions.checkNotNull(
        applicationComponent.getDaoSession(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ACache getACache() {
    return Preconditions.checkNotNull(
        applicationComponent.getACache(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public FileUploadManager getFileUpLoader() {
    return Preconditions.checkNotNull(
        applicationComponent.getFileUpLoader(),
        "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RenraDorService getRenraDorService() {
    // Every caller of this component gets the same service object.
    return provideRenraDorServiceProvider.get();
  }

  @Override
  public Activity getActivity() {
    return provideActivityProvider.get();
  }

  @Override
  public IWXAPI getIWXAPI() {
    return provideIWXAPIProvider.get();
  }

  @Override
  public Tencent getTencent() {
    return provideTencentProvider.get();
  }

  @Override
  public SsoHandler getSsoHandler() {
    return provideSsoHandlerProvider.get();
  }

  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one fails here with IllegalStateException naming its
     * type, before any provider is wired.
     */
    public BaseActivityComponent build() {
      if (baseActivityModule == null) {
        throw new IllegalStateException(
            BaseActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBaseActivityComponent(this);
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      // A null module is refused at once with NullPointerException, not later at build().
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}

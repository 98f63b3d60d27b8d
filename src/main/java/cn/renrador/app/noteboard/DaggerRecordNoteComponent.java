/*
 * Builds the object graph for RecordNoteActivity from two modules and a parent
 * BaseActivityComponent. initialize wires one provider per dependency. The presenters, history
 * adapter and SettingEntity come from module factories wrapped in DoubleCheck, so each is created
 * once per component and shared by inject() and the getters. The user repository, DAO session, pen
 * service and layout manager are fetched from the parent on every get(). Builder.build refuses to
 * create the component unless all three inputs are set.
 */
package cn.renrador.app.noteboard;

import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.db.DaoSession;
import cn.renrador.model.entity.SettingEntity;
import cn.renrador.pen.RenraDorService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRecordNoteComponent implements RecordNoteComponent {
  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<DaoSession> getDaoSessionProvider;

  /**
   * This provider serves the base note contract from BaseNoteModule; providePresenterProvider2
   * serves the record contract from RecordNoteModule.
   */
  private Provider<BaseNoteContract.Presenter> providePresenterProvider;

  private Provider<RenraDorService> getRenraDorServiceProvider;

  private Provider<NoteHistoryAdapter> provideHistoryNoteAdapterProvider;

  private Provider<SettingEntity> provideSettingEntityProvider;

  private Provider<RecordNoteContract.Presenter> providePresenterProvider2;

  private Provider<LinearLayoutManager> getVerLinearLayoutManagerProvider;

  private MembersInjector<RecordNoteActivity> recordNoteActivityMembersInjector;

  private DaggerRecordNoteComponent(Builder builder) {
    // The assert only runs when assertions are enabled; builder() followed by build() already
    // passes a non-null builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: getDaoSessionProvider is assigned before providePresenterProvider2, which
   * receives it. The members injector is created last because it captures every provider field,
   * and any field still null at that point would be passed in as null.
   */
  private void initialize(final Builder builder) {
    this.getUserRepositoryProvider =
        new cn_renrador_app_base_BaseActivityComponent_getUserRepository(builder.baseActivityComponent);
    this.getDaoSessionProvider =
        new cn_renrador_app_base_BaseActivityComponent_getDaoSession(builder.baseActivityComponent);
    // DoubleCheck keeps the first value it creates. For example, two calls to
    // getNoteActivityPresenter() and the presenter injected into the activity are the same object
    // within one component instance.
    this.providePresenterProvider =
        DoubleCheck.provider(
            BaseNoteModule_ProvidePresenterFactory.create(
                builder.baseNoteModule));
    // Providers backed by the parent do no caching; each get() calls the parent component again.
    this.getRenraDorServiceProvider =
        new cn_renrador_app_base_BaseActivityComponent_getRenraDorService(builder.baseActivityComponent);
    this.provideHistoryNoteAdapterProvider =
        DoubleCheck.provider(
            RecordNoteModule_ProvideHistoryNoteAdapterFactory.create(
                builder.recordNoteModule));
    this.provideSettingEntityProvider =
        DoubleCheck.provider(
            BaseNoteModule_ProvideSettingEntityFactory.create(
                builder.baseNoteModule));
    this.providePresenterProvider2 =
        DoubleCheck.provider(
            RecordNoteModule_ProvidePresenterFactory.create(
                builder.recordNoteModule, getDaoSessionProvider));
    this.getVerLinearLayoutManagerProvider =
        new cn_renrador_app_base_BaseActivityComponent_getVerLinearLayoutManager(builder.baseActivityComponent);
    // Hands the eight providers to the activity's members injector in the order its create method
    // declares them.
    this.recordNoteActivityMembersInjector =
        RecordNoteActivity_MembersInjector.create(
            getUserRepositoryProvider,
            getDaoSessionProvider,
            providePresenterProvider,
            getRenraDorServiceProvider,
            provideHistoryNoteAdapterProvider,
            provideSettingEntityProvider,
            providePresenterProvider2,
            getVerLinearLayoutManagerProvider);
  }

  @Override
  public void inject(RecordNoteActivity recordNoteActivity) {
    // Each call repeats member injection: scoped values stay the same across calls, while values
    // backed by the parent are fetched again.
    recordNoteActivityMembersInjector.injectMembers(recordNoteActivity);
  }

  @Override
  public BaseNoteContract.Presenter getNoteActivityPresenter() {
    return providePresenterProvider.get();
  }

  @Override
  public NoteHistoryAdapter provideHistoryNoteAdapter() {
    return provideHistoryNoteAdapterProvider.get();
  }

  @Override
  public RecordNoteContract.Presenter getRecordActivityPresenter() {
    // Returns the same cached record presenter that inject() put into the activity.
    return providePresenterProvider2.get();
  }

  @Override
  public SettingEntity getSettingEntity() {
    return provideSettingEntityProvider.get();
  }

  public static final class Builder {
    private RecordNoteModule recordNoteModule;

    private BaseActivityComponent baseActivityComponent;

    private BaseNoteModule baseNoteModule;

    private Builder() {}

    /**
     * The modules are checked in a fixed order, so if several are missing, the exception names
     * BaseNoteModule first.
     */
    public RecordNoteComponent build() {
      if (baseNoteModule == null) {
        throw new IllegalStateException(BaseNoteModule.class.getCanonicalName() + " must be set");
      }
      if (recordNoteModule == null) {
        throw new IllegalStateException(RecordNoteModule.class.getCanonicalName() + " must be set");
      }
      if (baseActivityComponent == null) {
        throw new IllegalStateException(BaseActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRecordNoteComponent(this);
    }

    public Builder recordNoteModule(RecordNoteModule recordNoteModule) {
      // checkNotNull rejects null when the value is set, so the checks in build only catch inputs
      // that were never set.
      this.recordNoteModule = Preconditions.checkNotNull(recordNoteModule);
      return this;
    }

    public Builder baseActivityComponent(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = Preconditions.checkNotNull(baseActivityComponent);
      return this;
    }

    public Builder baseNoteModule(BaseNoteModule baseNoteModule) {
      this.baseNoteModule = Preconditions.checkNotNull(baseNoteModule);
      return this;
    }
  }

  /**
   * Adapts one method of the parent component into a Provider so it can be passed to factories and
   * the members injector.
   */
  private static class cn_renrador_app_base_BaseActivityComponent_getUserRepository implements Provider<UserRepository> {
    private final BaseActivityComponent baseActivityComponent;

    cn_renrador_app_base_BaseActivityComponent_getUserRepository(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public UserRepository get() {
      // If the parent returns null, this throws NullPointerException with this message instead of
      // injecting null.
      return Preconditions.checkNotNull(baseActivityComponent.getUserRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cn_renrador_app_base_BaseActivityComponent_getDaoSession implements Provider<DaoSession> {
    private final BaseActivityComponent baseActivityComponent;

    cn_renrador_app_base_BaseActivityComponent_getDaoSession(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public DaoSession get() {
      return Preconditions.checkNotNull(baseActivityComponent.getDaoSession(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cn_renrador_app_base_BaseActivityComponent_getRenraDorService implements Provider<RenraDorService> {
    private final BaseActivityComponent baseActivityComponent;

    cn_renrador_app_base_BaseActivityComponent_getRenraDorService(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public RenraDorService get() {
      return Preconditions.checkNotNull(baseActivityComponent.getRenraDorService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cn_renrador_app_base_BaseActivityComponent_getVerLinearLayoutManager implements Provider<LinearLayoutManager> {
    private final BaseActivityComponent baseActivityComponent;

    cn_renrador_app_base_BaseActivityComponent_getVerLinearLayoutManager(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public LinearLayoutManager get() {
      // Calls the parent on every get(); whether that yields a new manager each time depends on
      // the parent component.
      return Preconditions.checkNotNull(baseActivityComponent.getVerLinearLayoutManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

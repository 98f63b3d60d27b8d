/*
 * Builds NoteActivity's injector from two inputs given to its Builder: a BaseNoteModule and the
 * parent BaseActivityComponent. initialize turns these into four Providers. The user repository,
 * DAO session and pen service are fetched from the parent on every get(), and each fetch rejects
 * null. The note presenter comes from the module once and is then reused for this component's
 * life. The four providers go to NoteActivity_MembersInjector, and inject hands the activity to
 * it. build throws unless both inputs are set.
 */
package cn.renrador.app.note.note;

import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.noteboard.BaseNoteContract;
import cn.renrador.app.noteboard.BaseNoteModule;
import cn.renrador.app.noteboard.BaseNoteModule_ProvidePresenterFactory;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.db.DaoSession;
import cn.renrador.pen.RenraDorService;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNoteComponent implements NoteComponent {
  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<DaoSession> getDaoSessionProvider;

  /**
   * Wrapped in DoubleCheck: the first get() calls the module's factory and later calls return that
   * same presenter. Creation is synchronized, so concurrent callers still share one instance.
   */
  private Provider<BaseNoteContract.Presenter> providePresenterProvider;

  private Provider<RenraDorService> getRenraDorServiceProvider;

  private MembersInjector<NoteActivity> noteActivityMembersInjector;

  /**
   * Only reached through Builder.build, which has already checked both inputs.
   */
  private DaggerNoteComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapters that forward to the parent component; nothing is fetched until get() is called.
    this.getUserRepositoryProvider =
        new cn_renrador_app_base_BaseActivityComponent_getUserRepository(builder.baseActivityComponent);

    this.getDaoSessionProvider =
        new cn_renrador_app_base_BaseActivityComponent_getDaoSession(builder.baseActivityComponent);

    this.providePresenterProvider =
        DoubleCheck.provider(BaseNoteModule_ProvidePresenterFactory.create(builder.baseNoteModule));

    this.getRenraDorServiceProvider =
        new cn_renrador_app_base_BaseActivityComponent_getRenraDorService(builder.baseActivityComponent);

    // The DAO session provider is passed once here but fills two fields in the injector.
    this.noteActivityMembersInjector =
        NoteActivity_MembersInjector.create(
            getUserRepositoryProvider,
            getDaoSessionProvider,
            providePresenterProvider,
            getRenraDorServiceProvider);
  }

  @Override
  public void inject(NoteActivity activity) {
    // Each call injects afresh, yet the presenter handed out is the same cached instance every
    // time.
    noteActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BaseNoteModule baseNoteModule;

    private BaseActivityComponent baseActivityComponent;

    private Builder() {}

    public NoteComponent build() {
      // Neither input has a default: with either one unset, build throws IllegalStateException
      // naming the missing type.
      if (baseNoteModule == null) {
        throw new IllegalStateException(BaseNoteModule.class.getCanonicalName() + " must be set");
      }
      if (baseActivityComponent == null) {
        throw new IllegalStateException(BaseActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoteComponent(this);
    }

    public Builder baseNoteModule(BaseNoteModule baseNoteModule) {
      // A null argument throws NullPointerException right away instead of at build.
      this.baseNoteModule = Preconditions.checkNotNull(baseNoteModule);
      return this;
    }

    public Builder baseActivityComponent(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = Preconditions.checkNotNull(baseActivityComponent);
      return this;
    }
  }

  private static class cn_renrador_app_base_BaseActivityComponent_getUserRepository
      implements Provider<UserRepository> {
    private final BaseActivityComponent baseActivityComponent;

    cn_renrador_app_base_BaseActivityComponent_getUserRepository(
        BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    /**
     * Checked on every get(): a null from the parent component throws NullPointerException with
     * this message.
     */
    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getUserRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cn_renrador_app_base_BaseActivityComponent_getDaoSession
      implements Provider<DaoSession> {
    private final BaseActivityComponent baseActivityComponent;

    cn_renrador_app_base_BaseActivityComponent_getDaoSession(
        BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public DaoSession get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getDaoSession(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cn_renrador_app_base_BaseActivityComponent_getRenraDorService
      implements Provider<RenraDorService> {
    private final BaseActivityComponent baseActivityComponent;

    cn_renrador_app_base_BaseActivityComponent_getRenraDorService(
        BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public RenraDorService get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getRenraDorService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

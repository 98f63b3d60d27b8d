/*
 * Builds the injector for NoteSettingActivity from a parent BaseActivityComponent and a
 * SettingModule. The user repository is fetched from the parent on each request. The SettingEntity
 * is made once by the module from the parent's Activity and then reused for this component's life.
 * Both providers go to NoteSettingActivity_MembersInjector, and inject passes the activity through
 * it. Only the parent component must be given, because build creates a missing module.
 */
package cn.renrador.app.note.setting;

import android.app.Activity;

import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.module.setting.SettingModule;
import cn.renrador.app.module.setting.SettingModule_ProvideSettingEntityFactory;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.entity.SettingEntity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNoteSettingComponent implements NoteSettingComponent {
  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<Activity> getActivityProvider;

  /**
   * DoubleCheck keeps the first SettingEntity the module creates and returns that same entity on
   * every later get().
   */
  private Provider<SettingEntity> provideSettingEntityProvider;

  private MembersInjector<NoteSettingActivity> noteSettingActivityMembersInjector;

  private DaggerNoteSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getUserRepositoryProvider =
        new cn_renrador_app_base_BaseActivityComponent_getUserRepository(
            builder.baseActivityComponent);

    // The Activity comes from the parent on each get(), with null rejected.
    this.getActivityProvider =
        new cn_renrador_app_base_BaseActivityComponent_getActivity(builder.baseActivityComponent);

    this.provideSettingEntityProvider =
        DoubleCheck.provider(
            SettingModule_ProvideSettingEntityFactory.create(
                builder.settingModule, getActivityProvider));

    // Only two providers: this activity takes a user repository and the setting entity.
    this.noteSettingActivityMembersInjector =
        NoteSettingActivity_MembersInjector.create(
            getUserRepositoryProvider, provideSettingEntityProvider);
  }

  @Override
  public void inject(NoteSettingActivity activity) {
    noteSettingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private BaseActivityComponent baseActivityComponent;

    private Builder() {}

    public NoteSettingComponent build() {
      // SettingModule has a no-argument constructor, so an unset module gets a default instead of
      // causing an error.
      if (settingModule == null) {
        this.settingModule = new SettingModule();
      }
      if (baseActivityComponent == null) {
        // The parent component has no default: build fails with IllegalStateException naming it.
        throw new IllegalStateException(
            BaseActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNoteSettingComponent(this);
    }

    public Builder settingModule(SettingModule settingModule) {
      // A null module throws NullPointerException when it is passed in, not at build.
      this.settingModule = Preconditions.checkNotNull(settingModule);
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

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getUserRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class cn_renrador_app_base_BaseActivityComponent_getActivity
      implements Provider<Activity> {
    private final BaseActivityComponent baseActivityComponent;

    cn_renrador_app_base_BaseActivityComponent_getActivity(
        BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    /**
     * Every get() checks the parent's result; a null throws NullPointerException with this
     * message.
     */
    @Override
    public Activity get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getActivity(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Dagger component for the modify-password screen. It injects a ModifyPswActivity with a user
 * repository and DAO session from the parent BaseActivityComponent and a ModifyPswPresenter from a
 * ModifyPswModule. The presenter is cached once per component, while the parent-backed values are
 * requested again on each get(). Builder.build requires both the module and the parent.
 */
package cn.renrador.app.module.user;

import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.db.DaoSession;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerModifyPswComponent implements ModifyPswComponent {
  /**
   * Declared first but assigned after the presenter in initialize; only the injector uses it, so
   * it just has to be set before the injector is created.
   */
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<UserRepository> getUserRepositoryProvider;

  private Provider<ModifyPswPresenter> provideModifyPasswdPresenterProvider;

  private MembersInjector<ModifyPswActivity> modifyPswActivityMembersInjector;

  private DaggerModifyPswComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.getUserRepositoryProvider =
        new GetUserRepositoryProvider(builder.baseActivityComponent);

    // The module factory receives no other provider, so the presenter depends only on what the
    // module itself holds; DoubleCheck keeps the first instance.
    this.provideModifyPasswdPresenterProvider =
        DoubleCheck.provider(ModifyPswModule_ProvideModifyPasswdPresenterFactory.create(builder.modifyPswModule));

    this.getDaoSessionProvider =
        new DaoSessionProvider(builder.baseActivityComponent);

    // Must come after the three providers it receives, since create takes the field values as they
    // are at this point.
    this.modifyPswActivityMembersInjector =
        ModifyPswActivity_MembersInjector.create(
            getUserRepositoryProvider,
            provideModifyPasswdPresenterProvider,
            getDaoSessionProvider);
  }

  @Override
  public void inject(ModifyPswActivity activity) {
    // Repeated calls reuse the cached presenter but ask the parent again for repository and
    // session.
    modifyPswActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ModifyPswModule modifyPswModule;

    private BaseActivityComponent baseActivityComponent;

    private Builder() {}

    public ModifyPswComponent build() {
      
      // Each missing input produces an IllegalStateException with the type's canonical name,
      // module checked first.
      if (modifyPswModule == null) {
        throw new IllegalStateException(ModifyPswModule.class.getCanonicalName() + " must be set");
      }
      
      if (baseActivityComponent == null) {
        throw new IllegalStateException(
            BaseActivityComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerModifyPswComponent(this);
    }

    public Builder modifyPswModule(ModifyPswModule modifyPswModule) {
      this.modifyPswModule = Preconditions.checkNotNull(modifyPswModule);
      return this;
    }

    public Builder baseActivityComponent(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = Preconditions.checkNotNull(baseActivityComponent);
      return this;
    }
  }

  /**
   * Calls the parent's getDaoSession on every get() and throws NullPointerException if it returns
   * null.
   */
  private static class DaoSessionProvider implements Provider<DaoSession> {
    private final BaseActivityComponent baseActivityComponent;

    DaoSessionProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public DaoSession get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getDaoSession(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegating pattern for the parent's user repository.
   */
  private static class GetUserRepositoryProvider implements Provider<UserRepository> {
    private final BaseActivityComponent baseActivityComponent;

    GetUserRepositoryProvider(BaseActivityComponent baseActivityComponent) {
      this.baseActivityComponent = baseActivityComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          baseActivityComponent.getUserRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Fills a NoteSettingActivity's injected fields from two providers. `create` wraps the providers
 * in an injector. `injectMembers` first hands the user repository provider to the base activity's
 * injector and then sets `settingEntity` from its own provider. `injectSettingEntity` sets only
 * that one field, for callers that manage the rest.
 */
package cn.renrador.app.note.setting;

import cn.renrador.app.base.BaseActivity_MembersInjector;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.entity.SettingEntity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteSettingActivity_MembersInjector implements MembersInjector<NoteSettingActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SettingEntity> settingEntityProvider;

  public NoteSettingActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingEntity> settingEntityProvider) {
    // Java asserts run only when assertions are enabled, so in a normal build a null provider is
    // stored and fails later at `get()`.
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert settingEntityProvider != null;
    this.settingEntityProvider = settingEntityProvider;
  }

  public static MembersInjector<NoteSettingActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<SettingEntity> settingEntityProvider) {
    return new NoteSettingActivity_MembersInjector(userRepositoryProvider, settingEntityProvider);
  }

  @Override
  public void injectMembers(NoteSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is filled first, before the subclass's own field.
    BaseActivity_MembersInjector.injectUserRepository(instance, userRepositoryProvider);
    // Each injection asks the provider again, so whether screens share one SettingEntity depends
    // on the provider's scoping.
    instance.settingEntity = settingEntityProvider.get();
  }

  public static void injectSettingEntity(
      NoteSettingActivity instance, Provider<SettingEntity> settingEntityProvider) {
    instance.settingEntity = settingEntityProvider.get();
  }
}

/*
 * Builds a SettingEntity for Dagger. On each get it takes an Activity from the activity provider,
 * passes it to the module's provideSettingEntity and turns a null result into a
 * NullPointerException. get caches nothing, and the module method creates a new entity, so each
 * call yields a fresh instance.
 */
package cn.renrador.app.module.setting;

import android.app.Activity;

import cn.renrador.model.entity.SettingEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingEntityFactory implements Factory<SettingEntity> {
  private final SettingModule module;

  private final Provider<Activity> activityProvider;

  public SettingModule_ProvideSettingEntityFactory(
      SettingModule module, Provider<Activity> activityProvider) {
    assert module != null;
    this.module = module;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public SettingEntity get() {
    return Preconditions.checkNotNull(
        module.provideSettingEntity(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingEntity> create(
      SettingModule module, Provider<Activity> activityProvider) {
    return new SettingModule_ProvideSettingEntityFactory(module, activityProvider);
  }
}

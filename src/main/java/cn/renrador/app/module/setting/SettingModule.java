/*
 * Provides the SettingEntity for an activity-scoped component, built from the Activity injected
 * into that scope.
 */
package cn.renrador.app.module.setting;

import android.app.Activity;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.model.entity.SettingEntity;

import dagger.Module;
import dagger.Provides;

/**
 * The note board settings for a settings screen.
 */
@Module
public class SettingModule {

    @PerActivity
    @Provides
    SettingEntity provideSettingEntity(Activity activity) {
        return new SettingEntity(activity);
    }
}

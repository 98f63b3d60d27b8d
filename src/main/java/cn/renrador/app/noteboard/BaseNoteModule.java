/*
 * Supplies the presenter and SettingEntity bindings, both scoped per activity, built from the
 * Activity passed to the constructor.
 */
package cn.renrador.app.noteboard;

import android.app.Activity;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.model.entity.SettingEntity;

import dagger.Module;
import dagger.Provides;

/**
 * What every note board screen gets: its presenter and the board settings.
 */
@Module
public class BaseNoteModule {

    private final Activity act;

    public BaseNoteModule(Activity act) {
        this.act = act;
    }

    @PerActivity
    @Provides
    BaseNoteContract.Presenter providePresenter() {
        // The activity must implement BaseNoteContract.View, or this cast throws
        // ClassCastException when the presenter is first requested.
        return new BaseNotePresenter((BaseNoteContract.View) act);
    }

    @PerActivity
    @Provides
    SettingEntity provideSettingEntity() {
        return new SettingEntity(act);
    }
}

/*
 * Supplies the screen's per-activity bindings: the activity passed to the constructor, that same
 * activity as the contract View, and a LocalVideoPresenter built around that View. This way the
 * presenter and the adapter talk to one activity instance.
 */
package cn.renrador.app.module.iresource;

import cn.renrador.app.anotations.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class LocalVideoModule {
    LocalVideoActivity activity;

    public LocalVideoModule(LocalVideoActivity activity){
        this.activity=activity;
    }



    @PerActivity
    @Provides
    LocalVideoActivity provideLocalViewActivity(){
        return activity;
    }

    @PerActivity
    @Provides
    LocalVideoContract.View provideLocalVideoView(LocalVideoActivity act) {
        return act;
    }

    @PerActivity
    @Provides
    LocalVideoContract.Presenter provideLocalViewPresenter(LocalVideoContract.View v) {
        return new LocalVideoPresenter(v);
    }
}

/*
 * Dagger module that holds one LocalDocumentActivity, offers it as the LocalDocumentContract.View,
 * and builds the LocalDocumentAdapter around that view. Both bindings are @PerActivity, so a
 * component hands out one of each.
 */
package cn.renrador.app.module.iresource;

import cn.renrador.app.anotations.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class LocalDocumentModule {
    LocalDocumentActivity activity;

    public LocalDocumentModule(LocalDocumentActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    LocalDocumentContract.View provideLocalDocumentView() {
        return activity;
    }

    @PerActivity
    @Provides
    LocalDocumentAdapter provideLocalResAdapter(LocalDocumentContract.View view) {
        return new LocalDocumentAdapter(view);
    }
}

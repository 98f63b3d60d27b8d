/*
 * Supplies the activity given to the constructor both as ServerVideoActivity and as
 * ServerVideoContract.View, plus a new ServerVideoAdapter. With @PerActivity, a component creates
 * each of these once.
 */
package cn.renrador.app.module.iresource;

import cn.renrador.app.anotations.PerActivity;

import dagger.Provides;

@PerActivity
@dagger.Module
public class ServerVideoModule {
    ServerVideoActivity activity;

    public ServerVideoModule(ServerVideoActivity activity) {
        this.activity = activity;
    }

    @PerActivity
    @Provides
    public ServerVideoActivity provideServerVideoActivity() {
        return activity;
    }

    @PerActivity
    @Provides
    public ServerVideoContract.View provideServerVideoView(ServerVideoActivity act) {
        return act;
    }

    @PerActivity
    @Provides
    public ServerVideoAdapter provideAdapter() {
        return new ServerVideoAdapter();
    }
}

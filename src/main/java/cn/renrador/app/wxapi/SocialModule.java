/*
 * Gives the share screen's component a SocialPresenter built from the view passed in at
 * construction and the WeChat and Tencent apis from the graph.
 */
package cn.renrador.app.wxapi;

import cn.renrador.app.anotations.PerActivity;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import dagger.Module;
import dagger.Provides;

@Module
public class SocialModule {
    private SocialContract.View view;

    public SocialModule(SocialContract.View view) {
        this.view = view;
    }

    @PerActivity
    @Provides
    SocialPresenter providePresenter(IWXAPI api, Tencent tencent) {
        return new SocialPresenter(view, api, tencent);
    }
}

/*
 * Supplies the objects tied to one BaseActivity: the activity itself, its default
 * SharedPreferences, a RenraDorServiceImpl, the WeChat API registered under WX_APP_ID, the QQ
 * Tencent instance for QQ_APP_ID, a Weibo SsoHandler and vertical LinearLayoutManagers. Each
 * @PerBaseActivity method is called once per component, so those objects live as long as the
 * activity's component.
 */
package cn.renrador.app.base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.anotations.LinearLayoutManagerVertical;
import cn.renrador.app.anotations.PerBaseActivity;
import cn.renrador.pen.RenraDorService;
import cn.renrador.pen.RenraDorServiceImpl;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import dagger.Module;
import dagger.Provides;

@Module
public class BaseActivityModule {

    /** The ids the app is known by to WeChat and QQ. */
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    /**
     * Every provider builds on this activity, except provideTencent, which takes the activity's
     * application context instead.
     */
    private final BaseActivity activity;

    public BaseActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    @PerBaseActivity
    @Provides
    Activity provideActivity() {
        return activity;
    }

    /** A new one for every caller: a layout manager serves one list. */
    @LinearLayoutManagerVertical
    @Provides
    LinearLayoutManager provideVerLinearLayoutManager() {
        return new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
    }

    @PerBaseActivity
    @Provides
    SharedPreferences provideSharedPreference() {
        // The default preferences file is shared across the app, so the same values appear in
        // every activity.
        return PreferenceManager.getDefaultSharedPreferences(activity);
    }

    @PerBaseActivity
    @Provides
    RenraDorService provideRenraDorService() {
        return new RenraDorServiceImpl(activity);
    }

    @PerBaseActivity
    @Provides
    IWXAPI provideIWXAPI() {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        // The API is registered with WeChat before it is handed out, so callers can use it at
        // once.
        api.registerApp(WX_APP_ID);
        return api;
    }

    @PerBaseActivity
    @Provides
    Tencent provideTencent() {
        return Tencent.createInstance(QQ_APP_ID, activity.getApplicationContext());
    }

    @PerBaseActivity
    @Provides
    SsoHandler provideSsoHandler() {
        return new SsoHandler(activity);
    }
}

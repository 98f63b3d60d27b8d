/*
 * For each activity, exposes the app-wide services taken from ApplicationComponent together with
 * the activity-bound objects from BaseActivityModule, so that components depending on it can
 * inject them. Objects marked @PerBaseActivity in the module are made once per component. The
 * vertical LinearLayoutManager comes new on each request.
 */
package cn.renrador.app.base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;

import cn.renrador.app.ApplicationComponent;
import cn.renrador.app.anotations.LinearLayoutManagerVertical;
import cn.renrador.app.anotations.PerBaseActivity;
import cn.renrador.app.http.FileUploadManager;
import cn.renrador.app.http.cache.ACache;
import cn.renrador.app.repository.UserRepository;
import cn.renrador.model.db.DaoSession;
import cn.renrador.pen.RenraDorService;

import com.google.gson.Gson;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import dagger.Component;

/**
 * Built once for every activity; the screens' own components depend on it.
 */
@PerBaseActivity
@Component(dependencies = ApplicationComponent.class, modules = BaseActivityModule.class)
public interface BaseActivityComponent {
    UserRepository getUserRepository();

    /**
     * The qualifier selects the one LinearLayoutManager binding; an unqualified request would have
     * nothing to match.
     */
    @LinearLayoutManagerVertical
    LinearLayoutManager getVerLinearLayoutManager();

    Gson getGson();

    SharedPreferences getSharedPreference();

    DaoSession getDaoSession();

    ACache getACache();

    FileUploadManager getFileUpLoader();

    RenraDorService getRenraDorService();

    Activity getActivity();

    IWXAPI getIWXAPI();

    Tencent getTencent();

    SsoHandler getSsoHandler();
}

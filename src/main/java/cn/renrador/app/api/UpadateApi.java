/*
 * Declares a GET on update/check. Wrapping UpdateInfo in a Response lets the caller read the HTTP
 * status as well as the body.
 */
package cn.renrador.app.api;

import cn.renrador.app.module.about.UpdateInfo;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The newest release of an app.
 */
public interface UpadateApi {

    @GET("update/check")
    Observable<Response<UpdateInfo>> checkUpdate(@Query("app") String app);
}

package cn.renrador.app.api;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Weibo's open API: the signed-in Weibo user.
 */
public interface SinaApi {

    @GET("2/users/show.json")
    Observable<JSONObject> getUserInfo(@Query("access_token") String accessToken, @Query("uid") String uid);
}

package cn.renrador.app.api;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * WeChat's open API: the access token for an authorization code, and the user behind it.
 */
public interface WChatApi {

    @GET("sns/oauth2/access_token?grant_type=authorization_code")
    Observable<JSONObject> getToken(@Query("appid") String appid, @Query("secret") String secret,
                                    @Query("code") String code);

    @GET("sns/userinfo")
    Observable<JSONObject> getUserInfo(@Query("access_token") String accessToken, @Query("openid") String openid);
}

/*
 * Declares one request: a form POST of the user's id to live/tags, returning an Observable of
 * String.
 */
package cn.renrador.app.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Live lessons: their hot tags.
 */
public interface LiveApi {

    @FormUrlEncoded
    @POST("live/tags")
    Observable<String> getTagData(@Field("UserID") long userID);
}

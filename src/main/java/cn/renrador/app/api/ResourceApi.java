package cn.renrador.app.api;

import cn.renrador.app.module.iresource.ServerResourceAdapter;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The user's uploaded documents.
 */
public interface ResourceApi {

    /**
     * The documents of one type ("PDF", "PPT" or "WORD"), with their download URLs.
     */
    @FormUrlEncoded
    @POST("resource/list")
    Observable<List<ServerResourceAdapter.FileItemWrap>> getResources(@Field("UserID") long userID,
                                                                     @Field("Session") String session,
                                                                     @Field("Type") String type);
}

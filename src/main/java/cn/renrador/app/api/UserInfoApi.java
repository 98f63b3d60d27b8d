/*
 * Declares the profile requests as form POSTs keyed by the user's id and session, plus a request
 * for an upload token by key. Each one returns an Observable.
 */
package cn.renrador.app.api;

import cn.renrador.model.entity.UserEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The signed-in user's profile and password.
 */
public interface UserInfoApi {

    @FormUrlEncoded
    @POST("user/info")
    Observable<UserEntity> getUserInfo(@Field("UserID") long userID, @Field("Session") String session);

    /**
     * Sex, name, avatar, about, phone and email are all passed together in a single call.
     */
    @FormUrlEncoded
    @POST("user/update")
    Observable<String> updateUser(@Field("UserID") long userID, @Field("Session") String session,
                                  @Field("Sex") int sex, @Field("UserName") String userName,
                                  @Field("Avatar") String avatar, @Field("About") String about,
                                  @Field("PhoneNumber") String phoneNumber, @Field("Email") String email);

    /**
     * Both the old and the new password travel as plain form fields, next to the id and session.
     */
    @FormUrlEncoded
    @POST("user/modifyPasswd")
    Observable<String> modifyUserPasswd(@Field("UserID") long userID, @Field("Session") String session,
                                        @Field("OldPassword") String oldPassword,
                                        @Field("NewPassword") String newPassword);

    /**
     * Asks for an upload token for one key; it sends no user id or session.
     */
    @FormUrlEncoded
    @POST("upload/token")
    Observable<String> getUploadToken(@Field("Key") String key);
}

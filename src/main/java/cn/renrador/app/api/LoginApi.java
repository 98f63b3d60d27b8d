/*
 * Declares the account requests as form-encoded POSTs. Each returns an Observable, and the request
 * runs once the caller subscribes to it.
 */
package cn.renrador.app.api;

import cn.renrador.model.entity.UserEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Accounts: login, registration, SMS codes, password reset and session checks.
 */
public interface LoginApi {

    @FormUrlEncoded
    @POST("user/login")
    Observable<UserEntity> login(@Field("Account") String account, @Field("Password") String password);

    /**
     * The registration fields go in as a map, with each entry sent as its own form field.
     */
    @FormUrlEncoded
    @POST("user/regist")
    Observable<UserEntity> regist(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("user/verifySession")
    Observable<UserEntity> verifySession(@Field("UserID") long userID, @Field("Session") String session);

    @FormUrlEncoded
    @POST("sms/getCode")
    Observable<String> getCode(@Field("PhoneNumber") String phone);

    @FormUrlEncoded
    @POST("sms/verifyCode")
    Observable<String> verifyCode(@Field("ResCode") String resCode, @Field("Code") String code);

    /**
     * Sends the SMS ResCode and Code together with the phone number and the new password in one
     * form.
     */
    @FormUrlEncoded
    @POST("user/resetPsw")
    Observable<String> resetPsw(@Field("ResCode") int resCode, @Field("Code") String code,
                                @Field("PhoneNumber") String phone, @Field("Password") String psw);
}

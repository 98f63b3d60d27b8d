/*
 * Declares the video requests as form-encoded POSTs, each returning an Observable of the parsed
 * reply. Listing requests move through results in steps: loadNewest, search and getComment take a
 * page number, while getMyVideo takes a Skip count. deleteItemVideo, commitComment and likeVideo
 * also carry the user's session. getVideoInfoEntity, getVideoUser and likeUser send only the ids.
 */
package cn.renrador.app.api;

import cn.renrador.model.entity.CommentEntity;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.model.entity.VideoEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Videos: the newest list, search, the user's own videos, tags, comments, publishing, the uploader and likes.
 */
public interface VideoApi {

    @FormUrlEncoded
    @POST("video/newest")
    Observable<List<VideoEntity>> loadNewest(@Field("Page") int page);

    @FormUrlEncoded
    @POST("video/search")
    Observable<List<VideoEntity>> search(@Field("Key") String key, @Field("Page") int page);

    @FormUrlEncoded
    @POST("video/mine")
    Observable<List<VideoEntity>> getMyVideo(@Field("UserID") long userID, @Field("Session") String session,
                                             @Field("Skip") int skip);

    /**
     * The tags come back as a single String, left for the caller to parse.
     */
    @FormUrlEncoded
    @POST("video/tags")
    Observable<String> getTags(@Field("UserID") long userID);

    @FormUrlEncoded
    @POST("video/delete")
    Observable<String> deleteItemVideo(@Field("VideoID") long videoID, @Field("UserID") long userID,
                                       @Field("Session") String session);

    @FormUrlEncoded
    @POST("video/info")
    Observable<VideoEntity> getVideoInfoEntity(@Field("VideoID") long videoID, @Field("UserID") long userID);

    /**
     * Publishing and editing send their fields as a map, one form field per entry, so the caller
     * decides which fields go out.
     */
    @FormUrlEncoded
    @POST("video/add")
    Observable<String> addVideoInfo(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("video/update")
    Observable<String> updateVideoInfo(@FieldMap Map<String, String> param);

    @FormUrlEncoded
    @POST("comment/list")
    Observable<List<CommentEntity>> getComment(@Field("VideoID") long videoID, @Field("UserID") long userID,
                                               @Field("Page") int page);

    /**
     * The comment text goes out as the Content form field, URL-encoded along with the other
     * fields.
     */
    @FormUrlEncoded
    @POST("comment/commit")
    Observable<String> commitComment(@Field("VideoID") long videoID, @Field("UserID") long userID,
                                     @Field("Session") String session, @Field("Content") String content);

    @FormUrlEncoded
    @POST("video/user")
    Observable<UserEntity> getVideoUser(@Field("VideoID") long videoID, @Field("UserID") long userID);

    /**
     * Like is sent as an int, in the same way as in likeUser.
     */
    @FormUrlEncoded
    @POST("video/like")
    Observable<String> likeVideo(@Field("VideoID") long videoID, @Field("UserID") long userID,
                                 @Field("Session") String session, @Field("Like") int like);

    @FormUrlEncoded
    @POST("video/userLike")
    Observable<String> likeUser(@Field("VideoID") long videoID, @Field("UserID") long userID,
                                @Field("Like") int like);
}

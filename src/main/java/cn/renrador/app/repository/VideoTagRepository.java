/*
 * Fetches the video hot-tag list in the same way, under the "video_tags" cache key. It requests
 * the JSON string and falls back to the cached string on error. It then writes the string back,
 * logs it and parses it with the shared Gson into TagEntity objects, delivering on the main
 * thread.
 */
package cn.renrador.app.repository;

import cn.renrador.app.api.VideoApi;
import cn.renrador.app.http.HttpService;
import cn.renrador.app.http.cache.ACache;
import cn.renrador.model.entity.TagEntity;
import cn.renrador.utils.log.CLog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VideoTagRepository {

    private ACache aCache;
    private Gson gson;
    /**
     * Built once as a TypeToken subclass so Gson keeps the List<TagEntity> element type when
     * parsing.
     */
    private Type gsonType;
    private VideoApi videoApi;

    public VideoTagRepository(ACache aCache) {
        this.aCache = aCache;
        gson = new Gson();
        videoApi = HttpService.generateWithPublicParams(VideoApi.class);
        gsonType = new TypeToken<List<TagEntity>>() {
        }.getType();

    }

    public Observable<List<TagEntity>> getVideoHotTags(long userId) {
        return videoApi.getTags(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorReturn(new Func1<Throwable, String>() {
                    @Override
                    public String call(Throwable throwable) {
                        return aCache.getAsString("video_tags");
                    }
                })
                .flatMap(new Func1<String, Observable<List<TagEntity>>>() {
                    @Override
                    public Observable<List<TagEntity>> call(String s) {
                        // A null string, for example a failed request with nothing cached, becomes
                        // an empty string before it is cached and parsed.
                        if (s == null) {
                            s = "";
                        }
                        aCache.put("video_tags", s);
                        CLog.json(s);
                        List<TagEntity> tagList = gson.fromJson(s, gsonType);
                        return Observable.just(tagList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}

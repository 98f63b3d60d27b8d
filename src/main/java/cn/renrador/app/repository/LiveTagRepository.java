/*
 * Fetches the live hot-tag list as a JSON string and parses it into TagEntity objects, caching the
 * raw string under "live_tags". If the request fails, the last cached string is used instead.
 * Whichever string is used is written back to the cache before parsing. Network and parsing run on
 * the io scheduler, and results are delivered on the Android main thread.
 */
package cn.renrador.app.repository;

import cn.renrador.app.api.LiveApi;
import cn.renrador.app.http.HttpService;
import cn.renrador.app.http.cache.ACache;
import cn.renrador.model.entity.TagEntity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LiveTagRepository {

    private Type gsonType;
    protected LiveApi liveApi;
    protected ACache aCache;

    public LiveTagRepository(ACache aCache) {

        liveApi = HttpService.generateWithPublicParams(LiveApi.class);
        this.aCache = aCache;
        // An anonymous TypeToken subclass keeps the List<TagEntity> element type at runtime, so
        // Gson builds TagEntity entries rather than generic maps.
        gsonType = new TypeToken<List<TagEntity>>() {
        }.getType();
    }

    public Observable<List<TagEntity>> getLiveHotTags(long userId) {
        return liveApi.getTagData(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onErrorReturn(new Func1<Throwable, String>() {
                    @Override
                    public String call(Throwable throwable) {
                        return LiveTagRepository.this.aCache.getAsString("live_tags");
                    }
                })
                .flatMap(new Func1<String, Observable<List<TagEntity>>>() {
                    @Override
                    public Observable<List<TagEntity>> call(String s) {
                        aCache.put("live_tags", s);
                        List<TagEntity> tagList = new Gson().fromJson(s, gsonType);
                        return Observable.just(tagList);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}

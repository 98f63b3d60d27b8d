/*
 * Fetches pages of the newest videos and search results from the video API, and keeps the pages
 * loaded so far in memory. Page 0 restarts that in-memory list and later pages append to it; an
 * empty search key returns that list instead of calling the API. Every non-empty search is saved
 * as a tag history row through the DAO before the request. Failures become a null list, and
 * results are delivered on the Android main thread.
 */
package cn.renrador.app.module.main;

import android.text.TextUtils;

import cn.renrador.app.api.VideoApi;
import cn.renrador.app.http.HttpService;
import cn.renrador.app.repository.VideoTagRepository;
import cn.renrador.model.db.TagEntityDao;
import cn.renrador.model.entity.TagEntity;
import cn.renrador.model.entity.VideoEntity;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 云课堂模块的仓库
 * 记录搜索内容
 */
public class TabClassRepository implements TabClassContract.Repository{
    private VideoTagRepository videoTagRepository;
    /**
     * Pages loaded by getListData since the last page-0 load, in order; read by searchData when
     * the key is empty.
     */
    private List<VideoEntity> cache;
    private TagEntityDao dao;
    private VideoApi videoApi;

    public TabClassRepository(VideoTagRepository videoTagRepository, TagEntityDao dao){
        this.videoTagRepository = videoTagRepository;
        this.cache = new LinkedList<>();
        this.dao = dao;
        // API client built once per repository and shared by the list and search calls.
        videoApi = HttpService.generateWithPublicParams(VideoApi.class);
    }

    @Override
    public Observable<List<TagEntity>> getHotVideoTags(long userId) {
        return videoTagRepository.getVideoHotTags(userId);
    }

    @Override
    public Observable<List<VideoEntity>> getListData(final int pageIndex) {
        // The network call is subscribed on the io scheduler; everything after observeOn,
        // including the cache update in map, runs on the main thread.
        return videoApi.loadNewest(pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, List<VideoEntity>>() {
                    @Override
                    public List<VideoEntity> call(Throwable throwable) {
                        // A failed load becomes null, so subscribers never get onError but can
                        // tell a failure from an empty page.
                        return null;
                    }
                })
                .map(new Func1<List<VideoEntity>, List<VideoEntity>>() {
                    @Override
                    public List<VideoEntity> call(List<VideoEntity> videoEntities) {
                        // Page 0 clears the list even when its load failed, so a failed refresh
                        // leaves nothing for an empty-key search.
                        if (pageIndex == 0) {
                            cache.clear();
                        }
                        // Null and empty pages add nothing. Example: page 0 with 10 items leaves
                        // 10 entries, page 1 with 10 more leaves 20, and a new page 0 starts over.
                        if (videoEntities != null && videoEntities.size() > 0) {
                            cache.addAll(videoEntities);
                        }
                        return videoEntities;
                    }
                });
    }

    @Override
    public Observable<List<VideoEntity>> searchData(final String key, final int pageIndex) {
        // The key is emitted and observed on the io scheduler, so the database write inside
        // flatMap runs off the main thread.
        return Observable.just(key)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<List<VideoEntity>>>() {
                    @Override
                    public Observable<List<VideoEntity>> call(String s) {
                        Observable<List<VideoEntity>> observable;
                        if (TextUtils.isEmpty(s)) {
                            // An empty or null key emits the cache list object itself and ignores
                            // pageIndex.
                            observable = Observable.just(cache);
                        }else {
                            TagEntity tag = new TagEntity(s);
                            // saveHistory removes earlier rows with this same text and flag before
                            // inserting this one.
                            tag.setFlag(0);
                            tag.setCreateTime(System.currentTimeMillis());
                            saveHistory(tag);
                            // An exception thrown by saveHistory or the API inside flatMap reaches
                            // onErrorReturn below and becomes null.
                            observable = videoApi.search(s,pageIndex);
                        }
                        return observable;
                    }
                })
                .onErrorReturn(new Func1<Throwable, List<VideoEntity>>() {
                    @Override
                    public List<VideoEntity> call(Throwable throwable) {
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Keeps one history row per tag text and flag. Rows with the same text and flag are deleted
     * before the insert, so repeating a search leaves a single row with the new time.
     */
    private void saveHistory(TagEntity tag) {
        // Overwrites any time the caller set, so the stored time is the moment the row is written.
        tag.setCreateTime(System.currentTimeMillis());
        // The search screen saves the same text at the same time (SearchRepository), under the same lock.
        synchronized (dao) {
            // Delete and insert share one lock so two concurrent saves of the same text cannot
            // both delete before either inserts, which would leave two rows.
            dao.queryBuilder().where(TagEntityDao.Properties.Tag.eq(tag.getTag()), TagEntityDao.Properties.Flag.eq(tag.getFlag()))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            dao.insert(tag);
        }
    }
}

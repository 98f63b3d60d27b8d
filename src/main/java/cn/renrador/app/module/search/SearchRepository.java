/*
 * Backs the search screen with two data sources: hot tags come from a live or a video tag
 * repository chosen by a flag, and search history lives in a local tag table. Every method wraps
 * its work in an Observable that does the mapping or database work on the IO scheduler and then
 * delivers on the Android main thread, so subscribers may update views directly. History rows are
 * keyed by tag text and flag, and saving replaces an older row with the same pair.
 */
package cn.renrador.app.module.search;

import cn.renrador.app.common.ITagsAdapter;
import cn.renrador.app.repository.LiveTagRepository;
import cn.renrador.app.repository.VideoTagRepository;
import cn.renrador.model.db.TagEntityDao;
import cn.renrador.model.entity.TagEntity;
import cn.renrador.utils.log.CLog;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SearchRepository implements SearchContract.Ropository {
    private VideoTagRepository videoTagRepository;
    private LiveTagRepository liveTagRepository;
    private TagEntityDao dao;

    public SearchRepository(VideoTagRepository videoTagRepository, LiveTagRepository liveTagRepository, TagEntityDao dao) {
        this.videoTagRepository = videoTagRepository;
        this.liveTagRepository = liveTagRepository;
        this.dao = dao;
    }

    @Override
    public Observable<List<ITagsAdapter.TagWrap>> getHotTags(long userId, int flag) {
        // Only flag 1 selects live tags; any other value, such as 0 or 2, falls through to the
        // video source.
        return flag == 1 ? liveTagRepository.getLiveHotTags(userId)
                .observeOn(Schedulers.io())
                .map(new Func1<List<TagEntity>, List<ITagsAdapter.TagWrap>>() {
                    @Override
                    public List<ITagsAdapter.TagWrap> call(List<TagEntity> tagEntities) {
                        List<ITagsAdapter.TagWrap> result = new ArrayList<ITagsAdapter.TagWrap>();
                        // A null list from the source yields an empty result rather than an error.
                        // The null test sits in the loop condition, so the size is never read on
                        // null.
                        for (int i = 0; tagEntities != null && i < tagEntities.size(); i++) {
                            result.add(new ITagsAdapter.TagWrap(tagEntities.get(i)));
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()) : videoTagRepository.getVideoHotTags(userId)
                .observeOn(Schedulers.io())
                .map(new Func1<List<TagEntity>, List<ITagsAdapter.TagWrap>>() {
                    @Override
                    public List<ITagsAdapter.TagWrap> call(List<TagEntity> tagEntities) {
                        List<ITagsAdapter.TagWrap> result = new ArrayList<ITagsAdapter.TagWrap>();
                        if (tagEntities != null) {
                            // Only the video branch logs the count; the live branch has no such
                            // log.
                            CLog.d("the tagEntities size :" + tagEntities.size());
                        }
                        for (int i = 0; tagEntities != null && i < tagEntities.size(); i++) {
                            result.add(new ITagsAdapter.TagWrap(tagEntities.get(i)));
                        }
                        return result;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<TagEntity>> getSearchHistory(final Integer flag) {
        // The emitted value is unused, because the query reads the captured flag directly. Results
        // are sorted newest first by creation time and capped at 10, so an eleventh saved tag
        // under the same flag is left out of the result but stays in the table.
        return Observable.just(flag)
                .observeOn(Schedulers.io())
                .map(new Func1<Integer, List<TagEntity>>() {
                    @Override
                    public List<TagEntity> call(Integer integer) {
                        return dao.queryBuilder()
                                .where(TagEntityDao.Properties.Flag.eq(flag))
                                .orderDesc(TagEntityDao.Properties.CreateTime)
                                .limit(10)
                                .list();
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> saveSearchHistory(TagEntity tagEntity) {
        return Observable.just(tagEntity).observeOn(Schedulers.io())
                .map(new Func1<TagEntity, Boolean>() {
                    @Override
                    public Boolean call(TagEntity tag) {
                        // Stamping the time makes this entry sort first in getSearchHistory. The
                        // delete below matches on tag text and flag, so an "a" saved under another
                        // flag stays.
                        tag.setCreateTime(System.currentTimeMillis());
                        // drop existing entries with the same tag text and flag before inserting, as
                        // one step with the Class tab's save of the same text (TabClassRepository)
                        synchronized (dao) {
                            dao.queryBuilder()
                                    .where(TagEntityDao.Properties.Tag.eq(tag.getTag()),
                                            TagEntityDao.Properties.Flag.eq(tag.getFlag()))
                                    .buildDelete()
                                    .executeDeleteWithoutDetachingEntities();
                            // The insert returns the new row id, so any positive id counts as
                            // success.
                            return dao.insert(tag) > 0;
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> delAllSearchHistory() {
        // Clears the table for every flag, not just one screen's, and reports success only when
        // the row count afterwards is zero.
        return Observable.just(true).observeOn(Schedulers.io())
                .map(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object o) {
                        dao.deleteAll();
                        return dao.queryBuilder().count() <= 0;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Boolean> delSearchHistoryByTag(TagEntity tagEntity) {
        return Observable.just(tagEntity).observeOn(Schedulers.io())
                .map(new Func1<TagEntity, Boolean>() {
                    @Override
                    public Boolean call(TagEntity tagEntity) {
                        // The delete removes the row by the entity's key. The follow-up query then
                        // looks for any row with the same tag text under any flag, so a matching
                        // entry left under another flag makes the result false, and greenDAO's
                        // unique throws if two or more such rows remain.
                        dao.delete(tagEntity);
                        TagEntity tag = dao.queryBuilder()
                                .where(TagEntityDao.Properties.Tag.eq(tagEntity.getTag()))
                                .unique();
                        return tag != null ? false : true;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }
}

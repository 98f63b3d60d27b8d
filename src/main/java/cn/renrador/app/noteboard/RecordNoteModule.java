/*
 * Supplies per-activity objects for the record-note screen to Dagger. The constructor requires the
 * activity to be the contract view. The presenter provider then passes that view, together with an
 * injected DaoSession, to a new RecordNotePresenter.
 */
package cn.renrador.app.noteboard;

import android.app.Activity;

import cn.renrador.app.anotations.PerActivity;
import cn.renrador.model.db.DaoSession;

import dagger.Provides;

/**
 * 页面级Module
 */
@dagger.Module
public class RecordNoteModule {

    Activity act;

    RecordNoteContract.View mView;

    public RecordNoteModule(Activity act) {
        this.act = act;

        // Fails at module construction, before any provider runs, because providePresenter relies
        // on mView being set.
        if (!(act instanceof RecordNoteContract.View)) {
            throw new RuntimeException(act.toString() + " must implement IRecordNoteView");
        }
        mView = (RecordNoteContract.View) act;
    }

    @Provides
    @PerActivity
    public NoteHistoryAdapter provideHistoryNoteAdapter() {
        return new NoteHistoryAdapter();
    }

    @PerActivity
    @Provides
    public RecordNoteContract.Presenter providePresenter(DaoSession daoSession) {
        return new RecordNotePresenter(mView,daoSession);
    }

}

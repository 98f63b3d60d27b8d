/*
 * Configures the screen's record board. initRecordParam fetches the board from the view, turns on
 * its confirm extension button and points video saving at the cache video directory.
 */
package cn.renrador.app.noteboard;

import cn.renrador.app.config.CacheConfig;
import cn.renrador.model.db.DaoSession;
import cn.renrador.record.widget.RecordBoardView;

public class RecordNotePresenter implements RecordNoteContract.Presenter{

    private RecordBoardView mBoardView;
    private RecordNoteContract.View mNoteView;
    public RecordNotePresenter(RecordNoteContract.View view, DaoSession daoSession) {
        mNoteView = view;
    }

    @Override
    public void initRecordParam() {
        // The board is looked up here, not in the constructor, so mBoardView stays null until this
        // method has been called.
        mBoardView = mNoteView.getRecordBoardView();
        mBoardView.setShowConfirmExtBut(true);
        mBoardView.setSaveVideoDir(CacheConfig.Dir.DIR_NAME_VIDEO);
    }
}

/*
 * Reads the note key, input device and pending download URLs from the launching intent and passes
 * them to the WhiteBoardView and the injected presenter. It then routes pen points to the board
 * scaled to the 0..1 range, and routes board events back to the presenter. The loading state is
 * simply the visibility of `noteProgressView`, and photo insertion is refused while it shows.
 * `initView` needs `daoSession`, `mNotePresenter` and `whiteBoardView` already injected and bound,
 * and the board is saved whenever the screen pauses.
 */
package cn.renrador.app.noteboard;

import android.content.Intent;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.renrador.app.R;
import cn.renrador.app.base.BasePenServiceActivity;
import cn.renrador.app.config.CacheConfig;
import cn.renrador.app.module.iresource.NoteShareDialog;
import cn.renrador.app.module.iresource.ServerResourceActivity;
import cn.renrador.app.widget.ProgressLayout;
import cn.renrador.model.db.DaoSession;
import cn.renrador.pen.RenraDorService;
import cn.renrador.utils.UriDecoder;
import cn.renrador.views.module.NoteManageModule;
import cn.renrador.views.widget.WhiteBoardView;

import java.io.File;

import javax.inject.Inject;

/**
 * The note board: opens the note the intent names (extras NoteKey, NoteDevice, RefreshBlock,
 * KEY_SELECT_DOWN_FILE) on the board, hands it the pen's points and serves its tools.
 */
public abstract class BaseNoteActivity extends BasePenServiceActivity
        implements BaseNoteContract.View, WhiteBoardView.WhiteBoardInterface {

    /**
     * Request code of the gallery pick; `onActivityResult` tells it apart from
     * `ServerResourceActivity.REQUEST_CODE_SELECT`.
     */
    private static final int REQUEST_PHOTO = 1;

    @BindView(R.id.whiteBoardView)
    WhiteBoardView whiteBoardView;
    @BindView(R.id.noteProgressView)
    ProgressLayout noteProgressView;
    @BindView(R.id.btn_retry)
    Button retryBut;

    @Inject
    BaseNoteContract.Presenter mNotePresenter;
    @Inject
    RenraDorService renraDorService;
    @Inject
    DaoSession daoSession;

    /**
     * Null until `initView` builds it from the injected DaoSession.
     */
    protected NoteManageModule mNoteManageModule;
    private String mNoteKey;
    private int mNoteDevice;

    /**
     * Opens the intent's note on the board. Subclasses call it once their views are bound.
     */
    protected void initView() {
        // Must come before `openNote`, which passes this module to the board.
        mNoteManageModule = new NoteManageModule(daoSession);
        readIntent(getIntent());
        openNote();
    }

    private void readIntent(Intent intent) {
        mNoteKey = intent.getStringExtra("NoteKey");
        // A launch without the extra falls back to finger input.
        mNoteDevice = intent.getIntExtra("NoteDevice", WhiteBoardView.DEVICE_FINGER);
        // A missing list is allowed: the presenter treats null or empty as nothing to download.
        mNotePresenter.setDownloadUrls(intent.getStringArrayListExtra("KEY_SELECT_DOWN_FILE"));
    }

    private void openNote() {
        // Hiding the progress view also clears `isLoading`, so photo insertion is allowed while
        // the board opens.
        showLoading(false);
        whiteBoardView.openNote(mNoteManageModule, CacheConfig.Dir.DIR_NAME_DATA, mNoteKey, getCurrUserId(), mNoteDevice);
    }

    /**
     * The "save as" and document relaunches arrive here (CLEAR_TOP with SINGLE_TOP): another note,
     * or RefreshBlock, opens the board again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept because `readIntent` overwrites `mNoteKey` on the next line.
        String oldKey = mNoteKey;
        readIntent(intent);
        // Example: the same key without RefreshBlock skips the reopen and only forwards any
        // download URLs the new intent carried.
        if (!mNoteKey.equals(oldKey) || intent.getBooleanExtra("RefreshBlock", false)) {
            openNote();
        } else {
            mNotePresenter.checkIntentInsertPhoto(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the board on every pause, not only when the user leaves through `exitActivity`.
        whiteBoardView.refreshBlock();
    }

    /** Whether the screen may close; the board's pages are saved first. */
    protected boolean exitActivity() {
        whiteBoardView.refreshBlock();
        return true;
    }

    @OnClick(R.id.btn_retry)
    public void onClick(View v) {
        if (v.getId() == R.id.btn_retry) {
            openNote();
        }
    }

    public void showLoading(boolean show) {
        // This visibility is the flag `isLoading` reads, so the two must stay in step.
        noteProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
        noteProgressView.showProgress(show);
    }

    // ---- pen

    @Override
    public void onStateChanged(int state, String addr) {
        mNotePresenter.onDeviceState(state, addr);
    }

    @Override
    public void onPenPoint(int action, float x, float y, int pressure) {
        // Pen coordinates and pressure become fractions; x equal to half of PAPER_WIDTH gives 0.5.
        // The float cast keeps integer division from turning every pressure below the maximum into
        // 0.
        whiteBoardView.drawPenPoint(action, x / RenraDorService.PAPER_WIDTH, y / RenraDorService.PAPER_HEIGHT,
                pressure / (float) RenraDorService.MAX_PRESSURE);
    }

    // ---- board

    @Override
    public boolean onEvent(WhiteBoardView.BoardEvent event, Object arg) {
        // Only DOWNLOAD_COMPLETE is handled and reported as consumed; every other event returns
        // false.
        if (event == WhiteBoardView.BoardEvent.DOWNLOAD_COMPLETE) {
            // Clears the presenter's downloading flag before hiding the progress view.
            mNotePresenter.onDownloadComplete();
            showLoading(false);
            return true;
        }
        return false;
    }

    @Override
    public void onPageInfo(int page, int pageCount) {
    }

    @Override
    public void setPageValue(int page, String msg) {
    }

    /**
     * Pen colour, weight and rubber are fixed defaults here; the methods are not final, so
     * subclasses may override them.
     */
    @Override
    public int getPenColor() {
        return Color.BLACK;
    }

    @Override
    public float getPenWeight() {
        return 2.0f;
    }

    @Override
    public float getIsRubber() {
        return 0;
    }

    @Override
    public WhiteBoardView getWhiteBoardView() {
        return whiteBoardView;
    }

    @Override
    public void toFrontBlock() {
        whiteBoardView.frontBlock();
    }

    @Override
    public void toNextBlock() {
        whiteBoardView.nextBlock();
    }

    @Override
    public boolean allowInsertPhoto() {
        // Insertion is blocked while the progress view shows, for example during a document
        // download.
        return !isLoading();
    }

    @Override
    public boolean isLoading() {
        return noteProgressView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void insertPhoto() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PHOTO);
    }

    @Override
    public void toServerResourceSelect(int type) {
        ServerResourceActivity.launchForSelect(this, type);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data are ignored for both request codes.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_PHOTO) {
            // The copy is named by the current time; a null result inserts nothing.
            File photo = UriDecoder.instance(this).decodeToFile(data.getData(), "note_photo_" + System.currentTimeMillis());
            if (photo != null) {
                whiteBoardView.insertPhoto(photo.getPath());
            }
        } else if (requestCode == ServerResourceActivity.REQUEST_CODE_SELECT) {
            // The order matters: `checkIntentInsertPhoto` sets the downloading flag only when the
            // list is non-empty, and `showLoading` then reads it. An empty selection leaves the
            // flag as it was.
            mNotePresenter.setDownloadUrls(data.getStringArrayListExtra(ServerResourceActivity.KEY_SELECT_DOWN_FILE));
            mNotePresenter.checkIntentInsertPhoto(this);
            showLoading(mNotePresenter.isDownLoadUrl());
        }
    }

    @Override
    public void shareImage(String path) {
        // A null path opens no dialog.
        if (path != null) {
            NoteShareDialog.newInstance(path, 1).show(getSupportFragmentManager(), "share");
        }
    }

    /** The pen library's own connection screen. */
    @Override
    public void toDeviceManage() {
        renraDorService.startRenraDorService(this, true);
    }

    @Override
    public void onAlertMsgConfirmHandler(int msgId) {
        // Other message ids are ignored.
        switch (msgId) {
            case R.string.error_note_scene:
                recreate();
                break;
            case R.string.error_note_device:
                toDeviceManage();
                break;
        }
    }
}

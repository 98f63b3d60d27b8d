/*
 * Shows one note on the inherited whiteboard. launch opens it with the note's key, device type,
 * orientation and start page as intent extras. The base activity reports the current page and the
 * page count through onPageInfo, and this class keeps them in page and pageCount. Page moves are
 * made by repeated toFrontBlock and toNextBlock calls, both to reach the start page in onEvent and
 * to add a page in onPageInsert. Tool buttons open dialogs whose callbacks return to the methods
 * here, and the chosen paint mode sets touch writing and pressure.
 */
package cn.renrador.app.note.note;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.renrador.app.R;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.module.note.EraserDialog;
import cn.renrador.app.module.note.EraserView;
import cn.renrador.app.module.note.InsertDialog;
import cn.renrador.app.module.note.InsertView;
import cn.renrador.app.module.note.PaintModeChooseDialog;
import cn.renrador.app.noteboard.BaseNoteActivity;
import cn.renrador.app.noteboard.BaseNoteModule;
import cn.renrador.model.entity.note.NoteEntity;
import cn.renrador.views.widget.WhiteBoardView;

/**
 * A note of the note list on the board, page by page. Its tools are dialogs: the eraser
 * (EraserDialog), what to insert (InsertDialog) and what writes (PaintModeChooseDialog); a page is
 * shared through NoteShareDialog.
 */
public class NoteActivity extends BaseNoteActivity implements EraserView.OnEraserCallback,
        InsertView.InsertCallback, PaintModeChooseDialog.PaintModeCallback {

    /**
     * Hold the last values from onPageInfo; both are 0 until the first report.
     */
    private TextView pageText;
    private int page;
    private int pageCount;
    /**
     * Set only in onChoose; false until a paint mode is chosen.
     */
    private boolean isPressure;

    public static void launch(Context context, NoteEntity entity, boolean isClearTop) {
        // Page 0 means no target page, so onEvent makes no page moves.
        launch(context, entity, isClearTop, 0);
    }

    /**
     * Opens the note on its page (counted from 1); page 0 opens it where the board does, on its
     * last page.
     */
    public static void launch(Context context, NoteEntity entity, boolean isClearTop, int page) {
        // Orientation travels as a boolean: any getIsHorizontal() above 0 counts as horizontal,
        // and getIsHorizontal below reads it back.
        Intent intent = new Intent(context, NoteActivity.class)
                .putExtra("NoteKey", entity.getNoteKey())
                .putExtra("NoteDevice", entity.getDeviceType())
                .putExtra("NoteDirection", entity.getIsHorizontal() > 0)
                .putExtra("Page", page);
        if (isClearTop) {
            // With CLEAR_TOP and SINGLE_TOP, an existing NoteActivity in the task comes to the
            // front with the activities above it closed, instead of a second one being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    protected void inject(BaseActivityComponent component) {
        // Both Builder inputs are required, and the BaseNoteModule is built around this activity.
        DaggerNoteComponent.builder()
                .baseActivityComponent(component)
                .baseNoteModule(new BaseNoteModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean shouldKickToLogin() {
        // Opts out of the base class's kick-to-login check.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only horizontal notes force landscape; all others keep the default orientation.
        if (getIsHorizontal()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        setContentView(R.layout.activity_note);
        ButterKnife.bind(this);
        // Must be set before the first onPageInfo, which writes into it.
        pageText = (TextView) findViewById(R.id.tv_note_page);
        initView();
    }

    @Override
    public void onClick(View v) {
        // Any id not handled here falls through to the base class's onClick.
        switch (v.getId()) {
            case R.id.btn_note_eraser:
                EraserDialog eraser = EraserDialog.newInstance();
                eraser.setCallback(this, getWhiteBoardView());
                eraser.eraserShow(getSupportFragmentManager(), "eraser");
                break;
            case R.id.btn_note_insert:
                InsertDialog insert = InsertDialog.newInstance();
                insert.setCallback(this);
                insert.show(getSupportFragmentManager(), "insert");
                break;
            case R.id.btn_note_paint_mode:
                PaintModeChooseDialog mode = PaintModeChooseDialog.newInstance();
                mode.setCallback(this);
                mode.show(getSupportFragmentManager(), "paint_mode");
                break;
            case R.id.btn_note_share:
                // Shares a snapshot of the current board image.
                shareImage(getWhiteBoardView().saveSnapshot());
                break;
            case R.id.btn_note_front:
                toFrontBlock();
                break;
            case R.id.btn_note_next:
                toNextBlock();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public boolean onEvent(WhiteBoardView.BoardEvent event, Object arg) {
        // The board opens on the note's last page (onPageInfo has told which): from there to the
        // intent's page.
        int target = getIntent().getIntExtra("Page", 0);
        if (event == WhiteBoardView.BoardEvent.TRAILS_COMPLETE && target > 0) {
            // At most one loop runs. For example, page 5 and target 2 give i = 5, 4, 3: three
            // steps back. Page 1 and target 3 give i = 1, 2: two steps forward. Both counters
            // start from the page value read here, not from updates made while moving.
            for (int i = page; i > target; i--) {
                toFrontBlock();
            }
            for (int i = page; i < target; i++) {
                toNextBlock();
            }
        }
        // This screen has no photo tools: a photo that goes in leaves the board writing.
        if (event == WhiteBoardView.BoardEvent.ON_IMAGE_EDIT) {
            getWhiteBoardView().startPhotoEdit(false);
        }
        // The base class still sees every event, including those handled above.
        return super.onEvent(event, arg);
    }

    @Override
    public void onPageInfo(int page, int pageCount) {
        this.page = page;
        this.pageCount = pageCount;
        // Shown as current over total, e.g. 3/7.
        pageText.setText(page + "/" + pageCount);
    }

    @Override
    public void onCleanPath() {
        getWhiteBoardView().cleanTrail();
    }

    @Override
    public void onCleanImg() {
        getWhiteBoardView().cleanPhoto();
    }

    @Override
    public void onCleanAll() {
        getWhiteBoardView().cleanScreen();
    }

    /** A new empty page after the note's last one. */
    @Override
    public void onPageInsert() {
        // Runs pageCount - page + 1 times. On page 3 of 5, i = 3, 4, 5 gives three forward steps:
        // two to reach page 5 and one more past it.
        for (int i = page; i <= pageCount; i++) {
            toNextBlock();
        }
    }

    @Override
    public void onInsertPhoto() {
        insertPhoto();
    }

    @Override
    public void onTakePhoto() {
        // InsertDialog offers no camera choice.
    }

    @Override
    public void onImportPDF() {
        // Each import type passes its own code to the base class's resource selection.
        toServerResourceSelect(1);
    }

    @Override
    public void onImportPPT() {
        toServerResourceSelect(2);
    }

    @Override
    public void onImportWord() {
        toServerResourceSelect(3);
    }

    @Override
    public void onChoose(PaintMode mode) {
        // Each choice sets both flags: TOUCH turns touch writing on, PEN_P turns pressure on, and
        // any other mode leaves both off.
        getWhiteBoardView().setIsTouchWrite(mode == PaintMode.TOUCH);
        isPressure = mode == PaintMode.PEN_P;
    }

    @Override
    public boolean getIsPressure() {
        return isPressure;
    }

    @Override
    public boolean getIsHorizontal() {
        // Falls back to false when the intent has no orientation extra.
        return getIntent().getBooleanExtra("NoteDirection", false);
    }

    @Override
    public void onChangeDeviceConnStatus(int resId) {
    }

    @Override
    public void toNoteEdit() {
    }
}

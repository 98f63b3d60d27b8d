/*
 * Hosts a pen-note whiteboard that can also record the drawing as video. Dagger fills the
 * presenters, history adapter and settings, ButterKnife binds the toolbar, bottom bar and history
 * drawer, and onCreate then hands off to the record presenter. Board events arrive through onEvent
 * and recorder states through onRecordState, and both drive what the tool view and bottom bar
 * show. exitActivity keeps the user on the screen until photo, edit, recording and saving states
 * are cleared. Pen-down and pen-up counters kept across events hide the bars during fast writing
 * and bring them back afterwards.
 */
package cn.renrador.app.noteboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.renrador.app.R;
import cn.renrador.app.anotations.LinearLayoutManagerVertical;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.message.VideoMessage;
import cn.renrador.app.module.iresource.LocalVideoActivity;
import cn.renrador.app.widget.NoteBottomBar;
import cn.renrador.app.widget.NoteHistoryView;
import cn.renrador.app.widget.NoteToolView;
import cn.renrador.model.entity.SettingEntity;
import cn.renrador.model.entity.note.NoteEntity;
import cn.renrador.model.symbol.DeviceType;
import cn.renrador.model.symbol.RecordState;
import cn.renrador.record.widget.RecordBoardView;
import cn.renrador.utils.FileUtils;
import cn.renrador.utils.SystemUtil;
import cn.renrador.views.widget.WhiteBoardView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 笔记页面
 */

public class RecordNoteActivity extends BaseNoteActivity implements RecordBoardView.RecordBoardInterface
        , RecordNoteContract.View {

    /**
     * Sets up recording; initRecordParam is called at the end of onCreate, after the views are
     * bound and initialised.
     */
    @Inject
    RecordNoteContract.Presenter mRecordPresenter;
    @Inject
    NoteHistoryAdapter noteHistoryAdapter;
    @Inject
    @LinearLayoutManagerVertical
    LinearLayoutManager noteHistoryManager;

    /**
     * Shared settings supply the fallback orientation, pressure mode and video quality; confirming
     * the scene-error alert inverts its direction flag.
     */
    @Inject
    SettingEntity settingEntity;

    @BindView(R.id.noteToolView)
    NoteToolView noteToolView;//工具条
    @BindView(R.id.noteBottomBar)
    NoteBottomBar noteBottomBar;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.noteHistoryView)
    NoteHistoryView noteHistoryView;
    @BindView(R.id.navigation_drawer)
    LinearLayout drawerNavigation;


    /**
     * Opens the temporary note and passes the selected download URLs. CLEAR_TOP with SINGLE_TOP
     * reuses a running instance, which then receives onNewIntent and closes its drawer. No
     * NoteDirection extra is set here, so getIsHorizontal falls back to the saved setting.
     */
    public static void launch(Context context, @Nullable ArrayList<String> downloadUrls) {
        Intent intent = new Intent(context, RecordNoteActivity.class);
        intent.putExtra("NoteKey", "android_tmp");
        intent.putStringArrayListExtra("KEY_SELECT_DOWN_FILE", downloadUrls);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Starts the temporary note without clearing the back stack, with RefreshBlock false.
     */
    public static void launch(Context context) {
        launch(context, null, false, false);
    }

    public static void launch(Context context, NoteEntity entity, boolean isClearTop) {
        launch(context, entity, isClearTop, false);
    }

    /**
     * A note with a non-empty key passes its key, device type and orientation: horizontal when
     * getIsHorizontal() is above zero, so 1 gives true and 0 gives false. A null entity or blank
     * key falls back to the temporary key. The stack flags are added only when isClearTop is set.
     */
    public static void launch(Context context, NoteEntity entity, boolean isClearTop, boolean isRefresh) {
        Intent intent = new Intent(context, RecordNoteActivity.class);
        if (entity != null && !TextUtils.isEmpty(entity.getNoteKey())) {
            intent.putExtra("NoteKey", entity.getNoteKey());
            intent.putExtra("NoteDevice", entity.getDeviceType());
            intent.putExtra("NoteDirection", entity.getIsHorizontal() > 0);
        } else {
            intent.putExtra("NoteKey", "android_tmp");
        }
        intent.putExtra("RefreshBlock", isRefresh);
        if (isClearTop) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    protected void inject(BaseActivityComponent component) {
        DaggerRecordNoteComponent.builder()
                .baseActivityComponent(component)
                .baseNoteModule(new BaseNoteModule(this))
                .recordNoteModule(new RecordNoteModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_record);
        ButterKnife.bind(this);
        initView();
        // With the zone at GMT0, a Date holding elapsed milliseconds prints as a duration: new
        // Date(65000) formats as 00:01:05 and is not shifted by the device's local offset.
        mTimeShowformat.setTimeZone(TimeZone.getTimeZone("GMT0"));
        // The history drawer gets the injected layout manager and adapter, the note manager, the
        // current user and this activity before showDrawer or TRAILS_COMPLETE ask it to refresh.
        noteHistoryView.initRecyclerView(noteHistoryManager, noteHistoryAdapter);
        noteHistoryView.initNoteManage(mNoteManageModule);
        noteHistoryView.setUserId(getCurrUserId());
        noteHistoryView.setActivity(this);
        mRecordPresenter.initRecordParam();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 32 is handled as the recording permission request. A grant starts recording at
            // once; a denial shows a toast asking the user to enable recording in settings.
            case 32: {
                if (SystemUtil.checkPermissionsGranted(grantResults)) {
                    getRecordBoardView().startRecord();
                } else {
                    Toast.makeText(this, "请在设置中打开录音权限", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }

        }
    }

    @Override
    public void onRobotKeyEvent(int keyCode) {
        super.onRobotKeyEvent(keyCode);

    }

    @Override
    public void cleanDeviceDataWithTypeCallBack(int type) {
        super.cleanDeviceDataWithTypeCallBack(type);
        // Types 1 and 2 both clear the drawn trail; any other type gets only the base handling.
        switch (type) {
            case 1:
                whiteBoardView.cleanTrail();
                break;
            case 2:
                whiteBoardView.cleanTrail();
                break;
        }
    }

    @Override
    public void requetMemorySizeCallBack(int size) {

    }


    /**
     * A relaunch onto the running instance with CLEAR_TOP and SINGLE_TOP lands here and closes the
     * history drawer.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showDrawer(false);
    }


    /**
     * Applies the same gate as the back key, for callers that leave the screen directly.
     */
    public void exit() {
        if (exitActivity()) {
            super.onBackPressed();
        }
    }

    /**
     * Back is swallowed while exitActivity reports a mode that must be left first; only a true
     * result lets the base close the screen.
     */
    @Override
    public void onBackPressed() {
        if (exitActivity()) {
            super.onBackPressed();
        }
    }


    @Override
    public void toNoteEdit() {
        NoteEditActivity.launch(this, whiteBoardView.getNoteEntity(), 0, getIsHorizontal());
    }


    @Override
    protected boolean shouldKickToLogin() {
        return false;
    }

    @Override
    public void onAlertMsgConfirmHandler(int msgId) {
        switch (msgId) {
            // After the base handling, the saved orientation setting is inverted.
            case R.string.error_note_scene:
                super.onAlertMsgConfirmHandler(msgId);
                settingEntity.setDirection(!settingEntity.isDirection());
                break;
            // Confirming the stop dialog raised by exitActivity ends the recording; the base
            // handler is not called for this message.
            case R.string.title_record_stop:
                getRecordBoardView().endRecord();
                break;
            default:
                super.onAlertMsgConfirmHandler(msgId);
                break;

        }

    }

    @Override
    public void onStateChanged(int state, String addr) {
        super.onStateChanged(state, addr);
        if (null != mNotePresenter) {
            // For state 0 the device button icon depends on the address: no current device address
            // shows the USB icon, and an address shows the BLE icon.
            switch (state) {
                case 0:
                    if (TextUtils.isEmpty(mNotePresenter.getCurrDeviceAddress())) {
                        onChangeDeviceConnStatus(R.mipmap.ic_device_usb_nothing);
                    } else {
                        onChangeDeviceConnStatus(R.mipmap.ic_device_ble_nothing);
                    }
                    break;
            }
        }
    }

    @Override
    public void onSupportPenPressureCheck(boolean isSupport) {

    }

    @Override
    public void onCheckPressurePen() {
    }

    @Override
    public void onCheckPressureFinish(int force) {

    }

    @Override
    public void onUpdateModuleFinished() {

    }

    /**
     * Casts the shared board, so the layout must put a RecordBoardView there or every recording
     * call fails with ClassCastException.
     */
    @Override
    public RecordBoardView getRecordBoardView() {
        return ((RecordBoardView) whiteBoardView);
    }


    @Override
    public void showDrawer(boolean isOpen) {
        // Opening refreshes the board's block first, then marks the current note in the history
        // list and reloads the recent notes.
        if (isOpen) {
            whiteBoardView.refreshBlock();
            drawerLayout.openDrawer(drawerNavigation);
            noteHistoryView.setCurrentNote(whiteBoardView.getNoteEntity());
            noteHistoryView.refreshLatelyNotes();
        } else {
            drawerLayout.closeDrawers();
        }
    }

    @Override
    public void showToolView(boolean isShow) {
        noteToolView.showToolFrame(isShow);
    }

    @Override
    public void showBottomBar(boolean isShow) {
        noteBottomBar.showBarFrame(isShow);
    }


    @Override
    public void onChangeDeviceConnStatus(int resId) {
        // Guarded because the tool view is null before binding and after unbind clears it.
        if (null != noteToolView) {
            noteToolView.setDeviceButIcon(resId);
        }
    }


    @Override
    public int getRecordLevel() {
        return settingEntity.getVideoQualityValue();
    }

    @Override
    public void onRecordButClick(int id) {
        switch (id) {
            case 1:
                LocalVideoActivity.launch(this);
                break;
        }
    }

    @Override
    public void onRecordError(int type) {
        alertMsg(getString(R.string.error) + " " + type);
    }

    @Override
    public boolean onRecordState(RecordState state, String msg) {
        // START, END and CANCEL toggle the record button, and PAUSE and CONTINUE toggle the pause
        // button. SAVING and CODING show the message text. ERROR and RESISTANCE reset the record
        // button and show an alert only for a non-empty message. The method returns true in every
        // case.
        switch (state) {
            case START:
                noteBottomBar.toStartRecord(true);
                break;
            case CANCEL:
            case END:
                noteBottomBar.toStartRecord(false);
                break;
            case PAUSE:
                noteBottomBar.toPauseRecord(true);
                break;
            case CONTINUE:
                noteBottomBar.toPauseRecord(false);
                break;
            case SAVING:
                noteBottomBar.setInfo(msg);
                break;
            case CODING:
                noteBottomBar.setInfo(msg);
                break;
            case COMPLETE:
                noteBottomBar.hideInfo();
                // Posted as sticky, so a subscriber that registers later still receives the
                // finished-video message.
                EventBus.getDefault().postSticky(new VideoMessage(1, msg));
                break;
            case ERROR:
                noteBottomBar.toStartRecord(false);
                if (!TextUtils.isEmpty(msg)) {
                    alertMsg(msg);
                }
                break;
            case RESISTANCE:
                noteBottomBar.toStartRecord(false);
                if (!TextUtils.isEmpty(msg)) {
                    alertMsg(msg);
                }
                break;
        }
        return true;
    }


    @Override
    public void onPageInfo(int page, int pageCount) {
        super.onPageInfo(page, pageCount);
        noteToolView.setPageText(page);
    }

    private HashMap<String,Integer> stringIntegerHashMap;
    @Override
    public void setPageValue(int page, String msg) {
        stringIntegerHashMap = new HashMap<>();
        if (stringIntegerHashMap.containsKey(msg)) {
            Integer value = stringIntegerHashMap.get(msg);
        }
    }

    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat mTimeShowformat = new SimpleDateFormat("HH:mm:ss");

    @Override
    public boolean onRecordTimeChange(Date time) {
        // time is an elapsed duration, formatted with the GMT0 zone set in onCreate.
        String timeShow = mTimeShowformat.format(time);
        noteBottomBar.setInfo(timeShow);
        return true;
    }

    @Override
    public void getRecordVideoName(String videoName) {

    }

    /**
     * Pen counting state shared by the PEN_DOWN and PEN_UP cases of onEvent.
     */
    private long mPenDownLastTime;
    private long mPenDownCount;
    private int mPenUpCount;

    @Override
    public boolean onEvent(WhiteBoardView.BoardEvent event, Object arg) {
        // The base result is returned unchanged; the cases below only update this screen's views.
        boolean isHandled = super.onEvent(event, arg);
        switch (event) {
            case ON_IMAGE_EDIT:
                // Photo editing switches to the photo tools. Otherwise the pen tools come back,
                // unless the eraser is active, in which case the eraser stays selected.
                if (whiteBoardView.getIsPhotoEdit()) {
                    noteToolView.toPhotoTools();
                } else {
                    if (!noteToolView.getIsRubber()) {
                        noteToolView.toPenTools();
                    }
                }
                break;
            case ON_PHOTOGRAPH_START:
                showToolView(false);
                break;
            case ERROR_SCENE_TYPE:
                // The message names the orientation opposite to the current one, and confirming it
                // goes through onAlertMsgConfirmHandler, which inverts the setting.
                alertMsg(getString(R.string.error_note_scene, (getIsHorizontal() ? getString(R.string.vertical)
                        : getString(R.string.horizontal))), true, R.string.error_note_scene);
                break;
            case ERROR_DEVICE_TYPE:
                // A real note only raises a warning, and only while a device is connected. The
                // temporary note is instead saved as a new note named with the device ident
                // followed by a yyyyMMdd_HHmmss stamp, and then a new block begins on the board.
                if (whiteBoardView.getNoteEntity() == null || !"android_tmp".trim().equals(whiteBoardView.getNoteEntity().getNoteKey().trim())) {
                    if (mNotePresenter.isConnectDevice()) {
                        alertMsg(getString(R.string.error_note_device), true, R.string.error_note_device, R.string.disconnect);
                    }
                } else {
                    String tmpName = DeviceType.toDeviceType(whiteBoardView.getNoteEntity().getDeviceType()).getDeviceIdent() +
                            FileUtils.getDateFormatName("yyyyMMdd_HHmmss");
                    noteHistoryView.tmpSaveToNote(tmpName, false);
                    whiteBoardView.beginBlock();
                }
                break;
            case PEN_DOWN:
                // Pen-downs more than 1000 ms apart restart the count. A run of more than 50 close
                // together hides both bars; for example the 51st down within a second of the
                // previous one does it. Each down also resets mPenUpCount so that the next PEN_UP
                // shows the bars once.
                if (System.currentTimeMillis() - mPenDownLastTime > 1000) {
                    mPenDownCount = 0;
                }
                mPenUpCount = 0;
                mPenDownCount++;
                if (mPenDownCount > 50) {
                    noteToolView.showToolFrame(false);
                    noteBottomBar.showBarFrame(false);
                }
                mPenDownLastTime = System.currentTimeMillis();
                break;
            case PEN_UP:
                // Only the first PEN_UP after a PEN_DOWN shows the bars again. The bottom bar
                // stays hidden while the photo tools or the shoot menus are showing.
                if (mPenUpCount == 0) {
                    mPenUpCount++;
                    noteToolView.showToolFrame(true, 1000);
                    if (!noteToolView.isPhotoTools() && !noteBottomBar.isShootMenus()) {
                        noteBottomBar.showBarFrame(true, 1000);
                    }
                }
                break;
            case TRAILS_COMPLETE:
                // Skipped when the presenter reports a download URL. Otherwise the presenter
                // checks the intent for a photo to insert, and the history drawer is synced to the
                // current note.
                if (!mNotePresenter.isDownLoadUrl()) {
                    mNotePresenter.checkIntentInsertPhoto(this);
                    noteHistoryView.setCurrentNote(whiteBoardView.getNoteEntity());
                    noteHistoryView.refreshLatelyNotes();
                }
                break;

        }
        return isHandled;
    }

    @Override
    protected boolean exitActivity() {
        // The checks run in priority order and leave one mode per call: photograph mode, then
        // photo editing, then an active recording (which asks for confirmation), then an
        // unfinished save (which shows a toast). Only when none applies does the base decide.
        boolean isExit;
        if (whiteBoardView.getIsPhotograph()) {
            noteBottomBar.cancelShootMode();//系统正处于拍照模式
            isExit = false;
        } else if (whiteBoardView.getIsPhotoEdit()) {
            noteToolView.toPenTools();//正处于图片编辑模式
            isExit = false;
        } else if (getRecordBoardView().getIsRecording()) {
            alertMsg(getString(R.string.title_record_stop), true, R.string.title_record_stop);
            isExit = false;
        } else if (!getRecordBoardView().getIsStopped()) {
            Toast.makeText(getContext(), R.string.wait_saving_please, Toast.LENGTH_SHORT).show();
            isExit = false;
        } else {
            isExit = super.exitActivity();
        }
        return isExit;
    }


    @Override
    public boolean getIsHorizontal() {
        // The intent extra wins; launches without NoteDirection, such as temporary notes, use the
        // saved direction setting.
        return getIntent().getBooleanExtra("NoteDirection", settingEntity.isDirection());
    }

    @Override
    public boolean getIsPressure() {
        return settingEntity.isPressure();
    }

    @Override
    protected void initView() {
        boolean isHorizontal;
        isHorizontal = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE);
        // When the note needs landscape but the screen is not landscape, only the orientation
        // request is made and no view setup runs in this call.
        if (getIsHorizontal() && !isHorizontal) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            super.initView();
            whiteBoardView.setBoardBackgroundColor(ContextCompat.getColor(getContext(), R.color.bg_note));
            noteToolView.init();
            noteBottomBar.init();
            mNotePresenter.init();
            // The drawer shadow side follows the current orientation: the left shadow at START in
            // landscape, the right shadow at END otherwise.
            if (isHorizontal) {
                drawerLayout.setDrawerShadow(R.drawable.shadow_left, GravityCompat.START);
            } else {
                drawerLayout.setDrawerShadow(R.drawable.shadow_right, GravityCompat.END);
            }
        }
    }

    /**
     * Below Android M, or when VIBRATE is already granted, this vibrates for timeOut milliseconds.
     * Otherwise it requests the permission with code 32, or does nothing when a rationale should
     * be shown.
     */
    private void vibratePrompt(int timeOut) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.VIBRATE)
                != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.VIBRATE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.VIBRATE},
                        32);
            }
        } else {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            vibrator.vibrate(timeOut);
        }
    }

    /**
     * These reads fall back to the base values while the tool view is not bound.
     */
    @Override
    public float getPenWeight() {
        return (null != noteToolView) ? noteToolView.getPenWeight() : super.getPenWeight();
    }


    @Override
    public int getPenColor() {
        return (null != noteToolView) ? noteToolView.getPenColor() : super.getPenColor();
    }

    /**
     * The eraser width is twenty times the pen weight, so a weight of 2.5 gives 50; 0 means the
     * eraser is off.
     */
    @Override
    public float getIsRubber() {
        return (null != noteToolView) ? (noteToolView.getIsRubber() ? noteToolView.
                getPenWeight() * 20 : 0) : super.getIsRubber();
    }

}

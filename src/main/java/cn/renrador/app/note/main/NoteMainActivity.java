/*
 * Main note screen. It shows a one-time guide and, once user info has loaded, checks storage write
 * permission, starting the pen service only when that permission is held. A denied request closes
 * the screen. It also routes notes picked by page number and category to the note editor, creating
 * a default-named note when the category has none. Leaving the screen takes two back presses
 * within a second.
 */
package cn.renrador.app.note.main;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import cn.renrador.app.R;
import cn.renrador.app.module.device.DeviceInfoActivity;
import cn.renrador.app.module.iresource.LocalNoteActivity;
import cn.renrador.app.note.note.NoteActivity;
import cn.renrador.app.utils.PPWriteToast;
import cn.renrador.app.utils.PreferencesUtil;
import cn.renrador.app.utils.guideutil.GuideHelper;
import cn.renrador.model.entity.UserEntity;
import cn.renrador.model.entity.note.NoteEntity;
import cn.renrador.pen.RenraDorService;
import cn.renrador.pen.RenraDorServiceImpl;
import cn.renrador.utils.log.CLog;

import java.io.File;

public class NoteMainActivity extends LocalNoteActivity {

    /**
     * Set only once write permission is held; otherwise it stays null.
     */
    private RenraDorService renraDorService;

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press
     * always shows the hint.
     */
    private long lastTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The guide is shown until the "show" flag (set once it has been shown) is true.
        boolean show = PreferencesUtil.getAppSP().getBoolean("show", false);
        if (!show) {
            showGuide();
        }
    }

    /**
     * 用户信息获取之后，验证读写权限
     *
     * @param userEntity ~
     */
    @Override
    protected void onUserInfoLoaded(UserEntity userEntity) {
        super.onUserInfoLoaded(userEntity);
        checkSDPermission();
    }

    private void showGuide() {
        // The flag is written before the guide is shown, so the guide appears only once even if it
        // is left without tapping the button.
        PreferencesUtil.getAppSP().edit().putBoolean("show", true).apply();
        final GuideHelper guideHelper = new GuideHelper(this);
        View tipView = guideHelper.inflate(R.layout.guide_activity_localnote);
        tipView.findViewById(R.id.mainnote_iknow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guideHelper.show(false);
                guideHelper.dismiss();
            }
        });
        guideHelper.addPage(new GuideHelper.TipData(tipView, Gravity.TOP));
        guideHelper.show(false);
    }

    @Override
    protected void toNoteActivity(NoteEntity entity) {
        // Both overloads open NoteActivity with the flag true; the second one also passes the page
        // to open.
        NoteActivity.launch(this, entity, true);
    }

    @Override
    public void onCreateNoteResult(NoteEntity noteEntity) {
        super.onCreateNoteResult(noteEntity);
    }

    @Override
    protected void toNoteActivity(NoteEntity entity, int page) {
        NoteActivity.launch(this, entity, true, page);
    }

    /**
     * With write permission already granted, the app folder is set up at once. Otherwise the user
     * is asked by the system, or, once the system no longer asks, sent to this app's settings page.
     */
    private void checkSDPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The system prompt is asked for the first time ("sd_asked" is then set) and after a
            // denial that may be asked again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    || !PreferencesUtil.getAppSP().getBoolean("sd_asked", false)) {
                PreferencesUtil.getAppSP().edit().putBoolean("sd_asked", true).apply();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        0);
            } else {
                // Only a confirm button is set on this dialog. It opens this app's details page in
                // system settings with request code 0.
                new AlertDialog.Builder(this)
                        .setTitle(R.string.title_dia_notice)
                        .setMessage(R.string.msg_permission_sd)
                        .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent settingIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", getPackageName(), null));
                                startActivityForResult(settingIntent, 0);
                            }
                        })
                        .create().show();
            }
        } else {
            setUpAppFolder();
        }
    }

    /**
     * 打印缓存根目录并启动笔服务
     */
    private void setUpAppFolder() {
        // The logged root is the parent of the external cache directory, which is this app's own
        // folder on external storage.
        String rootPath = getExternalCacheDir().getParentFile().getAbsolutePath();
        CLog.d(NoteMainActivity.class.getSimpleName(), rootPath);
        // A new service object is made on each call and replaces any earlier one held in the
        // field.
        renraDorService = new RenraDorServiceImpl(this);
        renraDorService.startRenraDorService(this, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other outcome finishes the activity: a request code other than 0, an empty result
        // array from a cancelled prompt, or a denial.
        if (requestCode == 0 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setUpAppFolder();
        } else {
            finish();
        }
    }

    private String setUpUserFolder() {
        return userInfo.getFileIdent();
    }

    private void createCaches(String... paths) {
        for (String path : paths) {
            // Each path gets a trailing separator, so /a/b becomes /a/b/. Missing directories are
            // then created along with their parents, and existing ones are left as they are.
            if (!path.endsWith(File.separator)) {
                path += File.separator;
            }
            File rootCacheDir = new File(path);
            if (!rootCacheDir.exists()) {
                rootCacheDir.mkdirs();
            }
        }
    }

    @Override
    public void onBackPressed() {
        long t = System.currentTimeMillis();
        // Example: presses at 5000 and 5600 ms first show the hint and then call through, since
        // 600 < 1000. A press at 7000 after one at 5000 shows the hint again. With an action mode
        // open, back goes straight to the base class.
        if (actionMode == null && t - lastTime >= 1000) {
            lastTime = t;
            PPWriteToast.show(R.string.title_check_exit, Toast.LENGTH_SHORT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPageNumberAndCategory(int pageNumber, int category) {
        CLog.d("------>" + pageNumber + "--------->" + category);
        // Notes are looked up by the category number as a string. The page is saved and the note
        // opened only when the page number is above 0, so 0 or a negative page does nothing.
        NoteEntity noteEntity = mNoteManageModule.getNoteEntity(String.valueOf(category));

        if (pageNumber > 0) {
            PreferencesUtil.savePage(pageNumber);
            openT9Note(category, noteEntity);
        }
    }

    /**
     * T9笔记
     *
     * @param category   ~
     * @param noteEntity ~
     */
    private void openT9Note(int category, NoteEntity noteEntity) {
        // If the category has no note, a new one is created with the default T9 name filled in
        // with the category number. Otherwise the existing note is opened.
        if (null == noteEntity) {
            String noteName = getString(R.string.note_name_default_t9, "" + category);
            createNote(noteName, false, category, true);
        } else {
            toNoteActivity(noteEntity);
        }
    }

    //判断当前顶层界面是否是设备信息界面
    private boolean isTopActivity() {
        boolean isTop = false;
        // Only the first running task is read. A match means the class name of its top activity
        // contains DeviceInfoActivity's simple name.
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ComponentName topActivity = am.getRunningTasks(1).get(0).topActivity;
        if (topActivity.getClassName().contains(DeviceInfoActivity.class.getSimpleName())) {
            isTop = true;
        }
        return isTop;
    }
}

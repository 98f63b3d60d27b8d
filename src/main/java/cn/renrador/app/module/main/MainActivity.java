/*
 * Main screen that hosts the bottom tabs and gates startup on storage permission. onCreate binds
 * views and builds three tabs, and the base class's inject hook fills preferences, Gson and a lazy
 * pen-service handle through DaggerMainComponent. Each onStart checks storage access. When access
 * is granted, it creates the cache directories and starts the pen service. Otherwise it asks the
 * system, or shows a dialog that leads to app settings. A denied request, or returning from
 * settings without write access, finishes the activity. The back key must be pressed twice within
 * three seconds to leave.
 */
package cn.renrador.app.module.main;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import cn.renrador.app.R;
import cn.renrador.app.base.BaseActivity;
import cn.renrador.app.base.BaseActivityComponent;
import cn.renrador.app.config.CacheConfig;
import cn.renrador.app.module.about.UpdateInfoData;
import cn.renrador.app.module.upgrade.AppUpdateModule;
import cn.renrador.app.noteboard.RecordNoteActivity;
import cn.renrador.app.utils.PPWriteToast;
import cn.renrador.app.utils.PreferencesUtil;
import cn.renrador.pen.RenraDorService;

import com.google.gson.Gson;

import dagger.Lazy;

import java.io.File;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements MainContract.View {
    public static final String Tab1 = "tab1";
    public static final String Tab2 = "tab2";
    public static final String Tab3 = "tab3";
    public static final String Tab4 = "tab4";
    public static final String Tab5 = "tab5";
    /**
     * Starts at 0, so the first press is always far outside the window and shows the toast.
     * Example: a press at 10000 ms sets this to 10000, and a press at 12000 ms (2000 less than
     * 3000) exits, while one at 14000 ms shows the toast again and resets this value.
     */
    private long lastBackPressTime = 0;
    public static void launch(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @BindView(R.id.tabhost)
    protected FragmentTabHost mTabHost;
    @BindArray(R.array.tabs)
    protected String[] titles;

    @Inject
    protected SharedPreferences mSharedPreference;
    @Inject
    protected Gson mGson;

    /**
     * Lazy defers obtaining the pen service until setUpAppFloder first calls get.
     */
    @Inject Lazy<RenraDorService> renraDorService;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because initTabs uses the bound tab host.
        initTabs();
    }

    @Override protected void onStart() {
        super.onStart();

        // Runs on each start, so coming back from the settings screen or from the background
        // repeats the permission check.
        checkSDPermission();
    }

    @Override
    protected void inject(BaseActivityComponent baseComponent) {
        // Hands this activity to AppUpdateModule so the update view provider can return it; inject
        // then fills the annotated fields.
        DaggerMainComponent.builder()
                .baseActivityComponent(baseComponent)
                .appUpdateModule(new AppUpdateModule(this))
                .build().inject(this);
    }

    private void checkSDPermission() {
        // Both storage permissions must be granted to skip prompting; having only one still leads
        // to a request or the settings dialog.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                &&ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            setUpAppFloder();
            return;
        }

        // The system prompt is asked for the first time ("sd_asked" is then set) and after a
        // denial that may be asked again.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                || !PreferencesUtil.getAppSP().getBoolean("sd_asked", false)) {
            PreferencesUtil.getAppSP().edit().putBoolean("sd_asked", true).apply();
            // Only WRITE_EXTERNAL_STORAGE is requested, with code 0, which
            // onRequestPermissionsResult matches.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        } else {
            // Once the system no longer asks, a dialog that cannot be dismissed sends the user to
            // this app's settings, with request code 15.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.title_dia_notice)
                    .setMessage(R.string.msg_permission_sd)
                    .setCancelable(false)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            final Intent settingIntent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            startActivityForResult(settingIntent, 15);
                        }
                    }).create().show();
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 15:
                // Only write access is rechecked after returning from settings; without it the
                // activity closes.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED){
                    finish();
                }else {
                    setUpAppFloder();
                }
                break;
        }
        // Other request codes go straight to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setUpAppFloder() {
        createCaches(CacheConfig.Dir.ROOT_CACHE_DIR,
                CacheConfig.Dir.DIR_NAME_BUFFER,
                CacheConfig.Dir.DIR_NAME_DATA,
                CacheConfig.Dir.DIR_NAME_PHOTO,
                CacheConfig.Dir.DIR_NAME_VIDEO);

        // Directories are created before the pen service is started.
        renraDorService.get().startRenraDorService(this, false);
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array, a denial, or any request code other than 0 finishes the
        // activity.
        if (requestCode == 0
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            setUpAppFloder();
        } else {
            finish();
        }
    }

    private void createCaches(String... paths) {
        for (String path : paths) {
            // Example: "a/b" becomes "a/b/", while a path already ending in the separator is left
            // as is.
            if (!path.endsWith(File.separator)) {
                path += File.separator;
            }
            File rootCacheDir = new File(path);
            if (!rootCacheDir.exists()) {
                // mkdirs also creates any missing parent directories.
                rootCacheDir.mkdirs();
            }
        }
    }

    protected void initTabs() {
        // Guarded so that a missing tab host skips tab setup instead of throwing.
        if (mTabHost != null) {
            mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
            // Tabs are added in this order, so Tab2 is index 0, Tab3 is index 1 and Tab5 is index
            // 2; the index 1 lookup and setCurrentTab(0) below rely on that order.
            mTabHost.addTab(mTabHost.newTabSpec(Tab2).setIndicator(getIndicatorView(R.string.tab2, R.drawable.selector_tab2)), TabClassFragment.class, null);
            // The middle tab uses its own layout instead of getIndicatorView; it holds the start
            // button wired below.
            mTabHost.addTab(mTabHost.newTabSpec(Tab3).setIndicator(getLayoutInflater().inflate(R.layout.tabview_start, null)), TabClassFragment.class, null);
            mTabHost.addTab(mTabHost.newTabSpec(Tab5).setIndicator(getIndicatorView(R.string.tab5, R.drawable.selector_tab5)), TabMeFragment.class, null);

            mTabHost.getTabWidget().getChildTabViewAt(1)
                    .findViewById(R.id.button_start_layout)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // getContext is used because this inside the listener refers to the
                            // listener. The host then switches to the first tab after the
                            // recording screen is launched.
                            RecordNoteActivity.launch(getContext());
                            mTabHost.setCurrentTab(0);
                        }
                    });

            // Clears any tab-change listener, so switching tabs triggers no callback here.
            mTabHost.setOnTabChangedListener(null);
        }
    }

    protected View getIndicatorView(@StringRes int title, @DrawableRes int img) {
        // Inflated without a parent; the tab host attaches the view when it is used as an
        // indicator.
        View tabView = getLayoutInflater().inflate(R.layout.tabview_child, null);

        ImageView iv = (ImageView) tabView.findViewById(R.id.iv);
        iv.setImageResource(img);

        TextView tv = (TextView) tabView.findViewById(R.id.tv);
        tv.setText(title);
        return tabView;
    }

    @Override protected boolean shouldKickToLogin() {
        return false;
    }

    @Override public void onBackPressed() {
        if(System.currentTimeMillis() - lastBackPressTime < 3000){
            super.onBackPressed();
        }else {
            lastBackPressTime = System.currentTimeMillis();
            PPWriteToast.show(R.string.title_check_exit, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public Context getContext() {
        // Satisfies the view contract by returning the activity itself.
        return this;
    }

    @Override
    public void checkVersionResult(UpdateInfoData updateInfoData) {

    }

    @Override
    public void downLoadComplite(UpdateInfoData data, File apk) {

    }

    @Override
    public void downloadProgress(int progress) {

    }

    @Override
    public void downLoadError(String errorMsg) {

    }

    @Override
    public void installError(String errorMsg) {

    }

    @Override
    public void installApk(String apk) {

    }
}

/*
 * Shows the installed version name and runs the update flow through AppUpdatePresenter, which is
 * given this view to call back into. The check button asks the presenter. checkVersionResult
 * offers a dialog whose download button shows the progress bar and starts the download.
 * downLoadComplite hands the file back to the presenter's checkApk, and installApk and
 * installError are this view's side of that check. The other clickable view opens FuckActivity
 * with the provision text.
 */
package cn.renrador.app.module.about;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.renrador.app.R;
import cn.renrador.app.module.imagepicker.util.ProviderUtil;
import cn.renrador.app.module.upgrade.AppUpdateContract;
import cn.renrador.app.module.upgrade.AppUpdatePresenter;

import java.io.File;

/**
 * The app's version, the update check (download with progress, MD5 check, installer) and the
 * provision page.
 */
public class AboutActivity extends AppCompatActivity implements AppUpdateContract.View, View.OnClickListener {

    private AppUpdatePresenter presenter;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The presenter must exist before any click reaches it, and onDestroy releases it through
        // destory.
        presenter = new AppUpdatePresenter(this);
        progressBar = (ProgressBar) findViewById(R.id.pb_download);
        try {
            // If this lookup throws, the version label keeps the text from the layout.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.tv_app_version)).setText(getString(R.string.about_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        findViewById(R.id.btn_check_update).setOnClickListener(this);
        findViewById(R.id.tv_provision).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only these two views get this listener, so any id other than the update button is the
        // provision link.
        if (v.getId() == R.id.btn_check_update) {
            presenter.checkUpdate();
        } else {
            // The provision text travels as an extra under FuckActivity.INTENT_KEY.
            startActivity(new Intent(this, FuckActivity.class)
                    .putExtra(FuckActivity.INTENT_KEY, getString(R.string.about_provision)));
        }
    }

    @Override
    protected void onDestroy() {
        presenter.destory();
        super.onDestroy();
    }

    @Override
    public void checkVersionResult(final UpdateInfoData updateInfoData) {
        new AlertDialog.Builder(this)
                .setMessage(R.string.about_update_found)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.about_download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The progress bar becomes visible only after the user agrees to download.
                        // From then on, downloadProgress moves it.
                        progressBar.setVisibility(View.VISIBLE);
                        presenter.downLoadApk(updateInfoData);
                    }
                }).show();
    }

    /** Called on the download's thread; ProgressBar.setProgress may be. */
    @Override
    public void downloadProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public void downLoadComplite(UpdateInfoData data, File apk) {
        // Completion does not install the file. The file and the release data go back to the
        // presenter first.
        presenter.checkApk(apk, data);
    }

    @Override
    public void downLoadError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void installError(String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    /** Hands the checked file to the package installer. */
    @Override
    public void installApk(String apk) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, ProviderUtil.getFileProviderName(this), new File(apk));
        } else {
            uri = Uri.fromFile(new File(apk));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK starts the installer in its own task, and GRANT_READ_URI_PERMISSION lets it
        // read the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
    }
}

/*
 * Each start carries a list of document descriptors. For each one, the service builds a storage
 * key from the manager's prefix for the file name, the user's folder and the name, then hands the
 * file to FileUploadManager.uploadVideo. The manager is injected in onCreate, so it is set before
 * onStartCommand runs. The running counter is shared by all starts: it rises once per file handed
 * over and falls as each callback arrives, so the service stops after the last outstanding file of
 * any start.
 */
package cn.renrador.app.module.iresource;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import cn.renrador.app.R;
import cn.renrador.app.RenraDorApplication;
import cn.renrador.app.http.FileUploadManager;
import cn.renrador.filepersistent.UpLoadCallback;

import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Uploads local documents to the user's folder of their type ("PDF/ident/name"); each stored one
 * is posted on the EventBus. It stops when its uploads are done.
 */
public class FileUploadService extends Service {

    @Inject
    FileUploadManager fileUploadManager;

    /**
     * Files handed to the manager whose callback has not come yet, summed over all starts.
     */
    private int running;

    /**
     * The list travels as the "data" extra, which is why each descriptor must be Serializable.
     */
    public static void start(Context ctx, ArrayList<LocalDocumentAdapter.UploadFileDescriptor> files) {
        ctx.startService(new Intent(ctx, FileUploadService.class).putExtra("data", files));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerFileUploadComponent.builder()
                .applicationComponent(((RenraDorApplication) getApplication()).getAppComponent())
                .build().inject(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int onStartCommand(Intent intent, int flags, final int startId) {
        for (final LocalDocumentAdapter.UploadFileDescriptor file
                : (ArrayList<LocalDocumentAdapter.UploadFileDescriptor>) intent.getSerializableExtra("data")) {
            running++;
            // Example: if getPrefix gives "PDF/" for "a.pdf" and the folder is "u1", the key is
            // "PDF/u1/a.pdf".
            String key = fileUploadManager.getPrefix(file.getName()) + file.getUserKeyFloder() + "/" + file.getName();
            fileUploadManager.uploadVideo(new File(file.getPath()), true, key, new UpLoadCallback() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    // On success the descriptor itself is posted, so subscribers receive the same
                    // object that was listed; a failure only shows a toast naming the file.
                    if (info.isOK()) {
                        EventBus.getDefault().post(file);
                    } else {
                        Toast.makeText(FileUploadService.this, getString(R.string.upload_failed, file.getName()),
                                Toast.LENGTH_SHORT).show();
                    }
                    // The count falls on failure as well as on success, so one failed file does
                    // not keep the service running.
                    if (--running == 0) {
                        stopSelf();
                    }
                }
            });
        }
        // With START_NOT_STICKY the system does not restart the service after its process is
        // killed, so uploads still pending then are not retried.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}

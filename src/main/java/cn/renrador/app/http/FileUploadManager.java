package cn.renrador.app.http;

import cn.renrador.app.api.UserInfoApi;
import cn.renrador.filepersistent.IFileManager;
import cn.renrador.filepersistent.UpLoadCallback;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;

import org.json.JSONObject;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Puts files into the file store: asks the app's server for an upload token, then uploads.
 */
public class FileUploadManager implements IFileManager {

    private static final String UPLOAD_HOST = "http://upload.qiniup.com/";

    private UploadManager uploadManager;

    private UserInfoApi api = HttpService.generateWithPublicParams(UserInfoApi.class);

    /**
     * Uploads a user's avatar as "AVATAR/ident.ext"; cover lets it replace the one stored before.
     */
    public void uploadAvatar(String fileIdent, File file, boolean cover, UpLoadCallback callback) {
        upload(file, "AVATAR/" + fileIdent + getSuffix(file.getName()), cover, callback);
    }

    @Override
    public void uploadVideo(File file, boolean cover, String key, UpLoadCallback callback) {
        upload(file, key, cover, callback);
    }

    @Override
    public void uploadAvatar(File file, String key, UpLoadCallback callback) {
        upload(file, key, true, callback);
    }

    /**
     * The folder of a document's type, from its extension: "PDF/", "PPT/" or "WORD/".
     */
    public String getPrefix(String fileName) {
        String suffix = getSuffix(fileName).toLowerCase();
        if (suffix.equals(".pdf")) {
            return "PDF/";
        } else if (suffix.startsWith(".ppt")) {
            return "PPT/";
        } else if (suffix.startsWith(".doc")) {
            return "WORD/";
        }
        return "";
    }

    private String getSuffix(String name) {
        int index = name.lastIndexOf(".");
        return index > 0 ? name.substring(index) : "";
    }

    private void upload(final File file, final String key, boolean cover, final UpLoadCallback callback) {
        // A token for "key" may replace the stored file; a token for the bucket only adds new ones.
        api.getUploadToken(cover ? key : "")
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        String token;
                        try {
                            token = new JSONObject(s).getString("token");
                        } catch (Exception e) {
                            callback.complete(key, ResponseInfo.invalidToken(e.getMessage()), null);
                            return;
                        }
                        getUploadManager().put(file, key, token, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                callback.complete(key, info, response);
                            }
                        }, null);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        callback.complete(key, ResponseInfo.invalidToken(throwable.getMessage()), null);
                    }
                });
    }

    private synchronized UploadManager getUploadManager() {
        if (uploadManager == null) {
            // The zone takes the bare host: it puts the scheme in front itself.
            String host = HttpService.host(UPLOAD_HOST).replaceFirst("^https?://", "").replaceFirst("/$", "");
            uploadManager = new UploadManager(new Configuration.Builder()
                    .zone(new FixedZone(new String[]{host}))
                    .build());
        }
        return uploadManager;
    }
}

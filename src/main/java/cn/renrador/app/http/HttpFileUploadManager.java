package cn.renrador.app.http;

import java.io.File;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

/**
 * Sends files to the app's own server rather than to the file store.
 */
public class HttpFileUploadManager {

    /**
     * Uploads a video under the user's folder, named by its MD5; emits the server's reply.
     */
    public static Observable<String> uploadVideoFile(final String fileIdent, final String md5, final File file) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    okhttp3.Response response = HttpService.getClient()
                            .newCall(HttpService.uploadRequest("VIDEO/" + fileIdent, md5 + ".mp4", file))
                            .execute();
                    subscriber.onNext(response.body().string());
                    subscriber.onCompleted();
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }
}

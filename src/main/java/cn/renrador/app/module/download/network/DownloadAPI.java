/*
 * Builds a Retrofit service whose OkHttp client wraps every response body in ProgressBody. Each
 * read of that body tells the listener the bytes read so far, the declared length and whether the
 * end was reached. downloadAPK streams the body into the file on the io scheduler and delivers the
 * file to the subscriber on the main thread. The listener is fixed per instance, so every download
 * through one DownloadAPI reports to the same listener.
 */
package cn.renrador.app.module.download.network;

import cn.renrador.app.module.download.network.download.DownloadProgressListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Downloads a file from baseUrl into a local file, telling the listener how far it has come.
 */
public class DownloadAPI {

    interface DownloadService {
        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }

    private final DownloadService service;

    public DownloadAPI(String baseUrl, final DownloadProgressListener listener) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                // Only the body is swapped; the response's status and headers are kept.
                return response.newBuilder().body(new ProgressBody(response.body(), listener)).build();
            }
        }).build();
        service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(DownloadService.class);
    }

    public void downloadAPK(String path, final File file, Subscriber subscriber) {
        // Nothing starts until subscribe at the end. The request and the copy both run on io, and
        // only onNext, onCompleted or onError reach the subscriber on the main thread.
        service.download(path)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, File>() {
                    @Override
                    public File call(ResponseBody body) {
                        try {
                            InputStream in = body.byteStream();
                            OutputStream out = new FileOutputStream(file);
                            // Copies in 8 KB chunks. Each read pulls through ProgressBody, so the
                            // listener is updated as the copy advances.
                            byte[] buffer = new byte[8192];
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                            }
                            out.close();
                            in.close();
                        } catch (IOException e) {
                            // Func1 cannot throw checked exceptions, so the IOException is
                            // wrapped. RxJava turns the wrapped exception into onError on the
                            // subscriber.
                            throw new RuntimeException(e);
                        }
                        return file;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private static class ProgressBody extends ResponseBody {
        private final ResponseBody body;
        private final DownloadProgressListener listener;
        private BufferedSource source;

        ProgressBody(ResponseBody body, DownloadProgressListener listener) {
            this.body = body;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            // This is the wrapped body's length, which is -1 when the server declares none. In
            // that case the listener receives -1 as the total.
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // The forwarding source is made once and kept, so total counts across every read of
            // this body instead of restarting on each call.
            if (source == null) {
                source = Okio.buffer(new ForwardingSource(body.source()) {
                    long total = 0;

                    @Override
                    public long read(Buffer sink, long byteCount) throws IOException {
                        long read = super.read(sink, byteCount);
                        // At the end of the stream, read is -1 and adds nothing to total. For
                        // example, reads of 8192, 8192, 1000 and then -1 report totals of 8192,
                        // 16384, 17384 and 17384, with only the last one flagged done.
                        total += read != -1 ? read : 0;
                        listener.update(total, body.contentLength(), read == -1);
                        return read;
                    }
                });
            }
            return source;
        }
    }
}

package cn.renrador.app.http;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the clients of the app's server. Every request carries the public parameters.
 */
public class HttpService {

    /**
     * The setting that points the server, and every other host the app names, at another address
     * (for example "http://127.0.0.1:8080/"). Unset, each host keeps the address it was given.
     */
    public static final String SERVER_SETTING = "renrador.server";

    private static final String SERVER_URL = "http://api.apphost.example/";

    private static OkHttpClient client;

    /**
     * The address of a host the app names: the setting's value when it is set, else the given one.
     */
    public static String host(String given) {
        String server = System.getProperty(SERVER_SETTING);
        return server == null || server.isEmpty() ? given : server;
    }

    public static <T> T generateWithPublicParams(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(host(SERVER_URL))
                .client(getClient())
                .addConverterFactory(JsonConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }

    /**
     * Sends the file at path to the server's upload endpoint, stored under folder.
     */
    public static void requestUpload(String folder, String path, Callback callback) {
        File file = new File(path);
        getClient().newCall(uploadRequest(folder, file.getName(), file)).enqueue(callback);
    }

    static Request uploadRequest(String folder, String name, File file) {
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("Folder", folder)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        return new Request.Builder().url(host(SERVER_URL) + "upload/file").post(body).build();
    }

    static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    HttpUrl url = request.url().newBuilder()
                            .addQueryParameter("Platform", "android")
                            .addQueryParameter("Time", String.valueOf(System.currentTimeMillis() / 1000))
                            .build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            }).build();
        }
        return client;
    }

    /**
     * Collects request parameters in the order they are put.
     */
    public static class ParamBuilder {
        private final LinkedHashMap<String, String> params = new LinkedHashMap<>();

        public ParamBuilder put(String key, String value) {
            params.put(key, value);
            return this;
        }

        public LinkedHashMap<String, String> build() {
            return params;
        }
    }
}

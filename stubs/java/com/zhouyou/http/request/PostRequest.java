// Stand-in for RxEasyHttp's PostRequest (com.zhouyou.http.request.PostRequest): not served; written from its callers.
// Posts JSON text (or a multipart file) through OkHttp and emits the parsed ApiResult envelope, whatever its code.
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.zhouyou.http.a_2;
import com.zhouyou.http.c.c_2;

import java.io.File;
import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class PostRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private final String url;
    private String json = "";
    private String fileKey;
    private File file;
    private com.zhouyou.http.b.a_2 progress;

    public PostRequest(String url) {
        this.url = url;
    }

    /** upJson(String) */
    public PostRequest a(String json) {
        this.json = json;
        return this;
    }

    /** params(key, File, ProgressResponseCallBack): sent as multipart form data */
    public PostRequest a(String key, File file, com.zhouyou.http.b.a_2 callBack) {
        this.fileKey = key;
        this.file = file;
        this.progress = callBack;
        return this;
    }

    /** execute(CallClazzProxy): subscribes on io and observes on the main thread, as EasyHttp does */
    public <T> Observable<T> a(final c_2<T> proxy) {
        // EasyHttp's execute also adds its retry and cache steps to this chain; here a failed call
        // fails once and is never retried or cached.
        return Observable.fromCallable(() -> this.<T>call(proxy))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private <T> T call(c_2<T> proxy) throws IOException {
        String base = a_2.a().getBaseUrl();
        String full = url.startsWith("http") || base == null ? url : base + url;
        Request request = new Request.Builder().url(full).post(body()).build();
        try (Response response = a_2.a().getOkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " " + response.message());
            T result = new Gson().fromJson(response.body().string(), proxy.getType());
            if (result == null) throw new IOException("empty response");
            return result;
        }
    }

    private RequestBody body() {
        if (file == null) return RequestBody.create(JSON, json);
        final RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        RequestBody counted = new RequestBody() {
            @Override
            public MediaType contentType() {
                return fileBody.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return fileBody.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        if (progress != null) progress.a(written, total, written == total);
                    }
                });
                fileBody.writeTo(counting);
                counting.flush();
            }
        };
        return new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(fileKey, file.getName(), counted).build();
    }
}

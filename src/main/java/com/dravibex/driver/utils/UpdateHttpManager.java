/*
 * Implements the update library's HttpManager by building OkHttp requests and sending both verbs
 * through enqueue. enqueue reads the whole body and picks onResponse or onError according to the
 * status.
 */
package com.dravibex.driver.utils;

import com.vector.update_app.HttpManager;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新的网络请求：用应用的 OkHttpClient(EasyHttp 的全局设置)异步 GET/POST，参数作查询串或表单，
 * 返回体原样交给回调；非 2xx 或网络错误回调 onError
 */
public class UpdateHttpManager implements HttpManager {

    @Override
    public void asyncGet(String url, Map<String, String> params, HttpManager.Callback callBack) {
        // HttpUrl.get throws IllegalArgumentException for a malformed URL; the builder URL-encodes
        // the query values.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, HttpManager.Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        // Parameters travel as a form-encoded body rather than in the URL.
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void enqueue(Request request, final HttpManager.Callback callBack) {
        // The callbacks below run on OkHttp's background threads, not on the main thread.
        com.zhouyou.http.a_2.a().getOkHttpClient().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // String.valueOf turns a null message into the text "null" instead of throwing.
                callBack.onError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    // The body is read before the status check, so error replies are consumed too;
                    // a missing body counts as empty.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    response.close();
                    callBack.onError(String.valueOf(e.getMessage()));
                    return;
                }
                if (response.isSuccessful()) {
                    callBack.onResponse(body);
                } else {
                    // Non-2xx replies report the code and reason, such as "404 Not Found"; the
                    // body read above is discarded.
                    callBack.onError(response.code() + " " + response.message());
                }
                response.close();
            }
        });
    }
}

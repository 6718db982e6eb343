// Stand-in for RxEasyHttp's EasyHttp (com.zhouyou.http.EasyHttp, shrunk to a_2): not served; written from its callers.
// Keeps the global settings and hands each request on to OkHttp; cookies are kept in memory for the session.
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.cache.a.b_2;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.request.PostRequest;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class a_2 {
    private static volatile a_2 instance;
    private static Application context;
    private String baseUrl;
    private long readTimeOut = 60000, writeTimeOut = 60000, connectTimeout = 60000;
    private int retryCount;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private b_2 diskConverter;
    private OkHttpClient client;
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    /** init(Application) */
    public static void a(Application app) {
        context = app;
    }

    /** getInstance() */
    public static a_2 a() {
        if (instance == null) {
            synchronized (a_2.class) {
                if (instance == null) instance = new a_2();
            }
        }
        return instance;
    }

    /** post(url): a path relative to the base URL, or a whole URL */
    public static PostRequest b(String url) {
        return new PostRequest(url);
    }

    /** setBaseUrl */
    public a_2 a(String url) {
        baseUrl = url;
        client = null;
        return this;
    }

    /** setReadTimeOut */
    public a_2 a(long millis) {
        readTimeOut = millis;
        client = null;
        return this;
    }

    /** setWriteTimeOut */
    public a_2 b(long millis) {
        writeTimeOut = millis;
        client = null;
        return this;
    }

    /** setConnectTimeout */
    public a_2 c(long millis) {
        connectTimeout = millis;
        client = null;
        return this;
    }

    /** setRetryCount */
    public a_2 a(int count) {
        // RxEasyHttp retries failed calls this many times with a delay; this stub only turns on
        // OkHttp's retry on connection failure when the count is above zero.
        retryCount = count;
        client = null;
        return this;
    }

    /** setCacheMode */
    public a_2 a(CacheMode mode) {
        // Stored but never read in this stub.
        cacheMode = mode;
        return this;
    }

    /** setCacheDiskConverter */
    public a_2 a(b_2 converter) {
        diskConverter = converter;
        return this;
    }

    /** setCertificates: none given means the platform's trust store */
    public a_2 a(InputStream... certificates) {
        // Certificates passed here are ignored in this stub, unlike RxEasyHttp, which builds the
        // client's SSL socket factory from them.
        return this;
    }

    public static Application getContext() {
        return context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(retryCount > 0)
                    .cookieJar(new CookieJar() {
                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                            synchronized (cookies) {
                                cookies.put(url.host(), new ArrayList<>(list));
                            }
                        }

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            synchronized (cookies) {
                                List<Cookie> list = cookies.get(url.host());
                                return list == null ? new ArrayList<Cookie>() : list;
                            }
                        }
                    })
                    .build();
        }
        return client;
    }
}

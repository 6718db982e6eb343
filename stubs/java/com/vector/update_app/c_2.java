// Stand-in for update-app 3.5.x UpdateAppManager and its Builder (shrunk com.vector.update_app.c_2 / c_2.a_2):
// not served; written from its callers. It asks the app's HttpManager for the version JSON, lets the app's callback
// parse it and reports "no new version" unless the parsed bean says "Yes"; a parse that throws is reported as an
// error. It downloads nothing.
package com.vector.update_app;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private final a_2 builder;
    private final Handler main = new Handler(Looper.getMainLooper());

    c_2(a_2 builder) {
        this.builder = builder;
    }

    /** 检查新版本 */
    public void a(final d_2 callback) {
        callback.a();
        Map<String, String> params = new HashMap<>();
        try {
            PackageInfo info = builder.activity.getPackageManager().getPackageInfo(builder.activity.getPackageName(), 0);
            if (info.versionName != null) {
                params.put("version", info.versionName);
            }
        } catch (Exception ignored) {
        }
        HttpManager.Callback result = new HttpManager.Callback() {
            @Override
            public void onResponse(final String json) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.b();
                        b_2 bean;
                        try {
                            bean = callback.a(json);
                        } catch (Exception e) {
                            // as the library: a parse that throws is reported, not thrown
                            callback.b(String.format("解析自定义更新配置消息出错[%s]", e.getMessage()));
                            return;
                        }
                        if (bean != null && bean.isUpdate()) {
                            File dir = builder.activity.getExternalCacheDir();
                            bean.targetPath = (dir != null ? dir : builder.activity.getCacheDir()).getPath();
                            callback.a(bean, c_2.this);
                        } else {
                            callback.b("没有新版本");
                        }
                    }
                });
            }

            @Override
            public void onError(final String error) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.b();
                        callback.b(error);
                    }
                });
            }
        };
        if (builder.post) {
            builder.httpManager.asyncPost(builder.updateUrl, params, result);
        } else {
            builder.httpManager.asyncGet(builder.updateUrl, params, result);
        }
    }

    /** 下载安装包: 这里不下载 */
    public void a(DownloadService.b_2 callback) {
        Log.w("UpdateAppManager", "stand-in: apk download is not done");
    }

    public static class a_2 {
        Activity activity;
        HttpManager httpManager;
        String updateUrl;
        boolean post;

        public a_2 a(Activity activity) { this.activity = activity; return this; }

        public a_2 a(HttpManager httpManager) { this.httpManager = httpManager; return this; }

        public a_2 c(String updateUrl) { this.updateUrl = updateUrl; return this; }

        public a_2 a(boolean post) { this.post = post; return this; }

        /** 库自带对话框的主题色; 调用方用自己的对话框, 这里不用 */
        public a_2 a(int themeColor) { return this; }

        /** 库自带对话框的取消回调; 这里没有该对话框 */
        public a_2 a(com.vector.update_app.a.c_2 listener) { return this; }

        public c_2 l() { return new c_2(this); }
    }
}

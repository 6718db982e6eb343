// Stand-in for update-app 3.5.x utils.AppUpdateUtils (shrunk com.vector.update_app.b.a_2): not served; written from its callers.
package com.vector.update_app.b;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.vector.update_app.b_2;

import java.io.File;

public class a_2 {
    /** 安装包文件: 目标目录下, 以下载地址的文件名命名 */
    public static File a(b_2 bean) {
        String url = String.valueOf(bean.getApkFileUrl());
        return new File(String.valueOf(bean.getTargetPath()), url.substring(url.lastIndexOf('/') + 1));
    }

    /** 安装包是否已下载 */
    public static boolean d(b_2 bean) {
        // The library also requires the file's MD5 to match the one in the bean; here any file at
        // that path counts as downloaded.
        return bean.getApkFileUrl() != null && bean.getTargetPath() != null && a(bean).isFile();
    }

    /** 安装 */
    public static boolean a(Context context, File file) {
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file) : Uri.fromFile(file);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
        return true;
    }
}

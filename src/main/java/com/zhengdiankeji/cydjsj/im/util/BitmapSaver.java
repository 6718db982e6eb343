/*
 * Writes a Bitmap as PNG to im/<name>.png under the cache directory of the context ImClient holds,
 * so ImClient.init must have run first.
 */
package com.zhengdiankeji.cydjsj.im.util;

import android.graphics.Bitmap;

import com.zhengdiankeji.cydjsj.im.client.ImClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 把图片(如位置消息的地图截图)存到应用缓存目录 im/ 下
 */
public class BitmapSaver {

    /**
     * @return 文件的绝对路径，保存失败时为 null
     */
    public static String saveBitmap(Bitmap bitmap, String name) {
        File dir = new File(ImClient.getInstance().getContext().getCacheDir(), "im");
        File file = new File(dir, name + ".png");
        // Creates the folder only when it is missing; if creation fails, returns null before
        // opening any file.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        // FileOutputStream replaces an existing file of the same name, and try-with-resources
        // closes it on every path.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

package com.dravibex.driver.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.f.d_2;
import com.bumptech.glide.f.e;
import com.bumptech.glide.load.b.i;
import com.bumptech.glide.load.d.a.o;
import com.bumptech.glide.load.d.a.t;
import com.bumptech.glide.load.m;

import java.io.File;

/**
 * 图片加载工具类
 * <p>
 * 支持  资源Id、本地File、Bitmap、图片Url加载
 */
public class ImageLoader {

    /**
     * 加载 本地图片 resourceId
     */
    public static void loadResId(Context context, int resId, int imgResId, ImageView imageView) {
        // resId is the image that gets loaded, and imgResId is passed only to the two option
        // calls.
        e options = new e()
                .a(imgResId)
                .b(imgResId)
                .b(i.d);
        com.bumptech.glide.c_2.b(context)
                .a(resId)
                .a(com.bumptech.glide.load.d.c.c_2.a(300))
                .a(options)
                .a(imageView);
    }

    /**
     * 加载 图片 Url
     */
    public static void loadUrl(Context context, String url, int imgResId, ImageView imageView) {
        // A new ImageTransform is built on every call, with the given context.
        e options = new e()
                .a(imgResId)
                .b(imgResId)
                .b(i.d)
                .a(new ImageTransform(context));
        com.bumptech.glide.c_2.b(context)
                .a(url)
                .a(options)
                .a(imageView);
    }

    /**
     * 加载 本地图片 resourceId 并做变换
     */
    public static void loadResIdRounded(Context context, int resId, int imgResId, ImageView imageView) {
        e options = new e()
                .a(imgResId)
                .b(imgResId)
                .b(i.d)
                .a(new ImageTransform(context));
        com.bumptech.glide.c_2.b(context)
                .a(resId)
                .a(options)
                .a(imageView);
    }

    /**
     * 加载 本地图片 File
     */
    public static void loadFile(Context context, File file, int bgColor, ImageView imageView) {
        // The two transforms are handed over as one array in this order, and bgColor reaches only
        // the second one.
        e options = new e()
                .b(i.d)
                .a(new m[]{new o(), new t(bgColor)});
        com.bumptech.glide.c_2.b(context)
                .a(file)
                .a(com.bumptech.glide.load.d.c.c_2.a(300))
                .a(options)
                .a(imageView);
    }

    /**
     * 加载 图片 Bitmap
     */
    public static void loadBitmap(Context context, Bitmap bitmap, int bgColor, ImageView iv) {
        e options = new e()
                .b(i.d)
                .a(new m[]{new o(), new t(bgColor)});
        com.bumptech.glide.c_2.b(context).a(bitmap)
                .a(com.bumptech.glide.load.d.c.c_2.a(300))
                .a(options)
                .a(iv);

    }

    /**
     * 加载 本地图片 File 圆角
     *
     * @param callback 加载回调
     */
    public static void loadFileWithListener(Context context, File file, int imgResId, ImageView iv, d_2 callback) {

        // imgResId is passed to RoundTransform as its dp value, so it sets the corner radius. For
        // example, 10 on a density-2.0 screen gives 20 px corners.
        e options = new e()
                .b(i.b)
                .b(true)
                .a(new RoundTransform(context, imgResId));

        com.bumptech.glide.c_2.b(context).a(file)
                .a(com.bumptech.glide.load.d.c.c_2.a(300))
                .a(options)
                .a(callback)
                .a(iv);

    }

    /**
     * 加载 图片 Url 圆角
     *
     * @param callback 加载回调
     */
    public static void loadUrlWithListener(Context context, String url, int bgColor, ImageView iv, d_2 callback) {

        // bgColor is passed to RoundTransform as its dp value, so it sets the corner radius rather
        // than a color.
        e options = new e()
                .b(i.b)
                .b(true)
                .a(new RoundTransform(context, bgColor));

        com.bumptech.glide.c_2.b(context).a(url)
                .a(com.bumptech.glide.load.d.c.c_2.a(300))
                .a(options)
                .a(callback)
                .a(iv);

    }


}

/*
 * Wraps Glide loads into an ImageView behind static helpers, each building a RequestOptions and
 * then running Glide.with(context).load(...).apply(...).into(...). The helpers differ in source
 * (resource id, URL, File, Bitmap or any Glide model), in caching and in shaping. Some show
 * imgResId as both placeholder and error image, some apply ImageTransform, and some center-crop
 * and round. The listener variants round through RoundTransform and bypass both caches. None of
 * the helpers keeps state between calls.
 */
package com.dravibex.driver.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.Transformation;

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
        // imgResId shows while loading and again if the load fails; RESOURCE puts the decoded,
        // transformed result in the disk cache rather than the source data.
        RequestOptions options = new RequestOptions()
                .placeholder(imgResId)
                .error(imgResId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // Fades the image in over 300 ms instead of swapping it in.
        com.bumptech.glide.Glide.with(context)
                .load(resId)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(300))
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载 图片 Url
     */
    public static void loadUrl(Context context, String url, int imgResId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(imgResId)
                .error(imgResId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new ImageTransform(context));
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载 本地图片 resourceId 并做变换
     */
    public static void loadResIdRounded(Context context, int resId, int imgResId, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(imgResId)
                .error(imgResId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new ImageTransform(context));
        com.bumptech.glide.Glide.with(context)
                .load(resId)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载 本地图片 File
     */
    public static void loadFile(Context context, File file, int bgColor, ImageView imageView) {
        // No placeholder or error image is set, so the view keeps its previous content until this
        // load finishes. bgColor is passed as the corner radius in pixels of RoundedCorners, which
        // runs after CenterCrop, so the corners are cut from the cropped image.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new Transformation[]{new CenterCrop(), new RoundedCorners(bgColor)});
        com.bumptech.glide.Glide.with(context)
                .load(file)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(300))
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载 图片 Bitmap
     */
    public static void loadBitmap(Context context, Bitmap bitmap, int bgColor, ImageView iv) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new Transformation[]{new CenterCrop(), new RoundedCorners(bgColor)});
        com.bumptech.glide.Glide.with(context).load(bitmap)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(300))
                .apply(options)
                .into(iv);

    }

    /**
     * 加载 图片（资源Id、Url、File 等 Glide 能识别的任意来源）
     */
    public static void loadImage(Context context, Object model, int imgResId, ImageView imageView) {
        // No disk strategy is set, so Glide's default caching applies.
        RequestOptions options = new RequestOptions()
                .placeholder(imgResId)
                .error(imgResId);
        com.bumptech.glide.Glide.with(context)
                .load(model)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载 本地图片 File 圆角
     *
     * @param callback 加载回调
     */
    public static void loadFileWithListener(Context context, File file, int imgResId, ImageView iv, RequestListener callback) {

        // Both caches are skipped, so every call decodes the file again and a file rewritten at
        // the same path shows its new content. imgResId is used as RoundTransform's radius in dp;
        // for example, 8 gives 24 px on a density 3 screen.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(new RoundTransform(context, imgResId));

        com.bumptech.glide.Glide.with(context).load(file)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(300))
                .apply(options)
                .listener(callback)
                .into(iv);

    }

    /**
     * 加载 图片 Url 圆角
     *
     * @param callback 加载回调
     */
    public static void loadUrlWithListener(Context context, String url, int bgColor, ImageView iv, RequestListener callback) {

        // Works like loadFileWithListener but for a URL, with bgColor as the radius in dp.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(new RoundTransform(context, bgColor));

        com.bumptech.glide.Glide.with(context).load(url)
                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(300))
                .apply(options)
                .listener(callback)
                .into(iv);

    }


}

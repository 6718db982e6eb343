/*
 * Glide transformation that center-crops to the requested size and then rounds the corners by a
 * radius fixed at construction. equals, hashCode and the disk cache key all depend on that radius,
 * so Glide reuses a cached result only for the same radius.
 */
package com.dravibex.driver.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide图片变换：居中裁剪后切 5dp 圆角（ImageLoader 加载网络图和变换过的本地图时使用）。
 */
public class ImageTransform extends BitmapTransformation {
    private static final byte[] ID = "com.dravibex.driver.image.ImageTransform".getBytes(CHARSET);
    private final int radius;

    public ImageTransform(Context context) {
        // 5dp in pixels, rounded: at density 2.75 that is 13.75, stored as 14.
        radius = Math.round(5 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransform && ((ImageTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return 31 * java.util.Arrays.hashCode(ID) + radius;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID);
        // The radius is added as four big-endian bytes after the class id.
        messageDigest.update(java.nio.ByteBuffer.allocate(4).putInt(radius).array());
    }
}

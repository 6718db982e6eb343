/*
 * Rounds the corners of a bitmap for Glide by painting the source through a clamped BitmapShader
 * into a round rectangle of the same size. The radius is fixed in pixels from dp at construction.
 * Identity for caching rests on a fixed string, so every instance compares equal whatever its
 * radius.
 */
package com.dravibex.driver.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide图片变换   圆角
 */
public class RoundTransform extends BitmapTransformation {

    /**
     * 圆角半径
     */
    private float radius = 0f;

    private static final byte[] cacheKeyBytes = "com.huage.utils.imageload.GlideRoundTransform".getBytes(CHARSET);

    public RoundTransform(Context context, int dp) {
        // Uses the system display density rather than the context's; density 2 and dp 10 give 20
        // px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, and the output keeps the source's size.
        return roundBitmap(pool, toTransform);
    }

    private Bitmap roundBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null)
            return null;

        // Reuses a pooled bitmap of the source's size when one is available; ARGB_8888 keeps an
        // alpha channel for the corners.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        }

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundTransform;
    }

    @Override
    public int hashCode() {
        return "com.huage.utils.imageload.GlideRoundTransform".hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(cacheKeyBytes);
    }

}

// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.BitmapDescriptor): not runnable on the JVM; written from its callers.
package com.amap.api.maps.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** An icon: a bitmap, or a drawable resource decoded when the map first draws it. */
public final class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resId;

    BitmapDescriptor(Bitmap bitmap, int resId) {
        this.bitmap = bitmap;
        this.resId = resId;
    }

    public Bitmap getBitmap(Resources res) {
        if (bitmap == null && resId != 0 && res != null) {
            try {
                bitmap = BitmapFactory.decodeResource(res, resId);
            } catch (RuntimeException ignored) {
                // not a bitmap resource (e.g. a shape): the map draws a dot instead
            }
        }
        return bitmap;
    }
}

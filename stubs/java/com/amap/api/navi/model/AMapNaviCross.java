// Stand-in for AMap navigation SDK (com.amap.api.navi.model.AMapNaviCross): a junction picture; the stand-in draws none.
package com.amap.api.navi.model;

import android.graphics.Bitmap;

public class AMapNaviCross {
    private final Bitmap bitmap;

    public AMapNaviCross(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() { return bitmap; }
}

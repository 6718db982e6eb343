// Stand-in for AMap navigation SDK (com.amap.api.navi.AMapNaviViewOptions): written from its callers; the settings the
// plain navigation view draws with are kept, the others have nothing to change in it.
package com.amap.api.navi;

import android.graphics.Bitmap;

public class AMapNaviViewOptions {
    boolean autoDrawRoute = true, autoLockCar = true, naviNight;
    Bitmap carBitmap, endPointBitmap, wayPointBitmap;

    public void setAutoDrawRoute(boolean auto) { autoDrawRoute = auto; }
    public void setAutoLockCar(boolean lock) { autoLockCar = lock; }
    public void setNaviNight(boolean night) { naviNight = night; }
    public boolean isNaviNight() { return naviNight; }
    public void setCarBitmap(Bitmap b) { carBitmap = b; }
    public void setEndPointBitmap(Bitmap b) { endPointBitmap = b; }
    public void setWayPointBitmap(Bitmap b) { wayPointBitmap = b; }
    public void setStartPointBitmap(Bitmap b) { }
    public void setAutoChangeZoom(boolean auto) { }
    public void setLockMapDelayed(long millis) { }
    public void setScreenAlwaysBright(boolean bright) { }
    public void setLayoutVisible(boolean visible) { }
    public void setTrafficLine(boolean show) { }
    public void setTrafficBarEnabled(boolean enabled) { }
    public void setPointToCenter(double x, double y) { }
    public void setModeCrossDisplayShow(boolean show) { }
    public void setAfterRouteAutoGray(boolean gray) { }
    public void setNaviArrowVisible(boolean visible) { }
}

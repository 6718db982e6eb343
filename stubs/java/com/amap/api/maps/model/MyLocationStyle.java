// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.MyLocationStyle): not runnable on the JVM; written from its callers.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    BitmapDescriptor icon;
    int type = 4;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MyLocationStyle myLocationType(int type) { this.type = type; return this; }
    public MyLocationStyle interval(long interval) { return this; }
    public MyLocationStyle strokeColor(int color) { return this; }
    public MyLocationStyle strokeWidth(float width) { return this; }
    public MyLocationStyle radiusFillColor(int color) { return this; }
    public BitmapDescriptor getMyLocationIcon() { return icon; }
    public int getMyLocationType() { return type; }
}

// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.MarkerOptions): not runnable on the JVM; written from its callers.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    float zIndex;
    boolean flat;

    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public MarkerOptions setFlat(boolean flat) { this.flat = flat; return this; }
}

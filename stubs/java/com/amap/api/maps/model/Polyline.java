// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.Polyline): not runnable on the JVM; written from its callers.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final Runnable remover;
    private final List<LatLng> points;
    private final float width;
    private final int color;

    public Polyline(PolylineOptions o, Runnable remover) {
        points = new ArrayList<>(o.points);
        width = o.width;
        color = o.color;
        this.remover = remover;
    }

    public List<LatLng> getPoints() { return points; }
    public float getWidth() { return width; }
    public int getColor() { return color; }
    public void remove() { remover.run(); }
}

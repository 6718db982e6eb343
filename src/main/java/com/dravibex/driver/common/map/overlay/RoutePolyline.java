/*
 * Keeps at most one polyline per instance. Each draw removes the previous line, joins every step's
 * points into one list and adds a single polyline with the current color and width.
 */
package com.dravibex.driver.common.map.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上画一条驾车路线，重画时先移除上一条
 */
public class RoutePolyline {

    protected final AMap aMap;
    /**
     * The default color and width apply until a subclass or setWidth changes them; a change takes
     * effect only at the next draw.
     */
    protected int color = 0xFF5386EE;
    private float width = 20f;
    private Polyline polyline;

    public RoutePolyline(AMap aMap) {
        this.aMap = aMap;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void drawDrivePath(DrivePath drivePath) {
        // The old line is removed first, so a null path also clears it from the map.
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        if (drivePath == null || drivePath.getSteps() == null) {
            return;
        }
        List<LatLng> points = new ArrayList<>();
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                //相邻两段首尾相接的点只保留一个
                if (points.isEmpty() || !points.get(points.size() - 1).equals(latLng)) {
                    // Example: steps A→B and B→C give A, B, C rather than A, B, B, C.
                    points.add(latLng);
                }
            }
        }
        polyline = aMap.addPolyline(new PolylineOptions().addAll(points).width(width).color(color));
    }
}

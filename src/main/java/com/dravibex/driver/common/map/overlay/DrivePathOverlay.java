package com.dravibex.driver.common.map.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.services.route.DrivePath;

/**
 * 指定颜色和宽度的驾车路线
 */
public class DrivePathOverlay extends RoutePolyline {

    /**
     * Color goes into the parent's protected field and width through setWidth; both are read when
     * drawing.
     */
    public DrivePathOverlay(AMap aMap, int color, float width) {
        super(aMap);
        this.color = color;
        setWidth(width);
    }

    public void draw(DrivePath drivePath) {
        drawDrivePath(drivePath);
    }
}

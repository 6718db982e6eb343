/*
 * Singleton that forwards every call to LocationHelper, so locations stored through either class
 * land in the same cache.
 */
package com.dravibex.driver.common.map.location;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.dravibex.driver.common.map.report.LocationHelper;

/**
 * 行程页用的定位缓存，与 LocationHelper 共用同一份定位
 */
public class LocationManager {

    private static final LocationManager instance = new LocationManager();

    public static LocationManager getInstance() {
        return instance;
    }

    /**
     * LocationHelper.handleLocation drops fixes that failed or have zero coordinates, so not every
     * call changes the cache.
     */
    public void setLocation(AMapLocation location) {
        LocationHelper.getInstance().handleLocation(location);
    }

    public AMapLocation getLastLocation() {
        return LocationHelper.getInstance().getLocation();
    }

    /**
     * 当前经纬度，尚未定位时为(0,0)
     */
    public LatLng getLatLng() {
        return LocationHelper.getInstance().getLatLng();
    }

    /**
     * 最近一次有效定位的经纬度，尚未定位时为null
     */
    public LatLng getLastLatLng() {
        AMapLocation location = getLastLocation();
        // getLastLocation never returns null. Its placeholder carries error code -1, so before any
        // fix this method returns null.
        return location.getErrorCode() == AMapLocation.LOCATION_SUCCESS ? new LatLng(location.getLatitude(), location.getLongitude()) : null;
    }
}

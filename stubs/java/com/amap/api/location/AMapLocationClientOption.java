// Stand-in for AMap location SDK (com.amap.api.location.AMapLocationClientOption): written from its callers.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    private boolean onceLocation;
    private boolean needAddress = true;
    private boolean cacheEnable = true;

    public static void setOpenAlwaysScanWifi(boolean open) {
        // Wi-Fi scanning plays no part here: fixes come from the GPS provider
    }

    /**
     * Mode, latest-fix, sensor, GPS-first and interval settings are ignored and only return this,
     * while the real SDK applies each to how it locates.
     */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { return this; }
    public AMapLocationClientOption setOnceLocation(boolean once) { onceLocation = once; return this; }
    public boolean isOnceLocation() { return onceLocation; }
    public AMapLocationClientOption setOnceLocationLatest(boolean latest) { return this; }
    public AMapLocationClientOption setNeedAddress(boolean need) { needAddress = need; return this; }
    public boolean isNeedAddress() { return needAddress; }
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) { cacheEnable = enable; return this; }
    public boolean isLocationCacheEnable() { return cacheEnable; }
    public AMapLocationClientOption setSensorEnable(boolean enable) { return this; }
    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) { return this; }
    public AMapLocationClientOption setInterval(long interval) { return this; }
}

/*
 * Process-wide store of the latest good AMap location, with helpers built on it. Fixes enter
 * through handleLocation, which keeps only successful ones with non-zero coordinates. getLocation
 * and the methods built on it return that cache, else the device's last known location, else a
 * placeholder with error code -1, so they never return null. startLocation runs a one-shot
 * high-accuracy request; its results reach the caller's listener and reach the cache only if that
 * listener passes them to handleLocation.
 */
package com.dravibex.driver.common.map.report;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.dravibex.driver.app.AppApplication;

/**
 * 定位帮助类：缓存最近一次有效定位，启动单次定位
 */
public class LocationHelper {

    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile LocationHelper instance;
    //最近一次有效定位
    private AMapLocation location;

    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 系统定位服务（GPS或网络）是否打开
     */
    public static boolean isLocationEnabled(Context context) {
        android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER));
    }

    /**
     * 保存定位结果，只有成功且经纬度不为0的定位才会缓存
     */
    public void handleLocation(AMapLocation location) {
        // A zero latitude or longitude counts as no fix, so a point exactly on the equator or the
        // prime meridian is also dropped.
        if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS
                && location.getLatitude() != 0 && location.getLongitude() != 0) {
            this.location = location;
        }
    }

    /**
     * 定位是否可信：卫星定位，或精度小于200米的网络定位
     */
    public boolean isAccurate(AMapLocation location) {
        if (location == null || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return false;
        }
        int type = location.getLocationType();
        // Example: a Wi-Fi fix with 150 m accuracy counts, one with 250 m does not; a GPS fix
        // counts whatever its accuracy; other location types never count.
        return type == AMapLocation.LOCATION_TYPE_GPS
                || ((type == AMapLocation.LOCATION_TYPE_WIFI || type == AMapLocation.LOCATION_TYPE_CELL) && location.getAccuracy() < 200);
    }

    /**
     * 缓存的定位；尚未收到定位时为设备最近一次定位，设备也没有时返回经纬度为0、错误码为-1的空定位，不返回null
     */
    public AMapLocation getLocation() {
        if (location != null) {
            return location;
        }
        // While nothing is cached, each call creates and destroys a client and stores nothing, so
        // this repeats until handleLocation receives a fix.
        AMapLocationClient lastClient = new AMapLocationClient(AppApplication.getInstance());
        AMapLocation last = lastClient.getLastKnownLocation();
        lastClient.onDestroy();
        if (last != null && last.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            return last;
        }
        AMapLocation empty = new AMapLocation("");
        empty.setErrorCode(-1);
        empty.setErrorInfo("尚未定位");
        return empty;
    }

    public AMapLocation getLastLocation() {
        return getLocation();
    }

    /**
     * With nothing cached or known, this gives (0,0), taken from the placeholder.
     */
    public LatLng getLatLng() {
        AMapLocation current = getLocation();
        return new LatLng(current.getLatitude(), current.getLongitude());
    }

    /**
     * 开始一次高精度定位（带地址），传入的客户端不为空时复用它
     *
     * @return 定位客户端，调用方保存后用于停止定位
     */
    public AMapLocationClient startLocation(Context context, AMapLocationClient client, AMapLocationListener listener) {
        // Options are set only on a new client; a client passed in keeps its own options but gets
        // the new listener.
        if (client == null) {
            client = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // The client stops after one result, so another fix needs another call to
            // startLocation.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            client.setLocationOption(option);
        }
        client.setLocationListener(listener);
        client.startLocation();
        return client;
    }
}

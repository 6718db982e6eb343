// Stand-in for AMap location SDK (com.amap.api.location.AMapLocationClient): AMap's positioning reaches its servers;
// this hands on to Android's LocationManager (GPS provider), so the host's fixes reach the app as AMapLocations.
package com.amap.api.location;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener gps;
    private int notificationId = -1;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) { listeners.remove(listener); }

    /** Passes on every fix of the GPS provider (the interval sets no pace here), the last known one first if the cache is
     * allowed; once-mode stops after one fix. */
    public void startLocation() {
        stopLocation();
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        gps = new LocationListener() {
            @Override
            public void onLocationChanged(Location l) {
                if (gps != this) return;
                if (option.isOnceLocation()) stopLocation();
                deliver(toAMapLocation(l));
            }
        };
        try {
            // AMap answers error 12 without a location permission, whether or not the platform would throw
            if (!granted(android.Manifest.permission.ACCESS_FINE_LOCATION) && !granted(android.Manifest.permission.ACCESS_COARSE_LOCATION)) throw new SecurityException("no location permission");
            // With the cache allowed this is Android's last GPS fix, not a cached AMap result, so
            // it can be old, yet it reaches listeners ahead of any fresh fix.
            final Location last = option.isLocationCacheEnable() ? lm.getLastKnownLocation(LocationManager.GPS_PROVIDER) : null;
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gps, Looper.getMainLooper());
            if (last != null) {
                final LocationListener current = gps;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (gps == current) current.onLocationChanged(last);
                    }
                });
            }
        } catch (SecurityException e) {
            gps = null;
            final AMapLocation error = new AMapLocation(LocationManager.GPS_PROVIDER);
            error.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            error.setErrorInfo("缺少定位权限");
            main.post(new Runnable() {
                @Override
                public void run() { deliver(error); }
            });
        }
    }

    /** The device's last GPS fix, or null when there is none or no location permission. */
    public AMapLocation getLastKnownLocation() {
        if (!granted(android.Manifest.permission.ACCESS_FINE_LOCATION) && !granted(android.Manifest.permission.ACCESS_COARSE_LOCATION)) return null;
        Location last = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return last == null ? null : toAMapLocation(last);
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    public void stopLocation() {
        if (gps != null) {
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(gps);
            gps = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        disableBackgroundLocation(true);
        listeners.clear();
    }

    /** Shows the notification that keeps location going in the background. */
    public void enableBackgroundLocation(int id, Notification notification) {
        notificationId = id;
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, notification);
    }

    public void disableBackgroundLocation(boolean removeNotification) {
        if (removeNotification && notificationId >= 0) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        }
        notificationId = -1;
    }

    private AMapLocation toAMapLocation(Location l) {
        AMapLocation a = new AMapLocation(l);
        // Every fix is tagged GPS, where the real SDK reports Wi-Fi or cell types for network
        // fixes.
        a.setLocationType(AMapLocation.LOCATION_TYPE_GPS);
        // The address is taken from the nearest PlaceTable entry within 5000 m, where the real SDK
        // fills it by reverse geocoding on AMap's servers.
        if (option.isNeedAddress()) {
            List<PoiItem> near = PlaceTable.around(new LatLonPoint(l.getLatitude(), l.getLongitude()), 0);
            if (!near.isEmpty() && near.get(0).getDistance() <= 5000) {
                PoiItem p = near.get(0);
                a.setPoiName(p.getTitle());
                a.setAddress(p.getSnippet() + "附近");
                a.setAdCode(p.getAdCode());
                a.setCity(p.getCityName());
            }
        }
        return a;
    }

    private void deliver(AMapLocation location) {
        for (AMapLocationListener l : new ArrayList<>(listeners)) l.onLocationChanged(location);
    }
}

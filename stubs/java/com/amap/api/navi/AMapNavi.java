// Stand-in for AMap navigation SDK (com.amap.api.navi.AMapNavi): its engine is native and its routing a server; this
// plans straight legs from the start through the way points to the end, follows the GPS fixes the host feeds Android's
// LocationManager, reports what is left at a fixed 40 km/h, and tells way points and arrival within 50 m of them.
package com.amap.api.navi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.services.core.PlaceTable;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    private static final float SPEED = 40f / 3.6f, ARRIVE_METRES = 50;
    private static AMapNavi instance;
    static final List<AMapNaviView> VIEWS = new ArrayList<>();

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private AMapLocationClient gps;
    private boolean navigating;
    private int routeId, next;
    List<NaviLatLng> route;
    NaviLatLng position;
    float bearing;

    private AMapNavi(Context context) {
        this.context = context;
    }

    public static synchronized AMapNavi getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new AMapNavi(app); // one engine per application
        return instance;
    }

    static AMapNavi current() { return instance; }

    /** A listener added hears that the engine is ready, as the SDK tells it once its engine has started. */
    public void addAMapNaviListener(final AMapNaviListener l) {
        if (l == null || listeners.contains(l)) return;
        listeners.add(l);
        main.post(() -> {
            if (listeners.contains(l)) l.onInitNaviSuccess();
        });
    }

    public void removeAMapNaviListener(AMapNaviListener l) { listeners.remove(l); }

    public void setUseInnerVoice(boolean inner) {
        // the guidance text always goes to the listeners (onGetNavigationText); there is no voice of its own
    }

    public void startGPS() {
        if (gps != null) return;
        AMapLocationClientOption o = new AMapLocationClientOption();
        o.setNeedAddress(false);
        gps = new AMapLocationClient(context);
        gps.setLocationOption(o);
        gps.setLocationListener(this::onFix);
        gps.startLocation();
        final boolean on = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER);
        main.post(() -> {
            for (AMapNaviListener l : listeners()) l.onGpsOpenStatus(on);
        });
    }

    public void stopGPS() {
        if (gps != null) gps.onDestroy();
        gps = null;
    }

    /** Routes here are straight legs whatever the strategy; the code just records the choices. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost, boolean prioritiseHighway, boolean multipleRoute) {
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0) | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    /** From the first start (or the current fix when none is given) through the way points to the first end. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> ways, int strategy) {
        NaviLatLng start = from != null && !from.isEmpty() ? from.get(0) : here();
        NaviLatLng end = to != null && !to.isEmpty() ? to.get(0) : null;
        List<NaviLatLng> points = new ArrayList<>();
        points.add(start);
        if (ways != null) points.addAll(ways);
        points.add(end);
        return plan(points);
    }

    /** From the current fix to the place with that POI id (a NaviPoi made in this run, or one of the stand-in's places). */
    public boolean calculateDriveRoute(String toPoiId, List<String> wayPoiIds, int strategy) {
        List<NaviLatLng> points = new ArrayList<>();
        points.add(here());
        if (wayPoiIds != null) for (String id : wayPoiIds) points.add(poi(id));
        points.add(poi(toPoiId));
        return plan(points);
    }

    /**
     * The type only goes to onStartNavi; unlike the SDK, where the emulator type drives a
     * simulated car along the route, only real fixes move the car here, and onEndEmulatorNavi is
     * never sent.
     */
    public boolean startNavi(int type) {
        if (route == null) return false;
        navigating = true;
        next = Math.max(next, 1);
        startGPS();
        main.post(() -> {
            for (AMapNaviListener l : listeners()) l.onStartNavi(type);
            NaviInfo info = info(position != null ? position : route.get(0));
            speak("开始导航，全程" + info.getPathRetainDistance() + "米，大约需要" + Math.max(1, info.getPathRetainTime() / 60) + "分钟");
            for (AMapNaviListener l : listeners()) l.onNaviInfoUpdate(info);
        });
        return true;
    }

    public void stopNavi() { navigating = false; }

    /** Cruising without a route: fixes still go to onLocationChange. */
    public boolean startAimlessMode(int mode) {
        startGPS();
        return true;
    }

    public void destroy() {
        stopGPS();
        navigating = false;
        route = null;
        listeners.clear();
        showOnViews();
        synchronized (AMapNavi.class) {
            if (instance == this) instance = null;
        }
    }

    private boolean plan(List<NaviLatLng> points) {
        int error = points.get(0) == null ? 3 : points.contains(null) ? 6 : 0;
        final AMapCalcRouteResult result = new AMapCalcRouteResult(error == 0 ? 1 : error, error == 0 ? new int[]{++routeId} : new int[0]);
        if (error == 0) {
            route = points;
            next = 1;
            navigating = false;
            showOnViews();
        }
        main.post(() -> {
            for (AMapNaviListener l : listeners()) {
                if (error == 0) {
                    l.onCalculateRouteSuccess(result.getRouteid());
                    l.onCalculateRouteSuccess(result);
                } else {
                    l.onCalculateRouteFailure(error);
                    l.onCalculateRouteFailure(result);
                }
            }
        });
        return error == 0;
    }

    private void onFix(AMapLocation fix) {
        if (fix.getErrorCode() != 0) return;
        position = new NaviLatLng(fix.getLatitude(), fix.getLongitude());
        bearing = fix.getBearing();
        AMapNaviLocation location = new AMapNaviLocation(position, fix.getSpeed() * 3.6f);
        for (AMapNaviListener l : listeners()) l.onLocationChange(location);
        showOnViews();
        // There is no rerouting: straying from the straight legs never brings
        // onReCalculateRouteForYaw, as it would in the SDK.
        while (navigating && next < route.size() && metres(position, route.get(next)) <= ARRIVE_METRES) {
            if (next == route.size() - 1) {
                navigating = false;
                speak("到达目的地，本次导航结束");
                for (AMapNaviListener l : listeners()) l.onArriveDestination();
                return;
            }
            speak("到达途经点");
            for (AMapNaviListener l : listeners()) l.onArrivedWayPoint(next - 1);
            next++;
        }
        if (!navigating) return;
        NaviInfo info = info(position);
        for (AMapNaviListener l : listeners()) l.onNaviInfoUpdate(info);
    }

    private NaviInfo info(NaviLatLng from) {
        float step = metres(from, route.get(next)), rest = step;
        for (int i = next + 1; i < route.size(); i++) rest += metres(route.get(i - 1), route.get(i));
        boolean last = next == route.size() - 1;
        // The next road name is only a label for the next stop, and the icon is 15 on the last leg
        // and 10 before it, never a turn icon as the SDK sends.
        return new NaviInfo(Math.round(rest), Math.round(rest / SPEED), Math.round(step), last ? "目的地" : "途经点" + next, last ? 15 : 10);
    }

    private void speak(String text) {
        for (AMapNaviListener l : listeners()) {
            l.onGetNavigationText(1, text);
            l.onGetNavigationText(text);
        }
    }

    private NaviLatLng here() {
        if (position != null) return position;
        try {
            Location l = ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
            return l == null ? null : new NaviLatLng(l.getLatitude(), l.getLongitude());
        } catch (SecurityException e) {
            return null;
        }
    }

    private static NaviLatLng poi(String id) {
        LatLng known = NaviPoi.find(id);
        if (known != null) return new NaviLatLng(known.latitude, known.longitude);
        PoiItem p = id == null ? null : PlaceTable.byId(id);
        return p == null ? null : new NaviLatLng(p.getLatLonPoint().getLatitude(), p.getLatLonPoint().getLongitude());
    }

    private static float metres(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
    }

    private List<AMapNaviListener> listeners() { return new ArrayList<>(listeners); }

    private void showOnViews() {
        for (AMapNaviView v : new ArrayList<>(VIEWS)) v.show(this);
    }
}

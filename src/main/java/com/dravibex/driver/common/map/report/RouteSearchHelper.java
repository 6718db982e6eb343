/*
 * Holds one RouteSearch and a start and end point, and starts drive planning whose result goes
 * only to the listener given to init. init must run first; until then, searchRoute does nothing.
 */
package com.dravibex.driver.common.map.report;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;

import java.util.List;

/**
 * 驾车路径规划（异步），结果交给 init 时传入的监听
 */
public class RouteSearchHelper {

    private RouteSearch routeSearch;
    private LatLonPoint start;
    private LatLonPoint end;

    public void init(Context context, RouteListenerAdapter listener) {
        // The application context is used so this long-lived object does not hold the caller's
        // Activity.
        routeSearch = new RouteSearch(context.getApplicationContext());
        routeSearch.setRouteSearchListener(listener);
    }

    public void setStart(LatLonPoint start) {
        this.start = start;
    }

    public void setEnd(LatLonPoint end) {
        this.end = end;
    }

    /**
     * 按 setStart、setEnd 设置的起终点规划
     */
    public void searchRoute() {
        // No way points are passed, and a missing start or end makes this a no-op.
        searchRoute(start, end, null);
    }

    /**
     * 规划起点经途经点到终点的驾车路线，未 init 或缺少起终点时不规划
     */
    public void searchRoute(LatLonPoint from, LatLonPoint to, List<LatLonPoint> wayPoints) {
        if (routeSearch == null || from == null || to == null) {
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(from, to);
        // wayPoints may be null. Calling again before a result arrives starts another request,
        // which is answered through the same listener.
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 2, wayPoints, null, ""));
    }
}

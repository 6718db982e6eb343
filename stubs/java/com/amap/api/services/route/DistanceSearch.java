// Stand-in for AMap search SDK (com.amap.api.services.route.DistanceSearch): AMap's distance measuring is a server;
// this gives, for each origin, the straight distance to the destination and its time at the stand-in's fixed speed.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DistanceSearch {
    public static class DistanceQuery {
        private final List<LatLonPoint> origins = new ArrayList<>();
        private LatLonPoint destination;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins.clear();
            if (origins != null) this.origins.addAll(origins);
        }

        public void addOrigins(LatLonPoint... points) { origins.addAll(Arrays.asList(points)); }
        public void setDestination(LatLonPoint destination) { this.destination = destination; }
    }

    public DistanceSearch(Context context) {
    }

    public DistanceResult calculateRouteDistance(DistanceQuery q) throws AMapException {
        if (q == null || q.destination == null || q.origins.isEmpty()) {
            throw new AMapException("无效的参数", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<DistanceItem> items = new ArrayList<>();
        for (int i = 0; i < q.origins.size(); i++) {
            DrivePath p = RouteSearch.path(Arrays.asList(q.origins.get(i), q.destination));
            items.add(new DistanceItem(p.getDistance(), p.getDuration()));
        }
        return new DistanceResult(items);
    }
}

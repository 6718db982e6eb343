// Stand-in for AMap search SDK (com.amap.api.services.route.RouteSearch): AMap's route planning is a server;
// this drives straight legs from the start through the passed points to the end, at a fixed 40 km/h.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RouteSearch {
    /** Metres per second used for every duration (40 km/h). */
    static final float SPEED = 40f / 3.6f;

    /**
     * AMap's listener also has bus, walk and ride callbacks, while this one has only the driving
     * callback.
     */
    public interface OnRouteSearchListener {
        void onDriveRouteSearched(DriveRouteResult result, int errorCode);
    }

    public static class FromAndTo {
        final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final List<LatLonPoint> passedBy;

        /**
         * The mode, the avoid polygons and the avoid road are ignored here, whereas AMap plans the
         * route by them.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.passedBy = passedByPoints;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) { this.listener = listener; }

    public DriveRouteResult calculateDriveRoute(DriveRouteQuery q) throws AMapException {
        if (q == null || q.fromAndTo == null || q.fromAndTo.from == null || q.fromAndTo.to == null) {
            throw new AMapException("无效的参数", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<LatLonPoint> points = new ArrayList<>();
        points.add(q.fromAndTo.from);
        if (q.passedBy != null) points.addAll(q.passedBy);
        points.add(q.fromAndTo.to);
        return new DriveRouteResult(q.fromAndTo.from, q.fromAndTo.to, Collections.singletonList(path(points)));
    }

    public void calculateDriveRouteAsyn(final DriveRouteQuery q) {
        // The route is computed on the main thread as a posted task, not on a worker thread as
        // AMap's is.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                try {
                    listener.onDriveRouteSearched(calculateDriveRoute(q), AMapException.CODE_AMAP_SUCCESS);
                } catch (AMapException e) {
                    listener.onDriveRouteSearched(null, e.getErrorCode());
                }
            }
        });
    }

    static DrivePath path(List<LatLonPoint> points) {
        List<DriveStep> steps = new ArrayList<>();
        float total = 0;
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1), b = points.get(i);
            float d = AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()), new LatLng(b.getLatitude(), b.getLongitude()));
            steps.add(new DriveStep(Arrays.asList(a, b)));
            total += d;
        }
        return new DrivePath(steps, total, Math.round(total / SPEED));
    }
}

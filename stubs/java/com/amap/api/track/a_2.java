// Stand-in for AMap track SDK 1.x (猎鹰): AMapTrackClient under its shrunk name. The service is AMap's server; here
// terminals, tracks and gathered points are kept in memory for the run, points come from the GPS fixes the host feeds
// Android's LocationManager, and distances are summed along them. a(int,int) is setInterval; a(request, i) queries;
// a(TrackParam, listener) is startTrack. Answers come on the main thread.
package com.amap.api.track;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.track.a.b.b_2;
import com.amap.api.track.a.b.c_2;
import com.amap.api.track.a.b.f;
import com.amap.api.track.a.b.g;
import com.amap.api.track.a.b.i;
import com.amap.api.track.a.b.k;
import com.amap.api.track.a.b.l;
import com.amap.api.track.query.model.BaseResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2 {
    private static final int OK = BaseResponse.SUCCESS;
    private static final Map<String, Long> TERMINALS = new HashMap<>();
    private static final List<double[]> POINTS = new ArrayList<>(); // sid, tid, trid, time, lat, lng
    private static long lastId = 1000;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private TrackParam track;
    private AMapLocationClient gatherer;

    public a_2(Context context) {
        this.context = context;
    }

    /** Gathering and upload intervals: here every fix the host feeds is a point, and nothing is uploaded. */
    public void a(int gatherInterval, int packInterval) {
    }

    public void a(k request, i listener) {
        Long tid;
        synchronized (POINTS) {
            tid = TERMINALS.get(request.sid + "/" + request.name);
        }
        final long found = tid == null ? 0 : tid;
        main.post(() -> listener.a(new l(OK, "success", found)));
    }

    /** Adds the terminal (a name already there keeps its id). */
    public void a(com.amap.api.track.a.b.a_2 request, i listener) {
        long tid;
        synchronized (POINTS) {
            Long old = TERMINALS.get(request.sid + "/" + request.name);
            tid = old != null ? old : ++lastId;
            TERMINALS.put(request.sid + "/" + request.name, tid);
        }
        final long id = tid;
        main.post(() -> listener.a(new b_2(OK, "success", id)));
    }

    public void a(c_2 request, i listener) {
        final long trid;
        synchronized (POINTS) {
            trid = ++lastId;
        }
        main.post(() -> listener.a(new com.amap.api.track.a.b.d_2(OK, "success", trid)));
    }

    /** Metres along the terminal's points gathered between start and end (of one track, or all when the track id is not positive). */
    public void a(f request, i listener) {
        double metres = 0;
        synchronized (POINTS) {
            double[] prev = null;
            for (double[] p : POINTS) {
                if (p[0] != request.sid || p[1] != request.tid || p[3] < request.start || p[3] > request.end) continue;
                if (request.trid > 0 && p[2] != request.trid) continue;
                if (prev != null && prev[2] == p[2]) {
                    metres += AMapUtils.calculateLineDistance(new LatLng(prev[4], prev[5]), new LatLng(p[4], p[5]));
                }
                prev = p;
            }
        }
        final double distance = metres;
        main.post(() -> listener.a(new g(OK, "success", distance)));
    }

    /** Starts the track service for the terminal: 2005 started, 2007 already started with these ids. */
    public void a(TrackParam param, OnTrackLifecycleListener listener) {
        final boolean same = track != null && track.sid == param.sid && track.tid == param.tid && track.trid == param.trid;
        track = param;
        main.post(() -> {
            if (listener != null) listener.onStartTrackCallback(same ? 2007 : 2005, same ? "服务已经启动" : "启动服务成功");
        });
    }

    /** Gathers a point per fix while the service runs: 2010 started, 2009 already gathering. */
    public void startGather(OnTrackLifecycleListener listener) {
        final boolean already = gatherer != null;
        if (!already && track != null) {
            final TrackParam param = track;
            AMapLocationClientOption o = new AMapLocationClientOption();
            o.setNeedAddress(false);
            o.setLocationCacheEnable(false);
            gatherer = new AMapLocationClient(context);
            gatherer.setLocationOption(o);
            gatherer.setLocationListener((AMapLocation fix) -> {
                if (fix.getErrorCode() != 0) return;
                synchronized (POINTS) {
                    POINTS.add(new double[]{param.sid, param.tid, param.trid, System.currentTimeMillis(), fix.getLatitude(), fix.getLongitude()});
                }
            });
            gatherer.startLocation();
        }
        final int code = already ? 2009 : track == null ? 2008 : 2010;
        main.post(() -> {
            if (listener != null) listener.onStartGatherCallback(code, code == 2008 ? "请先启动轨迹服务" : "定位采集开启成功");
        });
    }

    public void stopGather(OnTrackLifecycleListener listener) {
        if (gatherer != null) gatherer.onDestroy();
        gatherer = null;
        main.post(() -> {
            if (listener != null) listener.onStopGatherCallback(2013, "定位采集停止成功");
        });
    }
}

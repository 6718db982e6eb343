/*
 * Process-wide singleton that fronts TrackManager for trip tracking: it starts and stops
 * gathering, queries distance, and relays TrackManager's lifecycle callbacks to one
 * OnTrackLifecycleListener. forwardListener is the only lifecycle object handed to TrackManager.
 * Each of its five methods forwards to the matching SDK-named method of whichever listener is
 * stored at that moment, so swapping lifecycleListener takes effect without registering again.
 * getInstance or init must run with a Context before anything else.
 */
package com.dravibex.driver.common.map.track;

import android.content.Context;

import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.d_2;

/**
 * 地图SDK初始化及拼车行程的猎鹰轨迹服务，轨迹部分交给 TrackManager
 */
public class MapSdkInitializer {

    private static MapSdkInitializer instance;
    private final TrackManager trackManager;
    private OnTrackLifecycleListener lifecycleListener;

    private MapSdkInitializer(Context context) {
        // The application context is passed on, so the singleton does not hold the caller's
        // Activity.
        trackManager = TrackManager.getInstance(context.getApplicationContext());
    }

    /**
     * Being synchronized, this builds only one instance; the Context passed on later calls is
     * ignored.
     */
    public static synchronized MapSdkInitializer getInstance(Context context) {
        if (instance == null) {
            instance = new MapSdkInitializer(context);
        }
        return instance;
    }

    /**
     * 初始化轨迹客户端
     */
    public static void init(Context context) {
        // Only builds the singleton.
        getInstance(context);
    }

    /**
     * 正在采集轨迹
     */
    public boolean isTracking() {
        return trackManager.isGatherRunning();
    }

    /**
     * 查询（没有时添加）终端并开启轨迹服务和采集
     */
    public void startTrack(String terminalName, TrackCallback queryCallback, TrackCallback addCallback, OnTrackLifecycleListener listener) {
        // The listener is stored before the start call, so any callback raised during the start
        // already finds it.
        lifecycleListener = listener;
        trackManager.startTrack(terminalName, queryCallback, addCallback, forwardListener);
    }

    /**
     * 结束采集
     */
    public void stopGather() {
        trackManager.release();
    }

    /**
     * 查询终端在这段时间内的行驶里程（米）
     */
    public void queryDistance(String terminalName, long startTime, long endTime, int correction, int recoup, int pageSize, TrackCallback callback) {
        trackManager.queryTrackHistoryPaged(terminalName, startTime, endTime, correction, recoup, pageSize, callback);
    }

    public void setOnTrackLifecycleListener(OnTrackLifecycleListener listener) {
        lifecycleListener = listener;
        // Passing null also unregisters forwardListener from TrackManager, and any non-null
        // listener registers the same forwarder again.
        trackManager.setOnTrackLifecycleListener(listener == null ? null : forwardListener);
    }

    /**
     * TrackManager 按混淆名回调，这里转成 SDK 的回调名交给 lifecycleListener
     */
    private final d_2 forwardListener = new TrackLifecycleAdapter() {
        @Override
        public void a(int status, String msg) {
            // lifecycleListener may be null when TrackManager calls back, so every forward checks
            // it first.
            if (lifecycleListener != null) {
                lifecycleListener.onBindServiceCallback(status, msg);
            }
        }

        @Override
        public void b(int status, String msg) {
            if (lifecycleListener != null) {
                lifecycleListener.onStartGatherCallback(status, msg);
            }
        }

        @Override
        public void c(int status, String msg) {
            if (lifecycleListener != null) {
                lifecycleListener.onStartTrackCallback(status, msg);
            }
        }

        @Override
        public void d(int status, String msg) {
            if (lifecycleListener != null) {
                lifecycleListener.onStopGatherCallback(status, msg);
            }
        }

        @Override
        public void e(int status, String msg) {
            if (lifecycleListener != null) {
                lifecycleListener.onStopTrackCallback(status, msg);
            }
        }
    };
}

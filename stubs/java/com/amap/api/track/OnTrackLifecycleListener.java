// Stand-in for AMap track SDK 1.x (猎鹰, com.amap.api.track.OnTrackLifecycleListener): its service is AMap's server; written from its callers.
package com.amap.api.track;

public interface OnTrackLifecycleListener {
    void onBindServiceCallback(int status, String msg);
    void onStartGatherCallback(int status, String msg);
    void onStartTrackCallback(int status, String msg);
    void onStopGatherCallback(int status, String msg);
    void onStopTrackCallback(int status, String msg);
}

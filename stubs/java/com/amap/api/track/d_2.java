// Stand-in for AMap track SDK 1.x: OnTrackLifecycleListener under the shrunk name its callers write (a bind, b start
// gather, c start track, d stop gather, e stop track); the real-named callbacks hand on to the shrunk ones.
package com.amap.api.track;

public interface d_2 extends OnTrackLifecycleListener {
    void a(int status, String msg);
    void b(int status, String msg);
    void c(int status, String msg);
    void d(int status, String msg);
    void e(int status, String msg);

    @Override default void onBindServiceCallback(int status, String msg) { a(status, msg); }
    @Override default void onStartGatherCallback(int status, String msg) { b(status, msg); }
    @Override default void onStartTrackCallback(int status, String msg) { c(status, msg); }
    @Override default void onStopGatherCallback(int status, String msg) { d(status, msg); }
    @Override default void onStopTrackCallback(int status, String msg) { e(status, msg); }
}

// Stand-in for AMap track SDK 1.x: OnTrackListener under its shrunk name; one overload per response type.
package com.amap.api.track.a.b;

public interface i {
    void a(l queryTerminalResponse);
    void a(j paramErrorResponse);
    void a(b_2 addTerminalResponse);
    void a(h response);
    void a(g distanceResponse);
    void a(d_2 addTrackResponse);
}

package com.dravibex.driver.common.map.track;

import com.amap.api.track.a.b.d_2;
import com.amap.api.track.a.b.g;
import com.amap.api.track.a.b.h;
import com.amap.api.track.a.b.i;
import com.amap.api.track.a.b.j;
import com.amap.api.track.a.b.l;

/**
 * Every overload is a no-op, except that a(l), a(b_2) and a(g) hand on to onTrackResult, onTrackError
 * and onTrackQueried. The response type picks which overload runs, so override the one matching the
 * request made.
 */
public class TrackCallbackAdapter implements i {
    @Override
    public void a(l response) {
        onTrackResult(response);
    }

    @Override
    public void a(j response) {

    }

    @Override
    public void a(com.amap.api.track.a.b.b_2 response) {
        onTrackError(response);
    }

    @Override
    public void a(h response) {

    }

    @Override
    public void a(g response) {
        onTrackQueried(response);
    }

    @Override
    public void a(d_2 response) {

    }

    public void onTrackResult(l response) {
    }

    public void onTrackError(com.amap.api.track.a.b.b_2 response) {
    }

    public void onTrackQueried(g response) {
    }
}

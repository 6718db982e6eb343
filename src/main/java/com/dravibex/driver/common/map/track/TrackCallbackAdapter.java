package com.dravibex.driver.common.map.track;

import com.amap.api.track.a.b.d_2;
import com.amap.api.track.a.b.g;
import com.amap.api.track.a.b.h;
import com.amap.api.track.a.b.i;
import com.amap.api.track.a.b.j;
import com.amap.api.track.a.b.l;

/**
 * Every overload is a no-op. The response type picks which overload runs, so override the one
 * matching the request made.
 */
public class TrackCallbackAdapter implements i {
    @Override
    public void a(l response) {

    }

    @Override
    public void a(j response) {

    }

    @Override
    public void a(com.amap.api.track.a.b.b_2 response) {

    }

    @Override
    public void a(h response) {

    }

    @Override
    public void a(g response) {

    }

    @Override
    public void a(d_2 response) {

    }
}

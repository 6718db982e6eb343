/*
 * Base class for track query callbacks: the three inherited overloads named a are routed by
 * argument type to onQueryTerminalCallback, onCreateTerminalCallback and onDistanceCallback. Those
 * three have empty bodies, so subclasses override only the ones they need.
 */
package com.dravibex.driver.common.map.track;

import com.amap.api.track.a.b.b_2;
import com.amap.api.track.a.b.g;
import com.amap.api.track.a.b.l;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;

/**
 * 猎鹰查询回调，按 SDK 的回调名转出；未覆盖的回调为空实现
 */
public class TrackCallback extends TrackCallbackAdapter {

    @Override
    public void a(l response) {
        onQueryTerminalCallback(response);
    }

    @Override
    public void a(b_2 response) {
        onCreateTerminalCallback(response);
    }

    @Override
    public void a(g response) {
        onDistanceCallback(response);
    }

    public void onQueryTerminalCallback(QueryTerminalResponse response) {
    }

    public void onCreateTerminalCallback(AddTerminalResponse response) {
    }

    public void onDistanceCallback(DistanceResponse response) {
    }
}

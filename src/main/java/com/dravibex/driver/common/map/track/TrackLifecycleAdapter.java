/*
 * Gives all five d_2 callbacks empty bodies, so subclasses such as TrackManager's trackListener
 * override only the statuses they handle.
 */
package com.dravibex.driver.common.map.track;

import com.amap.api.track.d_2;

public class TrackLifecycleAdapter implements d_2 {

    @Override
    public void a(int errorCode, String errorMsg) {

    }

  @Override
    public void c(int status, String errorMsg) {
    }

  @Override
public void e(int status, String errorMsg) {
    }

  @Override
    public void b(int status, String errorMsg) {

    }

  @Override
    public void d(int status, String errorMsg) {
    }
}

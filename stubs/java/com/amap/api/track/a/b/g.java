// Stand-in for AMap track SDK 1.x: DistanceResponse under its shrunk name; a() is getDistance (metres).
package com.amap.api.track.a.b;

import com.amap.api.track.query.model.DistanceResponse;

public class g extends DistanceResponse {
    public g(int code, String msg, double distance) {
        super(code, msg, distance);
    }

    public double a() { return getDistance(); }
}

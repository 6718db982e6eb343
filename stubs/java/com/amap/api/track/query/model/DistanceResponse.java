// Stand-in for AMap track SDK 1.x (com.amap.api.track.query.model.DistanceResponse): written from its callers.
package com.amap.api.track.query.model;

public class DistanceResponse extends BaseResponse {
    private final double distance;

    public DistanceResponse(int code, String msg, double distance) {
        super(code, msg);
        this.distance = distance;
    }

    /** Metres driven. */
    public double getDistance() { return distance; }
}

// Stand-in for AMap navigation SDK (com.amap.api.navi.model.AMapCalcRouteResult): written from its callers.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
    private final int errorCode;
    private final int[] routeIds;

    public AMapCalcRouteResult(int errorCode, int[] routeIds) {
        this.errorCode = errorCode;
        this.routeIds = routeIds;
    }

    /** 1 when the route was found. */
    public int getErrorCode() { return errorCode; }
    public int[] getRouteid() { return routeIds; }
}

// Stand-in for AMap navigation SDK (com.amap.api.navi.model.AMapNaviRouteNotifyData): a listener argument the stand-in never sends; written from its callers.
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}

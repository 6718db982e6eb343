// Stand-in for AMap navigation SDK (com.amap.api.navi.model.NaviPoi): written from its callers.
package com.amap.api.navi.model;

import com.amap.api.maps.model.LatLng;

import java.util.HashMap;
import java.util.Map;

public class NaviPoi {
    /** Where each POI id seen here lies: AMapNavi routes to a POI id through this and the stand-in's place list. */
    static final Map<String, LatLng> KNOWN = new HashMap<>();

    private final String poiId;

    public NaviPoi(String name, LatLng coordinate, String poiId) {
        this.poiId = poiId;
        if (poiId != null && coordinate != null) {
            synchronized (KNOWN) {
                KNOWN.put(poiId, coordinate);
            }
        }
    }

    public String getPoiId() { return poiId; }

    public static LatLng find(String poiId) {
        synchronized (KNOWN) {
            return KNOWN.get(poiId);
        }
    }
}

// Stand-in for AMap search SDK (com.amap.api.services.help.Tip): written from its callers.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

/**
 * AMap's Tip also has setters and district and type code getters, while this one has only these
 * getters.
 */
public class Tip {
    private final String poiId, name, address, adcode;
    private final LatLonPoint point;

    Tip(String poiId, String name, String address, String adcode, LatLonPoint point) {
        this.poiId = poiId;
        this.name = name;
        this.address = address;
        this.adcode = adcode;
        this.point = point;
    }

    public String getPoiID() { return poiId; }
    public String getName() { return name; }
    public String getAddress() { return address; }
    public String getAdcode() { return adcode; }
    public LatLonPoint getPoint() { return point; }
}

// Stand-in for AMap search SDK (com.amap.api.services.geocoder.RegeocodeAddress): written from its callers.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final String formatAddress;
    private final List<PoiItem> pois;

    RegeocodeAddress(String formatAddress, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.pois = pois;
    }

    public String getFormatAddress() { return formatAddress; }
    /** Places within the query's radius, nearest first. */
    public List<PoiItem> getPois() { return pois; }
}

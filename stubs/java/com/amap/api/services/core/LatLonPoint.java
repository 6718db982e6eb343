// Stand-in for AMap search SDK (com.amap.api.services.core.LatLonPoint): reaches AMap's servers; written from its callers.
package com.amap.api.services.core;

public class LatLonPoint {
    /**
     * Both fields are final here, while AMap's LatLonPoint also has setters for latitude and
     * longitude.
     */
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }

    @Override public boolean equals(Object o) {
        return o instanceof LatLonPoint && ((LatLonPoint) o).latitude == latitude && ((LatLonPoint) o).longitude == longitude;
    }
    @Override public int hashCode() { return Double.valueOf(latitude).hashCode() * 31 + Double.valueOf(longitude).hashCode(); }
    @Override public String toString() { return latitude + "," + longitude; }
}

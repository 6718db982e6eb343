// Stand-in for AMap 3D map SDK (com.amap.api.maps.model.Marker): not runnable on the JVM; written from its callers.
package com.amap.api.maps.model;

/** A marker kept by its map; every change redraws the map. */
public final class Marker {
    /** The map that owns the marker: told to redraw, or to drop the marker. */
    public interface Owner {
        void invalidateMap();
        void removeMarker(Marker m);
    }

    private final Owner owner;
    private LatLng position;
    private final BitmapDescriptor icon;
    private float zIndex;
    private float rotateAngle;

    public Marker(Owner owner, MarkerOptions o) {
        this.owner = owner;
        position = o.position;
        icon = o.icon;
        zIndex = o.zIndex;
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng p) { position = p; owner.invalidateMap(); }
    public BitmapDescriptor getIcon() { return icon; }
    public float getZIndex() { return zIndex; }
    public void setZIndex(float z) { zIndex = z; owner.invalidateMap(); }
    public float getRotateAngle() { return rotateAngle; }
    public void setRotateAngle(float angle) { rotateAngle = angle; owner.invalidateMap(); }
    public void remove() { owner.removeMarker(this); }
    public void destroy() { remove(); }
}

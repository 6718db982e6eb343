// Stand-in for AMap 3D map SDK (com.amap.api.maps.UiSettings): not runnable on the JVM; written from its callers.
package com.amap.api.maps;

public final class UiSettings {
    boolean zoomControls = true, gestures = true, myLocationButton;

    public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
    public void setAllGesturesEnabled(boolean enabled) { gestures = enabled; }
    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
}

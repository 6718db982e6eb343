// Stand-in for AMap navigation SDK (com.amap.api.navi.AMapNaviView): its drawing is native; this plain map view shows
// the route AMapNavi planned, its way and end points and the car at the latest fix.
package com.amap.api.navi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNaviView extends MapView {
    private AMapNaviViewOptions options = new AMapNaviViewOptions();
    private boolean carVisible = true;
    private List<NaviLatLng> shownRoute;
    private Polyline line;
    private Marker car;
    private final List<Marker> stops = new ArrayList<>();

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!AMapNavi.VIEWS.contains(this)) AMapNavi.VIEWS.add(this);
        if (AMapNavi.current() != null) show(AMapNavi.current());
    }

    @Override
    public void onDestroy() {
        AMapNavi.VIEWS.remove(this);
        super.onDestroy();
    }

    /** 0: the car's heading up, 1: north up; the plain drawing always keeps north up. */
    public void setNaviMode(int mode) { }

    public void setViewOptions(AMapNaviViewOptions options) {
        this.options = options;
        shownRoute = null;
        if (AMapNavi.current() != null) show(AMapNavi.current());
        invalidate();
    }

    public void setCarOverlayVisible(boolean visible) {
        carVisible = visible;
        if (AMapNavi.current() != null) show(AMapNavi.current());
    }

    /** Fits the whole route on screen. */
    public void displayOverview() {
        if (shownRoute == null) return;
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (NaviLatLng p : shownRoute) b.include(latLng(p));
        getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 80));
    }

    @Override
    protected int backgroundColor() { return options.naviNight ? 0xFF1F2A36 : super.backgroundColor(); }

    void show(AMapNavi navi) {
        if (navi.route != shownRoute) {
            if (line != null) line.remove();
            for (Marker m : stops) m.remove();
            line = null;
            stops.clear();
            shownRoute = navi.route;
            if (shownRoute != null) {
                List<LatLng> points = new ArrayList<>();
                for (NaviLatLng p : shownRoute) points.add(latLng(p));
                // One flat line of fixed width and colour; the SDK's traffic colouring is not
                // drawn, since setTrafficLine is ignored.
                if (options.autoDrawRoute) line = getMap().addPolyline(new PolylineOptions().addAll(points).width(14).color(0xFF3D7EFF));
                // Markers start at index 1, so no start marker is drawn and setStartPointBitmap
                // has no effect.
                for (int i = 1; i < points.size(); i++) {
                    Bitmap b = i == points.size() - 1 ? options.endPointBitmap : options.wayPointBitmap;
                    stops.add(getMap().addMarker(new MarkerOptions().position(points.get(i)).icon(icon(b)).zIndex(50)));
                }
            }
        }
        if (!carVisible || navi.position == null) {
            if (car != null) car.remove();
            car = null;
            return;
        }
        LatLng at = latLng(navi.position);
        if (car == null) car = getMap().addMarker(new MarkerOptions().position(at).icon(icon(options.carBitmap)).zIndex(100));
        car.setPosition(at);
        car.setRotateAngle(-navi.bearing);
        if (options.autoLockCar) getMap().moveCamera(CameraUpdateFactory.changeLatLng(at));
    }

    private static BitmapDescriptor icon(Bitmap b) { return b == null ? null : BitmapDescriptorFactory.fromBitmap(b); }

    private static LatLng latLng(NaviLatLng p) { return new LatLng(p.getLatitude(), p.getLongitude()); }
}

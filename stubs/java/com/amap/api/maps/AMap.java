// Stand-in for AMap 3D map SDK (com.amap.api.maps.AMap): its engine is native; this keeps markers, lines, camera and settings for a plain view.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap implements Marker.Owner {
    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    private int centerX = -1, centerY = -1;
    private boolean trafficEnabled, mapText = true;
    private OnMapTouchListener touchListener;
    private OnCameraChangeListener cameraListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private AMapLocationClient myLocationClient;
    LatLng myLocation;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() { return uiSettings; }
    /**
     * Traffic and map-text flags are stored but nothing draws them, while the real map shows a
     * traffic layer and labels.
     */
    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; invalidateMap(); }
    public void showMapText(boolean show) { mapText = show; invalidateMap(); }
    public CameraPosition getCameraPosition() { return camera; }
    public void setOnMapTouchListener(OnMapTouchListener l) { touchListener = l; }
    public void setOnCameraChangeListener(OnCameraChangeListener l) { cameraListener = l; }

    /** The screen pixel where the camera target is shown (the view's middle until set). */
    public void setPointToCenter(int x, int y) {
        centerX = x;
        centerY = y;
        invalidateMap();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(this, options);
        markers.add(m);
        invalidateMap();
        return m;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<>();
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (MarkerOptions o : options) {
            Marker m = addMarker(o);
            added.add(m);
            b.include(m.getPosition());
        }
        if (moveToCenter && !added.isEmpty()) moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 0));
        return added;
    }

    public Polyline addPolyline(PolylineOptions options) {
        final Polyline[] line = new Polyline[1];
        line[0] = new Polyline(options, new Runnable() {
            @Override
            public void run() {
                polylines.remove(line[0]);
                invalidateMap();
            }
        });
        polylines.add(line[0]);
        invalidateMap();
        return line[0];
    }

    /** Removes every marker and line. */
    public void clear() {
        markers.clear();
        polylines.clear();
        invalidateMap();
    }

    public void moveCamera(CameraUpdate u) {
        float zoom = Float.isNaN(u.zoom) ? camera.zoom : u.zoom;
        LatLng target = u.target != null ? u.target : camera.target;
        if (u.bounds != null) {
            LatLngBounds b = u.bounds;
            double x1 = mercX(b.southwest.longitude), x2 = mercX(b.northeast.longitude);
            double y1 = mercY(b.northeast.latitude), y2 = mercY(b.southwest.latitude);
            double w = Math.max(1, width() - u.left - u.right), h = Math.max(1, height() - u.top - u.bottom);
            double scale = Math.min(w / Math.max(1e-9, x2 - x1), h / Math.max(1e-9, y2 - y1));
            zoom = (float) Math.max(3, Math.min(19, Math.log(scale / 256) / Math.log(2)));
            double world = 256 * Math.pow(2, zoom);
            // the bounds' middle goes to the middle of the padded area
            double cx = (x1 + x2) / 2 - ((u.left - u.right) / 2.0 + width() / 2.0 - centerX()) / world;
            double cy = (y1 + y2) / 2 - ((u.top - u.bottom) / 2.0 + height() / 2.0 - centerY()) / world;
            target = fromMerc(cx, cy);
        }
        setCamera(new CameraPosition(target, zoom, camera.tilt, camera.bearing), true);
    }

    /**
     * Jumps at once like moveCamera, where the real map animates the move.
     */
    public void animateCamera(CameraUpdate u) { moveCamera(u); }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; invalidateMap(); }
    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }

    /** Shows the device position from a location client of its own, centring on it for the following types (1-4). */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled && myLocationClient != null) return;
        if (myLocationClient != null) {
            myLocationClient.onDestroy();
            myLocationClient = null;
        }
        if (!enabled) {
            myLocation = null;
            invalidateMap();
            return;
        }
        myLocationClient = new AMapLocationClient(view.getContext());
        myLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation l) {
                if (l.getErrorCode() != 0) return;
                myLocation = new LatLng(l.getLatitude(), l.getLongitude());
                int type = myLocationStyle.getMyLocationType();
                if (type >= 1 && type <= 4) moveCamera(CameraUpdateFactory.changeLatLng(myLocation));
                else invalidateMap();
            }
        });
        myLocationClient.startLocation();
    }

    /** Metres shown by one pixel at the camera's latitude and zoom. */
    public float getScalePerPixel() {
        return (float) (40075016.686 * Math.cos(Math.toRadians(camera.target.latitude)) / (256 * Math.pow(2, camera.zoom)));
    }

    /** Draws the map into a bitmap and hands it over on the main thread. */
    public void getMapScreenShot(final OnMapScreenShotListener l) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The shot holds only this plain view's drawing of background, lines and markers,
                // not the rendered map the real SDK captures.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(bitmap));
                l.onMapScreenShot(bitmap);
                l.onMapScreenShot(bitmap, 1);
            }
        });
    }

    @Override
    public void invalidateMap() { view.postInvalidate(); }

    @Override
    public void removeMarker(Marker m) {
        markers.remove(m);
        invalidateMap();
    }

    void setCamera(CameraPosition c, boolean finished) {
        camera = c;
        invalidateMap();
        if (cameraListener != null) {
            cameraListener.onCameraChange(c);
            if (finished) cameraListener.onCameraChangeFinish(c);
        }
    }

    /** Touches: told to the listener; with gestures on, a drag pans the camera and lifting the finger ends the move. */
    boolean onTouch(MotionEvent e, float dx, float dy) {
        // Only one-finger drags pan here; the pinch-zoom, rotate and tilt gestures of the real map
        // are not handled.
        if (touchListener != null) touchListener.onTouch(e);
        if (!uiSettings.gestures) return touchListener != null;
        if (dx != 0 || dy != 0) {
            double world = 256 * Math.pow(2, camera.zoom);
            setCamera(new CameraPosition(fromMerc(mercX(camera.target.longitude) - dx / world, mercY(camera.target.latitude) - dy / world),
                    camera.zoom, camera.tilt, camera.bearing), false);
        }
        if (e.getAction() == MotionEvent.ACTION_UP && cameraListener != null) cameraListener.onCameraChangeFinish(camera);
        return true;
    }

    /**
     * The projection ignores tilt and bearing, which the real map renders.
     */
    PointF toScreen(LatLng p) {
        double world = 256 * Math.pow(2, camera.zoom);
        return new PointF((float) ((mercX(p.longitude) - mercX(camera.target.longitude)) * world + centerX()),
                (float) ((mercY(p.latitude) - mercY(camera.target.latitude)) * world + centerY()));
    }

    private int width() { return view.getWidth() > 0 ? view.getWidth() : 512; }
    private int height() { return view.getHeight() > 0 ? view.getHeight() : 512; }
    private float centerX() { return centerX >= 0 ? centerX : width() / 2f; }
    private float centerY() { return centerY >= 0 ? centerY : height() / 2f; }

    private static double mercX(double lng) { return (lng + 180) / 360; }

    private static double mercY(double lat) {
        double s = Math.sin(Math.toRadians(Math.max(-85, Math.min(85, lat))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private static LatLng fromMerc(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }
}

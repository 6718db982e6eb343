// Stand-in for AMap 3D map SDK (com.amap.api.maps.MapView): its map engine is native; this plain view draws a background, lines and markers.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() { return map; }
    /**
     * These lifecycle calls do nothing here, while the real MapView creates, resumes and pauses
     * its native map engine in them.
     */
    public void onCreate(Bundle savedInstanceState) { }
    public void onResume() { }
    public void onPause() { }
    /**
     * Only shuts down the device-position client; the real MapView also frees its map engine here.
     */
    public void onDestroy() { map.setMyLocationEnabled(false); }

    protected int backgroundColor() { return 0xFFF2EFE9; }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : new ArrayList<>(map.polylines)) {
            Path path = new Path();
            for (LatLng p : line.getPoints()) {
                PointF s = map.toScreen(p);
                if (path.isEmpty()) path.moveTo(s.x, s.y); else path.lineTo(s.x, s.y);
            }
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            canvas.drawPath(path, paint);
        }
        List<Marker> markers = new ArrayList<>(map.markers);
        Collections.sort(markers, new Comparator<Marker>() {
            @Override
            public int compare(Marker a, Marker b) { return Float.compare(a.getZIndex(), b.getZIndex()); }
        });
        for (Marker m : markers) drawIcon(canvas, m.getIcon(), m.getPosition(), m.getRotateAngle(), 0xFFE53935);
        if (map.myLocation != null) drawIcon(canvas, map.getMyLocationStyle().getMyLocationIcon(), map.myLocation, 0, 0xFF1E88E5);
    }

    /** A marker's icon with its bottom middle on the point, or a dot when there is no bitmap. */
    protected void drawIcon(Canvas canvas, BitmapDescriptor icon, LatLng at, float rotate, int dotColor) {
        if (at == null) return;
        PointF s = map.toScreen(at);
        Bitmap b = icon == null ? null : icon.getBitmap(getResources());
        paint.setStyle(Paint.Style.FILL);
        if (b == null) {
            paint.setColor(dotColor);
            canvas.drawCircle(s.x, s.y, 12, paint);
            return;
        }
        canvas.save();
        canvas.rotate(-rotate, s.x, s.y);
        canvas.drawBitmap(b, s.x - b.getWidth() / 2f, s.y - b.getHeight(), paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float dx = 0, dy = 0;
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            dx = e.getX() - lastX;
            dy = e.getY() - lastY;
        }
        lastX = e.getX();
        lastY = e.getY();
        return map.onTouch(e, dx, dy) || super.onTouchEvent(e);
    }
}

/*
 * Static helpers for an AMap view and for display text: they place and move markers, convert
 * between the map's LatLng and the search services' LatLonPoint, move the camera, and format
 * distances, durations and clock times. The marker helpers return the marker the caller must keep
 * and pass back on the next update. No state is held.
 */
package com.dravibex.driver.common.map.report;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

/**
 * 地图工具：标记、镜头、坐标转换、距离和时间格式化
 */
public class MapUtils {

    /**
     * 更新标记位置，标记为空时新建
     */
    public static Marker updateMarker(Context context, AMap aMap, Marker marker, int iconRes, LatLng latLng) {
        // With no existing marker, one is created; addMarker receives null, so nothing is removed.
        if (marker == null) {
            return addMarker(context, aMap, null, iconRes, latLng);
        }
        // An existing marker keeps its current icon, so iconRes is ignored on this path.
        marker.setPosition(latLng);
        return marker;
    }

    /**
     * 新建标记，传入的旧标记会被移除
     */
    public static Marker addMarker(Context context, AMap aMap, Marker marker, int iconRes, LatLng latLng) {
        if (marker != null) {
            marker.remove();
        }
        // The icon bitmap is decoded from resources again on every call.
        return aMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), iconRes))));
    }

    /**
     * Both conversions map null to null.
     */
    public static LatLonPoint toLatLonPoint(LatLng latLng) {
        return latLng == null ? null : new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * 镜头移到该点（16级）
     */
    public static void moveCamera(AMap aMap, LatLng latLng) {
        // Jumps without animation.
        moveCameraOptional(aMap, latLng, true, 16f);
    }

    /**
     * 镜头移到该点，immediate 为 false 时以动画移动
     */
    public static void moveCameraOptional(AMap aMap, LatLng latLng, boolean immediate, float zoom) {
        // A null map or point makes this a silent no-op.
        if (aMap == null || latLng == null) {
            return;
        }
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, zoom);
        if (immediate) {
            aMap.moveCamera(update);
        } else {
            aMap.animateCamera(update);
        }
    }

    /**
     * 镜头缩放到范围，四边留出边距（像素）
     */
    public static void zoomToBounds(AMap aMap, LatLngBounds bounds, int left, int right, int top, int bottom) {
        // Unlike moveCameraOptional there is no null guard here, so aMap and bounds must be
        // non-null.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, left, right, top, bottom));
    }

    /**
     * 米转文字：不足1公里显示米，例如 850米、12.3公里
     */
    public static String formatDistance(int meters) {
        // Negative input clamps to 0, so -5 gives 0米 and 999 gives 999米. From 1000 up the value is
        // shown in kilometres to one decimal, e.g. 1500 gives 1.5公里.
        if (meters < 1000) {
            return Math.max(meters, 0) + "米";
        }
        return String.format(Locale.CHINA, "%.1f公里", meters / 1000f);
    }

    /**
     * 秒转文字，不足一分钟按一分钟，例如 5分钟、1小时20分钟
     */
    public static String formatDuration(int seconds) {
        // Rounds seconds up to whole minutes, with a floor of one: 0 and 59 give 1, 61 gives 2,
        // 4800 gives 80, and negatives give 1.
        int minutes = Math.max(1, (seconds + 59) / 60);
        if (minutes < 60) {
            return minutes + "分钟";
        }
        // 80 minutes gives 1小时20分钟. 120 gives 2小时, because zero leftover minutes are dropped.
        return minutes % 60 == 0 ? minutes / 60 + "小时" : minutes / 60 + "小时" + minutes % 60 + "分钟";
    }

    /**
     * 秒转计时，例如 05:09、1:02:03
     */
    public static String formatClock(Long seconds) {
        // null and negative input count as 0, which gives 00:00. For example, 309 gives 05:09, and
        // 3723 gives 1:02:03 with the hours left unpadded.
        long total = seconds == null ? 0 : Math.max(0, seconds);
        if (total >= 3600) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", total / 3600, total % 3600 / 60, total % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", total / 60, total % 60);
    }
}

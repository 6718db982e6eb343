/*
 * Turns one map marker to follow the phone's heading. A lazily created singleton listens to the
 * rotation vector sensor. Each event, at most once every 100 ms, is turned into a rotation matrix,
 * then into an azimuth in degrees, which sets the marker's angle. setMarker must supply a marker
 * before anything turns, and unregister drops the marker and stops the sensor.
 */
package com.dravibex.driver.common.map.report;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.amap.api.maps.model.Marker;
import com.dravibex.driver.app.AppApplication;

/**
 * 指南针：按手机朝向旋转定位标记
 */
public class CompassHelper implements SensorEventListener {

    private static CompassHelper instance;
    private final float[] rotation = new float[9];
    private final float[] orientation = new float[3];
    /**
     * Guards against registering twice. It stays false when the device has no such sensor or
     * registration fails, so register can try again later.
     */
    private boolean registered;
    /**
     * Wall-clock time of the last rotation applied, used for throttling.
     */
    private long lastUpdateTime;
    private Marker marker;

    public static synchronized CompassHelper getInstance() {
        if (instance == null) {
            instance = new CompassHelper();
        }
        return instance;
    }

    /**
     * 监听旋转矢量传感器，只注册一次；设备没有该传感器时标记不旋转
     */
    public void register() {
        if (registered) {
            return;
        }
        SensorManager sensorManager = (SensorManager) AppApplication.getInstance().getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (sensor != null) {
            registered = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    /**
     * 注销传感器监听并释放标记，之后可再次调用register重新注册
     */
    public void unregister() {
        // The marker is cleared even when no listener is registered.
        marker = null;
        if (!registered) {
            return;
        }
        SensorManager sensorManager = (SensorManager) AppApplication.getInstance().getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        registered = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        //最多每100毫秒转一次
        if (marker == null || System.currentTimeMillis() - lastUpdateTime < 100) {
            return;
        }
        lastUpdateTime = System.currentTimeMillis();
        SensorManager.getRotationMatrixFromVector(rotation, event.values);
        SensorManager.getOrientation(rotation, orientation);
        // getOrientation gives the azimuth in radians from -π to π, so the degrees here lie
        // between -180 and 180. Example: 90 (facing east) gives (360-90)%360 = 270, and -90 gives
        // 450%360 = 90.
        float azimuth = (float) Math.toDegrees(orientation[0]);
        //高德标记的旋转角度从正北起逆时针计算
        marker.setRotateAngle((360 - azimuth) % 360);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}

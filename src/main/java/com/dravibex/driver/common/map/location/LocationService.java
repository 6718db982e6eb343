/*
 * Runs background location for the driver app. Each start command, at most once every 3 seconds,
 * releases any running AMap client and starts a new one for continuous high-accuracy 10-second
 * updates with a foreground notification. The listener passes GPS fixes, and Wi-Fi or cell fixes
 * with accuracy below 200, to onLocationUpdated, which records the time and hands them to
 * LocationHelper. Error code 12 leads to a permission check. onDestroy stops the client, and
 * START_STICKY asks the system to recreate the service after it is killed.
 */
package com.dravibex.driver.common.map.location;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.dravibex.driver.R;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.module.main.MainActivity;
import com.zdkj.utils.util.LogUtils;

/**
 * 后台定位服务
 */
public class LocationService extends Service {
    /**
     * Created together in startLocation and cleared together in stopLocation; a null client means
     * no location updates are running.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private NotificationManager notificationManager;

    /**
     * Wall-clock time of the last fix that was passed on. It is 0 until the first fix and is read
     * only by the log line in startLocation.
     */
    private long lastLocationTime;

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.e("创建后台定位服务");
    }

    /**
     * Wall-clock time of the last start command that restarted location. It starts at 0, so the
     * first command always passes the 3-second check.
     */
    private long lastStartTime;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        long now = System.currentTimeMillis();
        // Debounces bursts of start commands. With a previous restart at 8,500 ms, a command at
        // 10,000 ms (1,500 apart) is ignored and one at 12,000 ms (3,500 apart) restarts location.
        // A backward clock change can make commands be skipped.
        if (now - lastStartTime > 3000) {
            lastStartTime = now;
            startLocation();
        }
        // Ignored commands also return START_STICKY; the intent, which can be null when the system
        // recreates the service, is never read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        stopLocation();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Calls stopLocation first so a running client is released. Because that clears both fields,
     * the null branch below always runs and each call gets a fresh client and option.
     */
    void startLocation() {
        LogUtils.e("startLocation：" + lastLocationTime + "(System.currentTimeMillis() - ):" + (System.currentTimeMillis() - lastLocationTime));
        stopLocation();
        if (locationClient == null) {
            LogUtils.e("创建定位客户端");
            //初始化定位
            locationClient = new AMapLocationClient(getApplicationContext());
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
        }
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Continuous mode: updates keep arriving at the interval set below until stopLocation
        // runs.
        locationOption.setOnceLocation(false);
        locationOption.setOnceLocationLatest(true);

        locationOption.setSensorEnable(true);
        locationOption.setNeedAddress(true);
        locationOption.setGpsFirst(true);

        //设置发送定位请求的时间间隔
        locationOption.setInterval(1000 * 10);

        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //设置定位回调监听
        locationClient.setLocationListener(locationListener);



        //启动后台定位
        locationClient.enableBackgroundLocation(2001, buildNotification());
        // Background mode and its notification are set up before updates begin, so the first
        // callback arrives with the notification already attached.
        locationClient.startLocation();
    }

    /**
     * Does nothing when no client exists, so onDestroy and startLocation can both call it. Order:
     * leave background mode and remove the notification, stop updates, then destroy the client and
     * drop both references.
     */
    void stopLocation() {
        if (locationClient != null) {
            LogUtils.e("销毁定位客户端");
            //停止后台定位并移除通知
            locationClient.disableBackgroundLocation(true);
            //停止定位服务
            locationClient.stopLocation();
            //销毁定位客户端
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 处理定位回调
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            LogUtils.e("后台服务定位回调");
            // 出错判断
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //定位成功回调信息，设置相关消息
                if (location.getLocationType() == AMapLocation.LOCATION_TYPE_GPS) {// 卫星定位成功 直接上报
                    onLocationUpdated(location);
                } else if ((location.getLocationType() == AMapLocation.LOCATION_TYPE_WIFI
                        || location.getLocationType() == AMapLocation.LOCATION_TYPE_CELL)
                        && location.getAccuracy() < 200) {// 网络定位且精度小于200 上报位置信息
                    onLocationUpdated(location);
                }
            } else if (location.getErrorCode() == 12) {
                onLocationError();
            }
        }
    };

    /**
     * 缺少定位权限时申请权限
     */
    private void onLocationError() {
        // Uses the application context because a service has no activity of its own; a request is
        // made only when the check returns false.
        if (!PermissionHelper.getInstance().checkPermission(getApplicationContext())) {
            PermissionHelper.getInstance().requestPermission(getApplicationContext());
        }
    }

    /**
     * 构建用于后台定位的通知
     */
    private Notification buildNotification() {
        // The manager is fetched on first use and cached. On API 26+ the channel is created on
        // every call; the platform allows re-creating an existing channel id.
        Notification notification = null;
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Intent nfIntent = new Intent(this, MainActivity.class);
        // Tapping the notification opens MainActivity; request code 0 with FLAG_UPDATE_CURRENT
        // reuses one PendingIntent across rebuilds.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, nfIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW);
            notificationManager.createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(this, channelId)
                    .setContentTitle(ResourceUtils.getString(R.string.app_name))
                    .setContentText("听单状态或行程中请确保界面正常展示且不要锁屏")
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.app_cy_icon);
            notification = builder.build();
        } else {
            // Below API 26 the platform ignores channelId; this branch also marks the notification
            // as ongoing, which the API 26+ branch does not.
            NotificationCompat.Builder notificationCompatBuilder = new NotificationCompat.Builder(this, channelId);
            notification = notificationCompatBuilder.setContentTitle(ResourceUtils.getString(R.string.app_name))
                    .setContentText("听单状态或行程中请确保界面正常展示且不要锁屏")
                    .setSmallIcon(R.mipmap.app_cy_icon)
                    .setOngoing(true)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .build();
        }
        return notification;
    }

    /**
     * Used both for the API 26+ channel and for the compat builder.
     */
    String channelId = "defaultId";
    String channelName = "default";

    /**
     * The time is recorded before handing off, so lastLocationTime is updated even if
     * handleLocation throws.
     */
    private void onLocationUpdated(AMapLocation location) {
        lastLocationTime = System.currentTimeMillis();
        LocationHelper.getInstance().handleLocation(location);
    }
}

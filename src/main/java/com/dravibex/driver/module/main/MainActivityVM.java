/*
 * Runs the driver's online/offline cycle and the periodic upload of the driver's position.
 * onLocationPermissionGranted starts a high-accuracy, single-shot fix, and locationListener routes
 * it by the app-wide online flag. While offline, a usable fix triggers goOnline. While online, it
 * feeds LocationHelper, stores order trace points and checks arrival at a dispatch destination. A
 * successful goOnline sets the flag and starts a five-second RxJava timer that uploads
 * LocationHelper's location; goOffline clears the flag, stops the timer and tears down the client.
 * The constructor registers on EventBus and b() unregisters, after stopping location.
 */
package com.dravibex.driver.module.main;

import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.common.event.dispatch.DispatchStatusEvent;
import com.dravibex.driver.common.event.gps.GpsStateEvent;
import com.dravibex.driver.common.event.location.LocationChangeEvent;
import com.dravibex.driver.common.manager.TtsController;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.data.database.bean.DriverDispatchEntity;
import com.dravibex.driver.data.database.bean.OrderInfoEntity;
import com.dravibex.driver.data.database.bean.OrderTracePointEntity;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.dravibex.driver.module.order.CarpoolingJourneyActivity;
import com.dravibex.driver.module.order.OrderJourneyActivity;
import com.dravibex.driver.module.order.OrderJourneyListActivity;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.ActivityUtils;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zhouyou.http.model.ApiResult;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.a.a.b_2;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MainActivityVM extends CYBaseViewModel {

    /**
     * 定位客户端
     */
    private AMapLocationClient locationClient;
    /**
     * 定位参数设置
     */
    private AMapLocationClientOption locationOption;
    /**
     * 上次定位的位置
     */
    private AMapLocation lastLocation;
    public SingleLiveEvent<Boolean> gpsTipEvent = new SingleLiveEvent<>();
    public SingleLiveEvent onlineEvent = new SingleLiveEvent<>();//出车
    public b_2 onlineCommand = new b_2<>(new me.goldze.mvvmhabit.a.a.a_2() {
        @Override
        public void a() {
            onlineEvent.m();
        }
    });
    public SingleLiveEvent offlineEvent = new SingleLiveEvent<>();//收车
    public b_2 offlineCommand = new b_2<>(new me.goldze.mvvmhabit.a.a.a_2() {
        @Override
        public void a() {
            offlineEvent.m();
        }
    });
    public SingleLiveEvent gpsSettingEvent = new SingleLiveEvent<>();//GPS设置
    public b_2 gpsSettingCommand = new b_2<>(new me.goldze.mvvmhabit.a.a.a_2() {
        @Override
        public void a() {
            gpsSettingEvent.m();
        }
    });
    public SingleLiveEvent<String> onlineSuccessEvent = new SingleLiveEvent<>();//出车成功
    public SingleLiveEvent<String> offlineSuccessEvent = new SingleLiveEvent<>();//收车成功
    public SingleLiveEvent<List<String>> tripListEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> timerTickEvent = new SingleLiveEvent<>();
    /**
     * Holds the running interval subscription; startLocationTimer treats null or disposed as "no
     * timer" and otherwise refuses to start another.
     */
    private io.reactivex.disposables.Disposable timerDisposable;


    public MainActivityVM(Application application) {
        super(application);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    /**
     * Asks the server to put the driver online at the given position and heading. Only onSuccess
     * changes state: it sets the app-wide online flag, so later fixes take the listener's online
     * branch, then starts the upload timer. onFail only logs, so the driver stays offline and no
     * timer runs.
     */
    public void goOnline(double lat, double lng, float bearing) {
        LogUtils.e("准备出车");
        a(this.model.onLine(lat, lng, bearing)
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {
                    @Override
                    public void onSuccess(ApiResult<Object> result) {
                        super.onSuccess(result);
                        AppApplication.getInstance().setmIsOnline(true);
                        TtsController.getInstance().speak(ResourceUtils.getString(R.string.tts_ksjd));
                        LogUtils.e("出车成功");
                        startLocationTimer();
                        onlineSuccessEvent.m();
                    }

                    @Override
                    public void onFail(ApiResult<Object> result) {
                        super.onFail(result);
                        LogUtils.e("出车失败");
                    }
                }, true, false) {
                }));
    }

    /**
     * Works like goOnline but has no failure handler, so a failed request leaves the online flag,
     * the timer and the location client as they were.
     */
    public void goOffline() {
        a(this.model.downLine().compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {
                    @Override
                    public void onSuccess(ApiResult<Object> result) {
                        super.onSuccess(result);
                        AppApplication.getInstance().setmIsOnline(false);
                        TtsController.getInstance().speak(ResourceUtils.getString(R.string.tts_tzjd));
                        stopLocationTimer();
                        // A fix the last tick asked for would otherwise take the offline branch and go online again.
                        stopLocation();
                        offlineSuccessEvent.m();
                    }
                }, true, false) {
                }));
    }

    /**
     * Passes the values straight to the model's updateLocation in the same order. Only the
     * response code or the error message is logged, and a failed upload is not retried.
     */
    public void uploadLocation(double accuracy, int operation, int locationType, double distance, int operationType, int orderStatus, double speed, double longitude, double latitude, String orderFlag) {
        a(this.model.updateLocation(accuracy, operation, locationType, distance, operationType, orderStatus, speed, longitude, latitude, orderFlag).compose(me.goldze.mvvmhabit.utils.RxUtils.a()).subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {
            @Override
            public void onNext(ApiResult<Object> result) {
                super.onNext(result);
                LogUtils.e(result.getCode());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                LogUtils.e("上传定位出错: " + e.getMessage());
            }
        }, true, false) {
        }));
    }

    /**
     * 内部定位监听
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation loc) {
            if (loc != null) {
                LogUtils.e("定位- 精度：" + loc.getAccuracy() + "，类型：" + loc.getLocationType() + ",经度：" + loc.getLongitude() + ",纬度" + loc.getLatitude() + ",错误码：" + loc.getErrorCode() + ",错误信息：" + loc.getErrorInfo());
            }
            // The app-wide online flag picks the branch: while offline, a usable fix is the
            // trigger for going online; while online, fixes update the tracking state.
            if (!AppApplication.getInstance().ismIsOnline()) {
                dismissDialog();
                // A fix that is null, failed, or rejected by LocationHelper.isAccurate stops the
                // attempt to go online and raises the GPS tip instead.
                if (loc == null || loc.getErrorCode() != AMapLocation.LOCATION_SUCCESS || !LocationHelper.getInstance().isAccurate(loc)) {
                    gpsTipEvent.b(true);
                    return;
                }
                goOnline(loc.getLatitude(), loc.getLongitude(), loc.getBearing());
            } else {
                if (null == loc || loc.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                    return;
                }
                // Fixes with zero or negative latitude or longitude are dropped, so they never
                // reach LocationHelper.
                if (loc.getLatitude() <= 0 || loc.getLongitude() <= 0) {
                    return;
                }
                LocationHelper.getInstance().handleLocation(loc);
                // The location change event is posted only while a trip list screen (batch or
                // carpool) is on top.
                if (ActivityUtils.getTopActivity() instanceof OrderJourneyListActivity || ActivityUtils.getTopActivity() instanceof CarpoolingJourneyActivity) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new LocationChangeEvent());
                }
                // Trace points and the dispatch check need a fix of type 1, or of type 5 or 6 with
                // accuracy below 200; any other fix ends here after LocationHelper has handled it.
                if (loc.getLocationType() == 1 || ((loc.getLocationType() == 5 || loc.getLocationType() == 6) && loc.getAccuracy() < 200)) {
                    // A trace point is stored only when distance is computed in the service, speed
                    // is above 0, and the current order exists with smallTypeId other than 61 and
                    // status 41.
                    if (AppApplication.getInstance().isNeedCalDistanceInService() && loc.getSpeed() > 0) {
                        OrderInfoEntity orderInfo = OrderInfoEntity.getOrderInfo(AppApplication.getInstance().getCurOrderFlag());
                        if (orderInfo != null) {
                            if (orderInfo.getSmallTypeId() != 61 && orderInfo.getStatus() == 41) {
                                OrderTracePointEntity.insertOrderTracePoint(orderInfo.getOrderFlag(), orderInfo.getBigTypeId(),
                                        orderInfo.getSmallTypeId(), 0.0, loc.getLatitude(),
                                        loc.getLongitude(), System.currentTimeMillis(), 2);

                            }
                        }

                    }

                    // The dispatch arrival check runs only while the stored dispatching flag is
                    // true, the stored dispatch id is non-empty and a record exists for that id.
                    if (PreferenceHelper.getInstance().getBoolean("KEY_IS_DISPATCHING")) {
                        String dispatchId = PreferenceHelper.getInstance().getString("KEY_DISPATCH_ID");
                        if(ObjectUtils.isEmpty(dispatchId)){
                            return;
                        }
                        DriverDispatchEntity mDispatchEntity = DriverDispatchEntity.getDriverDispatchEntity(dispatchId);
                        if (mDispatchEntity == null) {
                            return;
                        }

                        LatLng endLatLng = new LatLng(mDispatchEntity.getEndLat(), mDispatchEntity.getEndLon());
                        LatLng curLatLng = new LatLng(loc.getLatitude(), loc.getLongitude());
                        LogUtils.e("距离调度目的地：" + AMapUtils.calculateLineDistance(endLatLng, curLatLng));
                        // Arrival means the straight-line distance is within the dispatch range.
                        // For example, with a range of 500 and a distance of 320, the flag is
                        // cleared, so later fixes skip this check, and DispatchStatusEvent(2, "")
                        // is posted.
                        if (AMapUtils.calculateLineDistance(endLatLng, curLatLng) <= mDispatchEntity.getDriverDispatchRange()) {
                            PreferenceHelper.getInstance().put("KEY_IS_DISPATCHING",false);   //结束调度
                            org.greenrobot.eventbus.EventBus.getDefault().post(new DispatchStatusEvent(2, ""));
                        }
                    }
                    return;
                }
            }

        }
    };

    /**
     * Starts the upload timer unless one is already live, so repeated calls do not stack timers.
     * interval(0, 5, SECONDS) ticks at once and then every five seconds, starting on an io thread
     * and delivered on the main thread; tick n comes at 5n seconds, for example tick 3 at 15 s.
     */
    public void startLocationTimer() {
        if(this.timerDisposable != null && !this.timerDisposable.isDisposed())
        {
            return;
        }
        timerDisposable = Observable.interval(0L, 5L, TimeUnit.SECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onTick(aLong);
                    }

                    public void onTick(Long aLong) throws Exception {
                        LogUtils.e("执行定时器次数,"+aLong);
                        // Uploads LocationHelper's location instead of asking for a new fix;
                        // uploadCurrentLocation filters out unusable values.
                        uploadCurrentLocation(LocationHelper.getInstance().getLocation());
                        timerTickEvent.m();
                    }
                });
        a(timerDisposable);
    }

    /**
     * Disposes a live timer and always nulls the field, so the next startLocationTimer builds a
     * fresh one; with no timer it only nulls the field.
     */
    public void stopLocationTimer() {
        if(this.timerDisposable != null && !this.timerDisposable.isDisposed())
        {
            this.timerDisposable.dispose();
        }

        this.timerDisposable = null;
    }

    /**
     * 初始化定位
     *
     */
    public void initLocationClient() {
        // The client is built once; stopLocation nulls it, so the next onLocationPermissionGranted builds and
        // registers it again.
        if (null == locationClient) {
            locationClient = new AMapLocationClient(a().getApplicationContext());
            AMapLocationClientOption.setOpenAlwaysScanWifi(true);
            locationOption = new AMapLocationClientOption();
            // 设置定位回调监听
            locationClient.setLocationListener(locationListener);
            locationOption.setSensorEnable(true);
            // 单次定位
            locationOption.setOnceLocation(true);
            locationOption.setOnceLocationLatest(true);
            // 地址信息
            locationOption.setNeedAddress(true);
            // 设置高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 关闭定位缓存
            locationOption.setLocationCacheEnable(false);
            //开启后台定位
            locationClient.enableBackgroundLocation(2001, createNotification());
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
        }
    }

    /**
     * 开启定位
     */
    public void onLocationPermissionGranted() {
        // Calling init first lets onLocationPermissionGranted work both on first use and after stopLocation.
        initLocationClient();
        locationClient.startLocation();
    }

    /**
     * GPS设置：定位服务未开启时提示去设置，已开启则关闭提示
     */
    public void checkGps() {
        gpsTipEvent.b(!LocationHelper.isLocationEnabled(a().getApplicationContext()));
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // Tears everything down and nulls both references, so the next initLocationClient rebuilds
        // the client and options and registers the listener again; with no client this does
        // nothing.
        if (null != locationClient) {
            // 关闭后台定位
            locationClient.disableBackgroundLocation(true);
            // 关闭定位监听
            locationClient.unRegisterLocationListener(locationListener);
            // 停止定位
            locationClient.stopLocation();
            // 销毁定位客户端
            locationClient.onDestroy();
            locationOption = null;
            locationClient = null;
        }
    }

    /**
     * Filters the fix, measures how far it is from the previous uploaded fix and sends it. Writing
     * the checks as !(x > 0) also rejects NaN coordinates.
     */
    private void uploadCurrentLocation(AMapLocation aMapLocation)
    {
        LogUtils.e("上传定位");
        if(aMapLocation == null || aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS || !(aMapLocation.getLongitude() > 0) || !(aMapLocation.getLatitude() > 0))
        {
            return;
        }

        double distance = 0;
        // The distance is 0 on the first upload; after that it is the straight-line metres since
        // lastLocation, divided by 1000 below, so 1500 m is sent as 1.5.
        if (ObjectUtils.isNotEmpty(lastLocation)) {
            distance = AMapUtils.calculateLineDistance(new LatLng(lastLocation.getLatitude(),lastLocation.getLongitude()),new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude()));
        }
        // lastLocation moves only for fixes that passed the filter, so a rejected fix does not
        // reset the baseline.
        lastLocation = aMapLocation;
        String orderFlag = "";
        // The order flag is attached only while the single-order journey screen is on top;
        // otherwise the empty string is sent.
        if (ActivityUtils.getTopActivity() instanceof OrderJourneyActivity) {
            orderFlag = AppApplication.getInstance().getCurOrderFlag();
        }


        LogUtils.e("真正上传定位");

        // Timer uploads always send operation 0, operationType 2 and orderStatus 0.
        uploadLocation(aMapLocation.getAccuracy(),
                0,
                aMapLocation.getLocationType(),
                distance / 1000,
                2,
                0,
                aMapLocation.getSpeed(),
                aMapLocation.getLongitude(),
                aMapLocation.getLatitude(),
                orderFlag);
    }

    /**
     * 创建通知
     *
     * @return Notification
     */
    @SuppressLint("NewApi")
    private Notification createNotification() {
        // Builds the notification passed to enableBackgroundLocation. On Android O and later it
        // needs a channel, which is created once per view model with the package name as its id,
        // and the manager is fetched on first use. Older versions use the builder without a
        // channel, and below API 16 getNotification replaces build.
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (null == notificationManager) {
                notificationManager = (NotificationManager) a().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = a().getApplicationContext().getPackageName();
            if (!channelCreated) {
                // 创建通知通道
                NotificationChannel channel = new NotificationChannel(channelId, "BackgroundLocation", NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(true);
                channel.setLightColor(Color.BLUE);
                channel.setShowBadge(true);
                notificationManager.createNotificationChannel(channel);
                channelCreated = true;
            }
            builder = new Notification.Builder(a().getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(a().getApplicationContext());
        }
        builder.setSmallIcon(R.mipmap.app_cy_icon)
                .setContentTitle(ResourceUtils.getString(R.string.app_name))
                .setContentText("听单状态或行程中请确保界面正常展示且不要锁屏")
                .setWhen(System.currentTimeMillis());
        if (Build.VERSION.SDK_INT >= 16) {
            return builder.build();
        } else {
            return builder.getNotification();
        }
    }

    /**
     * Cached by createNotification; channelCreated stops the channel from being created again each
     * time the client is rebuilt.
     */
    private NotificationManager notificationManager = null;
    boolean channelCreated = false;

    /**
     * Runs on the main thread and passes event.isShowTip() on to gpsTipEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTipOpenHighPrecisionGpsEvent(GpsStateEvent event) {
        if (event.isShowTip()) {
            gpsTipEvent.b(true);
        } else {
            gpsTipEvent.b(false);
        }
    }

    /**
     * 销毁时停止定位并注销事件订阅
     */
    @Override
    protected void b() {
        // stopLocation runs before the listener is nulled so the client unregisters the same
        // instance it registered; the EventBus registration made in the constructor is then
        // removed.
        super.b();
        stopLocation();
        locationListener = null;
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

}

/*
 * Carries one taxi order through its statuses: 1, 11 or 12 go to 21, then 31, then 41, then 51.
 * Each step is confirmed by a server request before the local status changes, and then
 * showStatusTitle and applyStatusMenu rebuild the screen through the public live-event fields.
 * Those two methods also restart route planning, the one-second timer and track gathering as each
 * status needs. During status 41, navigation location changes and one-shot fixes store trace
 * points, and the timer refreshes the fare from track history or stored point distance. Arrival
 * runs a chain: end fix, stop tracking, upload points, resolve a place name, report arrival, then
 * settlement or a final distance report, and finishJourney clears saved data. setOrderInfo must
 * run before anything that reads order.
 */
package com.dravibex.driver.module.order;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.track.a.b.g;
import com.amap.api.track.a.b.l;
import com.amap.api.track.d_2;
import com.google.gson.Gson;
import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.common.event.NetworkChangeEvent;
import com.dravibex.driver.common.event.address.PickAddressEvent;
import com.dravibex.driver.common.event.order.DriverArrivedEvent;
import com.dravibex.driver.common.event.order.FinishNaviEvent;
import com.dravibex.driver.common.event.order.ModifyOrderEvent;
import com.dravibex.driver.common.event.order.OrderCancelEvent;
import com.dravibex.driver.common.event.order.SwitchOrderStatusEvent;
import com.dravibex.driver.common.manager.TtsController;
import com.dravibex.driver.common.map.navi.NaviListenerAdapter;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.common.map.report.MapSearchUtils;
import com.dravibex.driver.common.map.track.TrackCallbackAdapter;
import com.dravibex.driver.common.map.track.TrackLifecycleAdapter;
import com.dravibex.driver.common.map.track.TrackManager;
import com.dravibex.driver.data.database.bean.LYOrderTraceEntity;
import com.dravibex.driver.data.database.bean.OrderInfoEntity;
import com.dravibex.driver.data.database.bean.OrderTracePointEntity;
import com.dravibex.driver.data.entity.OrderCostDetailBean;
import com.dravibex.driver.data.entity.PushBean;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.dravibex.driver.module.im.notify.ImOrderManager;
import com.dravibex.driver.utils.ResourceUtils;
import com.hjq.toast.ToastUtils;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.AppUtils;
import com.zdkj.utils.util.DeviceUtils;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zdkj.utils.util.PhoneUtils;
import com.zdkj.utils.util.ThreadUtils;
import com.zdkj.utils.util.TimeUtils;
import com.zhouyou.http.model.ApiResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers with EventBus in its constructor and unregisters in b(); all state below belongs to
 * the single order held in order.
 */
public class OrderJourneyActivityVM extends CYBaseViewModel {

    /**
     * Shared by nearly every method, and many of them read it without a null check, so callers set
     * it through setOrderInfo before advancing status, planning routes or uploading.
     */
    private UnfinishedOrderItemBean order;
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Integer> titleResId = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();//标题文本资源
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Double> actualAmountData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();//实际费用
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<UnfinishedOrderItemBean> orderData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();//实体类更新，刷新界面
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<String> menuTextData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();//菜单文本
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<LatLngBounds.Builder> boundsData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();//范围包裹
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Object> emptyEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();//清除地图覆盖物事件
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Boolean> menuEnabledData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();//菜单启用或禁用
    /**
     * Values given here are 0 for status 21, 1 when status 31 is restored, -1 after the driver
     * reports arriving at the start, and 2 for type-2 orders or 3 for other types in status 41.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Integer> buttonStateData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();//按钮显示类型
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<String> navigationAddressData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();//起点或终点地址
    /**
     * Always receives preWaitSeconds plus waitSeconds, the same sum sent to the passenger as the
     * waiting time.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Long> totalWaitTimeData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();//总等候时间
    /**
     * Only ever given false in this class, when a navigation location lands 50 m or more from
     * lastLatLng during status 41.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Boolean> outOfRangeEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();//范围过滤变化事件
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<String> endAddressData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();//终点地址刷新事件
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<OrderCostDetailBean> costDetailData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();//费用明细刷新事件
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<String> toastMessageData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();//弹框提示事件
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<List<String>> pathListData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    /**
     * Given a message only when navigation initialisation fails; the other navigation callbacks
     * send nothing here.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<String> naviMessageData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();//导航消息通知
    /**
     * Besides 0 and 1, advanceOrderStatus gives it 2 while status is 41, leaving the arrival step
     * to the observer instead of a server request made here.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Integer> actionEventData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();//活动事件 0定位 1校正轨迹
    /**
     * Chooses the target in refreshRoute: the start coordinates while true, the end coordinates
     * when false; only applyStatusMenu changes it, to false only for status 41.
     */
    private boolean toStartPhase = true;//是否还要去起点
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private AMapLocationListener currentLocationListener;
    /**
     * Created lazily by planDriveRoute and set back to null in b().
     */
    private RouteSearch routeSearch;
    /**
     * Set from LocationHelper's cached fix in refreshRoute and from each successful type 0 fix;
     * fitMapBounds sends nothing while it is null.
     */
    private LatLonPoint currentPoint;//当前坐标
    /**
     * Kept from an earlier call when the start coordinates are not positive, but cleared when the
     * end coordinates are missing, so no route is planned to an unknown end.
     */
    private LatLonPoint targetPoint;//目标坐标
    /**
     * Set by refreshRoute when it has no usable cached fix; the next successful type 0 fix clears
     * it and replans once instead of only refitting the bounds.
     */
    private boolean needLocateOnce;
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<DriveRouteResult> routeResultData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Throwable> routeErrorData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    /**
     * Set from outside through setLastLatLng. While it is null, waitSeconds is never counted and
     * the 50 m range check is skipped.
     */
    private LatLng lastLatLng;//最后一次经纬度
    /**
     * Counts inaccurate arrival fixes in a row; it returns to 0 after an accepted fix, whether
     * that fix was accurate or let through after retries.
     */
    private int locateRetryCount;
    /**
     * The accurate end fix from endLocationListener. The arrival chain takes the final trace point
     * and the arrival address from it, and treats a latitude of 0 as having no fix.
     */
    private AMapLocation lastLocation;
    /**
     * Becomes true only after uploadOrderLocation succeeds, so a retried end fix does not release
     * tracking or upload again and goes straight to resolveEndPoi.
     */
    private boolean traceUploaded;
    private ArrayList<OrderTracePointEntity> tracePoints;
    /**
     * Gson form of tracePoints built in uploadTrace and sent by uploadOrderLocation; it stays null
     * until uploadTrace has run.
     */
    private String tracePointsJson;
    /**
     * Metres from the planned trace route, or 0 when planning gave no path or there were fewer
     * than two points; it is divided by 1000 for the device remark.
     */
    private double routeDistance;//规划路线距离
    /**
     * Time between routeStartTime and the routeListener callback, in milliseconds; it is only
     * written to the device remark.
     */
    private long routeElapsedTime;
    private long routeStartTime;
    private long naviElapsedTime;
    /**
     * Trip wait seconds counted by the timer outside status 31 while lastLatLng is set. It is
     * saved under DRIVING_WAITTIME and sent as milliseconds (times 1000) in price updates.
     */
    private long waitSeconds;
    private AMapNavi naviEngine;
    /**
     * Time of the last stored trace point. It limits navigation points to one every 4 s and lets
     * the timer detect a gap of more than 60 s.
     */
    private long lastNaviLocateTime;
    /**
     * Trip distance in kilometres, taken from track history, from the latest stored point total,
     * or from the order's real distance. In status 31 the timer sends whatever value it last held.
     */
    private double actualDistance;//实际里程
    /**
     * Replaced on each planDriveRoute call, so b() can cancel only the most recent route search.
     */
    private ThreadUtils.Task driveRouteTask;
    /**
     * Receives navigation callbacks once startNavi registers it; only initialisation failure and
     * location changes do anything.
     */
    private NaviListenerAdapter naviListener = new NaviListenerAdapter() {
        @Override
        public void onStartNavi(int type) {
            super.onStartNavi(type);
        }

        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        }

        @Override
        public void onInitNaviSuccess() {
        }

        @Override
        public void onInitNaviFailure() {
            naviMessageData.b("启动导航失败");
        }

        @Override
        public void onLocationChange(AMapNaviLocation location) {
            super.onLocationChange(location);
            long currentTimeMillis = System.currentTimeMillis();//当前时间
            // Stores at most one point every 4000 ms, and only while moving. Example: fixes at 0
            // s, 2 s and 4.1 s with speed above 0 store the first and third; the first passes
            // because lastNaviLocateTime starts at 0.
            if (currentTimeMillis - lastNaviLocateTime >= 4000 && location.getSpeed() > 0) {//四秒间隔
                lastNaviLocateTime = currentTimeMillis;
                //保存轨迹
                if (order != null && order.getStatus() == 41) {
                    insertTracePoint(location.getCoord().getLatitude(), location.getCoord().getLongitude(), currentTimeMillis);
                }
            }
            //范围过滤
            if (order.getStatus() == 41 && lastLatLng != null) {
                LatLng latLng = new LatLng(location.getCoord().getLatitude(), location.getCoord().getLongitude());
                float distance = AMapUtils.calculateLineDistance(lastLatLng, latLng);
                // A jump of 50 m or more from lastLatLng gives outOfRangeEvent false; smaller
                // moves leave it untouched.
                if (distance >= 50) {//范围过滤
                    outOfRangeEvent.b(false);
                }
            }
        }
    };
    /**
     * Listener for type 0 fixes. Each success updates LocationHelper and currentPoint; failed
     * fixes are ignored without a message.
     */
    private AMapLocationListener startLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                LocationHelper.getInstance().handleLocation(aMapLocation);
                currentPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                if (needLocateOnce) {//首次定位
                    needLocateOnce = false;
                    // The first fix after refreshRoute found no location finishes the planning it
                    // skipped; later fixes only refit the map bounds.
                    refreshRoute(true);
                } else {
                    fitMapBounds();
                }
            }
        }
    };
    /**
     * Listener for type 1 fixes, which only store trace points and do not touch the route or the
     * status.
     */
    private AMapLocationListener arriveLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // 使用 LocationHelper 检查定位精度
                if (LocationHelper.getInstance().isAccurate(aMapLocation)) {
                    locateRetryCount = 0;
                    // Resetting lastNaviLocateTime also delays the next 4 s navigation point and
                    // keeps the timer's 60 s gap check from firing.
                    lastNaviLocateTime = System.currentTimeMillis();
                    insertTracePoint(aMapLocation.getLatitude(), aMapLocation.getLongitude(), System.currentTimeMillis());
                } else {
                    // The post-increment compares the old value. Counts 0 and 1 ask for another
                    // correction with actionEventData 1, and count 2 falls to the else branch, so
                    // the third inaccurate fix in a row is stored anyway.
                    if (locateRetryCount++ < 2) {
                        actionEventData.b(1);
                    } else {//最多三次，才放行
                        locateRetryCount = 0;
                        lastNaviLocateTime = System.currentTimeMillis();
                        insertTracePoint(aMapLocation.getLatitude(), aMapLocation.getLongitude(), System.currentTimeMillis());
                    }
                }
            } else {
                ToastUtils.show(R.string.tip_can_not_get_location_and_retry);
            }
        }
    };
    /**
     * Listener for type 2 fixes, the only entry point of the arrival chain started in
     * endTraceRecording.
     */
    private AMapLocationListener endLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            LogUtils.e("查询目的地位置:" + aMapLocation.toString());
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                // 使用 LocationHelper 检查定位精度
                if (LocationHelper.getInstance().isAccurate(aMapLocation)) {
                    LocationHelper.getInstance().handleLocation(aMapLocation);
                    OrderJourneyActivityVM.this.lastLocation = aMapLocation;
                    // Only an accurate fix starts the arrival chain; inaccurate or failed fixes
                    // just show a toast and leave the status unchanged for a retry.
                    endTraceRecording();
                } else {
                    ToastUtils.show(R.string.tip_can_not_get_location_and_retry);
                }
            } else {
                ToastUtils.show(R.string.tip_can_not_get_location_and_retry);
            }
        }
    };

    /**
     * Callback for the trace route planned in calculateRoute. Whatever error code i it gets, it
     * records the time and distance and continues to uploadTrackDistance, so a failed plan does
     * not stop the arrival chain.
     */
    private MapSearchUtils.DriveRouteCallback routeListener = new MapSearchUtils.DriveRouteCallback() {
        @Override
        public void onDriveRouteResult(DriveRouteResult driveRouteResult, DrivePath path, int i) {
            LogUtils.e("路径规划结果，errorCode：" + i);
            routeElapsedTime = System.currentTimeMillis() - routeStartTime;
            routeDistance = 0;
            if (path != null) {
                routeDistance = path.getDistance();
            }
            uploadTrackDistance();
        }
    };

    /**
     * Passed to TrackManager.startTrack. c and b forward every error code except the ones excluded
     * below to handleTrackError; a, d and e do nothing.
     */
    public d_2 trackListener = new TrackLifecycleAdapter() {
        @Override
        public void c(int errorCode, String s) {
            if (errorCode != 2005 && errorCode != 2006 && errorCode != 2007) {
                handleTrackError(errorCode);
            }
        }

        @Override
        public void b(int errorCode, String s) {
            if (errorCode != 2010 && errorCode != 2009) {
                handleTrackError(errorCode);
            }
        }

        @Override
        public void a(int errorCode, String s) {
        }

        @Override
        public void d(int errorCode, String s) {
        }

        @Override
        public void e(int errorCode, String s) {
        }
    };
    /**
     * Non-null and not disposed while the one-second timer runs; startTimer checks it so that only
     * one timer exists.
     */
    private Disposable timerDisposable;
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Long> preWaitTimeData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    /**
     * Saved under DRIVING_PRE_WAITTIME together with an update timestamp on every tick in status
     * 31, so applyStatusMenu can restore it and add the time since the last save.
     */
    private long preWaitSeconds;//上车前等待秒数
    private double traceDistance;

    public OrderJourneyActivityVM(Application application) {
        super(application);
        // Paired with the unregister in b(). Because onSwitchToNextOrderStatusEvent is sticky, a
        // stored DriverArrivedEvent is delivered during this call.
        EventBus.getDefault().register(this);
    }

    /**
     * 开始去接乘客
     */
    public void pickUpPassenger(long orderId) {
        // The server confirms first. Only on success does the local status become 21, the screen
        // refresh, the passenger get notified and SwitchOrderStatusEvent(true) go out. Failures
        // send a false event, and code 7003 also stops the timer through showError.
        a(model.pickUpPassengers(orderId).compose(me.goldze.mvvmhabit.utils.RxUtils.a()).subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {
            @Override
            public void onSuccess(ApiResult<Object> bean) {
                super.onSuccess(bean);
                //播放语音提示
                TtsController.getInstance().speak("开始前往" + order.getStartAddress() + "去接乘客");
                //更新状态
                updateStatus(21);
                // true makes applyStatusMenu skip the orderData refresh and route replanning for
                // status 21, while it still updates the menu and starts the timer.
                showStatusTitle(order.getStatus(), true);//确认后更新状态展示和按钮布局
                // Sends price 0, and order.getStatus() now returns 21 because updateStatus ran
                // first.
                sendCurrentStatus(0, preWaitSeconds);//发送当前状态
                EventBus.getDefault().post(new SwitchOrderStatusEvent(true, order.getStatus()));
            }

            @Override
            public void onFail(ApiResult<Object> error) {
                super.onFail(error);
                EventBus.getDefault().post(new SwitchOrderStatusEvent(false, error.getCode(), error.getMsg()));
                if (error.getCode() == 7003) {
                    showError(error.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.getDefault().post(new SwitchOrderStatusEvent(false));
            }
        }, true) {
        }));
    }

    /**
     * 到达上车点
     */
    public void arriveAtStart(long orderId) {
        // Same pattern as pickUpPassenger, with status 31. The timer already running from status
        // 21 now starts counting preWaitSeconds, because its tick checks the status on each
        // second.
        a(model.arrivedStart(orderId).compose(me.goldze.mvvmhabit.utils.RxUtils.a()).subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {
            @Override
            public void onSuccess(ApiResult<Object> bean) {
                super.onSuccess(bean);
                TtsController.getInstance().speak("已到达乘客上车地点");//播放语音
                updateStatus(31);
                // With true, status 31 hides the button (-1) and keeps preWaitSeconds as it is
                // instead of restoring the saved value.
                showStatusTitle(order.getStatus(), true);//确认后更新状态展示和按钮布局
                sendCurrentStatus(0, preWaitSeconds);//发送当前状态
                EventBus.getDefault().post(new SwitchOrderStatusEvent(true, order.getStatus()));//确认到达上车点
            }

            @Override
            public void onFail(ApiResult<Object> error) {
                super.onFail(error);
                EventBus.getDefault().post(new SwitchOrderStatusEvent(false, error.getCode(), error.getMsg()));//确认到达上车点
                if (error.getCode() == 7003) {
                    showError(error.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.getDefault().post(new SwitchOrderStatusEvent(false));//确认到达上车点
            }
        }, true) {
        }));
    }

    /**
     * 前往终点
     */
    public void goToEnd(long orderId) {
        // On success, tracking is set up before the status becomes 41, so the time-history queries
        // started later by the timer have a start time to use.
        a(model.goToEndLocation(orderId).compose(me.goldze.mvvmhabit.utils.RxUtils.a()).subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {
            @Override
            public void onSuccess(ApiResult<Object> bean) {
                super.onSuccess(bean);
                TtsController.getInstance().speak("乘客已上车，请安全驾驶");//播放语音
                LYOrderTraceEntity entity = LYOrderTraceEntity.getLYOrderTraceEntity(order.getOrderNo());
                // Tracking starts fresh only when no record for this order has a start time.
                // deleteAll first removes any other record, and the start time saved here later
                // bounds every track-history query.
                if (ObjectUtils.isEmpty(entity) || entity.getStartTime() == 0) {
                    LYOrderTraceEntity.deleteAll();
                    LogUtils.e("开启猎鹰服务..." + order.getOrderNo() + "#" + System.currentTimeMillis());
                    LYOrderTraceEntity.insertStartTime(order.getOrderNo(), System.currentTimeMillis());
                    startTrackService();//开启猎鹰
                } else {
                    // With an existing record the old start time is kept, so history queries still
                    // cover the whole trip; the service is restarted only if gathering has
                    // stopped.
                    if (!TrackManager.getInstance(OrderJourneyActivityVM.this.a().getApplicationContext()).isGatherRunning()) {
                        LogUtils.e("开启猎鹰服务...");
                        startTrackService();//开启猎鹰
                    }
                }
                //更新状态
                updateStatus(41);
                showStatusTitle(order.getStatus(), true);//确认后更新状态展示和按钮布局
                sendCurrentStatus(0, preWaitSeconds);//发送当前状态
                EventBus.getDefault().post(new SwitchOrderStatusEvent(true, order.getStatus()));
            }

            @Override
            public void onFail(ApiResult<Object> error) {
                super.onFail(error);
                EventBus.getDefault().post(new SwitchOrderStatusEvent(false, error.getCode(), error.getMsg()));
                if (error.getCode() == 7003) {
                    showError(error.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                EventBus.getDefault().post(new SwitchOrderStatusEvent(false));
            }
        }, true) {
        }));
    }

    /**
     * 更新云上订单终点信息
     */
    public void updateOrderEndLocation2(long orderId, String endTitle, String endDetail, double latitude, double longitude, String poiId) {
        // Local end fields change only after the server accepts the new end. The screen then gets
        // the new title and refreshRoute replans, toward the end only if toStartPhase is already
        // false.
        a(model.updateOrderEndLocation(orderId, endTitle, endDetail, latitude, longitude, poiId).compose(me.goldze.mvvmhabit.utils.RxUtils.a()).subscribeWith(new CYBaseSubscriber3<>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {
            @Override
            public void onSuccess(ApiResult<Object> bean) {
                super.onSuccess(bean);
                super.onSuccess(bean);
                order.setEndAddress(endTitle);
                order.setEndAddressDetail(endDetail);
                order.setEndLatitude(latitude);
                order.setEndLongitude(longitude);
                order.setEndPoiId(poiId);
                endAddressData.b(endTitle);
                refreshRoute(true);//重新规划路线
            }
        }, true, true)));
    }

    /**
     * 获取费用明细
     */
    public void loadOrderCost(long orderId) {
        // Passes the fetched cost detail straight to costDetailData and does nothing else on
        // success.
        a(model.getOrderCostDetail(orderId).compose(me.goldze.mvvmhabit.utils.RxUtils.a()).subscribeWith(new CYBaseSubscriber3<OrderCostDetailBean, ApiResult<OrderCostDetailBean>, BaseViewModel>(this, new SimpleHttpCallBack<OrderCostDetailBean, ApiResult<OrderCostDetailBean>>() {
            @Override
            public void onSuccess(ApiResult<OrderCostDetailBean> bean) {
                super.onSuccess(bean);
                costDetailData.b(bean.getData());
            }
        }, true, true) {
        }));
    }

    /**
     * 上报里程和等待时间，更新实际价格
     */
    public void updateOrderPrice2(long orderId, double distance, long waitTime, String orderNo) {
        // Called by the timer path with waitTime in milliseconds; a response without an amount
        // changes nothing. The amount is stored on the order in any status, but the screen only
        // receives it in status 31 or 41.
        a(model.updateOrderPrice(orderId, distance, waitTime, orderNo).compose(me.goldze.mvvmhabit.utils.RxUtils.a()).subscribeWith(new CYBaseSubscriber3<OrderCostDetailBean, ApiResult<OrderCostDetailBean>, BaseViewModel>(this, new SimpleHttpCallBack<OrderCostDetailBean, ApiResult<OrderCostDetailBean>>() {
            @Override
            public void onSuccess(ApiResult<OrderCostDetailBean> result) {
                super.onSuccess(result);
                OrderCostDetailBean data = result.getData();
                if (ObjectUtils.isNotEmpty(data) && ObjectUtils.isNotEmpty(data.getActuralAmount())) {
                    if (order.getStatus() == 41 || order.getStatus() == 31) {//行程中或等候中
                        actualAmountData.b(result.getData().getActuralAmount());//更新实际费用
                    }
                    order.setActuralPrice(data.getActuralAmount());//上报时需要
                    // Sends the stored amount with the pre-boarding and trip wait seconds added
                    // together.
                    sendCurrentStatus(order.getActuralPrice(), preWaitSeconds + waitSeconds);//发送当前状态
                }
            }

            @Override
            public void onFail(ApiResult<OrderCostDetailBean> error) {
                super.onFail(error);
                if (error.getCode() == 7003) {
                    showError(error.getMsg());
                }
            }
        }, true, false) {
        }));
    }

    /**
     * 到达终点上报距离
     */
    public void reportArrivedEndDistance(long orderId, double distance, long waitTime) {
        // Final distance report for types 6 and 7. Ending the journey is attached to onComplete
        // rather than onSuccess.
        a(model.arrivedEndUpdateZxDistance(orderId, distance, waitTime).compose(me.goldze.mvvmhabit.utils.RxUtils.a()).subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {
            @Override
            public void onSuccess(ApiResult<Object> bean) {
                super.onSuccess(bean);
            }

            @Override
            public void onComplete() {
                super.onComplete();
                finishJourney();
            }
        }, true, true) {
        }));
    }

    /**
     * 更新状态
     */
    public void updateStatus(int status) {
        // Writes to the local order table only on a real change, so a repeated status does
        // nothing; a null order is ignored as well.
        if (order != null && order.getStatus() != status) {//更新状态
            order.setStatus(status);
            //更新订单
            OrderInfoEntity.insertOrReplaceOrderInfo(order.getOrderNo(), order.getBigTypeId(), order.getSmallTypeId(), order.getStatus(), order.getRealDistance());
        }
    }

    /**
     * 更新价格
     */
    public void uploadCost() {
        // Resends the stored price with the combined wait, using the order's current status.
        sendStatusToPassenger(order.getActuralPrice(), preWaitSeconds + waitSeconds, order.getStatus());
    }

    /**
     * 只发送当前状态
     */
    public void sendCurrentStatus(double acturalPrice, long wattingSeconds) {
        // Reads the status at call time, so it reflects any updateStatus made just before it.
        sendStatusToPassenger(acturalPrice, wattingSeconds, order.getStatus());
    }

    /**
     * 向乘客端发送订单状态、价格和位置
     */
    public void sendStatusToPassenger(double acturalPrice, long wattingSeconds, int status) {
        // The position is LocationHelper's last fix, not a new one, and it is read without a
        // check, so LocationHelper has to hold a location before any status update is sent.
        AMapLocation mLocation = LocationHelper.getInstance().getLocation();
        ImOrderManager.getInstance().sendOrderStatus(status, acturalPrice, String.valueOf(order.getOrderId()), mLocation.getLatitude(), mLocation.getLongitude(), mLocation.getBearing(), wattingSeconds);
    }

    /**
     * 状态推进
     */
    public void advanceOrderStatus() {
        // Maps the current status to the next server request, and 1, 11 and 12 share one path.
        // Status 41 goes to the observer as actionEventData 2, and any other status, such as 51,
        // does nothing.
        long orderId = order.getOrderId();
        switch (order.getStatus()) {
            case 1:
            case 11:
            case 12:
                pickUpPassenger(orderId);
                break;
            case 21://师傅驶往起点中
                arriveAtStart(orderId);
                break;
            case 31://师傅到达起点
                goToEnd(orderId);
                break;
            case 41://司机驶往终点
                actionEventData.b(2);
                break;
        }
    }

    /**
     * Sets a title only for 1, 11, 12, 21, 31 and 41. Status 51 sets no title, but applyStatusMenu
     * still runs its arrival branch.
     */
    public void showStatusTitle(int currentStatus, boolean isDriverActively) {
        switch (currentStatus) {
            case 1:
            case 11:
            case 12:
                titleResId.b(R.string.journey_title_status_order_driver_accept);
                break;
            case 21://开始去接乘客
                titleResId.b(R.string.journey_title_status_order_driver_to_start);
                break;
            case 31://到达上车地点
                titleResId.b(R.string.journey_title_status_order_driver_arrive_start);
                break;
            case 41:
                titleResId.b(R.string.journey_title_status_order_start);
                break;
        }
        applyStatusMenu(currentStatus, isDriverActively);
    }

    /**
     * isDriverActively is true after this class's own status requests and false when an order that
     * already has a status is restored. Only the false path refreshes orderData and, for 21 and
     * 31, replans the route.
     */
    public void applyStatusMenu(int currentStatus, boolean isDriverActively) {
        switch (currentStatus) {
            case 1:
            case 11:
            case 12:
                toStartPhase = true;
                orderData.b(order);
                menuTextData.b(ResourceUtils.getString(R.string.journey_menu_status_order_driver_accept));
                // Statuses 1, 11 and 12 always refresh orderData and replan, whatever
                // isDriverActively is.
                refreshRoute(true);//重新计算路线
                break;
            case 21://开始去接乘客
                toStartPhase = true;
                menuEnabledData.b(true);
                menuTextData.b(ResourceUtils.getString(R.string.journey_menu_status_order_driver_to_start));
                buttonStateData.b(0);
                if (!isDriverActively) {
                    orderData.b(order);
                    refreshRoute(true);//重新计算路线
                }
                // startTimer returns early while a timer is running, so calling it on every status
                // change still leaves a single timer.
                startTimer();
                break;
            case 31://到达上车地点
                toStartPhase = true;
                menuEnabledData.b(true);
                menuTextData.b(ResourceUtils.getString(R.string.journey_menu_status_order_driver_arrive_start));
                if (isDriverActively) {
                    buttonStateData.b(-1);//不显示按钮
                } else {
                    orderData.b(order);
                    //补上上次记录等待时间之后经过的时间
                    long lastTime = PreferenceHelper.getInstance().getLong("DRIVING_PRE_WAITTIME_UPDATE_TIMESTAMP", -1);
                    long extraTime = 0;
                    if (lastTime != -1) {
                        extraTime = System.currentTimeMillis() - lastTime;
                    }
                    setPreWaitSeconds(PreferenceHelper.getInstance().getLong("DRIVING_PRE_WAITTIME", 0) + extraTime / 1000);
                    buttonStateData.b(1);
                    refreshRoute(true);//重新计算路线
                }
                startTimer();
                break;
            case 41://司机导航到终点
                toStartPhase = false;//终点阶段
                //乘客上车后开启猎鹰服务
                if (!TrackManager.getInstance(a().getApplicationContext()).isGatherRunning()) {
                    LogUtils.e("开启猎鹰服务...");
                    startTrackService();
                }
                //到达终点按钮使能
                menuEnabledData.b(true);
                menuTextData.b(ResourceUtils.getString(R.string.journey_menu_status_order_start));
                navigationAddressData.b(order.getEndAddress());
                // The only place where waitSeconds is read back from preferences.
                waitSeconds = PreferenceHelper.getInstance().getLong("DRIVING_WAITTIME", 0);//恢复等待时间
                // Type 3 shows no fare here. Types 6 and 7 show the stored fare but skip the
                // trace-based update, matching the exclusions in uploadTrackDistanceByTrace.
                if (order.getBigTypeId() != 3) {
                    actualAmountData.b(order.getActuralPrice());
                    if (order.getBigTypeId() != 6 && order.getBigTypeId() != 7) {
                        uploadTrackDistanceByTrace();//根据轨迹里程更新价格
                    }
                }
                //设置等待总时间并显示
                setPreWaitSeconds(PreferenceHelper.getInstance().getLong("DRIVING_PRE_WAITTIME", 0));//恢复上车前等待时间
                totalWaitTimeData.b(preWaitSeconds + waitSeconds);
                if (isDriverActively) {
                    actionEventData.b(1);//校正当前定位
                    // Type 2 orders get button state 2 and every other type gets 3, in both
                    // branches.
                    if (2 == order.getBigTypeId()) {
                        buttonStateData.b(2);
                    } else {
                        buttonStateData.b(3);
                    }
                } else {
                    orderData.b(order);
                    if (2 == order.getBigTypeId()) {
                        buttonStateData.b(2);
                    } else {
                        buttonStateData.b(3);
                    }
                }
                startTimer();
                refreshRoute(true);//重新计算路线
                break;
            case 51://已到达终点
                // Navigation and the timer stop before the last status update, so the wait values
                // sent here are final. Types 6 and 7 skip settlement and go to reportArrivedEnd;
                // other types open OrderSettlementActivity with the order.
                stopNavi();
                stopTimer();
                ImOrderManager.getInstance().setForced(false);
                sendStatusToPassenger(order.getActuralPrice(), preWaitSeconds + waitSeconds, order.getStatus());
                if (order.getBigTypeId() != 6 && order.getBigTypeId() != 7) {
                    TtsController.getInstance().speak(ResourceUtils.getString(R.string.TTS_Have_arrived_at_destination_Please_confirm_the_cost_of_your_trip_and_issue_a_payment_to_the_passenger));
                    EventBus.getDefault().post(new FinishNaviEvent());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("PARM_UNFINISHED_ORDER_ITEM_BEAN", order);
                    a(OrderSettlementActivity.class, bundle);
                } else {
                    reportArrivedEnd();
                }
                break;
        }
    }

    /**
     * 刷新规划路线
     */
    private void refreshRoute(boolean needCameraUpdate) {
        // A latitude or longitude of 0 counts as no fix. In that case a type 0 fix is requested
        // through actionEventData 0, and needLocateOnce makes startLocationListener finish the
        // replanning.
        AMapLocation mLocation = LocationHelper.getInstance().getLocation();
        if (mLocation != null && mLocation.getLatitude() != 0 && mLocation.getLongitude() != 0) {
            //通过定位拿起点
            currentPoint = new LatLonPoint(mLocation.getLatitude(), mLocation.getLongitude());
            //计算一下路线
            if (toStartPhase) {
                // Start coordinates that are not positive keep the previous targetPoint, while
                // missing end coordinates clear it.
                if (order.getStartLatitude() > 0 && order.getStartLongitude() > 0) {//起点定位信息
                    targetPoint = new LatLonPoint(order.getStartLatitude(), order.getStartLongitude());
                }
            } else {
                if (order.getEndLatitude() > 0 && order.getEndLongitude() > 0) {
                    targetPoint = new LatLonPoint(order.getEndLatitude(), order.getEndLongitude());
                } else {//无法规划
                    targetPoint = null;//清空目标地点
                }
            }
            //更新地图bounds
            if (needCameraUpdate) fitMapBounds();
            //清除地图轨迹
            emptyEvent.m();
            //规划线路
            if (ObjectUtils.isEmpty(targetPoint)) {
                return;
            }
            planDriveRoute(currentPoint, targetPoint);
        } else {
            LogUtils.e("获取不到定位，重新定位");
            setNeedLocateOnce(true);
            actionEventData.b(0);//重新定位
        }
    }

    /**
     * 更新地图bounds
     */
    private void fitMapBounds() {
        // The bounds always include the current point and also the target when one is known;
        // without currentPoint, nothing is sent.
        if (ObjectUtils.isEmpty(currentPoint)) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(currentPoint.getLatitude(), currentPoint.getLongitude()));
        if (ObjectUtils.isNotEmpty(targetPoint)) {
            builder.include(new LatLng(targetPoint.getLatitude(), targetPoint.getLongitude()));
        }
        boundsData.b(builder);//通知地图更新bounds
    }

    /**
     * Runs the search on an IO thread, and the result or error reaches the screen through
     * routeResultData or routeErrorData.
     */
    public void planDriveRoute(LatLonPoint start, LatLonPoint end) {
        if (routeSearch == null) {
            routeSearch = new RouteSearch(a().getApplicationContext());
        }
        driveRouteTask = new ThreadUtils.SimpleTask<DriveRouteResult>() {
            @Override
            public DriveRouteResult doInBackground() throws Throwable {
                return queryRoute();
            }

            @Override
            public void onSuccess(DriveRouteResult result) {
                onRouteResult(result);
            }

            public DriveRouteResult queryRoute() throws Throwable {
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
                // Passes mode 2 with no waypoints, no avoided areas and an empty avoided road.
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 2, null, null, "");
                return routeSearch.calculateDriveRoute(query);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                routeErrorData.b(t);
            }

            public void onRouteResult(DriveRouteResult driveRouteResult) {
                routeResultData.b(driveRouteResult);
            }
        };
        ThreadUtils.executeByIo(driveRouteTask);
    }

    public boolean isToStartPoint() {
        return toStartPhase;
    }

    public LatLonPoint getCurrentPoint() {
        return currentPoint;
    }

    public LatLonPoint getTargetPoint() {
        return targetPoint;
    }

    /**
     * The engine and its listener are set up once. Every call restarts GPS and aimless mode with
     * argument 3, so location changes keep reaching naviListener.
     */
    public void startNavi() {
        if (naviEngine == null) {
            naviEngine = AMapNavi.getInstance(a().getApplicationContext());
            naviListener.setSpeakEnabled(false);
            naviEngine.addAMapNaviListener(naviListener);
        }
        naviEngine.startGPS();
        naviEngine.startAimlessMode(3);
    }

    public void setLastLatLng(LatLng lastLatLng) {
        this.lastLatLng = lastLatLng;
    }

    /**
     * Stops navigation but leaves the engine, its listener and GPS in place; the full teardown
     * happens in b().
     */
    public void stopNavi() {
        if (naviEngine != null) {
            naviEngine.stopNavi();
        }
    }

    /**
     * 单次定位，type决定使用哪个定位回调
     */
    public void startLocation(int type) {
        if (locationClient == null) {
            locationClient = new AMapLocationClient(a().getApplicationContext());
        } else {
            if (currentLocationListener != null) {//重新设置监听器
                locationClient.unRegisterLocationListener(currentLocationListener);
            }
        }
        if (locationOption == null) {
            locationOption = new AMapLocationClientOption();
            locationOption.setLocationCacheEnable(false);
            locationOption.setOnceLocation(true);
            locationOption.setNeedAddress(false);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        }
        locationClient.setLocationOption(locationOption);
        //根据不同的type使用不同的监听器
        if (type == 0) {
            currentLocationListener = startLocationListener;
        } else if (type == 1) {
            currentLocationListener = arriveLocationListener;
        } else if (type == 2) {
            currentLocationListener = endLocationListener;
        }
        locationClient.setLocationListener(currentLocationListener);
        locationClient.startLocation();
    }

    public void setNeedLocateOnce(boolean needLocateOnce) {
        this.needLocateOnce = needLocateOnce;
    }

    /**
     * On the first pass it releases tracking, saves the end time that bounds reportArrivedEnd's
     * history query, and uploads the points. After a successful upload, later end fixes go
     * straight to resolveEndPoi.
     */
    private void endTraceRecording() {
        if (!traceUploaded) {//防止多次上传
            //停止猎鹰
            TrackManager.getInstance(a().getApplicationContext()).release();
            //更新结束时间戳
            LYOrderTraceEntity.updateEndTime(order.getOrderNo(), System.currentTimeMillis());
            LogUtils.e("结束猎鹰轨迹：" + order.getOrderNo() + "#" + System.currentTimeMillis());
            uploadTrace();
        } else {
            if (lastLocation == null || 0 == lastLocation.getLatitude()) {
                ToastUtils.show(R.string.tip_can_not_get_location_and_retry);
            } else {
                resolveEndPoi();
            }
        }
    }

    /**
     * 先计算里程
     */
    private void uploadTrace() {
        //上传前插入最后一个点
        if (lastLocation != null && 0 != lastLocation.getLatitude()) {
            // The end fix becomes the last stored point, so the planned trace route ends where the
            // driver is.
            insertTracePoint(lastLocation.getLatitude(), lastLocation.getLongitude(), System.currentTimeMillis());
        }
        //开启计算路径
        List<OrderTracePointEntity> points = OrderTracePointEntity.getAllOrderTracePointByOrderIdAndType(order.getOrderNo());
        if (ObjectUtils.isEmpty(points)) {
            points = new ArrayList<>();
        }
        LatLonPoint start = null;
        LatLonPoint end = null;
        tracePoints = new ArrayList<>();
        // Only the first and last points are route ends; every point goes into the JSON. Example:
        // with 5 points, start is points[0] and end is points[4]; with a single point, only start
        // is set.
        for (int i = 0; i < points.size(); i++) {
            OrderTracePointEntity point = points.get(i);
            if (i == 0) {
                start = new LatLonPoint(points.get(i).getLatitude(), points.get(i).getLongitude());
            } else if (i == points.size() - 1) {
                end = new LatLonPoint(points.get(i).getLatitude(), points.get(i).getLongitude());
            }
            tracePoints.add(point);
        }
        tracePointsJson = new Gson().toJson(tracePoints);
        LogUtils.e("点对点收集的轨迹点数量：" + points.size());
        // Fewer than two points report a distance of 0 without making a route request.
        if (points.size() > 1) {//点的数量大于1才规划
            calculateRoute(start, end, null);
        } else {//不足两个点按0处理
            traceDistance = 0;
            routeDistance = 0;
            uploadTrackDistance();
        }
    }

    /**
     * 规划轨迹距离
     */
    private void calculateRoute(LatLonPoint startLatLonPoint, LatLonPoint endLatLonPoint, List<LatLonPoint> wayPoi) {
        MapSearchUtils.searchDriveRoute(a().getApplicationContext(), startLatLonPoint, endLatLonPoint, wayPoi, routeListener);
        // Set right after the request is made; routeListener subtracts it to get routeElapsedTime.
        routeStartTime = System.currentTimeMillis();
    }

    /**
     * 上报行驶轨迹，总里程、设备信息
     */
    @SuppressLint("MissingPermission")
    private void uploadTrackDistance() {
        //优先使用本地记录的实时里程，没有则使用订单中的
        OrderTracePointEntity pointEntity = OrderTracePointEntity.getLatestOrderTracePointByOrderIdAndType(order.getOrderNo());
        actualDistance = order.getRealDistance();
        if (pointEntity != null) {
            // The stored total is in metres, so 12 345 becomes 12.345 km; with no stored point,
            // the order's real distance is kept.
            actualDistance = pointEntity.getTotalDistance() / 1000.0;
        }
        String deviceId = "";
        try {
            // A failed device ID lookup leaves an empty string, and the finally block still saves
            // the remark and calls uploadOrderLocation, so the chain goes on.
            deviceId = PhoneUtils.getDeviceId();
        } catch (Exception e) {
            //取不到设备ID时记录为空
        } finally {
            //设备相关信息
            PreferenceHelper.getInstance().put("ORDER_JOURNEY_APP_REMARK", ResourceUtils.getString(R.string.upload_order_journey_app_remark,
                    order.getOrderId(),
                    TimeUtils.getNowString(),
                    actualDistance,
                    traceDistance / 1000.0,
                    naviElapsedTime,
                    routeDistance / 1000.0,
                    routeElapsedTime,
                    AppUtils.getAppVersionName(),
                    deviceId,
                    PhoneUtils.getPhoneModel(),
                    DeviceUtils.getSDKVersionCode()));
            uploadOrderLocation();
        }
    }

    /**
     * Sends tracePointsJson. Success sets traceUploaded and moves on to resolveEndPoi; failure
     * leaves it false, so the next end fix releases tracking and uploads again.
     */
    public void uploadOrderLocation() {
        a(model.saveOrderLocation(order.getOrderId(), order.getOrderNo(), tracePointsJson).compose(me.goldze.mvvmhabit.utils.RxUtils.a()).subscribeWith(new CYBaseSubscriber3<>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {
            @Override
            public void onSuccess(ApiResult<Object> bean) {
                super.onSuccess(bean);
                traceUploaded = true;//防止多次上传
                if (lastLocation == null || 0 == lastLocation.getLatitude()) {
                    ToastUtils.show(ResourceUtils.getString(R.string.tip_can_not_get_location_and_retry));
                } else {
                    resolveEndPoi();
                }
            }

            @Override
            public void onFail(ApiResult<Object> error) {
                super.onFail(error);
                if (error.getCode() == 7003) {
                    showError(error.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, true, true)));
    }

    /**
     * 解析当前位置
     */
    private void resolveEndPoi() {
        if (lastLocation == null || 0 == lastLocation.getLatitude()) {
            ToastUtils.show(ResourceUtils.getString(R.string.tip_can_not_get_location_and_retry));
        } else {
            // A blank place name or the literal 当前位置 starts reverse geocoding. Only a non-null
            // poiItem fills the name and address and continues, so a lookup without a POI ends the
            // chain here.
            if (TextUtils.isEmpty(lastLocation.getPoiName()) || "当前位置".equals(lastLocation.getPoiName())) {
                //查询终点
                MapSearchUtils.reverseGeocode(a().getApplicationContext(), lastLocation.getLatitude(), lastLocation.getLongitude(), 0L, new MapSearchUtils.SearchCallback() {
                    @Override
                    public void onRegeocode(RegeocodeResult regeocodeResult, PoiItem poiItem, int i, long userData) {
                        if (poiItem != null) {//刷新地址
                            lastLocation.setPoiName(poiItem.getTitle());
                            lastLocation.setAddress(poiItem.getSnippet());
                            uploadOrderEndLocation();
                        }
                    }

                    @Override
                    public void onPoiSearched2(PoiResult result, int i, long userData) {

                    }
                });
            } else {
                uploadOrderEndLocation();
            }
        }
    }

    /**
     * 更新订单终点信息
     */
    private void uploadOrderEndLocation() {
        if (lastLocation == null || 0 == lastLocation.getLatitude()) {
            ToastUtils.show(R.string.tip_can_not_get_location_and_retry);
        } else {
            //终点为空时使用当前位置作为终点
            if (order.getBigTypeId() == 2 && ObjectUtils.isEmpty(order.getEndAddress())) {
                order.setEndAddress(lastLocation.getPoiName());
                order.setEndAddressDetail(lastLocation.getAddress());
                order.setEndLatitude(lastLocation.getLatitude());
                order.setEndLongitude(lastLocation.getLongitude());
            }
            // Success is the only point where status becomes 51; showStatusTitle then runs the
            // arrival branch of applyStatusMenu.
            a(model.arrivedEnd(order.getOrderId(), order.getEndLatitude(), order.getEndLongitude(), order.getEndAddress(), order.getEndAddressDetail()).compose(me.goldze.mvvmhabit.utils.RxUtils.a()).subscribeWith(new CYBaseSubscriber3<>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {
                @Override
                public void onSuccess(ApiResult<Object> bean) {
                    super.onSuccess(bean);
                    updateStatus(51);
                    showStatusTitle(order.getStatus(), true);
                    EventBus.getDefault().post(new SwitchOrderStatusEvent(true, order.getStatus()));//到达终点
                }

                @Override
                public void onFail(ApiResult<Object> error) {
                    super.onFail(error);
                    EventBus.getDefault().post(new SwitchOrderStatusEvent(false, error.getCode(), error.getMsg()));//到达终点
                    if (error.getCode() == 7003) {
                        showError(error.getMsg());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    EventBus.getDefault().post(new SwitchOrderStatusEvent(false));//到达终点
                }
            }, true, true)));
        }
    }

    /**
     * 开启猎鹰服务
     */
    public void startTrackService() {
        // Uses driverId from preferences. The first callback passes b() to handleTrackError when
        // e() is false, and the second callback always does, so this method can end up calling
        // itself again.
        TrackManager manager = TrackManager.getInstance(a().getApplicationContext());
        manager.startTrack(PreferenceHelper.getInstance().getString("driverId"), new TrackCallbackAdapter() {
            @Override
            public void a(l trackStatusResponse) {
                super.a(trackStatusResponse);
                if (!trackStatusResponse.e()) {//开启失败
                    handleTrackError(trackStatusResponse.b());
                }
            }
        }, new TrackCallbackAdapter() {
            @Override
            public void a(com.amap.api.track.a.b.b_2 addTerminalResponse) {
                super.a(addTerminalResponse);
                handleTrackError(addTerminalResponse.b());
            }
        }, trackListener);
    }

    /**
     * 处理猎鹰错误信息
     */
    private void handleTrackError(int errorCode) {
        //以下错误码不需要重新开启猎鹰服务
        if (errorCode != 2016
                && errorCode != 3002
                && errorCode != 2017
                && errorCode != 2019
                && errorCode != 2020
                && errorCode != 2021
                && errorCode != 20150
        ) {
            //重新开启猎鹰服务
            startTrackService();
        }
    }

    public void setOrderInfo(UnfinishedOrderItemBean order) {
        this.order = order;
    }

    public UnfinishedOrderItemBean getOrderInfo() {
        return order;
    }

    /**
     * Returns only the pre-boarding seconds, not the trip wait.
     */
    public long getBookingWaitTime() {
        return preWaitSeconds;
    }

    public void setPreWaitSeconds(long preWaitSeconds) {
        this.preWaitSeconds = preWaitSeconds;
    }

    /**
     * interval(0, 1 s) emits tick 0 at once, then 1, 2 and so on, on the main thread. Each tick
     * catches and prints its own exceptions, so one failed tick does not end the timer.
     */
    public void startTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            return;
        }
        timerDisposable = io.reactivex.Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                onTick((Long) o);
            }

            public void onTick(Long tick) {
                try {
                    // Status 31 counts pre-boarding seconds and saves the count and the time. Any
                    // other status counts trip wait, but only while lastLatLng is set.
                    if (order.getStatus() == 31) {//等候中
                        preWaitSeconds++;
                        PreferenceHelper.getInstance().put("DRIVING_PRE_WAITTIME", preWaitSeconds);
                        //记录更新时间戳
                        PreferenceHelper.getInstance().put("DRIVING_PRE_WAITTIME_UPDATE_TIMESTAMP", System.currentTimeMillis());
                        preWaitTimeData.m();
                    } else {
                        if (lastLatLng != null) {
                            waitSeconds++;
                            PreferenceHelper.getInstance().put("DRIVING_WAITTIME", waitSeconds);
                            totalWaitTimeData.b(preWaitSeconds + waitSeconds);//等待时间
                        }
                    }
                    // Ticks 0, 10, 20 and so on refresh the price, so the first update runs as
                    // soon as the timer starts.
                    if (tick % 10 == 0) {
                        uploadTrackDistanceByTrace();
                    }
                    // Every 60th tick after tick 0 in status 41 measures the time since the last
                    // stored point. Example: 75 000 ms sets the application flag true, 30 000 ms
                    // sets it false.
                    if (tick != 0 && tick % 60 == 0) {//1分钟定位
                        if (order != null && order.getStatus() == 41) {//正在导航中
                            long currentGap = System.currentTimeMillis() - lastNaviLocateTime; // 计算当前时间与上次定位时间的间隔
                            LogUtils.e("导航定位间隔:" + currentGap + "ms,上一次定位时间:" + lastNaviLocateTime); // 输出调试信息
                            if (currentGap > 60000) { // 如果间隔超过60秒（60000毫秒）
                                AppApplication.getInstance().setNeedCalDistanceInService(true); // 设置需要在服务中重新计算距离
                            } else { // 否则
                                AppApplication.getInstance().setNeedCalDistanceInService(false); // 不需要在服务中计算距离
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        a(timerDisposable);
    }

    /**
     * Setting it to null lets the next startTimer start a fresh timer.
     */
    public void stopTimer() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();//不再计时
        }
        timerDisposable = null;
    }

    /**
     * 根据猎鹰轨迹里程更新价格，查询失败时使用点对点里程
     */
    private void uploadTrackDistanceByTrace() {
        // Types 3, 6 and 7 only resend the stored price. For other types, status 41 queries track
        // history from the stored start time to now, and falls back to the stored point distance
        // when there is no record, the query fails or the distance is 0.
        if (order.getBigTypeId() != 3 && order.getBigTypeId() != 6 && order.getBigTypeId() != 7) {
            if (order.getStatus() == 41) {//行程中
                LYOrderTraceEntity entity = LYOrderTraceEntity.getLYOrderTraceEntity(order.getOrderNo());
                if (ObjectUtils.isEmpty(entity)) {//没有存猎鹰的参数，使用点对点计算
                    LogUtils.e("没有存储猎鹰入参,使用点对点计算");
                    uploadPointDistance();
                } else {
                    TrackManager.getInstance(a().getApplicationContext())
                            .queryTrackHistory(PreferenceHelper.getInstance().getString("driverId"), entity.getStartTime(), System.currentTimeMillis(), new TrackCallbackAdapter() {
                                @Override
                                public void a(l trackStatusResponse) {
                                    super.a(trackStatusResponse);
                                    if (!trackStatusResponse.e()) {//查询失败
                                        uploadPointDistance();
                                        handleTrackError(trackStatusResponse.b());
                                    }
                                }

                                @Override
                                public void a(g distanceResponse) {
                                    if (distanceResponse.e()) {
                                        LogUtils.e("猎鹰查询成功，" + distanceResponse.a());
                                        // Example: 8 520 m becomes 8.52 km and is sent with
                                        // waitSeconds 90 as 90 000.
                                        actualDistance = distanceResponse.a() / 1000.0;
                                        if (actualDistance > 0) {
                                            updateOrderPrice2(order.getOrderId(), actualDistance, waitSeconds * 1000, "");
                                        } else {//猎鹰里程无效时使用点对点方案
                                            uploadPointDistance();
                                        }
                                    } else {
                                        handleTrackError(distanceResponse.b());
                                        uploadPointDistance();//猎鹰查询失败使用点对点方案
                                    }
                                }
                            });
                }
            } else if (order.getStatus() == 31) {//等待中
                // Sends actualDistance as last computed, which stays 0 until a status 41 update or
                // the arrival chain has set it.
                updateOrderPrice2(order.getOrderId(), actualDistance, waitSeconds * 1000, "");
            } else {
                sendCurrentStatus(order.getActuralPrice(), preWaitSeconds + waitSeconds);
            }
        } else {
            sendCurrentStatus(order.getActuralPrice(), preWaitSeconds + waitSeconds);
        }

    }

    /**
     * 上报点对点之间距离
     */
    private void uploadPointDistance() {
        //优先使用本地记录的实时里程，没有则使用订单中的
        OrderTracePointEntity pointEntity = OrderTracePointEntity.getLatestOrderTracePointByOrderIdAndType(order.getOrderNo());
        // Same source as uploadTrackDistance: the latest stored point total in kilometres, or the
        // order's real distance when no point exists.
        actualDistance = order.getRealDistance();
        if (pointEntity != null) {
            actualDistance = pointEntity.getTotalDistance() / 1000.0;
        }
        LogUtils.e("点对点里程：" + actualDistance);
        updateOrderPrice2(order.getOrderId(), actualDistance, waitSeconds * 1000, "");
    }

    /**
     * 在最后一次上报距离时使用
     */
    private void reportArrivedEnd() {
        // Queries history between the saved start and end times. A distance response whose e() is
        // true reports the kilometres and the span end minus start as the wait; other outcomes end
        // the journey at once.
        LYOrderTraceEntity entity = LYOrderTraceEntity.getLYOrderTraceEntity(order.getOrderNo());
        if (ObjectUtils.isEmpty(entity)) {//没有猎鹰记录，直接结束行程
            finishJourney();
        } else {
            TrackManager.getInstance(a().getApplicationContext())
                    .queryTrackHistory(PreferenceHelper.getInstance().getString("driverId"), entity.getStartTime(), entity.getEndTime(), new TrackCallbackAdapter() {
                        @Override
                        public void a(l trackStatusResponse) {
                            finishJourney();
                        }

                        @Override
                        public void a(g distanceResponse) {
                            if (distanceResponse.e()) {
                                reportArrivedEndDistance(order.getOrderId(), distanceResponse.a() / 1000.0, entity.getEndTime() - entity.getStartTime());
                            } else {
                                finishJourney();
                            }
                        }
                    });
        }
    }

    /**
     * 清理本地数据，结束行程
     */
    private void finishJourney() {
        //状态推进一步
        sendStatusToPassenger(order.getActuralPrice(), preWaitSeconds + waitSeconds, 71);
        TtsController.getInstance().speak("行程结束，您可继续接单");//播放语音
        PreferenceHelper.getInstance().put("DRIVING_PRE_WAITTIME_UPDATE_TIMESTAMP", -1);
        PreferenceHelper.getInstance().put("DRIVING_PRE_WAITTIME", 0);
        PreferenceHelper.getInstance().put("DRIVING_WAITTIME", 0);
        //清理点
        OrderTracePointEntity.deleteAllOrderTracePoint();
        finish();
    }

    /**
     * 插入轨迹点
     */
    private void insertTracePoint(double latitude, double longitude, long currentTimeMillis) {
        // Points are stored under the order number; uploadTrace and the distance fallbacks read
        // them back through that key.
        OrderTracePointEntity.insertOrderTracePoint(
                order.getOrderNo(),
                order.getBigTypeId(),
                order.getSmallTypeId(),
                0,
                latitude,
                longitude,
                currentTimeMillis, 1);
    }

    /**
     * Sticky, so a DriverArrivedEvent posted before registration is still delivered when
     * registering and advances the status once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onSwitchToNextOrderStatusEvent(DriverArrivedEvent responseEvent) {
        advanceOrderStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickAddressResponseEvent(PickAddressEvent event) {
        // Only pick type 5 changes the order's end; other pick types are ignored here.
        if (event.getType() == 5) {
            updateOrderEndLocation2(order.getOrderId(), event.getTitle(), event.getAddressDetail(), event.getLatitude(), event.getLongitude(), event.getPoiId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyOrderEvent(ModifyOrderEvent responseEvent) {
        // Unlike updateOrderEndLocation2, it applies the pushed end locally without a server
        // request, then announces it and replans.
        PushBean bean = responseEvent.getBean();
        TtsController.getInstance().speak("乘客修改了终点，请与乘客确认后送乘客去" + bean.getEndAddress());
        order.setEndAddress(bean.getEndAddress());
        order.setEndAddressDetail(bean.getEndAddressDetail());
        order.setEndLatitude(bean.getEndLatitude());
        order.setEndLongitude(bean.getEndLongitude());
        order.setEndPoiId(bean.getEndPoiId());
        endAddressData.b(bean.getEndAddress());
        refreshRoute(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetWorkChangeEvent(NetworkChangeEvent responseEvent) {
        //网络恢复后重新开启猎鹰服务
        if (responseEvent.isConnected()) {
            // Runs startTrackService on every reconnect, whatever the order status.
            startTrackService();
        }
    }

    /**
     * 接收取消订单推送展示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCancelEvent(OrderCancelEvent event) {
        // The cancel reason reaches the screen through showError, which also stops the timer.
        showError(event.getBean().getCancelReason());
    }

    public void showError(String errorMessage) {
        // Stopping first halts the wait counters and the periodic price updates while the message
        // is shown.
        stopTimer();
        toastMessageData.b(errorMessage);
    }

    @Override
    protected void b() {
        super.b();
        EventBus.getDefault().unregister(this);
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(currentLocationListener);
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationOption = null;
            locationClient = null;
        }
        if (naviEngine != null) {
            naviEngine.removeAMapNaviListener(naviListener);
            naviEngine.stopGPS();
            naviEngine.stopNavi();
            naviEngine.destroy();
            naviEngine = null;
        }
        naviListener = null;
        if (driveRouteTask != null) {
            ThreadUtils.cancel(driveRouteTask);
        }
        stopTimer();
        routeSearch = null;
    }
}

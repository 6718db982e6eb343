/*
 * Runs a driver's multi-passenger journey screen: it keeps the batch's orders, splits them by
 * status into pending pickups, onboard passengers and finished orders, orders each group by
 * departure time or nearest-next, and feeds the resulting stops to the navigation manager as
 * waypoints and an end point. Each driver action sends a model request and, on success, updates
 * the item status, reclassifies, republishes the list and usually replans. Track gathering starts
 * once per batch, keyed by a saved "batchNo#millis" preference, and after the last drop-off the
 * gathered history is queried for mileage and reported. setOrder and refreshOrders must run before
 * initNavi, because a successful navigation init plans a route over orderItems at once; location
 * events also refresh road distances on an IO thread.
 */
package com.dravibex.driver.module.order;

import android.app.Application;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.track.a.b.b_2;
import com.amap.api.track.a.b.g;
import com.amap.api.track.a.b.l;
import com.amap.api.track.d_2;
import com.dravibex.driver.R;
import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.common.event.order.ClearOrderEvent;
import com.dravibex.driver.common.event.location.LocationChangeEvent;
import com.dravibex.driver.common.event.order.OrderStatusEvent;
import com.dravibex.driver.common.event.order.RePlanEvent;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.common.map.navi.NaviListenerAdapter;
import com.dravibex.driver.common.map.navi.NaviManager;
import com.dravibex.driver.common.map.track.TrackCallbackAdapter;
import com.dravibex.driver.common.map.track.TrackLifecycleAdapter;
import com.dravibex.driver.common.map.track.TrackManager;
import com.dravibex.driver.common.manager.TtsController;
import com.dravibex.driver.data.DataRepository;
import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.dravibex.driver.data.source.http.service.SimpleLiveData;
import com.dravibex.driver.module.im.notify.OrderStatusSender;
import com.dravibex.driver.util.ResUtils;
import com.hjq.toast.ToastUtils;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zdkj.utils.util.ThreadUtils;
import com.zhouyou.http.model.ApiResult;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderJourneyListActivityVM extends CYBaseViewModel {
    /**
     * Receives the full rebuilt orderItems list after each reclassification or status change.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<List<UnfinishedOrderItemBean>> orderListData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    /**
     * Receives orderItems after updateDistances has written fresh road distances into the items.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<List<UnfinishedOrderItemBean>> routeOrderListData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();

    /**
     * Mirrors the navigating flag each time setNaviRunning changes it.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Boolean> navigatingData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Boolean> enabledData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    /**
     * Holds how many stops lie within 150 m (never below 1), or 1 once every passenger has
     * boarded.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Integer> nearbyCountData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    /**
     * Gets the location error code, or -1 when there is no location at all, whenever planRoute
     * gives up for lack of a valid fix.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Integer> statusData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    /**
     * Carries a track-gathering error text plus the label of the button that retries it.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<SimpleLiveData<String>> messageData = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    /**
     * Batch set through setOrder or a RePlanEvent; its getBatchNo value keys the saved track start
     * time, and its order list seeds orderItems in refreshOrders.
     */
    private UnfinishedOrderBean order;
    /**
     * Working list shown on screen; rebuildOrderList clears and refills it in the order
     * prioritized, pending, to-end, finished, so it stays null until refreshOrders runs.
     */
    private List<UnfinishedOrderItemBean> orderItems;
    // 新接拼车待上车订单
    private List<UnfinishedOrderItemBean> pendingOrders = new ArrayList<>();
    // 多人已上车待结束订单
    private List<UnfinishedOrderItemBean> toEndOrders = new ArrayList<>();
    // 多人已完成订单
    private List<UnfinishedOrderItemBean> finishedOrders = new ArrayList<>();
    // 优先前往目的地的订单
    private List<UnfinishedOrderItemBean> prioritizedOrders = new ArrayList<>();
    // 是否在行程中
    private boolean navigating;
    // 是否按出发时间排序（否则按最近原则）
    private boolean sortEnabled;
    /**
     * Lifecycle callbacks for track gathering; each callback ignores its own listed codes and
     * passes any other code to showTrackError, which only reacts to a few of them.
     */
    public d_2 trackListener = new TrackLifecycleAdapter() {
        @Override
        public void d(int errorCode, String errorMessage) {
            if (errorCode != 2013) {
                showTrackError(errorCode);
            }
        }

        @Override
        public void b(int errorCode, String errorMessage) {
            if (errorCode != 2010 && errorCode != 2009) {
                showTrackError(errorCode);
            }
        }

        @Override
        public void a(int errorCode, String errorMessage) {
        }

        @Override
        public void e(int errorCode, String errorMessage) {
            if (errorCode != 2014) {
                showTrackError(errorCode);
            }
        }

        @Override
        public void c(int errorCode, String errorMessage) {
            if (errorCode != 2005 && errorCode != 2006 && errorCode != 2007) {
                showTrackError(errorCode);
            }
        }
    };


    /*======================================= 高德地图导航监听回调 ========================================*/
    private NaviManager naviManager;
    /**
     * Navigation callbacks; init success plans the route, a successful route calculation starts
     * tracking and guidance, and yaw or arrival events reclassify or recount nearby stops.
     */
    private NaviListenerAdapter naviListener = new NaviListenerAdapter() {
        @Override
        public void onInitNaviSuccess() {
            super.onInitNaviSuccess();
            // Route planning waits for init success because planRoute calls naviManager methods
            // that need an initialised manager.
            planRoute();
            naviManager.setVoiceEnabled(true);
        }

        @Override
        public void onInitNaviFailure() {
            super.onInitNaviFailure();
            naviManager.setVoiceEnabled(false);
            resetNaviState();
        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
        }

        @Override
        public void onGpsOpenStatus(boolean enabled) {
            super.onGpsOpenStatus(enabled);
        }

        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
            // Routes are also calculated while pickups remain; guidance and tracking start only
            // when classifyOrders found no order with status 1 or 11.
            if (navigating) {
                String start = PreferenceHelper.getInstance().getString("KEY_ZX_ORDER_START_TIME");
                // The saved value looks like "batchNo#millis"; a missing value or one from another
                // batch means this batch has no start yet, so the current time is recorded and
                // tracking begins.
                if (TextUtils.isEmpty(start) || !start.startsWith(order.getBatchNo() + "#")) {
                    PreferenceHelper.getInstance().put("KEY_ZX_ORDER_START_TIME", order.getBatchNo() + "#" + System.currentTimeMillis());
                    startTrack();
                } else {
                    TrackManager manager = TrackManager.getInstance(OrderJourneyListActivityVM.this.a().getApplicationContext());
                    // Same batch already started, e.g. after the screen was reopened: gathering is
                    // restarted only if it is not running.
                    if (!manager.isGatherRunning()) {
                        startTrack();
                    }
                }
                // 路线规划成功后，启动导航
                naviManager.startNavigation(1);
            }
        }

        @Override
        public void onLocationChange(AMapNaviLocation location) {
            super.onLocationChange(location);
        }

        @Override
        public void onReCalculateRouteForYaw() {
            //重新计算路线
            classifyOrders(true);
            orderListData.b(orderItems);
            planRoute();
        }

        @Override
        public void onArriveDestination() {
            super.onArriveDestination();
            countNearbyOrders();
        }

        @Override
        public void onArrivedWayPoint(int i) {
            super.onArrivedWayPoint(i);
            countNearbyOrders();
        }

        private void resetNaviState() {
        }
    };

    /**
     * Registers for ClearOrderEvent, RePlanEvent and LocationChangeEvent; the matching unregister
     * is in b().
     */
    public OrderJourneyListActivityVM(Application application) {
        super(application);
        EventBus.getDefault().register(this);
    }

    /**
     * 上车
     */
    public void pickUp(String batchNo) {
        // Boards every waiting passenger of the batch at once by batch number.
        a(model.pickUpPassengers(batchNo)
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {

                    @Override
                    public void onSuccess(ApiResult<Object> result) {
                        super.onSuccess(result);
                        //开始记录上传轨迹
                        String start = PreferenceHelper.getInstance().getString("KEY_ZX_ORDER_START_TIME");
                        // Tracking is started here only when no start time for this batch is
                        // stored yet, so a repeat call for the same batch neither restarts
                        // tracking nor moves the start time.
                        if (TextUtils.isEmpty(start) || !start.startsWith(order.getBatchNo() + "#")) {
                            startTrack();
                            PreferenceHelper.getInstance().put("KEY_ZX_ORDER_START_TIME", order.getBatchNo() + "#" + System.currentTimeMillis());
                        }
                        TtsController.getInstance().speak(ResUtils.getString(R.string.The_journey_has_begun_Please_drive_safely));
                        for (UnfinishedOrderItemBean orderItem : orderItems) {
                            int status = orderItem.getStatus();
                            // Statuses 1, 11 and 12 all count as waiting; each becomes 21 and is
                            // sent on its own, so an item already past these stays as it is.
                            if (status == 1 || status == 11 || status == 12) {
                                orderItem.setStatus(21);
                                OrderStatusSender.getInstance().sendOrder(orderItem);
                            }
                        }
                        // 重新分类订单
                        classifyOrders(false);
                        orderListData.b(orderItems);
                        //重新规划路线
                        planRoute();
                    }
                }, true, true) {
                }));
    }

    /**
     * 到达上车点
     */
    public void arriveAtPickup(UnfinishedOrderItemBean item) {
        // Marks one order as arrived at its pickup point; the route is not replanned here.
        a(model.arrivedStart(item.getOrderId())
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {

                    @Override
                    public void onSuccess(ApiResult<Object> result) {
                        super.onSuccess(result);
                        // 状态改为到达上车点
                        updateOrderStatus(item, 31);
                        TtsController.getInstance().speak("已到达乘客上车地点");
                        OrderStatusSender.getInstance().sendOrder(item);
                        orderListData.b(orderItems);
                    }
                }, true, true) {
                }));
    }


    /**
     * 乘客上车，前往目的地
     */
    public void arriveAtDestination(UnfinishedOrderItemBean item) {
        // Passenger on board: the item moves to status 41 and so into toEndOrders on the next
        // classification.
        a(model.goToEndLocation(item.getOrderId())
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {

                    @Override
                    public void onSuccess(ApiResult<Object> result) {
                        super.onSuccess(result);
                        //状态改为前往终点
                        updateOrderStatus(item, 41);
                        OrderStatusSender.getInstance().sendOrder(item);
                        // 所有乘客均已上车，规划前往终点路线
                        if (allPassengersBoarded()) {
                            nearbyCountData.b(1);
                            TtsController.getInstance().speak("所有乘客已上车，正在为您重新规划前往终点路线");
                            planRoute();
                        } else {
                            // With pickups still left, replanning happens only if the driver is 50
                            // to 400 m from this pickup point.
                            checkPickupDeviation(item);
                        }
                        countNearbyOrders();
                        orderListData.b(orderItems);
                    }
                }, true, true) {
                }));

    }

    /**
     * 结束行程(确认本单完成！)
     */
    public void finishArrival(UnfinishedOrderItemBean item) {
        // Drop-off for one order; the last unfinished one also closes the journey through mileage
        // reporting.
        a(model.arrivedEnd(item.getOrderId())
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {

                    @Override
                    public void onSuccess(ApiResult<Object> result) {
                        super.onSuccess(result);
                        //状态改为已到达终点
                        updateOrderStatus(item, 51);
                        LogUtils.e(orderItems.indexOf(item));
                        OrderStatusSender.getInstance().sendOrder(item);
                        // 如果还有不是最终态的订单，继续
                        if (hasUnfinishedOrder()) {
                            checkEndDeviation(item);
                            orderListData.b(orderItems);
                            return;
                        } else {
                            // 最后一单，更新为最终状态
                            item.setStatus(71);
                            OrderStatusSender.getInstance().sendOrder(item);
                            EventBus.getDefault().post(new OrderStatusEvent(1));
                            // 查询行程里程
                            queryTripMileage(item);
                        }
                    }
                }, true, true) {
                }));

    }


    /**
     * 上报里程（结束服务）
     */
    public void reportTripDistance(long orderId, double distance, long duration) {
        // Sent after the mileage query with distance and duration; on success the view model
        // finishes, which ends the screen flow.
        a(model.arrivedEndUpdateZxDistance(orderId, distance, duration)
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this, new SimpleHttpCallBack<Object, ApiResult<Object>>() {

                    @Override
                    public void onSuccess(ApiResult<Object> result) {
                        super.onSuccess(result);
                        // 结束行程
                        TtsController.getInstance().speak("行程结束，您可继续接单");
                        OrderJourneyListActivityVM.this.finish();
                    }
                }, true, true) {
                }));
    }

    /**
     * 重新加载订单列表
     */
    public void refreshOrders() {
        // The old list is cleared before it is replaced, so anyone still holding the previous list
        // reference sees it empty.
        if (orderItems != null) {
            orderItems.clear();
        }
        orderItems = new ArrayList<>();
        // A batch with an empty or missing order list leaves orderItems empty, and planRoute then
        // only shows its empty-data toast.
        if (ObjectUtils.isNotEmpty(order.getOrderList())) {
            orderItems.addAll(order.getOrderList());
        }
        // 重新分类订单
        classifyOrders(false);
        orderListData.b(orderItems);
    }

    /**
     * 按状态分类订单，优先前往的订单不参与分类
     *
     * @param reset 是否清空优先前往的订单
     */
    public void classifyOrders(boolean reset) {
        pendingOrders.clear();
        toEndOrders.clear();
        finishedOrders.clear();
        // Without reset, prioritized items stay in prioritizedOrders and are kept out of the
        // status lists below, so they are not listed twice.
        if (reset) prioritizedOrders.clear();
        boolean hasToPickup = false;
        for (int i = 0; i < orderItems.size(); i++) {
            UnfinishedOrderItemBean item = orderItems.get(i);
            int status = item.getStatus();
            // Checked before the priority test, so a prioritized order waiting at status 1 or 11
            // still keeps navigation off.
            if (status == 1 || status == 11) {
                hasToPickup = true;
            }
            boolean priItem = false;
            if (!reset) {
                // Priority membership is matched by order id, not by object identity.
                for (UnfinishedOrderItemBean itemBean : prioritizedOrders) {
                    if (itemBean.getOrderId() == item.getOrderId()) {
                        priItem = true;
                        break;
                    }

                }

            }
            if (!priItem) {
                // Status 51 and above (including 71) counts as finished, exactly 41 as on board,
                // and anything else, e.g. 1, 21 or 31, as pending.
                if (status >= 51) {
                    finishedOrders.add(item);
                } else if (status == 41) {
                    toEndOrders.add(item);
                } else {
                    pendingOrders.add(item);
                }
            }
        }
        // 仍有待接乘客时不进入行程状态
        if (hasToPickup) {
            setNaviRunning(false);
        } else {
            setNaviRunning(true);
        }
        rebuildOrderList();
    }

    /**
     * Keeps the navigating field and its published value in step.
     */
    private void setNaviRunning(boolean running) {
        navigating = running;
        navigatingData.b(running);
    }

    /**
     * 重新构建订单数据
     */
    private void rebuildOrderList() {
        // Clearing first is safe because every item is also held in prioritizedOrders or one of
        // the three status lists.
        orderItems.clear();
        // Uses the location directly, so this needs a non-null location from LocationHelper.
        AMapLocation gdLoc = LocationHelper.getInstance().getLocation();
        com.amap.api.maps.model.LatLng latLng = new com.amap.api.maps.model.LatLng(gdLoc.getLatitude(), gdLoc.getLongitude());
        // 优先前往的订单放在第一
        orderItems.addAll(prioritizedOrders);
        // Departure time order when sortEnabled is on, otherwise a nearest-next chain starting
        // from the current position.
        if (sortEnabled) {
            orderItems.addAll(sortByDepartureTime(pendingOrders, 0));
            orderItems.addAll(sortByDepartureTime(toEndOrders, 1));
        } else {
            // Pickup points are chained for pending orders and drop-off points for onboard orders;
            // both chains start at the current location.
            orderItems.addAll(sortNearestFirst(latLng, pendingOrders, new ArrayList<>(), true, 0));
            orderItems.addAll(sortNearestFirst(latLng, toEndOrders, new ArrayList<>(), false, 1));
        }
        orderItems.addAll(finishedOrders);
    }

    /**
     * 生成就近原则行驶路线
     */
    private List<UnfinishedOrderItemBean> sortNearestFirst(
            com.amap.api.maps.model.LatLng current,
            List<UnfinishedOrderItemBean> toSort,
            List<UnfinishedOrderItemBean> sorted,
            boolean isStart, int toWhich) {
        // An empty input returns the empty sorted list unchanged.
        if (toSort.size() <= 0) {
            return sorted;
        }
        // 相距最近距离
        Float closest = calcDistance(current, getNaviLatLng(toSort.get(0), isStart));
        int closestIndex = 0;
        for (int i = 0; i < toSort.size(); i++) {
            float distance = calcDistance(current, getNaviLatLng(toSort.get(i), isStart));
            if (distance < closest) {
                closest = distance;
                closestIndex = i;
            }
        }
        UnfinishedOrderItemBean item = toSort.get(closestIndex);
        sorted.add(item);
        // Removes the chosen item from the list being sorted, which here is the pendingOrders or
        // toEndOrders list itself.
        toSort.remove(item);
        if (toSort.size() > 0) {
            NaviLatLng nextPoint = getNaviLatLng(item, isStart);
            com.amap.api.maps.model.LatLng distLatLng = new com.amap.api.maps.model.LatLng(nextPoint.getLatitude(), nextPoint.getLongitude());
            // The recursive call fills the same sorted list, so its return value is not needed.
            sortNearestFirst(distLatLng, toSort, sorted, isStart, toWhich);
        }
        // toWhich picks which field receives the result: 0 for pending, any other value for
        // to-end.
        if (toWhich == 0) {
            pendingOrders = sorted;
        } else {
            toEndOrders = sorted;
        }
        return sorted;
    }

    /**
     * 按预约出发时间升序排序
     */
    private List<UnfinishedOrderItemBean> sortByDepartureTime(List<UnfinishedOrderItemBean> list, int index) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = 1; j < list.size() - i; j++) {
                UnfinishedOrderItemBean temp;
                if (list.get(j - 1).getDepartureTime() > list.get(j).getDepartureTime()) {
                    temp = list.get(j - 1);
                    list.set(j - 1, list.get(j));
                    list.set(j, temp);
                }
            }
        }
        if (index == 0) {
            pendingOrders = list;
        } else {
            toEndOrders = list;
        }
        return list;
    }

    /**
     * 初始化导航
     */
    public void initNavi() {
        // The manager is created once and reused; init runs on every call, and its success
        // callback plans the route.
        if (naviManager == null) {
            naviManager = new NaviManager();
            naviListener.setSpeakEnabled(true);
        }
        naviManager.init(a().getApplicationContext(), naviListener);
    }

    /**
     * 统计当前范围内可上下车乘客数
     */
    private void countNearbyOrders() {
        AMapLocation gdLoc = LocationHelper.getInstance().getLocation();
        com.amap.api.maps.model.LatLng latLng = new com.amap.api.maps.model.LatLng(gdLoc.getLatitude(), gdLoc.getLongitude());
        int count = 0;
        for (UnfinishedOrderItemBean item : orderItems) {
            int itemPhase = getOrderPhase(item);
            if (itemPhase == 1) {
                // 前往上车点
                float distance = calcDistance(latLng, getNaviLatLng(item, true));
                if (distance < 150f) {
                    count++;
                }
            } else if (itemPhase == 2) {
                // 前往终点
                float distance = calcDistance(latLng, getNaviLatLng(item, false));
                if (distance < 150f) {
                    count++;
                }
            }
        }
        // Example: no stops nearby gives 0, published as 1; two pickups at 80 m and 120 m give 2.
        count = count == 0 ? 1 : count;
        nearbyCountData.b(count);
    }

    /**
     * 规划路线
     */
    public void planRoute() {
        // Any queued speech is dropped before replanning.
        TtsController.getInstance().clearQueue();
        if (orderItems.size() <= 0) {
            ToastUtils.show("数据为空！");
            return;
        }
        // Current guidance stops before the points are replaced; the new route is started from
        // onCalculateRouteSuccess.
        naviManager.stopNavigation();
        NaviLatLng naviStart = null;
        AMapLocation gdLoc = LocationHelper.getInstance().getLocation();
        if (gdLoc != null && gdLoc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            naviStart = new NaviLatLng(gdLoc.getLatitude(), gdLoc.getLongitude());
        }
        // Without a successful fix the route is not planned; the error code, or -1 for a null
        // location, goes to statusData.
        if (ObjectUtils.isEmpty(naviStart)) {
            if (gdLoc != null) {
                statusData.b(gdLoc.getErrorCode());
            } else {
                statusData.b(-1);
            }
            return;
        }
        naviManager.clearWayPoints();
        // 检查是否有上车订单
        boolean hasPick = pendingOrders.size() > 0 ? true : false;
        // 优先前往的订单
        for (int i = 0; i < prioritizedOrders.size(); i++) {
            UnfinishedOrderItemBean item = prioritizedOrders.get(i);
            NaviLatLng naviBean = null;
            // A prioritized order that is already finished (phase 3) adds no point.
            int itemPhase = getOrderPhase(item);
            if (itemPhase == 1) {
                naviBean = getNaviLatLng(item, true);
            } else if (itemPhase == 2) {
                naviBean = getNaviLatLng(item, false);
            }
            if (naviBean != null) {
                // The last prioritized stop is the end point only when no pending or onboard order
                // would follow it; otherwise it is a waypoint.
                if (i >= prioritizedOrders.size() - 1 && pendingOrders.size() <= 0 && toEndOrders.size() <= 0) {
                    naviManager.setEndPoint(naviBean);
                } else {
                    naviManager.addWayPoint(naviBean);
                }
            }
        }

        // 规划新建拼车订单路线，并且将最后一个设为终点
        if (hasPick) {
            for (int i = 0; i < pendingOrders.size(); i++) {
                UnfinishedOrderItemBean item = pendingOrders.get(i);
                if (i < pendingOrders.size() - 1) {
                    naviManager.addWayPoint(getNaviLatLng(item, true));
                } else {
                    naviManager.setEndPoint(getNaviLatLng(item, true));
                }
            }
        } else {
            // 规划已上车
            for (int i = 0; i < toEndOrders.size(); i++) {
                UnfinishedOrderItemBean item = toEndOrders.get(i);
                if (i < toEndOrders.size() - 1) {
                    naviManager.addWayPoint(getNaviLatLng(item, false));
                } else {
                    naviManager.setEndPoint(getNaviLatLng(item, false));
                }
            }
        }
        //设置起点
        naviManager.setStartPoint(naviStart);
        naviManager.calculateRoute();
    }

    /**
     * 开启轨迹采集服务
     */
    public void startTrack() {
        TrackManager manager = TrackManager.getInstance(a().getApplicationContext());
        manager.startTrack(PreferenceHelper.getInstance().getString("driverId"),
                new TrackCallbackAdapter() {
                    @Override
                    public void a(l trackParam) {
                        super.a(trackParam);
                        if (!trackParam.e()) {
                            LogUtils.e("终端查询失败，" + trackParam.b() + "," + trackParam.c());
                            showTrackError(trackParam.b());
                        } else {
                            LogUtils.e("终端不存在，请先使用轨迹上报示例页面创建终端和上报轨迹");
                        }
                    }
                },
                new TrackCallbackAdapter() {
                    @Override
                    public void a(b_2 result) {
                        super.a(result);
                        messageData.b(new SimpleLiveData<String>("开启采集行驶轨迹服务失败,请保持网络畅通再开启！(错误码：" + result.b() + ")","开启采集"));
                    }
                },
                trackListener);
    }

    /**
     * 若发生错误时给出提示
     *
     * @param errorCode 错误码
     */
    private void showTrackError(int errorCode) {
        // Only these three codes produce a user-facing retry prompt; every other code passed in is
        // dropped silently.
        if (errorCode == 2016 || errorCode == 3002 || errorCode == 3003) {
            messageData.b(new SimpleLiveData<String>("采集行驶轨迹失败,请保持网络畅通再继续采集！(错误码：" + errorCode + ")","继续采集"));
        }
    }


    /**
     * Milliseconds between the stored batch start and the moment queryTripMileage runs; sent with
     * the mileage report.
     */
    private long travelDuration = 0;

    /**
     * 查询行程里程
     */
    private void queryTripMileage(final UnfinishedOrderItemBean item) {
        String start = PreferenceHelper.getInstance().getString("KEY_ZX_ORDER_START_TIME");
        PreferenceHelper.getInstance().put("KEY_ZX_ORDER_END_TIME", System.currentTimeMillis());
        // The end time is written to preferences and read back, so start and end of the query come
        // from the same stored value.
        long endTime = PreferenceHelper.getInstance().getLong("KEY_ZX_ORDER_END_TIME");
        // If no start time is stored, the start defaults to the end time, the query covers no time
        // span, and travelDuration is not updated.
        long goTime = endTime;
        if (!TextUtils.isEmpty(start) && start.contains("#")) {
            // The millis after '#' give the start; e.g. "B1#1000" with an end of 61000 gives a
            // span from 1000 to 61000 ms.
            goTime = Long.valueOf(start.split("#")[1]);
            travelDuration = System.currentTimeMillis() - goTime;
        }
        // TrackManager is released before the history query, so gathering for this batch ends
        // here.
        TrackManager.getInstance(a().getApplicationContext()).release();
        TrackManager manager = TrackManager.getInstance(a().getApplicationContext());
        manager.queryTrackHistoryPaged(PreferenceHelper.getInstance().getString("driverId"),
                goTime,
                endTime,
                1,
                1,
                200,
                new TrackCallbackAdapter() {
                    @Override
                    public void a(g trackParam) {
                        if (trackParam.e()) {
                            LogUtils.e("行驶里程查询成功，" + trackParam.a());
                            // The returned value is divided by 1000 before reporting; e.g. 12500
                            // becomes 12.5.
                            reportTripDistance(item.getOrderId(), trackParam.a() / 1000.0, travelDuration);
                        } else {
                            LogUtils.e("行驶里程查询失败，" + trackParam.b());
                            // A failed query still reports, with distance 0, so the journey still
                            // ends.
                            reportTripDistance(item.getOrderId(), 0, travelDuration);
                        }
                    }

                    @Override
                    public void a(l trackParam) {
                        super.a(trackParam);
                        LogUtils.e("行驶里程查询失败，" + trackParam.b());
                        reportTripDistance(item.getOrderId(), 0, travelDuration);
                    }
                });
    }

    public void setOrder(UnfinishedOrderBean order) {
        this.order = order;
    }

    public List<UnfinishedOrderItemBean> getOrderItems() {
        return orderItems;
    }

    public void setNaviListenerEnabled(boolean enabled) {
        naviListener.setSpeakEnabled(enabled);
    }

    /**
     * Flips between departure-time and nearest-first order; priority choices are cleared, then the
     * list is rebuilt and the route replanned.
     */
    public void toggleSortMode() {
        sortEnabled = !sortEnabled;
        classifyOrders(true);
        orderListData.b(orderItems);
        planRoute();
    }

    /**
     * 工具方法，获取上车/下车点
     */
    private NaviLatLng getNaviLatLng(UnfinishedOrderItemBean item, boolean pickUp) {
        NaviLatLng latLng;
        if (pickUp) {
            latLng = new NaviLatLng(item.getStartLatitude(), item.getStartLongitude());
        } else {
            latLng = new NaviLatLng(item.getEndLatitude(), item.getEndLongitude());
        }
        return latLng;
    }

    /**
     * 工具方法 获取订单阶段
     * 1：上车，2：下车，3其他
     */
    private int getOrderPhase(UnfinishedOrderItemBean item) {
        int status = item.getStatus();
        int itemPhase = 3;
        if (status == 41) {
            // 已经上车等待下车
            itemPhase = 2;
        } else if (status < 41) {
            // 等待上车
            itemPhase = 1;
        }
        return itemPhase;
    }

    /**
     * 工具方法，计算距离
     */
    private Float calcDistance(com.amap.api.maps.model.LatLng current, NaviLatLng compLatLng) {
        com.amap.api.maps.model.LatLng compareLatLng = new com.amap.api.maps.model.LatLng(compLatLng.getLatitude(), compLatLng.getLongitude());
        return AMapUtils.calculateLineDistance(current, compareLatLng);
    }

    /**
     * Sets a new status on one item. A prioritized item keeps its slot, or moves to finishedOrders
     * at 51, and only the list is rebuilt; any other item triggers a full reclassification.
     */
    private void updateOrderStatus(UnfinishedOrderItemBean orderItem, int status) {
        if (prioritizedOrders.contains(orderItem)) {
            int index = prioritizedOrders.indexOf(orderItem);
            orderItem.setStatus(status);
            if (status == 51) {
                // A finished prioritized order leaves the priority list so it is no longer routed
                // first.
                prioritizedOrders.remove(orderItem);
                finishedOrders.add(orderItem);
            } else {
                prioritizedOrders.set(index, orderItem);
            }
            rebuildOrderList();
        } else {
            int index = orderItems.indexOf(orderItem);
            orderItem.setStatus(status);
            orderItems.set(index, orderItem);
            // Reclassifying without reset keeps existing priority picks and may switch navigating
            // on once no status 1 or 11 remains.
            classifyOrders(false);
        }
    }

    /**
     * 判断是否还有未完成状态低于51的订单
     */
    private boolean hasUnfinishedOrder() {
        // Returns true as soon as one item is below 51.
        for (UnfinishedOrderItemBean item : orderItems) {
            if (item.getStatus() < 51) {
                return true;
            }
        }
        return false;
    }

    private boolean allPassengersBoarded() {
        // True for an empty list; false if any item is still below 41, i.e. not yet on board.
        for (UnfinishedOrderItemBean item : orderItems) {
            if (item.getStatus() < 41) {
                return false;
            }
        }
        return true;
    }

    // 上车偏航，重新规划
    private void checkPickupDeviation(UnfinishedOrderItemBean item) {
        AMapLocation location = LocationHelper.getInstance().getLocation();
        LatLng cur = new LatLng(location.getLatitude(), location.getLongitude());
        float distance = calcDistance(cur, getNaviLatLng(item, true));
        if (50 < distance && distance < 400) {
            TtsController.getInstance().speak("乘客已上车，请提醒乘客系好安全带,您已偏离路线，正在为您重新规划路线");
            planRoute();
        } else {
            TtsController.getInstance().speak("乘客已上车，请提醒乘客系好安全带");
        }
    }

    // 下车偏航，重新规划
    private void checkEndDeviation(UnfinishedOrderItemBean item) {
        AMapLocation location = LocationHelper.getInstance().getLocation();
        LatLng cur = new LatLng(location.getLatitude(), location.getLongitude());
        float distance = calcDistance(cur, getNaviLatLng(item, false));
        if (50 < distance && distance < 400) {
            TtsController.getInstance().speak("行程结束,您已偏离路线，正在为您重新规划路线");
            planRoute();
        } else {
            TtsController.getInstance().speak("行程结束");
        }
    }

    /**
     * 优先前往指定订单
     */
    public void prioritizeOrder(UnfinishedOrderItemBean orderItem) {
        // With one order or none there is nothing to reorder.
        if (orderItems.size() <= 1) {
            return;
        }
        if (prioritizedOrders.contains(orderItem)) {
            int index = prioritizedOrders.indexOf(orderItem);
            if (index == 0) {
                // 已经是第一个，不用管了
                return;
            }
            prioritizedOrders.remove(orderItem);
        }
        if (prioritizedOrders.size() > 0) {
            prioritizedOrders.add(0, orderItem);
        } else {
            prioritizedOrders.add(orderItem);
        }
        // Reclassifying without reset moves the order out of its status group, and
        // rebuildOrderList places it at the top.
        classifyOrders(false);
        orderListData.b(orderItems);
        planRoute();
    }

    /*======================================================订单状态推动 事件订阅处理=====================================================*/

    /**
     * 取消订单时 推入无订单状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderCancelNoOrder(ClearOrderEvent orderInfo) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderCancelRePlanNavi(RePlanEvent event) {
        this.order = event.getOrder();
        refreshOrders();
        planRoute();
    }

    @Override
    protected void b() {
        super.b();
        EventBus.getDefault().unregister(this);
        if (naviManager != null) {
            naviManager.removeNaviListener(naviListener);
            naviManager.destroy();
        }
        TrackManager.getInstance(a().getApplicationContext()).setOnTrackLifecycleListener(null);
    }


    /*==========================================行程接单，距离重新计算===========================================*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnLocationChangedEvent(LocationChangeEvent onLocationChangedEvent) {
        // Every location event triggers a road-distance refresh for all orders.
        updateDistances();
    }

    /**
     * Created lazily in updateDistances and then reused.
     */
    DistanceSearch distanceSearch;

    /**
     * Runs on every location event, and only with a fix whose error code is 0. The search
     * object is created once and reused; each call searches with its own query over a copy of
     * the order list. Route distances are fetched on an IO thread
     * because each call blocks.
     */
    private void updateDistances() {
        com.amap.api.maps.model.LatLng current = null;
        AMapLocation gdLoc = LocationHelper.getInstance().getLocation();
        if (gdLoc != null && gdLoc.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            current = new com.amap.api.maps.model.LatLng(gdLoc.getLatitude(), gdLoc.getLongitude());
        }
        // Skips the refresh until a valid fix exists and refreshOrders has created the list.
        if (ObjectUtils.isEmpty(current) || orderItems == null) {
            return;
        }
        if (distanceSearch == null) {
            distanceSearch = new DistanceSearch(a().getApplicationContext());
        }
        final DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
        query.addOrigins(new LatLonPoint(current.latitude, current.longitude));
        // The background loop works on a copy of the list, but the copy holds the same item
        // objects.
        final List<UnfinishedOrderItemBean> items = new ArrayList<>(orderItems);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {
                for (UnfinishedOrderItemBean bean : items) {
                    // Stays 0 for finished orders and when the search throws, so such items are
                    // stored with distance 0.
                    float distance = 0;

                    int itemPhase = getOrderPhase(bean);
                    if (itemPhase == 1) {
                        // 前往上车点
                        NaviLatLng naviLatLng = getNaviLatLng(bean, true);
                        LatLonPoint latLonPoint = new LatLonPoint(naviLatLng.getLatitude(), naviLatLng.getLongitude());
                        // The single query object is reused; its destination is overwritten for
                        // each item in turn.
                        query.setDestination(latLonPoint);
                        try {
                            DistanceResult calculateRouteDistanceResult = distanceSearch.calculateRouteDistance(query);
                            List<DistanceItem> distanceResults = calculateRouteDistanceResult.getDistanceResults();
                            // Only the first result is used, as the query has a single origin and
                            // a single destination.
                            distance = distanceResults.get(0).getDistance();
                        } catch (AMapException e) {
                            e.printStackTrace();
                        }
                    } else if (itemPhase == 2) {
                        // 前往终点
                        NaviLatLng naviLatLng = getNaviLatLng(bean, false);
                        LatLonPoint latLonPoint = new LatLonPoint(naviLatLng.getLatitude(), naviLatLng.getLongitude());
                        query.setDestination(latLonPoint);
                        try {
                            DistanceResult calculateRouteDistanceResult = distanceSearch.calculateRouteDistance(query);
                            List<DistanceItem> distanceResults = calculateRouteDistanceResult.getDistanceResults();
                            distance = distanceResults.get(0).getDistance();
                        } catch (AMapException e) {
                            e.printStackTrace();
                        }

                    }
                    LogUtils.e("更新当前位置与线路距离：" + distance);
                    // the beans are the list's own, changed in place: the flag tells the diff which rows to redraw
                    bean.setNeedUpdateDistance(bean.getDistance() != distance);
                    bean.setDistance(distance);
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // Publishes and sends orderItems itself rather than the copy; the distance changes
                // are visible through the shared items.
                routeOrderListData.b(orderItems);
                OrderStatusSender.getInstance().sendOrderList(orderItems);
            }
        });
    }

}

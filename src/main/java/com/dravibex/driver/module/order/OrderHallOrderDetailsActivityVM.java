/*
 * Backs the order-details screen with network calls and background route searches, publishing
 * results through single-shot live events. Accepting runs as a chain: checkAcceptTip either
 * publishes a tip for the screen to confirm or calls acceptOrder. acceptOrder then calls
 * loadTripOrder(true), which opens the journey screen and finishes. loadTripOrder(false) instead
 * orders the trip's stops by a greedy nearest-next walk from the current location and requests one
 * drive route through them as waypoints. Both route searches add every returned point to one
 * shared bounds builder, which the screen reads to fit its camera.
 */
package com.dravibex.driver.module.order;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RouteSearch;
import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.common.event.online.OnlineStatusEvent;
import com.dravibex.driver.common.dialog.GlobalTipGetOutDialogActivity;
import com.dravibex.driver.common.voice.NaviStateManager;
import com.dravibex.driver.common.map.location.LocationManager;
import com.dravibex.driver.common.map.report.MapUtils;
import com.dravibex.driver.data.entity.AcceptOrderTipBean;
import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.hjq.toast.ToastUtils;
import com.zdkj.utils.util.ActivityUtils;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ThreadUtils;
import com.zhouyou.http.model.ApiResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.greenrobot.eventbus.EventBus;

public class OrderHallOrderDetailsActivityVM extends CYBaseViewModel {
    /**
     * Created on first use by either search and shared by both.
     */
    private RouteSearch routeSearch;
    /**
     * Each call to its search method replaces this task.
     */
    private ThreadUtils.Task singleRouteTask;
    private ThreadUtils.Task multiRouteTask;

    /**
     * Null until a route result arrives. After that it only grows, so the camera fit covers the
     * single route and the multi-stop route together.
     */
    private LatLngBounds.Builder routeBounds;

    public LatLngBounds.Builder getRouteBounds() {
        return routeBounds;
    }

    public SingleLiveEvent<DriveRouteResult> routeLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<DriveRouteResult> multiRouteLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<String> messageLiveData = new SingleLiveEvent<>();
    /**
     * Filled by sortPoints with the ordered stops. It is cleared at the start of each multi-stop
     * calculation, which runs on a background thread.
     */
    private List<LatLonPoint> sortedPoints = new ArrayList<>();

    public OrderHallOrderDetailsActivityVM(Application application) {
        super(application);
    }

    public void loadTripOrder(boolean isNavi) {
        addSubscribe(model.getTripOrder(0, "", "").compose(RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<UnfinishedOrderBean, ApiResult<UnfinishedOrderBean>, BaseViewModel>(this, new SimpleHttpCallBack<UnfinishedOrderBean,
                        ApiResult<UnfinishedOrderBean>>() {
                    @Override
                    public void onSuccess(ApiResult<UnfinishedOrderBean> ret) {
                        super.onSuccess(ret);
                        // True only after an accept succeeds: the trip data goes to the journey
                        // screen and this screen closes. False leads to planning the map route.
                        if (isNavi) {
                            //有行程就进入行程页
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("PARM_UNFINISHEDORDER_BEAN", ret.getData());
                            startActivity(CarpoolingJourneyActivity.class, bundle);
                            OrderHallOrderDetailsActivityVM.this.finish();
                        } else {
                            // The order list is handed on directly, and sortPoints later removes
                            // entries from it and changes their sort status.
                            planMultiRoute(ret.getData().getOrderList());
                        }
                    }
                }, isNavi, true) {}));
    }

    /**
     * 司机上报在线状态
     *
     * @param startLat   状态变更点纬度
     * @param startLon   状态变更点经度
     * @param startAngle 状态变更点角度
     */
    public void reportOnline(double startLat, double startLon, float startAngle) {
        addSubscribe(model.onLine(startLat, startLon, startAngle).compose(RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this, new SimpleHttpCallBack<Object,
                        ApiResult<Object>>() {
                    @Override
                    public void onSuccess(ApiResult<Object> ret) {
                        super.onSuccess(ret);
                        // Sets the app-wide flag the screen checks before accepting, announces the
                        // state by voice and posts an event for other listeners.
                        AppApplication.getInstance().setmIsOnline(true);
                        NaviStateManager.getInstance().speak(ResourceUtils.getString(R.string.tts_ksjd));
                        EventBus.getDefault().post(new OnlineStatusEvent(true));
                    }

                    @Override
                    public void onFail(ApiResult<Object> ret) {
                        super.onFail(ret);
                        // Code 5016 opens a separate dialog activity on top of the current one
                        // with the server's message; other failures just toast it.
                        if (ret.getCode() == 5016) {
                            Intent intent = new Intent(ActivityUtils.getTopActivity(), GlobalTipGetOutDialogActivity.class);
                            intent.putExtra("PARAM_CONTENT", ret.getMsg());
                            OrderHallOrderDetailsActivityVM.this.a(intent);
                        } else {
                            ToastUtils.show(ret.getMsg());
                        }
                    }
                }, false, false) {}));
    }

    public void acceptOrder(long orderId) {
        addSubscribe(model.acceptOrder(orderId).compose(RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this, new SimpleHttpCallBack<Object,
                        ApiResult<Object>>() {
                    @Override
                    public void onSuccess(ApiResult<Object> ret) {
                        super.onSuccess(ret);
                        // Reloading with true sends the driver to the journey screen for the newly
                        // accepted trip.
                        loadTripOrder(true);
                    }
                }, true, true) {}));
    }

    public void checkAcceptTip(long orderId) {
        addSubscribe(model.acceptOrderTip().compose(RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<AcceptOrderTipBean, ApiResult<AcceptOrderTipBean>, BaseViewModel>(this, new SimpleHttpCallBack<AcceptOrderTipBean,
                        ApiResult<AcceptOrderTipBean>>() {
                    @Override
                    public void onSuccess(ApiResult<AcceptOrderTipBean> ret) {
                        super.onSuccess(ret);
                        // Only "Y" shows the tip; any other value, including null, which
                        // TextUtils.equals accepts, goes straight to accepting.
                        if (TextUtils.equals(ret.getData().getIsNeedTip(), "Y")) {
                            messageLiveData.b(ret.getData().getTip());
                        } else {
                            acceptOrder(orderId);
                        }
                    }
                }, true, true) {}));
    }

    /**
     * 开始算路
     */
    public void searchRoute(LatLonPoint startPoint, LatLonPoint endPoint) {
        if (routeSearch == null) {
            routeSearch = new RouteSearch(getApplication().getApplicationContext());
        }

        singleRouteTask = new ThreadUtils.SimpleTask<DriveRouteResult>() {
            @Override
            public DriveRouteResult doInBackground() throws Throwable {
                // Runs the blocking route calculation inside the IO task.
                return calculateRoute();
            }

            @Override
            public void onSuccess(DriveRouteResult result) {
                onRouteResult(result);
            }

            /**
             * 执行算路
             * */
            public DriveRouteResult calculateRoute() throws Throwable {
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                        fromAndTo, 2, null,
                        null, "");// 第一个参数表示路径规划的起点和终点，第三参数表示途经点
                return routeSearch.calculateDriveRoute(query);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // A failure is only logged; nothing is published, so the screen draws no blue
                // route.
                LogUtils.e("算路失败，" + t.getMessage());
            }

            public void onRouteResult(DriveRouteResult result) {
                // Bounds are extended before publishing so the observer's zoom already includes
                // this route.
                includeRouteBounds(result);
                routeLiveData.b(result);
            }
        };
        ThreadUtils.executeByIo(singleRouteTask);
    }

    /**
     * 运输中规划多点算路
     */
    public void planMultiRoute(List<UnfinishedOrderItemBean> points) {
        // Stays empty for a single order, giving a plain two-point route.
        List<LatLonPoint> waypoints = new ArrayList<>();
        if (routeSearch == null) {
            routeSearch = new RouteSearch(getApplication().getApplicationContext());
        }
        multiRouteTask = new ThreadUtils.SimpleTask<DriveRouteResult>() {
            @Override
            public DriveRouteResult doInBackground() throws Throwable {
                return calculateRoute();
            }

            @Override
            public void onSuccess(DriveRouteResult result) {
                onRouteResult(result);
            }

            /**
             * 执行算路
             * */
            public DriveRouteResult calculateRoute() throws Throwable {
                LatLonPoint startPoint;
                LatLonPoint endPoint;
                // With one order, the route goes straight from its pickup to its drop-off,
                // ignoring the current location and the order's status.
                if (points.size() == 1) {
                    startPoint = new LatLonPoint(points.get(0).getStartLatitude(), points.get(0).getStartLongitude());
                    endPoint = new LatLonPoint(points.get(0).getEndLatitude(), points.get(0).getEndLongitude());
                } else {
                    //当前位置
                    LatLonPoint currentPoint = MapUtils.toLatLonPoint(LocationManager.getInstance().getLatLng());
                    sortedPoints.clear();
                    // The current location is only the reference for the first distance and is not
                    // itself a stop. Example: order A has status below 41 and order B has 41 or
                    // more. If A's pickup is nearest, it is taken first. From there, if B's
                    // drop-off is nearer than A's, the sorted stops are A pickup, B drop-off, A
                    // drop-off.
                    sortPoints(currentPoint, points);
                    waypoints.clear();
                    for (int i = 1; i < sortedPoints.size() - 1; i++) {
                        waypoints.add(sortedPoints.get(i));
                    }
                    // The first sorted stop becomes the origin, the last becomes the destination,
                    // and those between become the waypoints.
                    startPoint = sortedPoints.get(0);
                    endPoint = sortedPoints.get(sortedPoints.size() - 1);
                }
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                        fromAndTo, 2, waypoints,
                        null, "");// 第一个参数表示路径规划的起点和终点，第三参数表示途经点
                return routeSearch.calculateDriveRoute(query);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                LogUtils.e("算路失败，" + t.getMessage());
            }

            public void onRouteResult(DriveRouteResult result) {
                includeRouteBounds(result);
                // Published on its own event so the screen draws it grey, apart from the single
                // route.
                multiRouteLiveData.b(result);
            }
        };
        ThreadUtils.executeByIo(multiRouteTask);
    }

    /**
     * Synchronized so the additions from the two route results are serialised on the shared
     * builder.
     */
    private synchronized void includeRouteBounds(DriveRouteResult result) {
        if (routeBounds == null) {
            routeBounds = new LatLngBounds.Builder();
        }
        // Only the first path's step polylines are added, point by point.
        DrivePath drivePath = result.getPaths().get(0);
        Iterator<DriveStep> iterator = drivePath.getSteps().iterator();
        while (iterator.hasNext()) {
            for (LatLonPoint latLonPoint : iterator.next().getPolyline()) {
                routeBounds.include(MapUtils.toLatLng(latLonPoint));
            }
        }
    }

    /**
     * 对一组订单的起点和终点进行排序
     */
    private void sortPoints(LatLonPoint currentLocation, List<UnfinishedOrderItemBean> points) {
        // Each call appends one stop and, for sort status 0 or 1, either removes an order or moves
        // it from status 0 to 1. Each order therefore gives at most two stops, and the recursion
        // ends when the list is empty.
        if (points.size() <= 0) {
            return;
        }
        LatLonPoint orderNearestPoint = null;
        UnfinishedOrderItemBean nearestOrder = null;
        // Uses straight-line metres. The strict comparison below keeps the earliest order in the
        // list when distances tie.
        float shortestDistance = Float.MAX_VALUE;
        for (int i = 0; i < points.size(); i++) {
            UnfinishedOrderItemBean order = points.get(i);
            LatLonPoint latLonPoint = null;
            switch (order.getSortStatus()) {
                case 0:
                    //获取距离排序点（未接订单取起点，已接订单取终点）
                    latLonPoint = getSortPoint(order);
                    break;
                case 1:
                    //订单已接送完成，判断下一个点为订单终点
                    latLonPoint = new LatLonPoint(order.getEndLatitude(), order.getEndLongitude());
                    break;
            }
            // Later calls measure from the previously chosen stop, not from the driver, so the
            // walk is greedy nearest-next.
            float distance = calcDistance(currentLocation, latLonPoint);
            if (distance < shortestDistance) {
                shortestDistance = distance;
                orderNearestPoint = latLonPoint;
                nearestOrder = order;
            }
        }
        sortedPoints.add(orderNearestPoint);
        switch (nearestOrder.getSortStatus()) {
            case 0:
                //修改排序状态
                if (nearestOrder.getStatus() < 41) {
                    nearestOrder.setSortStatus(1);
                    LogUtils.e("距离排序：" + ",距离：" + shortestDistance + "," + nearestOrder.getStartAddress());
                } else {
                    LogUtils.e("距离排序：" + ",距离：" + shortestDistance + "," + nearestOrder.getEndAddress());
                    //已上车未接送下车，一次送完，直接移除
                    points.remove(nearestOrder);
                }
                break;
            case 1:
                //移除已排序的项
                points.remove(nearestOrder);
                LogUtils.e("距离排序：" + ",距离：" + shortestDistance + "," + nearestOrder.getEndAddress());
                break;
        }
        if (points.size() > 0) {
            // Recurses from the chosen stop with the reduced or updated list.
            sortPoints(orderNearestPoint, points);
        }
    }

    /**
     * 返回已上车的起点或终点
     * */
    private LatLonPoint getSortPoint(UnfinishedOrderItemBean order) {
        //获取距离排序点（未接订单取起点，已接订单取终点）
        if (order.getStatus() < 41) {
            //未接
            return new LatLonPoint(order.getStartLatitude(), order.getStartLongitude());
        } else {
            //已上车，判断下一个点为订单终点
            return new LatLonPoint(order.getEndLatitude(), order.getEndLongitude());
        }
    }

    /**
     * 计算起点到订单终点或起点到起点的距离
     */
    private Float calcDistance(LatLonPoint currentLocation, LatLonPoint latLonPoint) {
        LatLng currentLatLng = MapUtils.toLatLng(currentLocation);
        LatLng orderLatLng = MapUtils.toLatLng(latLonPoint);
        // AMapUtils.calculateLineDistance gives the straight-line distance in metres, boxed to
        // Float here and unboxed by the caller.
        return AMapUtils.calculateLineDistance(currentLatLng, orderLatLng);
    }
}

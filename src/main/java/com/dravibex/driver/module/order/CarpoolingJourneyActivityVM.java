/*
 * Runs a carpool trip made of several orders. It splits the order list into active and completed
 * items, orders the active ones by departure time or by a greedy nearest-target walk, and hands
 * them to the navigation manager as waypoints. Server calls for pick-up, arrival and drop-off
 * change each item's numeric status, and the status thresholds drive target choice, sorting, voice
 * prompts and distance refresh: below 41 targets the start point, 41 and up targets the end point,
 * and 51 and up counts as done. The shared orderItems list is rebuilt in place and republished
 * after each change, and trip mileage comes from a start marker in preferences plus the track
 * service, queried when the last order ends. setUnfinishedOrder must run before classifyItems,
 * reloadOrders or the reload handlers, and initNavi must run before any route planning.
 */
package com.dravibex.driver.module.order;

import android.app.Application;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceItem;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.app.base.CYBaseViewModel;
import com.dravibex.driver.common.event.PathStrategyEvent;
import com.dravibex.driver.common.event.order.RefreshOrderEvent;
import com.dravibex.driver.common.event.location.LocationChangeEvent;
import com.dravibex.driver.common.event.order.OrderCancelEvent;
import com.dravibex.driver.common.event.trip.OrderStateEvent;
import com.dravibex.driver.common.event.trip.UpdateOrderDataEvent;
import com.dravibex.driver.common.map.location.LocationManager;
import com.dravibex.driver.common.map.navi.NaviListener;
import com.dravibex.driver.common.map.navi.NaviManager;
import com.dravibex.driver.common.map.track.MapSdkInitializer;
import com.dravibex.driver.common.map.track.TrackCallback;
import com.dravibex.driver.common.map.track.TrackLifecycleAdapter;
import com.dravibex.driver.common.voice.NaviStateManager;
import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.data.source.http.callback.SimpleHttpCallBack;
import com.dravibex.driver.data.source.http.service.CYBaseSubscriber3;
import com.dravibex.driver.module.im.manager.ImMessageManager;
import com.dravibex.driver.utils.PriceFormatter;
import com.dravibex.driver.utils.ResourceUtils;
import com.hjq.toast.ToastUtils;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zdkj.utils.util.ThreadUtils;
import com.zhouyou.http.model.ApiResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼车行程中 ViewModel
 */
public class CarpoolingJourneyActivityVM extends CYBaseViewModel {

    /**
     * Set by setUnfinishedOrder; its batch number keys the trip start marker and is reused by the
     * reload handlers.
     */
    private UnfinishedOrderBean unfinishedOrder; //行程单
    /**
     * Same list object as unfinishedOrder.getOrderList(); rebuildItems clears and refills it, so
     * it holds active items first and completed ones after.
     */
    private List<UnfinishedOrderItemBean> orderItems; //行程单订单列表
    /**
     * rebuildItems may replace this reference, or empty the list as a side effect of sorting, so
     * other code should not hold on to it.
     */
    private List<UnfinishedOrderItemBean> activeItems = new ArrayList<>(); //未完成的订单
    /**
     * The items actually sent to planRoute. In distance mode it leaves out cargo items split off
     * by sortByDistance; in departure-time mode it is the very same list as activeItems.
     */
    private List<UnfinishedOrderItemBean> routeItems = new ArrayList<>(); //用于规划的订单
    /**
     * Holds items at status 51 or above; onOrderStatusChanged also appends items that reach 51, 71
     * or 72.
     */
    private List<UnfinishedOrderItemBean> completedItems = new ArrayList<>(); //已完成的订单
    /**
     * When true, refreshRoute and status changes re-sort by distance from the current position and
     * replan the route; when false, departure-time order is kept and no route is planned.
     */
    private boolean followMode; //重新规划模式，还是按地图跟随模式
    /**
     * Origin for the nearest-neighbour sort. navigateToOrder moves it to a chosen item's target,
     * while planRoute starts from the device's last fix instead.
     */
    private LatLng currentLocation; //当前定位
    private NaviManager naviManager; //导航管理器
    private DistanceSearch distanceSearch; //距离搜索
    private DistanceSearch.DistanceQuery distanceQuery; //距离搜索计算查询
    /**
     * True while any item has status 1 or 11; while it is false, a successful route calculation
     * starts or resumes mileage tracking.
     */
    private boolean hasOngoingOrder;
    /**
     * Set by finishOrderTrip only when a start marker exists; otherwise the previous value, 0 at
     * first, is uploaded.
     */
    private long journeyDuration = 0; //行程时长
    /**
     * Cleared while a background distance pass runs and set again on success, failure or cancel,
     * so location events that arrive in the meantime are dropped, not queued. volatile keeps
     * writes visible across threads.
     */
    private volatile boolean distanceUpdatable = true; //锁，控制距离是否可以更新
    /**
     * Only its size is read: when it is non-empty and strategy flag 4 is off, rebuildItems turns
     * on the cargo split.
     */
    private ArrayList<Long> specialOrderIds = new ArrayList<>(); //bigTypeId 为 6 的未完成订单id
    /**
     * Refilled by the outer sortByDistance call when the cargo split is on; rebuildItems appends
     * these items after the distance-sorted ones, so they show in the list but stay off the route.
     */
    private ArrayList<UnfinishedOrderItemBean> cargoItems = new ArrayList<>(); //货运订单项
    /**
     * Emits the live orderItems list itself, not a copy, whenever its order or statuses change.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<List<UnfinishedOrderItemBean>> orderItemsEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    /**
     * Emits orderItems after a distance pass; items whose needUpdateDistance flag is true have a
     * changed distance.
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<List<UnfinishedOrderItemBean>> distanceUpdateEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    /**
     * 无状态为 1 或 11 的订单时为 1，否则为 0
     */
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Integer> statusEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>();
    public me.goldze.mvvmhabit.bus.event.SingleLiveEvent<Integer> navigationEvent = new me.goldze.mvvmhabit.bus.event.SingleLiveEvent<>(); //定位失败时的错误码

    public CarpoolingJourneyActivityVM(Application application) {
        super(application);
        // The @Subscribe handlers below rely on this registration, which onCleared undoes.
        EventBus.getDefault().register(this);
    }

    public void setNaviMode(boolean followMode) {
        // Only stores the flag; it takes effect at the next refreshRoute, status change or reload.
        this.followMode = followMode;
    }

    /**
     * 对订单进行分类，分为未完成及已完成
     */
    public void classifyItems() {
        // Derived state is reset first so repeated calls don't pile up duplicates. Example:
        // statuses [11, 31, 71] give hasOngoingOrder true, two active items, the 71 item in
        // completed, and statusEvent receives 0.
        activeItems.clear();
        completedItems.clear();
        hasOngoingOrder = false;
        specialOrderIds.clear();
        // Walks orderItems in its current order, so both lists keep the relative order they had
        // there.
        for (int i = 0; i < orderItems.size(); i++) {
            UnfinishedOrderItemBean item = orderItems.get(i);
            int status = item.getStatus();
            if (status == 1 || status == 11) {
                hasOngoingOrder = true;
            }
            // 51 is the same threshold hasUnfinishedItems uses.
            if (status >= 51) {
                completedItems.add(item); //已完成的订单
            } else {
                if (item.getBigTypeId() == 6) {
                    specialOrderIds.add(Long.valueOf(item.getOrderId()));
                }
                activeItems.add(item);
            }
        }
        statusEvent.b(!hasOngoingOrder ? 1 : 0);
    }

    /**
     * Rebuilds orderItems in place as active items followed by completed items. Type 1 orders by
     * departure time; any other value walks nearest-target-first from currentLocation. Callers
     * publish orderItemsEvent afterwards, and only the distance paths go on to planRoute.
     */
    private void rebuildItems(int type) {
        // Clearing first loses nothing because activeItems and completedItems together hold every
        // item from the last classifyItems pass.
        orderItems.clear();
        if (type == 1) { //根据订单规划
            // The sort works in place, so routeItems, activeItems and the returned list are one
            // object after this line.
            routeItems = activeItems = sortByDepartureTime(activeItems);
            orderItems.addAll(activeItems);
        } else {
            if (currentLocation == null) { //获取当前定位
                currentLocation = LocationManager.getInstance().getLastLatLng();
            }
            // Cargo is split out only while some active item has bigTypeId 6 and strategy flag 4
            // is off. navigateToOrder sets that flag when heading to a bigTypeId 8 item.
            boolean needJoinCargo = specialOrderIds.size() > 0 && !AppApplication.getInstance().getPathPlanningStrategies()[4];
            // sortByDistance removes each chosen item from activeItems and leaves it empty; the
            // fresh list passed in collects the result and becomes routeItems.
            routeItems = sortByDistance(true, needJoinCargo, currentLocation, activeItems, new ArrayList<>());
            // Example: active [P, C, Q], where C has bigTypeId 8, with the split on. C moves into
            // cargoItems, routeItems becomes e.g. [Q, P] by distance, and the list shows [Q, P, C]
            // while only Q and P are routed.
            if (needJoinCargo) { //把已选择的货运单聚合排在最后
                activeItems.clear();
                activeItems.addAll(routeItems);
                activeItems.addAll(cargoItems);
            } else {
                // Without the split, the emptied activeItems is replaced by the sorted list, so
                // both fields refer to one list.
                activeItems = routeItems;
            }
            orderItems.addAll(activeItems);
        }
        // Completed items always follow the active ones, so index 0 of orderItems is the first
        // active item whenever one exists.
        orderItems.addAll(completedItems);
    }

    /**
     * 按距离由近及远排序订单任务点
     *
     * @param firstIn        是否为首次调用
     * @param containsCargo  是否将货运单取出单独排列
     * @param currentLatLng  当前所在的定位点
     * @param itemBeans      待排序的订单项
     * @param sortedItemList 已排序的订单项
     * @return 按距离由近及远排序的订单数据列表
     */
    private List<UnfinishedOrderItemBean> sortByDistance(boolean firstIn, boolean containsCargo, LatLng currentLatLng, List<UnfinishedOrderItemBean> itemBeans, List<UnfinishedOrderItemBean> sortedItemList) {
        // Empty input returns the accumulator unchanged; rebuildItems then gets an empty
        // routeItems and planRoute returns early.
        if (itemBeans.size() <= 0) {
            return sortedItemList;
        }
        // Cargo is pulled out only on the outer call; the recursive calls pass firstIn as false,
        // so cargoItems is not cleared again.
        if (firstIn && containsCargo) {
            Iterator<UnfinishedOrderItemBean> iterator = itemBeans.iterator();
            cargoItems.clear();
            while (iterator.hasNext()) {
                UnfinishedOrderItemBean item = iterator.next();
                if (item.getBigTypeId() == 8) {
                    cargoItems.add(item);
                    iterator.remove();
                }
            }
        }
        int miniIndex = 0;
        float miniDistance = Float.MAX_VALUE;
        // Measures the straight-line distance to each remaining item's current target, its start
        // below status 41 and its end otherwise. The strict < sends ties to the lower index.
        for (int i = 0; i < itemBeans.size(); i++) {
            float distance = calcDistance(currentLatLng, toNaviLatLng(itemBeans.get(i)));
            if (distance < miniDistance) {
                miniIndex = i;
                miniDistance = distance;
            }
        }
        UnfinishedOrderItemBean miniItem = itemBeans.get(miniIndex);
        LogUtils.e("距离排序：" + miniIndex + ",距离：" + miniDistance + "," + miniItem.getStartAddress() + "- " + miniItem.getEndAddress());
        sortedItemList.add(miniItem);
        // remove(Object) matches by equals and takes the chosen element out of the caller's list,
        // which is how activeItems ends up emptied.
        itemBeans.remove(miniItem);
        if (itemBeans.size() > 0) {
            // Greedy nearest-neighbour: the next search starts at the picked item's target.
            // Example: from A, with P at 1 km and Q at 3 km, P comes first, then Q is measured
            // from P's target. The recursion depth equals the item count.
            sortByDistance(false, containsCargo, getTargetLatLng(miniItem), itemBeans, sortedItemList);
        }
        return sortedItemList;
    }

    /**
     * 按起点时间由近及远排序
     *
     * @param itemBeans 待排序的订单项
     */
    private List<UnfinishedOrderItemBean> sortByDepartureTime(List<UnfinishedOrderItemBean> itemBeans) {
        // Bubble sort in place, ascending by getDepartureTime; the strict > keeps equal times in
        // their original order. Example: [30, 10, 20] becomes [10, 20, 30] after the first pass,
        // and the second pass swaps nothing.
        for (int i = 0; i < itemBeans.size() - 1; i++) {
            for (int j = 1; j < itemBeans.size() - i; j++) {
                UnfinishedOrderItemBean item1 = itemBeans.get(j - 1);
                UnfinishedOrderItemBean item2 = itemBeans.get(j);
                if (item1.getDepartureTime() > item2.getDepartureTime()) {
                    itemBeans.set(j - 1, item2);
                    itemBeans.set(j, item1);
                }
            }
        }
        // Returns the same list it was given.
        return itemBeans;
    }

    /**
     * 到达出发点，接乘客
     *
     * @param batchNo 批次号
     */
    public void pickUpPassengers2(String batchNo) {
        // Pick-up for the whole batch. On success only the local state changes; nothing is
        // reloaded from the server.
        addSubscribe(model.pickUpPassengers(batchNo)
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this,
                        new SimpleHttpCallBack<Object, ApiResult<Object>>() {
                            @Override
                            public void onSuccess(ApiResult<Object> cyBaseResponse) {
                                super.onSuccess(cyBaseResponse);
                                // The start marker is stored as "batchNo#millis". It is written
                                // only when the stored value does not start with this batch number,
                                // so repeated pick-ups keep the first start time. finishOrderTrip
                                // reads the part after '#'.
                                String startTimeString = PreferenceHelper.getInstance().getString("KEY_ZX_ORDER_START_TIME");
                                //行程里程时间只获取当前行程批次号最早的一次开始
                                if (TextUtils.isEmpty(startTimeString) || !startTimeString.startsWith(String.valueOf(unfinishedOrder.getBatchNo()) + "#")) {
                                    //开始行程，开始计录行程里程
                                    ensureTerminal();
                                    PreferenceHelper.getInstance().put("KEY_ZX_ORDER_START_TIME", unfinishedOrder.getBatchNo() + "#" + System.currentTimeMillis());
                                }
                                speak(ResourceUtils.getString(R.string.The_journey_has_begun_Please_drive_safely));
                                // Each item at status 1, 11 or 12 moves to 21 and its chat record
                                // is refreshed; items at other statuses are left as they are.
                                for (UnfinishedOrderItemBean itemBean : orderItems) {
                                    int status = itemBean.getStatus();
                                    if (status == 1 || status == 11 || status == 12) {
                                        itemBean.setStatus(21);
                                        //修改关联订单的聊天消息
                                        ImMessageManager.getInstance().updateOrder(itemBean);
                                    }
                                }
                                // Rerunning the split after these changes clears hasOngoingOrder,
                                // since no item is left at 1 or 11, so statusEvent emits 1.
                                classifyItems();
                                orderItemsEvent.b(orderItems);
                            }
                        }, true, true) {}));
    }

    /**
     * 到达上车点，确认乘客上车
     */
    public void arriveAtStart(final UnfinishedOrderItemBean itemBean) {
        // Marks one item as arrived at its start. Status 31 stays below 41, so its start point
        // remains its target; no re-sort or replan follows.
        addSubscribe(model.arrivedStart(itemBean.getOrderId())
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this,
                        new SimpleHttpCallBack<Object, ApiResult<Object>>() {
                            @Override
                            public void onSuccess(ApiResult<Object> cyBaseResponse) {
                                super.onSuccess(cyBaseResponse);
                                // Items with bigTypeId 8 get the shipping prompt and all others
                                // the passenger prompt, the same split used in speakNextStep and
                                // onOrderStatusChanged.
                                if (itemBean.getBigTypeId() == 8) {
                                    speak(ResourceUtils.getString(R.string.TTS_Arrive_at_the_shipping_location_and_prepare_for_shipping));
                                } else {
                                    speak(ResourceUtils.getString(R.string.Arrive_at_the_pick_up_point_and_wait_for_passengers_to_get_on));
                                }
                                //更新数据列表项
                                updateItemStatus(itemBean, 31);
                                //修改聊天室订单状态
                                ImMessageManager.getInstance().updateOrder(itemBean);
                            }
                        }, true, true) {}));
    }

    /**
     * 乘客上车，去到目的地
     */
    public void goToEnd(final UnfinishedOrderItemBean itemBean) {
        // Moves one item to 41, which switches its target from start to end.
        addSubscribe(model.goToEndLocation(itemBean.getOrderId())
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this,
                        new SimpleHttpCallBack<Object, ApiResult<Object>>() {
                            @Override
                            public void onSuccess(ApiResult<Object> cyBaseResponse) {
                                super.onSuccess(cyBaseResponse);
                                //更新数据列表项
                                updateItemStatus(itemBean, 41);
                                //修改聊天室订单状态
                                ImMessageManager.getInstance().updateOrder(itemBean);
                                // Runs after the status is already 41, which the status check
                                // inside relies on; in follow mode it replans and announces the
                                // next stop.
                                onOrderStatusChanged(itemBean);
                            }
                        }, true, true) {}));
    }

    /**
     * 到达目的地，确认乘客下车
     */
    public void arriveAtEnd(final UnfinishedOrderItemBean itemBean) {
        // Marks one item as dropped off at status 71.
        addSubscribe(model.arrivedEnd(itemBean.getOrderId())
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this,
                        new SimpleHttpCallBack<Object, ApiResult<Object>>() {
                            @Override
                            public void onSuccess(ApiResult<Object> cyBaseResponse) {
                                super.onSuccess(cyBaseResponse);
                                //更新数据列表项
                                updateItemStatus(itemBean, 71);
                                int idx = orderItems.indexOf(itemBean);
                                LogUtils.e(idx);
                                //修改聊天室订单状态
                                ImMessageManager.getInstance().updateOrderStatus(itemBean, 71);

                                // Checked after updateItemStatus, so the item just set to 71 no
                                // longer counts. Example: remaining statuses [71, 41] continue the
                                // trip; [71, 71] end it.
                                boolean hasUnFinishedItems = hasUnfinishedItems();
                                if (hasUnFinishedItems) {
                                    onOrderStatusChanged(itemBean);
                                    orderItemsEvent.b(orderItems);
                                } else {
                                    //刷新待接单和已完成订单列表
                                    EventBus.getDefault().post(new OrderStateEvent(1));
                                    EventBus.getDefault().post(new RefreshOrderEvent());
                                    //完成本次行程，记录总里程
                                    finishOrderTrip(itemBean);
                                }
                            }
                        }, true, true) {}));
    }

    /**
     * 加载行程单数据
     *
     * @param batchNo 批次号
     */
    public void loadTripOrder(String batchNo) {
        // Reloads the whole trip; on success the server's copy replaces unfinishedOrder and
        // orderItems before the list is reclassified and rerouted.
        addSubscribe(model.getTripOrder(3, batchNo, "")
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<UnfinishedOrderBean, ApiResult<UnfinishedOrderBean>, BaseViewModel>(this,
                        new SimpleHttpCallBack<UnfinishedOrderBean, ApiResult<UnfinishedOrderBean>>() {
                            @Override
                            public void onSuccess(ApiResult<UnfinishedOrderBean> cyBaseResponse) {
                                super.onSuccess(cyBaseResponse);
                                // An empty order list means nothing remains for this batch, so the
                                // screen closes instead of classifying.
                                if (ObjectUtils.isEmpty(cyBaseResponse.getData().getOrderList())) {
                                    exitJourney(); //退出本次行程
                                } else {
                                    //初始订单数据
                                    setUnfinishedOrder(cyBaseResponse.getData());
                                    // setUnfinishedOrder has to come first because reloadOrders
                                    // reads the new list.
                                    reloadOrders();
                                }
                            }

                            @Override
                            public void onFail(ApiResult<UnfinishedOrderBean> cyBaseResponse) {
                                // Only 401 closes the screen; other failures keep the current
                                // local data.
                                if (cyBaseResponse.getCode() == 401) {
                                    exitJourney(); //退出本次行程
                                }
                            }
                        }, true, true) {}));
    }

    /**
     * 初始化导航，并监听导航事件
     */
    public void initNavi() {
        // The manager is created and the listener enabled only once, but init runs on every call
        // with the same listener.
        if (naviManager == null) {
            naviManager = new NaviManager();
            naviListener.setEnabled(true);
        }
        naviManager.init(getApplication().getApplicationContext(), naviListener);
    }

    /**
     * 导航至地图上的某点
     */
    public void navigateToOrder(UnfinishedOrderItemBean itemBean) {
        LogUtils.e("导航去：" + itemBean.getStartAddress() + "- " + itemBean.getEndAddress() + "，index：" + activeItems.indexOf(itemBean));
        // Moving the origin to the chosen item's target gives that item distance zero, so the sort
        // puts it first unless an earlier item shares the exact point. The route itself still
        // starts at the device's last fix.
        currentLocation = getTargetLatLng(itemBean);
        speakNextStep(itemBean);
        // Setting strategy flag 4 turns off the cargo split in rebuildItems, so cargo items join
        // the distance sort and the route. The flag lives in the shared application array and is
        // not reset here.
        if (itemBean.getBigTypeId() == 8) {
            AppApplication.getInstance().getPathPlanningStrategies()[4] = true;
        }
        // The emitted list reflects the new order before the route request goes out.
        rebuildItems(2); //以该订单的目标点为起点重建路线
        orderItemsEvent.b(orderItems);
        //重新规划路线
        planRoute();
    }

    /**
     * Same start/end rule as getTargetLatLng, returned as the navigation point type used for
     * waypoints and distance queries.
     */
    private NaviLatLng toNaviLatLng(UnfinishedOrderItemBean itemBean) {
        int status = itemBean.getStatus();
        if (status < 41) { //未开始行程前站在拼车点上，距离是乘客车程的起点
            return new NaviLatLng(itemBean.getStartLatitude(), itemBean.getStartLongitude());
        } else {
            return new NaviLatLng(itemBean.getEndLatitude(), itemBean.getEndLongitude());
        }
    }

    public void updateCurrentLocation(LatLng currentLocation) {
        // A null fix is ignored, so the last origin and route stay as they are.
        if (currentLocation == null) {
            return;
        }
        this.currentLocation = currentLocation;
        // Every accepted fix reorders the list and requests a fresh route.
        rebuildItems(2); //当前定位更新后以新定位为起点重新计算距离重新排列订单
        orderItemsEvent.b(orderItems);
        //重新规划路线
        planRoute();
    }

    /**
     * 规划距离、时间最短的行程路线
     */
    public void planRoute() {
        // Voice output stops before any early return.
        NaviStateManager.getInstance().stopSpeaking();
        // An empty orderItems shows a toast. A non-empty orderItems with an empty routeItems, for
        // example only completed items or only split-off cargo, stops navigation and returns
        // without a message.
        if (orderItems.size() <= 0) {
            ToastUtils.show("数据为空！");
            return;
        }
        naviManager.stopNavi();
        if (routeItems.isEmpty()) {
            return;
        }
        //自动规划路线必定以自己当前定位为起点
        NaviLatLng startLatLng = null;
        AMapLocation currentLocation = LocationManager.getInstance().getLastLocation();
        // Only a fix with LOCATION_SUCCESS is used; a failed fix sends its error code through
        // navigationEvent, and -1 is sent when there is no fix at all.
        if (currentLocation != null && currentLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            startLatLng = new NaviLatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
        }
        if (ObjectUtils.isEmpty(startLatLng)) {
            if (currentLocation != null) {
                navigationEvent.b(currentLocation.getErrorCode());
            } else {
                navigationEvent.b(-1);
            }
            return;
        }
        //规划起点终点
        naviManager.reset();
        naviManager.clearRoutes();//清空之前规划的路线
        naviManager.clearWayPoints();//清空之前规划的导航点
        naviManager.setStartPoint(startLatLng);
        int startIndex = 0;
        // All route items except the last become waypoints in list order, and the last one is the
        // end point. Example: three items give two waypoints and an end; one item gives no
        // waypoints.
        for (int i = startIndex; i < routeItems.size() - 1; i++) {
            naviManager.addWayPoint(toNaviLatLng(routeItems.get(i)));
        }
        naviManager.setEndPoint(toNaviLatLng(routeItems.get(routeItems.size() - 1)));
        //设置规划策略并算路
        applyRouteStrategy();
    }

    /**
     * 计算路线时要应用最新的路径规划策略
     */
    public void applyRouteStrategy() {
        // naviManager must already exist from initNavi. The result arrives through naviListener:
        // success starts navigation, failure only closes the loading dialog.
        boolean[] strategies = AppApplication.getInstance().getPathPlanningStrategies();
        // The flags are passed in index order 0, 2, 1, 3. Keep this mapping in step with whatever
        // fills getPathPlanningStrategies.
        naviManager.calculateDriveRoute(strategies[0], strategies[2], strategies[1], strategies[3], false);
    }

    /**
     * 更新当前位置到各订单目标点的距离
     */
    public void updateDistances() {
        // Lets only one pass run at a time: a call while a pass runs returns at once, so frequent
        // location events start at most one pass.
        if (!distanceUpdatable) {
            return;
        }
        distanceUpdatable = false;
        // Iterating a snapshot keeps the background thread off the live list, which rebuildItems
        // may clear. The items themselves are shared, so the distances land on the same objects
        // orderItems holds.
        final List<UnfinishedOrderItemBean> items = new ArrayList<>(orderItems);
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Void>() {
            @Override
            public Void doInBackground() throws Throwable {
                AMapLocation currentLocation = LocationManager.getInstance().getLastLocation();
                LatLng currentLatLng = null;
                if (currentLocation != null && currentLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    currentLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
                }
                // Without a successful fix the task returns null normally, which still reaches
                // onSuccess and re-enables updates.
                if (ObjectUtils.isEmpty(currentLatLng)) {
                    return null;
                }
                // Both search objects are created lazily and reused by later passes; the query's
                // origin and destination are overwritten each time.
                if (distanceSearch == null) {
                    distanceSearch = new DistanceSearch(getApplication().getApplicationContext());
                }
                if (distanceQuery == null) {
                    distanceQuery = new DistanceSearch.DistanceQuery();
                }
                ArrayList<LatLonPoint> origins = new ArrayList<>();
                origins.add(new LatLonPoint(currentLatLng.latitude, currentLatLng.longitude));
                distanceQuery.setOrigins(origins);
                for (UnfinishedOrderItemBean itemBean : items) {
                    float calculateDistance = 0;
                    int stage = getStageType(itemBean);
                    // Stages 1 and 2, status up to 41, get a route distance to their current
                    // target. Stage 3 items get 0, as do items whose query throws.
                    if (stage == 1 || stage == 2) {
                        NaviLatLng startLatLng = toNaviLatLng(itemBean);
                        LatLonPoint destination = new LatLonPoint(startLatLng.getLatitude(), startLatLng.getLongitude());
                        distanceQuery.setDestination(destination);
                        try {
                            DistanceResult distanceResult = distanceSearch.calculateRouteDistance(distanceQuery);
                            // The query has a single origin, so the first result belongs to this
                            // destination.
                            DistanceItem distanceItem = distanceResult.getDistanceResults().get(0);
                            calculateDistance = distanceItem.getDistance();
                        } catch (AMapException e) {
                            e.printStackTrace();
                        }
                    }
                    // Exact float comparison: any change flags the item, so the list redraws only
                    // the distance text that changed.
                    if (itemBean.getDistance() != calculateDistance) {
                        itemBean.setDistance(calculateDistance);
                        //通知列表更新距离文字
                        itemBean.setNeedUpdateDistance(true);
                    } else {
                        itemBean.setNeedUpdateDistance(false);
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                onDistancesUpdated(result);
            }

            public void onDistancesUpdated(Void result) {
                distanceUpdatable = true;
                // Publishes orderItems, not the snapshot, even when the task skipped the pass for
                // lack of a fix.
                distanceUpdateEvent.b(orderItems);
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // Failure and cancel also re-arm the flag; without this, one error would block
                // every later update.
                distanceUpdatable = true;
            }

            @Override
            public void onCancel() {
                super.onCancel();
                distanceUpdatable = true;
            }
        });
    }

    /**
     * Starts the track service for the stored driverId with a terminal-query callback, a
     * terminal-creation callback and trackListener for lifecycle events. A successful query only
     * logs; a failed query and every creation result go to handleTrackError.
     */
    private void ensureTerminal() {
        //申请终端 createTerminal
        MapSdkInitializer.getInstance(getApplication().getApplicationContext()).startTrack(PreferenceHelper.getInstance().getString("driverId"), new TrackCallback() {
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse rsp) {
                super.onQueryTerminalCallback(rsp);
                if (rsp.isSuccess()) {
                    LogUtils.e("终端不存在，请先使用轨迹上报示例页面创建终端和上报轨迹");
                } else {
                    LogUtils.e("终端查询失败，" + rsp.getErrorCode() + "," + rsp.getErrorMsg());
                    handleTrackError(rsp.getErrorCode());
                }
            }
        }, new TrackCallback() {
            @Override
            public void onCreateTerminalCallback(AddTerminalResponse rsp) {
                super.onCreateTerminalCallback(rsp);
                handleTrackError(rsp.getErrorCode());
            }
        }, trackListener);
    }

    private void handleTrackError(int errorCode) {
        // Any code outside these seven calls ensureTerminal again. No retry count or delay is kept
        // here, so a failure code that keeps repeating keeps restarting the track setup.
        if (errorCode != 2016
                && errorCode != 3002
                && errorCode != 2017
                && errorCode != 2019
                && errorCode != 2020
                && errorCode != 2021
                && errorCode != 20150) {
            ensureTerminal();
        }
    }

    /**
     * 本次行程完成，缓存征程里程时间，更新行程里程
     */
    private void finishOrderTrip(UnfinishedOrderItemBean itemBean) {
        // The marker has the form batchNo#millis, written by pickUpPassengers2 or by the
        // route-success callback.
        String startTimeString = PreferenceHelper.getInstance().getString("KEY_ZX_ORDER_START_TIME");
        long endTime = System.currentTimeMillis();
        PreferenceHelper.getInstance().put("KEY_ZX_ORDER_END_TIME", endTime);
        // The end time is stored and then read back, so the query uses the stored value.
        endTime = PreferenceHelper.getInstance().getLong("KEY_ZX_ORDER_END_TIME");
        // Without a marker containing '#', start equals end, the query window is empty, and
        // journeyDuration keeps its previous value.
        long startTime = endTime;
        if (!TextUtils.isEmpty(startTimeString) && startTimeString.contains("#")) {
            // split("#")[1] takes the millis part; example: "42#5000" gives startTime 5000. A
            // non-numeric part throws NumberFormatException.
            startTime = Long.valueOf(startTimeString.split("#")[1]);
            // Uses a fresh clock reading, slightly later than endTime.
            journeyDuration = System.currentTimeMillis() - startTime;
        }
        // Gathering stops before the distance query for the start–end window is sent.
        MapSdkInitializer.getInstance(getApplication().getApplicationContext()).stopGather(); //结束采集
        MapSdkInitializer.getInstance(getApplication().getApplicationContext()).queryDistance(PreferenceHelper.getInstance().getString("driverId"), startTime, endTime, 1, 1, 200, new TrackCallback() {
            @Override
            public void onDistanceCallback(DistanceResponse distanceResponse) {
                if (distanceResponse.isSuccess()) {
                    LogUtils.e("行驶里程查询成功，" + distanceResponse.getDistance());
                    // The returned distance is divided by 1000.0 before upload; example: 12500
                    // becomes 12.5.
                    updateTripDistance(itemBean.getOrderId(), distanceResponse.getDistance() / 1000.0, journeyDuration);
                } else {
                    LogUtils.e("行驶里程查询失败，" + distanceResponse.getErrorCode());
                    //上传0公里
                    updateTripDistance(itemBean.getOrderId(), 0, journeyDuration);
                }
            }

            // A terminal-query answer here is handled like a failed mileage lookup, and the
            // duration is still sent.
            @Override
            public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {
                super.onQueryTerminalCallback(queryTerminalResponse);
                LogUtils.e("行驶里程查询失败，" + queryTerminalResponse.getErrorCode());
                //上传0公里
                updateTripDistance(itemBean.getOrderId(), 0, journeyDuration);
            }
        });
    }

    /**
     * 记录行程里程和行程时间
     */
    public void updateTripDistance(long orderId, double totalDistance, long tripDuration) {
        // Final step of a finished trip: only a successful upload announces completion and closes
        // the screen; on failure the screen stays open.
        addSubscribe(model.arrivedEndUpdateZxDistance(orderId, totalDistance, tripDuration)
                .compose(me.goldze.mvvmhabit.utils.RxUtils.a())
                .subscribeWith(new CYBaseSubscriber3<Object, ApiResult<Object>, BaseViewModel>(this,
                        new SimpleHttpCallBack<Object, ApiResult<Object>>() {
                            @Override
                            public void onSuccess(ApiResult<Object> cyBaseResponse) {
                                super.onSuccess(cyBaseResponse);
                                NaviStateManager.getInstance().speak(ResourceUtils.getString(R.string.TTS_After_the_trip_you_can_continue_to_receive_orders));
                                exitJourney();
                            }
                        }, true, true) {}));
    }

    @Override
    protected void onCleared() {
        // Undoes the constructor's EventBus registration and the navigation and track hooks, so
        // this ViewModel gets no callbacks after it is cleared.
        super.onCleared();
        EventBus.getDefault().unregister(this);
        if (naviManager != null) {
            naviManager.removeNaviListener(naviListener);
            naviManager.destroy();
        }
        //清除轨迹服务生命周期回调
        MapSdkInitializer.getInstance(getApplication().getApplicationContext()).setOnTrackLifecycleListener(null);
    }

    /**
     * Follow-up after goToEnd or arriveAtEnd. Status 41 only replans and announces; 51, 71 or 72
     * also moves the item from active to completed; any other status does nothing.
     */
    private void onOrderStatusChanged(UnfinishedOrderItemBean itemBean) {
        int status = itemBean.getStatus();
        if (status == 41) { //前往下车地点
            if (followMode) { //如果是按路线导航，重新规划路线
                restartRouteFromHere();
            }
            //播报语音提示
            if (orderItems.indexOf(itemBean) == 0) {
                speakNextStep(itemBean);
            } else {
                speakNextStep(orderItems.get(0)); //语音播报下一个目的地
            }
        } else if (status == 51 || status == 71 || status == 72) {
            // Long.valueOf selects remove(Object), which removes the id value, not the element at
            // that index.
            specialOrderIds.remove(Long.valueOf(itemBean.getOrderId()));
            activeItems.remove(itemBean);
            completedItems.add(itemBean);
            // orderItems is rebuilt here directly, so the finished item moves to the completed
            // section even when no re-sort happens.
            orderItems.clear();
            orderItems.addAll(activeItems);
            orderItems.addAll(completedItems);
            // In follow mode restartRouteFromHere publishes the list itself, so exactly one
            // orderItemsEvent is sent on either branch.
            if (followMode) { //如果是按路线导航，重新规划路线
                restartRouteFromHere();
            } else {
                orderItemsEvent.b(orderItems);
            }
            if (itemBean.getBigTypeId() == 8) {
                speak(ResourceUtils.getString(R.string.TTS_When_you_arrive_at_the_place_of_receipt_please_remind_the_recipient_to_confirm_the_goods_in_person));
            } else {
                speak(ResourceUtils.getString(R.string.When_arriving_at_the_destination_please_remind_the_passengers_to_bring_their_luggage_and_pay_attention_to_the_car_coming_behind));
            }
        }
    }

    /**
     * itemBean must be in orderItems, matched by equals; otherwise index is -1 and set throws. The
     * object is changed in place, so set stores the same element, and only the event tells
     * observers.
     */
    private void updateItemStatus(UnfinishedOrderItemBean itemBean, int status) {
        int index = orderItems.indexOf(itemBean);
        itemBean.setStatus(status);
        orderItems.set(index, itemBean);
        orderItemsEvent.b(orderItems);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCancelEvent(OrderCancelEvent data) {
        // Cancel and data-update events both reload the trip from the server by the stored batch
        // number, so unfinishedOrder must already be set.
        loadTripOrder(unfinishedOrder.getBatchNo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOnLocationChangedEvent(LocationChangeEvent data) {
        // Each location event also refreshes the chat's order data and asks for a distance pass,
        // which updateDistances drops while one is running.
        ImMessageManager.getInstance().updateOrders(orderItems);
        updateDistances();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdatePathPlanningStrategySettingEvent(PathStrategyEvent data) {
        // Mode 0 recalculates with the start, waypoints and end already set. Any other mode
        // re-sorts from the last location and replans, and does nothing when no location is known.
        if (data.getMode() == 0) {
            resetRouteState();
            applyRouteStrategy();
        } else {
            if (LocationManager.getInstance().getLastLatLng() != null) {
                resetRouteState();
                updateCurrentLocation(LocationManager.getInstance().getLastLatLng());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateOrderDataEvent(UpdateOrderDataEvent data) {
        loadTripOrder(unfinishedOrder.getBatchNo());
    }

    public void stopNavigation() {
        // naviManager must already exist from initNavi.
        naviManager.stopNavi();
    }

    public void restartRouteFromHere() {
        // A null last location is looked up once more inside rebuildItems.
        currentLocation = LocationManager.getInstance().getLastLatLng();
        rebuildItems(2);
        orderItemsEvent.b(orderItems);
        //重新规划路线
        planRoute();
    }

    public void rebuildRouteByOrder() {
        // Departure-time order only; unlike restartRouteFromHere, no route is planned.
        rebuildItems(1);
        orderItemsEvent.b(orderItems);
    }

    public void refreshRoute() {
        if (followMode) {
            restartRouteFromHere();
        } else {
            rebuildRouteByOrder();
        }
    }

    public void reloadOrders() {
        // Classification must come first, so activeItems and completedItems reflect the latest
        // statuses before sorting.
        classifyItems();
        refreshRoute();
    }

    public LatLng getTargetLatLng(UnfinishedOrderItemBean itemBean) {
        // Example: status 31 gives the start point, while 41 and 71 give the end point.
        int status = itemBean.getStatus();
        if (status < 41) { //未开始行程前站在拼车点上，距离是乘客车程的起点
            return new LatLng(itemBean.getStartLatitude(), itemBean.getStartLongitude());
        } else {
            return new LatLng(itemBean.getEndLatitude(), itemBean.getEndLongitude());
        }
    }

    /**
     * Uses the same 41 threshold as getTargetLatLng, so the spoken address matches the navigation
     * target.
     */
    public String getTargetAddress(UnfinishedOrderItemBean itemBean) {
        if (itemBean.getStatus() < 41) {
            return itemBean.getStartAddress();
        } else {
            return itemBean.getEndAddress();
        }
    }

    /**
     * Maps status to stage 1 below 41, stage 2 at exactly 41 and stage 3 above; only stages 1 and
     * 2 get route distances in updateDistances.
     */
    private int getStageType(UnfinishedOrderItemBean itemBean) {
        int status = itemBean.getStatus();
        if (status == 41) {
            return 2;
        } else if (status < 41) {
            return 1;
        } else {
            return 3;
        }
    }

    public void setUnfinishedOrder(UnfinishedOrderBean unfinishedOrder) {
        this.unfinishedOrder = unfinishedOrder;
        // Keeps the bean's own list, so rebuildItems edits that list in place.
        orderItems = unfinishedOrder.getOrderList();
    }

    private Float calcDistance(LatLng self, NaviLatLng target) {
        // Straight-line distance used only for sorting; updateDistances asks the route search
        // instead.
        return AMapUtils.calculateLineDistance(self, new LatLng(target.getLatitude(), target.getLongitude()));
    }

    private boolean hasUnfinishedItems() {
        // Any item below 51 counts as unfinished, matching the split in classifyItems.
        for (UnfinishedOrderItemBean tmpItem : orderItems) {
            if (tmpItem.getStatus() < 51) {
                return true;
            }
        }
        return false;
    }

    private void speakNextStep(UnfinishedOrderItemBean itemBean) {
        String phoneSimple = "";
        if (itemBean.getStatus() < 41) {
            if (itemBean.getBigTypeId() == 8) {
                speak(ResourceUtils.getString(R.string.Please_go_to_X_to_pick_up_the_goods, getTargetAddress(itemBean)));
            } else {
                //前往X地点接乘客Y
                phoneSimple = PriceFormatter.formatPhoneTail(itemBean.getAutcalPassengerPhone().substring(7));
                speak(ResourceUtils.getString(R.string.Please_go_to_X_to_pick_up_passenger_Y, getTargetAddress(itemBean), phoneSimple));
            }
        } else {
            // Items with bigTypeId 8 get goods prompts without a phone number; the others include
            // the formatted phone tail.
            if (itemBean.getBigTypeId() == 8) {
                speak(ResourceUtils.getString(R.string.Please_go_to_X_to_deliver_goods, getTargetAddress(itemBean)));
            } else {
                //前往X地点将乘客Y送达目的地
                phoneSimple = PriceFormatter.formatPhoneTail(itemBean.getAutcalPassengerPhone().substring(7));
                speak(ResourceUtils.getString(R.string.Please_go_to_X_to_drop_off_passenger_Y, getTargetAddress(itemBean), phoneSimple));
            }
        }
    }

    private void speak(String content) {
        NaviStateManager.getInstance().speak(content);
    }

    //关闭算路前显示的加载框
    private void dismissRouteLoading() {
        dismissDialog();
    }

    //退出本次行程，关闭页面
    private void exitJourney() {
        finish();
    }

    //停止播报和当前导航，再按新的策略算路
    private void resetRouteState() {
        // Used by the strategy handler before recalculating, so the old guidance stops first.
        NaviStateManager.getInstance().stopSpeaking();
        naviManager.stopNavi();
    }

    private NaviListener naviListener = new NaviListener() {
        @Override
        public void onInitNaviFailure() {
            super.onInitNaviFailure();
            naviManager.setInitSuccess(false);
            clearState();
        }

        @Override
        public void onInitNaviSuccess() {
            super.onInitNaviSuccess();
            naviManager.setInitSuccess(true);
        }

        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
            // The loading dialog closes on both success and failure.
            dismissRouteLoading();
            // Mileage tracking is handled here only when no item is at status 1 or 11. With a
            // marker for this batch, tracking restarts only if it isn't running; otherwise a new
            // marker is written and tracking starts.
            if (!hasOngoingOrder) {
                String startTimeString = PreferenceHelper.getInstance().getString("KEY_ZX_ORDER_START_TIME");
                //行程里程时间只获取当前行程批次号最早的一次开始
                if (!TextUtils.isEmpty(startTimeString) && startTimeString.startsWith(unfinishedOrder.getBatchNo() + "#")) {
                    //上报轨迹
                    if (!MapSdkInitializer.getInstance(getApplication().getApplicationContext()).isTracking()) {
                        ensureTerminal();
                    }
                } else {//开始行程，开始计录行程里程
                    PreferenceHelper.getInstance().put("KEY_ZX_ORDER_START_TIME", unfinishedOrder.getBatchNo() + "#" + System.currentTimeMillis());
                    //申请终端 createTerminal
                    ensureTerminal();
                }
            }
            // Navigation starts after every successful calculation, whether or not tracking was
            // touched.
            naviManager.startNavi(1, false);
        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
            dismissRouteLoading();
        }

        @Override
        public void onGpsOpenStatus(boolean enabled) {
            super.onGpsOpenStatus(enabled);
        }

        @Override
        public void onArrivedWayPoint(int i) {
            super.onArrivedWayPoint(i);
        }

        @Override
        public void onArriveDestination() {
            super.onArriveDestination();
        }

        private void clearState() {

        }
    };

    /**
     * Each lifecycle callback ignores its listed status codes and passes every other code to
     * handleTrackError, which may restart the track setup; binding results are ignored.
     */
    public OnTrackLifecycleListener trackListener = new TrackLifecycleAdapter() {
        @Override
        public void onStartTrackCallback(int status, String msg) {
            if (status == 2005
                    || status == 2006
                    || status == 2007) {
                return;
            }
            handleTrackError(status);
        }

        @Override
        public void onStopTrackCallback(int status, String msg) {
            if (status == 2014) {
                return;
            }
            handleTrackError(status);
        }

        @Override
        public void onStartGatherCallback(int status, String msg) {
            if (status == 2010
                    || status == 2009) {
                return;
            }
            handleTrackError(status);
        }

        @Override
        public void onStopGatherCallback(int status, String msg) {
            if (status == 2013) {
                return;
            }
            handleTrackError(status);
        }

        @Override
        public void onBindServiceCallback(int status, String msg) {
        }
    };
}

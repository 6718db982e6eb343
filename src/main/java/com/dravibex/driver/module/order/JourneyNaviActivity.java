/*
 * Shows turn-by-turn navigation for one unfinished order taken from the launch bundle: first to
 * the pickup point, then, once the order status is 41, to the drop-off address. initParam reads
 * the order, initMap builds the navigation view and its options, and initData starts the
 * navigation manager and routes according to the current status. naviListener feeds route results,
 * crossing images and per-step guidance into the top panel. EventBus events either re-route after
 * a status switch or close the screen. The startPhase flag drives marker choice, target
 * coordinates and the POI check, so it must be set before options are rebuilt or a route is
 * started.
 */
package com.dravibex.driver.module.order;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;
import com.dravibex.driver.R;
import com.dravibex.driver.common.event.order.DriverArrivedEvent;
import com.dravibex.driver.common.event.order.FinishNaviEvent;
import com.dravibex.driver.common.event.order.ModifyOrderEvent;
import com.dravibex.driver.common.event.order.OrderCancelEvent;
import com.dravibex.driver.common.event.order.SwitchOrderStatusEvent;
import com.dravibex.driver.common.manager.TtsController;
import com.dravibex.driver.common.map.navi.NaviListenerAdapter;
import com.dravibex.driver.common.map.navi.NaviManager;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.common.map.report.MapUtils;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.databinding.JourneyNaviBinding;
import com.dravibex.driver.utils.ResourceUtils;
import com.hjq.toast.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ObjectUtils;

import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * 行程导航
 */

public class JourneyNaviActivity extends BaseActivity<JourneyNaviBinding, JourneyNaviActivityVM> {

    /**
     * Set by createViewOptions from the night-mode preference and read by initData to pick the
     * status-bar style, so the view options must be built before initData reaches that point.
     */
    private boolean nightMode;
    private UnfinishedOrderItemBean orderItem;
    private NaviManager naviHelper;
    /**
     * True while driving to the pickup point and false once the status is 41. It starts true, so
     * options built before initData show the pickup marker.
     */
    private boolean startPhase = true;

    /**
     * Last overscroll state seen by the two slide listeners. It lets the update listener act only
     * on the first update after entering state 3, so one drag posts at most one arrival event.
     */
    private int lastStepStatus = 0;

    private NaviListenerAdapter naviListener = new NaviListenerAdapter() {

        // Voice guidance is switched on only after the navigation engine reports a successful
        // init, and off when init fails.
        @Override
        public void onInitNaviFailure() {
            naviHelper.setVoiceEnabled(false);
            handleInitFailure();
        }

        @Override
        public void onInitNaviSuccess() {
            naviHelper.setVoiceEnabled(true);
        }

        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult result) {
            // The progress dialog opened by startRouting is closed on both success and failure. On
            // success the whole route is shown in overview before navigation starts.
            dismissDialog();
            binding.naviView.displayOverview();
            naviHelper.startNavigation(1);
        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult result) {
            dismissDialog();
        }

        @Override
        public void onGpsOpenStatus(boolean enabled) {
            super.onGpsOpenStatus(enabled);
        }

        @Override
        public void onArrivedWayPoint(int wayID) {
            super.onArrivedWayPoint(wayID);
        }

        @Override
        public void onArriveDestination() {
            super.onArriveDestination();
        }

        @Override
        public void showCross(AMapNaviCross cross) {
            super.showCross(cross);
            // The view's own enlarged-crossing display is switched off in createViewOptions, so
            // the crossing bitmap is shown in ivCross instead. It takes the place of the
            // remaining-distance line until hideCross swaps them back.
            Bitmap bitmap = cross.getBitmap();
            binding.tvRemaining.setVisibility(View.GONE);
            binding.ivCross.setVisibility(View.VISIBLE);
            binding.ivCross.setImageBitmap(bitmap);
        }

        @Override
        public void hideCross() {
            super.hideCross();
            binding.tvRemaining.setVisibility(View.VISIBLE);
            binding.ivCross.setVisibility(View.GONE);

        }

        @Override
        public void onNaviInfoUpdate(NaviInfo naviInfo) {
            super.onNaviInfoUpdate(naviInfo);
            binding.tvStepDistance.setText(String.format("%s", MapUtils.formatDistance(naviInfo.getCurStepRetainDistance())));
            // Road name and action change only when a next road name is given, so an empty name
            // keeps the previous text. A name containing 目的地 gets the action 到达; any other name
            // gets 进入.
            if (ObjectUtils.isNotEmpty(naviInfo.getNextRoadName())) {
                binding.tvNextRoad.setText(naviInfo.getNextRoadName());
                if (naviInfo.getNextRoadName().contains("目的地")) {
                    binding.tvNextAction.setText("到达");
                } else {
                    binding.tvNextAction.setText("进入");
                }
            }

            binding.nextTurnTipView.setIconType(naviInfo.getIconType());
            // Uses the distance and time left on the whole path, not the current step, e.g. 剩余
            // followed by the formatted distance, then 预计 followed by the formatted duration.
            binding.tvRemaining.setText(String.format("剩余%s,预计%s", MapUtils.formatDistance(naviInfo.getPathRetainDistance()), MapUtils.formatDuration(naviInfo.getPathRetainTime())));

        }
    };

    /**
     * Reads orderItem's start POI id when startsWith is true and its end POI id otherwise. A
     * non-empty id makes startRouting route to a POI instead of to raw coordinates.
     */
    private boolean hasPoiId(UnfinishedOrderItemBean unfinishedOrderItemProfile, boolean startsWith) {
        return startsWith ? ObjectUtils.isNotEmpty(orderItem.getStartPoiId()) : ObjectUtils.isNotEmpty(orderItem.getEndPoiId());
    }


    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        // The navigation view receives the activity's resume and pause so that its map follows the
        // screen lifecycle.
        binding.naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//清除屏幕常亮状态
        binding.naviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering first stops status or finish events from reaching a destroyed screen.
        // Speech is then paused, its queue cleared and playback stopped so no leftover prompt
        // plays. The listener is removed before the manager is destroyed, and the view is
        // destroyed last.
        EventBus.getDefault().unregister(this);
        TtsController.getInstance().setPaused(true);
        TtsController.getInstance().clearQueue();
        TtsController.getInstance().stopSpeaking();
        if (ObjectUtils.isNotEmpty(naviHelper)) {
            naviHelper.removeNaviListener(naviListener);
            naviHelper.destroy();
        }
        binding.nextTurnTipView.recycleResource();
        binding.naviView.onDestroy();

    }

    private void handleInitFailure() {
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.module_order_act_journeynavi;
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        // orderItem must be set here, because createViewOptions and initData() use it without a null
        // check.
        orderItem = bundle.getParcelable("PARM_UNFINISHED_ORDER_ITEM_BEAN");
    }

    @Override
    protected void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // Registers for order events, then calls initMap, which builds the view options and so
        // reads orderItem and sets nightMode.
        EventBus.getDefault().register(this);
        initMap(savedInstanceState);
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        ViewCompat.setElevation(binding.topLayout, 15);
        TtsController.getInstance().setPaused(false);
        // 订单状态不是41时导航到起点
        startPhase = orderItem.getStatus() != 41;

        //初始化navi helper
        initNaviHelper();

        // Wires the back button and the arrival slide gesture.
        n();

        // Passes false so that a status of 31 also starts a route on this first call. This call is
        // what first routes the screen.
        updateOrderStatus(orderItem.getStatus(), false);

        StatusBarUtil.a(this, 0, binding.topLayout);
        // The status-bar style follows the night flag set when the view options were built.
        if (nightMode) {
            StatusBarUtil.b(this);
        } else {
            StatusBarUtil.a(this);
        }

    }


    /**
     * 初始化地图
     */
    public void initMap(Bundle savedInstanceState) {
        // The view gets the saved state before its options are applied. The navigation mode comes
        // from the HEAD_DIRECTION preference, with a default of 0.
        binding.naviView.onCreate(savedInstanceState);
        binding.naviView.setNaviMode(PreferenceHelper.getInstance().getInt("HEAD_DIRECTION", 0));
        applyViewOptions();
        binding.naviView.getMap().showMapText(true);
    }

    /**
     * Rebuilds the options from the current startPhase and the night preference. It runs at map
     * creation and again when the status becomes 41, so the destination marker replaces the pickup
     * marker.
     */
    private void applyViewOptions() {
        AMapNaviViewOptions aMapNaviViewOptions = createViewOptions();
        binding.naviView.setViewOptions(aMapNaviViewOptions);
    }

    private AMapNaviViewOptions createViewOptions() {
        AMapNaviViewOptions aMapNaviViewOptions = new AMapNaviViewOptions();

        aMapNaviViewOptions.setAutoChangeZoom(true);//地图是否自动放大缩小
        aMapNaviViewOptions.setAutoDrawRoute(true);//画线->起点到终点之间的线
        aMapNaviViewOptions.setAutoLockCar(true);//锁车,车的实时位置
        aMapNaviViewOptions.setScreenAlwaysBright(true);//设置导航状态屏幕是否一直开启
        aMapNaviViewOptions.setLayoutVisible(false);//底部和右边可视区
        aMapNaviViewOptions.setTrafficLine(true);//获取路况信息
        aMapNaviViewOptions.setTrafficBarEnabled(false);
        aMapNaviViewOptions.setPointToCenter(0.5, 0.8);
        aMapNaviViewOptions.setModeCrossDisplayShow(false);//是否显示路口放大图
        aMapNaviViewOptions.setNaviArrowVisible(true);//显示路线转向箭头

        // NIGHT_MODE 0 forces day, 1 forces night, and 2, which is also the default, picks by the
        // clock. Any other value leaves both the options' night setting and nightMode unchanged.
        int nightModePreference = PreferenceHelper.getInstance().getInt("NIGHT_MODE", 2);

        switch (nightModePreference) {
            case 2:
                DateTime nowTime = DateTime.now();
                DateTime sixClock = new DateTime(nowTime.getYear(), nowTime.getMonthOfYear(), nowTime.getDayOfMonth(), 6, 0, 0);
                DateTime eighteenClock = new DateTime(nowTime.getYear(), nowTime.getMonthOfYear(), nowTime.getDayOfMonth(), 18, 0, 0);
                LogUtils.i("nowTime:" + nowTime.toString());
                LogUtils.i("sixClock:" + sixClock.toString());
                LogUtils.i("eighteenClock:" + eighteenClock.toString());
                // Day is strictly between 06:00:00 and 18:00:00 today, because both bounds are
                // excluded. At 12:30 the map uses day style; at exactly 18:00:00, or at 05:59, it
                // uses night style.
                if (nowTime.isAfter(sixClock) && nowTime.isBefore(eighteenClock)) {
                    aMapNaviViewOptions.setNaviNight(false);
                    nightMode = false;
                } else {
                    aMapNaviViewOptions.setNaviNight(true);
                    nightMode = true;
                }
                break;
            case 0:
                aMapNaviViewOptions.setNaviNight(false);
                nightMode = false;
                break;
            case 1:
                aMapNaviViewOptions.setNaviNight(true);
                nightMode = true;
                break;

        }

        // The start marker is a transparent image. The end marker is the pickup icon in the start
        // phase and the destination icon after it.
        aMapNaviViewOptions.setStartPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_transparent));
        if (startPhase) {
            aMapNaviViewOptions.setEndPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.starting_point));
        } else {
            aMapNaviViewOptions.setEndPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.end_point));
        }
        // bigTypeId 3 gets the ic_car_czc car icon; every other type gets ic_car_nomal.
        if (orderItem.getBigTypeId() != 3) {
            aMapNaviViewOptions.setCarBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_car_nomal));
        } else {
            aMapNaviViewOptions.setCarBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_car_czc));
        }

        return aMapNaviViewOptions;
    }


    /**
     * Creates the manager and enables speech on the listener only once. init runs on every call,
     * and its outcome arrives through onInitNaviSuccess or onInitNaviFailure.
     */
    private void initNaviHelper() {
        if (naviHelper == null) {
            naviHelper = new NaviManager();
            naviListener.setSpeakEnabled(true);
        }
        naviHelper.init(getApplicationContext(), naviListener);
    }


    @Override
    protected void n() {
        super.n();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final me.everything.a.a.a.a_2 slidr = new me.everything.a.a.a.a_2(new me.everything.a.a.a.a.a_2(binding.slideContainer), 1.0f, 1.0f, -1.0f);
        // Both listeners share lastStepStatus: the state listener records every state change, and
        // the update listener compares against it on each update.
        slidr.a(new IOverScrollUpdateListener() {
            @Override
            public void onOverScrollUpdate(me.everything.android.ui.overscroll.IOverScrollDecor slideView, int status, float currentDistance) {
                // 进入回弹状态时，滑动距离足够则发送事件
                if (lastStepStatus != 3 && status == 3) {
                    lastStepStatus = status;
                    // A pull of at least 260 on entering state 3 posts the arrival event. Entering
                    // at 300 posts once. Entering at 200 posts nothing, and later updates in the
                    // same state are ignored even if the distance grows.
                    if (currentDistance >= 260f) {
                        postDriverArrivedEvent();
                    }
                }
            }
        });

        slidr.a(new me.everything.android.ui.overscroll.IOverScrollStateListener() {
            @Override
            public void onOverScrollStateChange(me.everything.android.ui.overscroll.IOverScrollDecor slideView, int status, int transition) {
                // Overwriting the shared state here makes a later entry into state 3 count as new.
                lastStepStatus = status;
            }
        });

    }

    private void postDriverArrivedEvent() {
        // Posted sticky, so EventBus keeps the last DriverArrivedEvent for subscribers that
        // register later.
        EventBus.getDefault().postSticky(new DriverArrivedEvent());
    }

    private void updateOrderStatus(int orderStatus, boolean isModifyDestination) {
        // Stores the status and recomputes startPhase before the switch, because startRouting and
        // applyViewOptions read them. Statuses 1 and 11, and any value without a case, only update
        // the stored status and leave the current route alone.
        orderItem.setStatus(orderStatus);
        startPhase = orderStatus != 41;

        switch (orderStatus) {
            case 1:
            case 11:
                break;
            case 21:
                showStatusText(R.string.journey_menu_status_order_driver_to_start);
                startRouting();
                break;
            case 31:
                showStatusText(R.string.journey_menu_status_order_driver_arrive_start);
                // When a status-change event reports 31, the current route is kept. Only the first
                // call from initData() routes here.
                if (!isModifyDestination) {
                    startRouting();
                }
                break;
            case 41:
                showStatusText(R.string.journey_menu_status_order_start);
                // startPhase is already false here, so the rebuilt options show the end-point
                // marker before the route to the drop-off is requested.
                applyViewOptions();
                startRouting();
                break;
        }


    }

    private void startRouting() {
        // Each route request begins with an empty speech queue and stopped navigation, so prompts
        // from the old route don't play over the new one.
        TtsController.getInstance().clearQueue();

        if (isOrderMissing()) return;

        naviHelper.stopNavigation();

        // On the drop-off leg, an empty end address shows a toast and closes the screen before any
        // dialog opens.
        if (!startPhase) {
            if (ObjectUtils.isEmpty(orderItem.getEndAddress())) {
                ToastUtils.show(R.string.tip_no_set_end_address);
                finish();
                return;
            }
        }

        // The dialog is closed by the route callbacks, or below if there is no location fix.
        showDialog();

        // Without a POI id, the route uses navigation type 1 from the current location to the
        // target coordinates, with way points cleared. With an id, it uses type 2 to a POI built
        // from the address, coordinates and id.
        if (!hasPoiId(orderItem, startPhase)) {
            // 没有POI时通过当前位置和目标点计算导航路径
            naviHelper.setNaviType(1);
            naviHelper.clearWayPoints();

            AMapLocation myLocation = LocationHelper.getInstance().getLocation();
            NaviLatLng start = null;
            // A missing location, or a latitude of exactly 0, counts as no fix. The driver is
            // asked to check GPS and no route is requested.
            if (null != myLocation && 0 != myLocation.getLatitude()) {
                start = new NaviLatLng(myLocation.getLatitude(), myLocation.getLongitude());
            }
            if (ObjectUtils.isEmpty(start)) {
                ToastUtils.show(R.string.tip_check_gps_open);
                dismissDialog();
                return;
            }

            naviHelper.setStartPoint(start);
            naviHelper.setEndPoint(toNaviLatLng(orderItem, startPhase));
        } else {
            naviHelper.setNaviType(2);
            naviHelper.setDestinationPoi(toNaviPoi(orderItem, startPhase));
        }
        naviHelper.calculateRoute();
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

    private boolean isOrderMissing() {
        if (ObjectUtils.isEmpty(orderItem)) {
            ToastUtils.show("未获取到订单信息");
            return true;
        }
        return false;
    }

    private void showStatusText(int textResId) {
        binding.tvOrderStatus.setText(ResourceUtils.getString(textResId));
    }

    /**
     * Both converters use the order's start fields when startPhase is true and its end fields
     * otherwise. The POI form also carries the address and the POI id.
     */
    private NaviLatLng toNaviLatLng(UnfinishedOrderItemBean orderItemBean, boolean startPhase) {
        if (startPhase) {
            return new NaviLatLng(orderItemBean.getStartLatitude(), orderItemBean.getStartLongitude());
        }
        return new NaviLatLng(orderItemBean.getEndLatitude(), orderItemBean.getEndLongitude());
    }

    private NaviPoi toNaviPoi(UnfinishedOrderItemBean orderItemBean, boolean startPhase) {
        if (startPhase) {
            return new NaviPoi(orderItemBean.getStartAddress(), new LatLng(orderItemBean.getStartLatitude(), orderItemBean.getStartLongitude()), orderItemBean.getStartPoiId());
        }
        return new NaviPoi(orderItemBean.getEndAddress(), new LatLng(orderItemBean.getEndLatitude(), orderItemBean.getEndLongitude()), orderItemBean.getEndPoiId());
    }

    /**
     * A modified order closes the screen instead of re-routing; cancellation and a
     * finish-navigation event do the same.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModifyOrderEvent(ModifyOrderEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSwitchOrderStatusResponseEvent(SwitchOrderStatusEvent event) {
        // Only a successful switch to a different status is applied. A repeat of the current
        // status is ignored, so no duplicate route request is made.
        if (event.isSuccess() && orderItem.getStatus() != event.getStatus()) {
            updateOrderStatus(event.getStatus(), true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCancelEvent(OrderCancelEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishJourneyNaviEvent(FinishNaviEvent event) {
        finish();
    }

}

/*
 * Shows the driver's in-progress batch of orders over a full-screen navigation map, with the
 * orders listed in a sliding bottom panel whose height follows the rows shown. The order arrives
 * in the launch bundle, or again in a later intent, and is handed to the view model. The activity
 * then observes view-model LiveData to refill the list, swap the panel header buttons, resize the
 * panel, show tips and report location errors. Row and header buttons call back into the view
 * model for calls, status changes, prioritizing, sorting and pickup. The navigation view is driven
 * by the activity's lifecycle callbacks, and screen-on flags, a wake lock, voice output and a
 * retry-only location client are set up and torn down here.
 */
package com.dravibex.driver.module.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.navi.AMapNaviViewOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.common.analytics.AnalyticsHelper;
import com.dravibex.driver.common.dialog.DialogManager;
import com.dravibex.driver.common.decoration.SpaceItemDecoration;
import com.dravibex.driver.common.manager.TtsController;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.common.map.track.TrackManager;
import com.dravibex.driver.common.statusbar.StatusBarUtils;
import com.dravibex.driver.common.statusbar.StatusBarUtils2;
import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.data.source.http.service.SimpleLiveData;
import com.dravibex.driver.databinding.AbstractNaviBinding;
import com.dravibex.driver.databinding.LayoutOrderJourneyTopMenuBinding;
import com.dravibex.driver.databinding.TripleColumnBinding;
import com.dravibex.driver.module.im.notify.ImOrderManager;
import com.dravibex.driver.module.im.notify.OrderStatusSender;
import com.dravibex.driver.module.my.help.HelpActivity;
import com.dravibex.driver.module.order.adapter.OrderJourneyDiffCallback;
import com.dravibex.driver.module.order.adapter.OrderJourneyListAdapter;
import com.dravibex.driver.widget.expandbutton.ExpandButtonLayout;
import com.hjq.toast.ToastUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.ObjectUtils;
import com.zdkj.utils.util.ScreenUtils;
import com.zhengdiankeji.dialog.ConfirmDialog;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.joda.time.DateTime;

/**
 * @description 行程列表页面
 */
public class OrderJourneyListActivity extends BaseActivity<AbstractNaviBinding, OrderJourneyListActivityVM> {

    //行程中订单数据
    private UnfinishedOrderBean unfinishedOrder;

    //导航视图设置
    private AMapNaviViewOptions naviViewOptions;

    //控制电话
    private DialogManager callDialog;
    /**
     * Built on the first location error by showLocationError and reused afterwards, so it stays
     * null until a location error has been shown.
     */
    private ConfirmDialog tipDialog;
    /**
     * Inflated in initTopMenu, which must run before initRecyclerView because the list's layout
     * listener measures this menu.
     */
    private LayoutOrderJourneyTopMenuBinding topMenuBinding;
    /**
     * Inflated once in initPanelHeader and added as the list's header view, so it must exist
     * before initRecyclerView runs.
     */
    private TripleColumnBinding panelHeaderBinding;

    /**
     * Receives full replacements from orderListData and diff-based updates from
     * routeOrderListData.
     */
    private OrderJourneyListAdapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * These three heights stay 0 until the list's first global layout measures them; the
     * nearbyCountData observer reuses them to size the panel.
     */
    private int firstItemHeight;//第一个item高度
    private int secondItemHeight;//第二个item高度
    private int panelExtraHeight;//底部面板额外高度

    //定位
    private AMapLocationClient locationClient;
    /**
     * Both stay null unless the user taps retry in the location error dialog, and onDestroy clears
     * them again.
     */
    private AMapLocationClientOption locationOption;

    //屏幕常亮锁
    private PowerManager.WakeLock wakeLock;

    /* ======================================== 初始化 ======================================== */

    @Override
    protected void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // Runs after super.c so that the navigation view gets the saved state and its options
        // before the content is used.
        initNaviMap(savedInstanceState);
    }

    /**
     * Handles a relaunch with a new order: the order is replaced, the list refreshed and a route
     * planned again, without repeating the rest of initData.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        // With no extras the current order and route are kept unchanged.
        if (bundle == null) {
            return;
        }
        //获取行程
        unfinishedOrder = bundle.getParcelable("PARM_UNFINISHEDORDER_BEAN");
        // onNewIntent does not update the current batch number kept by AppApplication, unlike
        // initParam.
        viewModel.setOrder(unfinishedOrder);

        //刷新订单
        viewModel.refreshOrders();
        //规划路径
        viewModel.planRoute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //防止锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Status bar colour alpha 0 over the list matches the collapsed panel state, which the
        // panel listener also uses.
        StatusBarUtils.setStatusBarColor(this, 0, binding.recyclerView);
        StatusBarUtils.setLightStatusBar(this);

        //关联导航页面的生命周期
        binding.naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keep-screen-on flag is held only while the activity is in the foreground, paired
        // with addFlags in onResume.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.naviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (callDialog != null) {
            callDialog.destroy();
        }
        a(tipDialog);
        // The wake lock is not reference counted, so this single release undoes any number of
        // earlier acquires.
        if (wakeLock != null) {
            wakeLock.release();
        }

        //停止语音
        TtsController.getInstance().setPaused(true);
        // Pausing and then clearing the queue keeps queued navigation speech from playing after
        // the page is gone.
        TtsController.getInstance().clearQueue();
        //销毁定位资源
        if (locationClient != null) {
            // Teardown order is unregister, stop, destroy, then drop the references, so a late fix
            // is not delivered to the listener.
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationOption = null;
            locationClient = null;
        }
        // Cleared even when no client was ever created; the retry dialog would pass this null to
        // any client made after this point.
        locationListener = null;
        //销毁导航资源
        binding.naviView.onDestroy();
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        //获取行程
        unfinishedOrder = bundle.getParcelable("PARM_UNFINISHEDORDER_BEAN");
        // The bundle must hold the order under this key; the next line dereferences it directly to
        // store its batch number as the app's current order.
        viewModel.setOrder(unfinishedOrder);
        AppApplication.getInstance().setCurOrder(unfinishedOrder.getBatchNo());
    }

    @Override
    public void initData() {
        super.initData();

        // Without an order every step below is skipped, including creation of the call dialog, the
        // list adapter and the navigation setup.
        if (unfinishedOrder == null) {
            // Only the toast is shown; the page stays open.
            ToastUtils.show("无行程数据！");
            return;
        }

        //恢复导航语音
        TtsController.getInstance().setPaused(false);

        //初始化拨打系统电话对话框
        callDialog = new DialogManager(this);

        //im初始化
        initImChat();

        //初始化顶部控制
        initTopMenu();

        //初始化底部面板侦听器
        initPanelListener();

        //初始化面板头部容器
        initPanelHeader();

        //初始化列表
        initRecyclerView();

        //刷新订单
        viewModel.refreshOrders();
        //初始化导航
        viewModel.initNavi();

        //轨迹服务
        TrackManager.getInstance(getApplicationContext());

        //控制屏幕亮灭
        acquireWakeLock(PreferenceHelper.getInstance().getBoolean("SCREEN_LIGHT", true), getApplicationContext(), false);
    }

    @Override
    public void initViewObservable() {
        // Each observer is bound to this activity's lifecycle, so updates arrive only while it is
        // started.
        super.initViewObservable();

        /* 刷新列表 */
        viewModel.orderListData.observe(this, new Observer<List<UnfinishedOrderItemBean>>() {
            @Override
            public void onChanged(List<UnfinishedOrderItemBean> orders) {
                // Replaces the whole list, unlike the route-ordered update below, which applies a
                // diff.
                adapter.setNewData(orders);
            }
        });

        //切换面板头部按钮
        viewModel.navigatingData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isNavigating) {
                // While navigating, the first header button, which opens CreateZxOrderActivity, is
                // shown; otherwise the third button, which calls pickUp, is shown instead.
                if (isNavigating) {
                    panelHeaderBinding.firstLayout.setVisibility(View.VISIBLE);
                    panelHeaderBinding.thirdLayout.setVisibility(View.GONE);
                } else {
                    panelHeaderBinding.firstLayout.setVisibility(View.GONE);
                    panelHeaderBinding.thirdLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        //显示行程总览
        viewModel.enabledData.observe(this, new Observer<Boolean>() {
            // The emitted value is not read; any emission shows the car marker and zooms the map
            // out to the whole route.
            @Override
            public void onChanged(Boolean tf) {
                //设置是否显示小车在地图上
                binding.naviView.setCarOverlayVisible(true);
                //显示全览图
                binding.naviView.displayOverview();
            }
        });

        //更新面板高度
        viewModel.nearbyCountData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                //设置布局高度
                int maxHeight = ScreenUtils.getScreenHeight() - StatusBarUtils2.getStatusBarHeight(getApplication().getApplicationContext());
                // The header row plus one row height per nearby order, e.g. 200 + 3 × 150 = 650
                // px, then adding an extra 40 gives 690 px.
                int height = firstItemHeight + count * secondItemHeight;

                int temp = height + panelExtraHeight;
                // The panel is capped at the screen height minus the status bar, so with a 1920 px
                // screen and a 60 px status bar, any total above 1860 px becomes 1860 px.
                binding.slidingUpPanelLayout.setPanelHeight(temp > maxHeight ? maxHeight : temp);
            }
        });

        //更新定位错误
        viewModel.statusData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer errorCode) {
                // Same dialog path as a failed fix from the retry location client.
                showLocationError(errorCode);
            }
        });

        //显示提示框
        viewModel.messageData.observe(this, new Observer<SimpleLiveData<String>>() {
            @Override
            public void onChanged(SimpleLiveData<String> data) {
                // The dialog text and extra string come from the LiveData payload; only the
                // positive button acts, by starting track reporting, while the negative button
                // does nothing here.
                callDialog.showTipDialog(data.getData(), data.getExtraString(), new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onNegativeClick(ConfirmDialog dialog) {

                    }

                    @Override
                    public void onPositiveClick(ConfirmDialog dialog) {
                        //启动轨迹上报
                        viewModel.startTrack();
                    }
                });
            }
        });

        //更新列表
        viewModel.routeOrderListData.observe(this, new Observer<List<UnfinishedOrderItemBean>>() {
            @Override
            public void onChanged(List<UnfinishedOrderItemBean> orders) {
                // The callback receives only the new list and is applied against the adapter's
                // current data, so rows animate instead of being rebound wholesale.
                OrderJourneyDiffCallback callback = new OrderJourneyDiffCallback(orders);
                adapter.setNewDiffData(callback);
            }
        });
    }

    /**
     * naviView.onCreate must come before setting options or reading the map, because the map view
     * is created there.
     */
    public void initNaviMap(Bundle savedInstanceState) {
        //关联导航视图的生命周期
        binding.naviView.onCreate(savedInstanceState);

        // Options are built first because setViewOptions below applies them and the panel listener
        // later reads their night flag.
        initNaviOptions();

        // The stored integer, 0 by default, is passed straight to setNaviMode without checking its
        // range.
        int direction = PreferenceHelper.getInstance().getInt("HEAD_DIRECTION", 0);
        binding.naviView.setNaviMode(direction);
        binding.naviView.setViewOptions(naviViewOptions);

        // 是否显示地图文字信息
        AMap aMap = binding.naviView.getMap();
        // getMap returns the map inside the navigation view, so settings made here apply to the
        // navigation map itself.
        aMap.showMapText(true);
    }

    private void initNaviOptions() {
        // A fresh options object is built on every call, so preference changes take effect the
        // next time the activity is created.
        naviViewOptions = new AMapNaviViewOptions();
        //开启地图智能缩放功能
        naviViewOptions.setAutoChangeZoom(true);
        //开启自动绘制路线功能
        naviViewOptions.setAutoDrawRoute(true);
        //开启或关闭自动锁车功能。
        naviViewOptions.setAutoLockCar(true);
        //开启屏幕常亮功能
        naviViewOptions.setScreenAlwaysBright(true);
        //隐藏布局
        naviViewOptions.setLayoutVisible(false);

        //设置路线是否以交通图的样式显示
        boolean tf = PreferenceHelper.getInstance().getBoolean("NAVI_TRAFFIC", true);
        // Route colouring by traffic follows the user preference and defaults to on.
        naviViewOptions.setTrafficLine(tf);
        //关闭路况条
        naviViewOptions.setTrafficBarEnabled(false);
        //设置自车位置位于屏幕中心
        naviViewOptions.setPointToCenter(0.5, 0.5);
        //不显示路口放大图
        naviViewOptions.setModeCrossDisplayShow(false);
        //设置路线灰度显示策略
        naviViewOptions.setAfterRouteAutoGray(true);

        //显示导航箭头
        naviViewOptions.setNaviArrowVisible(true);
        //设置整体UI的风格
        int nightMode = PreferenceHelper.getInstance().getInt("NIGHT_MODE", 2);
        // The preference defaults to 2, the automatic mode; any other value matches no case,
        // leaving the night flag at the library default.
        switch (nightMode) {
            //白天模式
            case 0:
                naviViewOptions.setNaviNight(false);
                break;
            //黑夜模式
            case 1:
                naviViewOptions.setNaviNight(true);
                break;
            //自动模式
            case 2:
                //初始化昼夜模式
                DateTime now = DateTime.now();
                // The day window runs from 06:00 to 18:00 on the current date, in the device's
                // default time zone.
                DateTime startTime = new DateTime(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth(),
                        6, 0, 0);

                DateTime endTime = new DateTime(now.getYear(), now.getMonthOfYear(), now.getDayOfMonth(),
                        18, 0, 0);

                // Both bounds are exclusive: at 12:00 the map uses day style, while exactly
                // 06:00:00 or 18:00:00 gives night style. The style is fixed at creation and does
                // not change as the clock passes these times.
                if (now.isAfter(startTime) && now.isBefore(endTime)) {
                    naviViewOptions.setNaviNight(false);
                } else {
                    naviViewOptions.setNaviNight(true);
                }

                break;
        }

        //起终点图标
        naviViewOptions.setStartPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_transparent));
        // The start point uses a transparent icon, so only the destination and waypoints, which
        // share one pointer icon, are drawn.
        naviViewOptions.setEndPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_waypoint_pointer));
        naviViewOptions.setWayPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_waypoint_pointer));

        //小车图标
        naviViewOptions.setCarBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_car_nomal));
    }

    /**
     * im聊天初始化
     */
    private void initImChat() {
        //im聊天
        ImOrderManager.getInstance().logout();
        // The sender is given the current batch's order list and batch number right after the IM
        // logout call.
        OrderStatusSender.getInstance().updateOrders(unfinishedOrder.getOrderList(), unfinishedOrder.getBatchNo());
    }

    /**
     * 初始化顶部工具
     */
    private void initTopMenu() {
        // Inflated without a parent and attached to the constraint layout below, so its layout
        // params come from that layout.
        topMenuBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_order_journeylist_top_menu, null, false);
        topMenuBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Menu positions 1 to 3 are handled; any other position does nothing. For position 3 the
        // exist flag reports the current on state, so true turns voice and navigation listening
        // off and false turns them on.
        topMenuBinding.expandButtonLayout.setItemClickListener(new ExpandButtonLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, boolean exist) {
                switch (position) {
                    //帮助
                    case 1:
                        startActivity(HelpActivity.class);
                        break;

                    //重新规划
                    case 2:
                        viewModel.planRoute();
                        break;

                    //开启关闭导航
                    case 3:
                        if (exist) {
                            //关闭导航
                            TtsController.getInstance().speak("已为您关闭导航");
                            TtsController.getInstance().setPaused(true);
                            viewModel.setNaviListenerEnabled(false);

                        } else {
                            //开启语音导航
                            TtsController.getInstance().speak("已为您开启导航");
                            TtsController.getInstance().setPaused(false);
                            viewModel.setNaviListenerEnabled(true);
                        }
                        break;
                }
            }
        });

        // The menu must be added before clone, otherwise the cloned constraints would not include
        // its views.
        ConstraintSet set = new ConstraintSet();
        binding.constraintLayout.addView(topMenuBinding.getRoot());
        set.clone(binding.constraintLayout);
        set.constrainWidth(R.id.cl_content, -1);
        // The top of the cl_content view is pinned to the parent's top with a status-bar-height
        // margin, so the menu sits below the status bar.
        set.connect(R.id.cl_content, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, StatusBarUtils2.getStatusBarHeight(this));
        set.applyTo(binding.constraintLayout);
    }

    /**
     * 初始化底部面板侦听器
     */
    private void initPanelListener() {
        // Only state changes matter; slide progress is ignored.
        binding.slidingUpPanelLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // When expanded, the status bar is tinted over the list and the menu gets a shadow
                // background; in every other state both go transparent.
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    StatusBarUtils.setStatusBarColor(OrderJourneyListActivity.this, 200, binding.recyclerView);
                    topMenuBinding.menuContainer.setBackgroundColor(ResourceUtils.getColor(R.color.color_activity_order_journeylist_shadow));
                    StatusBarUtils.setLightStatusBar(OrderJourneyListActivity.this);
                } else {
                    StatusBarUtils.setStatusBarColor(OrderJourneyListActivity.this, 0, binding.recyclerView);
                    topMenuBinding.menuContainer.setBackgroundColor(ResourceUtils.getColor(R.color.color_transparent));
                    // Status bar icon style follows the night flag chosen in initNaviOptions,
                    // because the map is what shows behind the collapsed panel.
                    if (naviViewOptions != null && naviViewOptions.isNaviNight()) {
                        StatusBarUtils.setDarkStatusBar(OrderJourneyListActivity.this);
                    } else {
                        StatusBarUtils.setLightStatusBar(OrderJourneyListActivity.this);
                    }
                }
            }
        });
    }

    /**
     * 初始化面板头部
     */
    private void initPanelHeader() {
        // The null check ensures the header and its click listeners are created once per activity.
        if (panelHeaderBinding == null) {
            panelHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(getApplicationContext()), R.layout.orderjourneylist_panel_header_item, null, false);
            // This button is visible only while navigating, as switched by the navigatingData
            // observer.
            panelHeaderBinding.firstLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(CreateZxOrderActivity.class);
                }
            });
            panelHeaderBinding.thirdLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pickup acts on the whole batch, identified by its batch number.
                    viewModel.pickUp(unfinishedOrder.getBatchNo());
                }
            });
            panelHeaderBinding.secondLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label text itself holds the current sort state: if it reads sort by
                    // time, it switches to the distance label and icon, otherwise back to time.
                    // The view model toggle below must stay in step with it.
                    if (panelHeaderBinding.secondText.getText().equals(ResourceUtils.getString(R.string.orderjourneylist_sort_by_time))) {
                        AnalyticsHelper.trackEvent(getApplicationContext(), "sort_by_distance");
                        panelHeaderBinding.secondImage.setBackgroundResource(R.drawable.far);
                        panelHeaderBinding.secondText.setText(ResourceUtils.getString(R.string.orderjourneylist_sort_by_distance));
                    } else {
                        AnalyticsHelper.trackEvent(getApplicationContext(), "sort_by_time");
                        panelHeaderBinding.secondImage.setBackgroundResource(R.drawable.time);
                        panelHeaderBinding.secondText.setText(ResourceUtils.getString(R.string.orderjourneylist_sort_by_time));
                    }
                    viewModel.toggleSortMode();
                }
            });
        }
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Nested scrolling is off, so scrolling is left to the sliding panel that hosts the list.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setFocusableInTouchMode(false);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getApplicationContext()));

        // The adapter starts from the view model's current items; later updates come through the
        // observers.
        adapter = new OrderJourneyListAdapter(
                R.layout.item_orderjourneylist,
                viewModel.getOrderItems()
        );
        // One listener serves the call, status and prioritize buttons of every row.
        adapter.setOnItemChildClickListener(itemChildClickListener);
        //添加头
        adapter.addHeaderView(panelHeaderBinding.getRoot());

        binding.recyclerView.setAdapter(adapter);

        //计算行数
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so the heights are measured only once, from the first
                // layout pass.
                binding.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //获取第一个Item高度
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                View firstItemView = layoutManager.findViewByPosition(firstPosition);
                if (firstItemView != null) {
                    // If no view is laid out at that position, the height keeps its earlier value,
                    // 0 on first use.
                    firstItemHeight = firstItemView.getHeight();
                }
                //获取第二个item高度
                View secondItemView = layoutManager.findViewByPosition(firstPosition + 1);
                // With no second row laid out, secondItemHeight stays 0 and the panel shows only
                // the first row plus padding.
                if (ObjectUtils.isNotEmpty(secondItemView)) {
                    secondItemHeight = secondItemView.getHeight();
                }

                //计算额外高度
                panelExtraHeight = getResources().getDimensionPixelSize(R.dimen.divider_height) * 4;

                // The starting height shows the first row, one more row and four divider heights;
                // the nearbyCountData observer later replaces it.
                binding.slidingUpPanelLayout.setPanelHeight(firstItemHeight + secondItemHeight + panelExtraHeight);
            }
        });

        //测量顶部菜单高度
        topMenuBinding.menuContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener stays attached until the menu reports a positive measured height,
                // since early passes can report 0.
                int height = topMenuBinding.menuContainer.getMeasuredHeight();
                if (height > 0) {
                    //移除监听
                    topMenuBinding.menuContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.recyclerView.getLayoutParams();
                    // The list's top margin is the menu height plus the status bar height, so an
                    // expanded panel stops just below the menu.
                    layoutParams.topMargin = height + StatusBarUtils2.getStatusBarHeight(getApplicationContext());
                    binding.recyclerView.setLayoutParams(layoutParams);
                }
            }
        });
    }

    /**
     * 处理状态转换
     */
    private void handleStatusChange(UnfinishedOrderItemBean order) {
        // Statuses 1 and 11, and any status not listed, take no action. Statuses 21, 31 and 41
        // each log an event named with the value ten higher, then call the matching view-model
        // step.
        switch (order.getStatus()) {
            case 1:
            case 11:
                break;

            case 21:
                AnalyticsHelper.trackEvent(getApplicationContext(), "order_status_31_zx");
                viewModel.arriveAtPickup(order);
                break;

            case 31:
                AnalyticsHelper.trackEvent(getApplicationContext(), "order_status_41_zx");
                viewModel.arriveAtDestination(order);
                break;

            case 41:
                AnalyticsHelper.trackEvent(getApplicationContext(), "order_status_51_zx");
                viewModel.finishArrival(order);
                break;
        }
    }

    //列表子项点击侦听器
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The position is used to index the adapter's data list, so the header row does not
            // shift it.
            UnfinishedOrderItemBean order = (UnfinishedOrderItemBean) adapter.getData().get(position);
            switch (view.getId()) {

                case R.id.ll_call:
                    // With no passenger number a toast is shown instead of the call dialog.
                    if (order.getAutcalPassengerPhone() != null && !TextUtils.isEmpty(order.getAutcalPassengerPhone())) {
                        callDialog.showCallDialog(order.getAutcalPassengerPhone());
                    } else {
                        ToastUtils.show("未获取到电话信息");
                    }
                    break;

                case R.id.tv_changestate:
                    handleStatusChange(order);
                    break;

                case R.id.ll_stick:
                    viewModel.prioritizeOrder(order);
                    break;

            }
        }
    };

    /*  ======================================== 地图相关 ======================================== */

    /**
     * 显示错误消息
     */
    private void showLocationError(int errorCode) {
        // The dialog and its message are built only on the first call; later calls show the same
        // dialog, still carrying the message from the first error code.
        if (tipDialog == null) {
            tipDialog = new ConfirmDialog(OrderJourneyListActivity.this, 1, new ConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onNegativeClick(ConfirmDialog dialog) {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onPositiveClick(ConfirmDialog dialog) {
                    // The retry client is created only once and set to take a single high-accuracy
                    // fix with no cache and no address, so each retry asks for one new fix.
                    dialog.dismiss();
                    //重试
                    if (locationClient == null) {
                        //初始化定位
                        locationClient = new AMapLocationClient(getApplication().getApplicationContext());
                        //初始化AMapLocationClientOption对象
                        locationOption = new AMapLocationClientOption();
                        //禁止缓存
                        locationOption.setLocationCacheEnable(false);
                        //设置仅需要一次定位
                        locationOption.setOnceLocation(true);
                        //不需要返回地址描述
                        locationOption.setNeedAddress(false);
                        //高精度定位模式
                        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        //给定位客户端对象设置定位参数
                        locationClient.setLocationOption(locationOption);
                        //设置定位侦听器
                        locationClient.setLocationListener(locationListener);
                    }
                    //启动定位
                    locationClient.startLocation();
                }
            });
            // Neither back nor an outside tap closes the dialog, so the user must choose retry or
            // going back, which finishes this page.
            tipDialog.setCanceledOnTouchOutside(false);
            tipDialog.setCancelable(false);
            tipDialog.setNegativeText("返回首页");
            tipDialog.setPositiveText("重试");

            StringBuilder sb = new StringBuilder().append("无法定位您的位置");
            // Code 14 gets advice to move somewhere more open; every other code, including -1 for
            // a missing result, is shown in brackets.
            if (errorCode == 14) {
                sb.append(",建议持设备到相对开阔的露天场所再次尝试");
            } else {
                sb.append(",错误码(");
                sb.append(errorCode);
                sb.append(")");
            }

            tipDialog.setMessage(sb.toString());
        }
        // Runs on every call, showing the existing dialog again if it was dismissed.
        tipDialog.show();
    }

    //定位侦听器
    private AMapLocationListener locationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null result is reported as error -1.
            if (location != null) {
                // Code 0 counts as success: the fix is passed to LocationHelper and the route is
                // planned again. Any other code opens the error dialog.
                int errorCode = location.getErrorCode();
                switch (errorCode) {
                    case 0:
                        //处理定位的成功情况。
                        LocationHelper.getInstance().handleLocation(location);
                        //规划路径
                        viewModel.planRoute();
                        break;
                    default:
                        //定位失败
                        showLocationError(errorCode);
                }
            } else {
                showLocationError(-1);
            }
        }
    };

    //屏幕常亮控制
    @SuppressLint("InvalidWakeLockTag")
    protected void acquireWakeLock(boolean status, Context context, boolean screenOn) {
        // Any exception while creating or changing the wake lock is caught and ignored, leaving
        // the screen behaviour unchanged.
        try {
            PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(POWER_SERVICE);
            if (powerManager != null) {
                // Only one lock is ever created and reused on later calls.
                if (wakeLock == null) {
                    wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "myLock");
                }
                if (wakeLock != null) {
                    // Without reference counting, a single release frees the lock however many
                    // times it was acquired.
                    wakeLock.setReferenceCounted(false);
                    if (status) {
                        // The timeout is 24 × 60 × 60 × 1000 = 86,400,000 ms, one day, after which
                        // the system releases the lock.
                        wakeLock.acquire(24 * 60 * 60 * 1000);
                    } else {
                        wakeLock.release();
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // This layout supplies the navigation view, sliding panel, list and constraint layout used
        // through the binding.
        return R.layout.module_order_act_orderjourneylist;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

}

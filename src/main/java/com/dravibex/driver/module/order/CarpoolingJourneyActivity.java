/*
 * Shows the journey list of one unfinished carpooling batch in a sliding panel over an embedded
 * navigation map, and switches between a list mode and a navigation mode. The batch arrives in
 * intent extras through initParam or onNewIntent and is passed to the view model, whose LiveData
 * events fill and update the list. enterNaviMode swaps in the navigation header and collapses the
 * panel; the panel listener then builds the AMapNaviView lazily and runs any pending navigation.
 * exitNaviMode destroys that view and expands the panel again. Location or navigation errors open
 * a retry dialog that requests a one-shot location fix, and a screen wake lock follows a stored
 * preference.
 */
package com.dravibex.driver.module.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.common.analytics.AnalyticsHelper;
import com.dravibex.driver.common.decoration.SpaceItemDecoration;
import com.dravibex.driver.common.dialog.CallDialog;
import com.dravibex.driver.common.map.track.MapSdkInitializer;
import com.dravibex.driver.common.map.location.LocationManager;
import com.dravibex.driver.common.voice.NaviStateManager;
import com.dravibex.driver.common.popup.MapPopup;
import com.dravibex.driver.common.statusbar.StatusBarHeightUtils;
import com.dravibex.driver.common.statusbar.StatusBarUtils;
import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.databinding.ModuleOrderCarpoolingJourneyBinding;
import com.dravibex.driver.databinding.OrderJourneyHeaderNaviBinding;
import com.dravibex.driver.module.im.manager.ImMessageManager;
import com.dravibex.driver.module.im.manager.ImSessionHelper;
import com.dravibex.driver.module.order.adapter.OrderJourneyDiffCallback;
import com.dravibex.driver.module.order.adapter.OrderJourneyListAdapter;
import com.dravibex.driver.util.DebouncedClickListener;
import com.dravibex.driver.utils.ResourceUtils;
import com.hjq.toast.ToastUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zdkj.titlebar.TitleBarClickListener;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.ConvertUtils;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zdkj.utils.util.SizeUtils;
import com.zhengdiankeji.dialog.MessageDialog;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

public class CarpoolingJourneyActivity extends BaseActivity<ModuleOrderCarpoolingJourneyBinding, CarpoolingJourneyActivityVM> {

    /**
     * Null until the panel first collapses in navigation mode; createNaviView builds it and
     * exitNaviMode destroys and clears it, so every lifecycle call checks for null.
     */
    private AMapNaviView naviView;
    /**
     * Built together with the first naviView in initNaviOptions and applied again on each
     * createNaviView call.
     */
    private AMapNaviViewOptions naviOptions;

    /**
     * Inflated once in initHeaderPanel; attached to the adapter as a header only while in
     * navigation mode.
     */
    private OrderJourneyHeaderNaviBinding headerBinding;
    private OrderJourneyListAdapter journeyAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * The current batch; refresh, convert and IM setup read its batch number and order list. It
     * stays null when the launching intent carries none, and initData then stops early.
     */
    private UnfinishedOrderBean unfinishedOrder;

    private MapPopup mapPopup;

    private CallDialog callDialog;

    /**
     * Pixel sizes taken after the list's first layout; their sum becomes the collapsed panel
     * height.
     */
    private int headerHeight, itemHeight, bulbHeight;

    // 定位
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    /**
     * True from enterNaviMode until exitNaviMode, written only by setNaviHeaderVisible; the panel
     * listener reads it to tell the two modes apart.
     */
    private boolean headerShown;

    /**
     * Last state bundle handed to c(Bundle), passed to naviView.onCreate when the navigation view
     * is created later; null if no state has been saved yet.
     */
    private Bundle savedBundle;
    private MessageDialog messageDialog;
    /**
     * Item whose navigation waits until the panel reaches COLLAPSED; the panel listener consumes
     * it once and clears it.
     */
    private UnfinishedOrderItemBean pendingBean;
    /**
     * Location taken when navigation is opened from the title bar; used only when no pendingBean
     * is waiting.
     */
    private LatLng pendingLatLng;
    /**
     * Created lazily in setScreenWakeLock and reused for every later call; released in onDestroy.
     */
    private PowerManager.WakeLock wakeLock;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_order_carpooling_journey;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        // A missing key leaves unfinishedOrder null, so the view model and the batch number are
        // not set.
        unfinishedOrder = bundle.getParcelable("PARM_UNFINISHEDORDER_BEAN");
        if (unfinishedOrder != null) {
            viewModel.setUnfinishedOrder(unfinishedOrder);
            // The batch number is stored on the application object as well as in the view model.
            AppApplication.getInstance().setBatchNo(unfinishedOrder.getBatchNo());
        }
    }

    /**
     * Sets up the title bar: the left icon closes the screen and the right text enters navigation
     * mode centred on the current location.
     */
    @Override
    protected void l() {
        super.l();

        binding.titleLayout.titleBar.setLeftIcon(R.drawable.ic_back_arrow_white);
        binding.titleLayout.titleBar.setTitle("行程列表");
        binding.titleLayout.titleBar.setTitleSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
        binding.titleLayout.titleBar.setTitleColor(ResourceUtils.getColor(R.color.color_333333));
        binding.titleLayout.titleBar.setRightTitle("导航地图");
        binding.titleLayout.titleBar.setRightSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
        binding.titleLayout.titleBar.setRightColor(ResourceUtils.getColor(R.color.color_5386EE));
        binding.titleLayout.titleBar.setBackgroundResource(R.color.color_ffffff);
        binding.titleLayout.titleBar.setOnTitleBarListener(new TitleBarClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
                // isFastClick, keyed by the view id, drops rapid repeated taps so navigation mode
                // is not entered twice in a row.
                if (!ResourceUtils.isFastClick(v.getId())) {
                    //启动导航
                    CarpoolingJourneyActivity.this.showDialog();
                    viewModel.setNaviMode(true);
                    // The location is not used right away; the panel listener passes it to
                    // updateCurrentLocation once the panel has collapsed.
                    pendingLatLng = LocationManager.getInstance().getLatLng();
                    enterNaviMode();
                }
            }
        });
    }

    /**
     * initHeaderPanel runs before initRecyclerView so the first-layout measurement can include the
     * header height; the screen wake lock is applied last.
     */
    @Override
    public void initData() {
        super.initData();

        // Without a batch nothing below runs: no dialogs, panel, list or navigation setup.
        if (unfinishedOrder == null) {
            ToastUtils.show("无行程数据！");
            return;
        }

        mapPopup = new MapPopup(this);
        NaviStateManager.getInstance().setEnabled(true);
        callDialog = new CallDialog(this);

        initIm();

        // Dragging stays disabled in list mode; the panel listener enables it only after the panel
        // collapses in navigation mode.
        binding.slidingLayout.setTouchEnabled(false);
        initSlidingPanel();
        initHeaderPanel();
        initRecyclerView();

        viewModel.reloadOrders();
        viewModel.initNavi();

        n();
        MapSdkInitializer.init(getApplicationContext());

        // SCREEN_LIGHT defaults to true, which acquires the wake lock; false makes
        // setScreenWakeLock release it.
        boolean isLighted = PreferenceHelper.getInstance().getBoolean("SCREEN_LIGHT", true);
        setScreenWakeLock(isLighted, this.getApplicationContext(), false);
    }

    /**
     * Wires the buttons of the main layout; refresh and convert read the batch number at click
     * time, so after onNewIntent they act on the new batch.
     */
    @Override
    protected void n() {
        super.n();

        //刷新
        binding.btnRefresh.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                viewModel.loadTripOrder(unfinishedOrder.getBatchNo());
            }
        });
        // Same action as the header's create button in initHeaderPanel.
        binding.btnCreateZxOrder.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                CarpoolingJourneyActivity.this.c(CreateZxOrderActivity.class);
            }
        });
        binding.btnMapPopup.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                mapPopup.show(binding.btnMapPopup);
            }
        });
        binding.btnConvertZx.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick() {
                viewModel.pickUpPassengers2(unfinishedOrder.getBatchNo());
            }
        });
        // Both this button and the nearby-orders button open the order hall, without click
        // debouncing.
        binding.btnOrderHall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarpoolingJourneyActivity.this.c(OrderHallActivity.class);
            }
        });
        binding.btnNearbyOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CarpoolingJourneyActivity.this.c(OrderHallActivity.class);
            }
        });
    }

    /**
     * Four streams drive the screen: status, navigation errors, whole-list replacement and
     * distance-only updates.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.statusEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Status 1 shows the create button and any other value shows refresh; the same
                // value picks the flipper child, so it must be a valid child index (1 selects the
                // second child).
                if (integer == 1) {
                    headerBinding.btnCreateZxOrder.setVisibility(View.VISIBLE);
                    headerBinding.btnRefresh.setVisibility(View.GONE);
                } else {
                    headerBinding.btnCreateZxOrder.setVisibility(View.GONE);
                    headerBinding.btnRefresh.setVisibility(View.VISIBLE);
                }
                binding.statusFlipper.setDisplayedChild(integer);
            }
        });

        viewModel.navigationEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer errorCode) {
                // Navigation errors reuse the location error dialog, so both share the same retry
                // path.
                showLocationError(errorCode);
            }
        });

        viewModel.orderItemsEvent.observe(this, new Observer<List<UnfinishedOrderItemBean>>() {
            @Override
            public void onChanged(List<UnfinishedOrderItemBean> orderItems) {
                // A full reload replaces the adapter's data outright.
                journeyAdapter.setNewData(orderItems);
            }
        });

        viewModel.distanceUpdateEvent.observe(this, new Observer<List<UnfinishedOrderItemBean>>() {
            @Override
            public void onChanged(List<UnfinishedOrderItemBean> orderItems) {
                // Distance changes go through a diff callback instead of setNewData, so rows are
                // updated in place rather than the whole list being swapped.
                OrderJourneyDiffCallback diffData = new OrderJourneyDiffCallback(orderItems);
                journeyAdapter.setNewDiffData(diffData);
            }
        });

    }

    /**
     * Keeps the outgoing state bundle so createNaviView can pass it to the navigation view later.
     */
    @Override
    protected void c(Bundle outState) {
        super.c(outState);
        // 保存下来，供稍后创建导航视图时使用
        savedBundle = outState;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("有新订单进入");
        Bundle bundle = intent.getExtras();
        // An intent without an order leaves the current order in place. Otherwise the order is
        // replaced, IM and the batch number are updated, and the list reloaded.
        if (bundle == null) return;
        UnfinishedOrderBean newOrder = bundle.getParcelable("PARM_UNFINISHEDORDER_BEAN");
        if (newOrder == null) return;
        // The old batch is replaced outright; the rest of the screen and navigation state are left
        // as they are.
        unfinishedOrder = newOrder;
        viewModel.setUnfinishedOrder(unfinishedOrder);
        AppApplication.getInstance().setBatchNo(unfinishedOrder.getBatchNo());
        initIm();
        viewModel.reloadOrders();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the screen on only while the activity is in the foreground; onPause clears the
        // flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        StatusBarUtils.setTranslucentForImageView(this, 0, null);
        StatusBarUtils.setLightMode(this);
        // The navigation view's lifecycle is forwarded only while it exists.
        if (naviView != null)
            naviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (naviView != null)
            naviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (callDialog != null) {
            callDialog.release();
        }

        if (mapPopup != null) {
            mapPopup.release();
        }

        a(messageDialog);
        // Re-enables the voice state manager before releasing it, leaving it in the same state
        // exitNaviMode would.
        NaviStateManager.getInstance().setEnabled(true);
        NaviStateManager.getInstance().release();

        // 页面关闭时显式关闭定位
        if (locationClient != null) {
            // The listener is removed before stopping and destroying the client; the fields are
            // cleared afterwards.
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationOption = null;
            locationClient = null;
        }
        locationListener = null;

        if (naviView != null)
            naviView.onDestroy();

        if (wakeLock != null)
            wakeLock.release();
    }

    // 创建导航视图
    public void createNaviView(Bundle bundle) {
        // Only the first call of a navigation session creates the view; the mode, options and
        // onCreate below run on every call.
        if (naviView == null) {
            // Built with the application context and added to naviContainer at full size.
            naviView = new AMapNaviView(getApplicationContext());

            initNaviOptions();

            binding.naviContainer.addView(naviView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        //根据SP偏好选择实时导航模式
        int preNaviMode = PreferenceHelper.getInstance().getInt("HEAD_DIRECTION", 0);
        naviView.setNaviMode(preNaviMode);

        naviView.setViewOptions(naviOptions);
        naviView.getMap().showMapText(true);
        // onCreate comes after the mode and options are set; the bundle may be null when no state
        // was saved.
        naviView.onCreate(bundle);
    }

    private void initNaviOptions() {
        naviOptions = new AMapNaviViewOptions();
        //是否自动增减地图的放大级别
        naviOptions.setAutoChangeZoom(true);
        naviOptions.setAutoDrawRoute(true);
        naviOptions.setAutoLockCar(true);
        //自动回到锁车状态间隔时间 单位 毫秒
        naviOptions.setLockMapDelayed(10000L);
        //设置导航期间是否保持屏幕常亮
        naviOptions.setScreenAlwaysBright(true);
        //设置底部导航栏是否可见
        naviOptions.setLayoutVisible(false);
        //根据SP偏好选择路况显示开关
        boolean preShowTraffic = PreferenceHelper.getInstance().getBoolean("NAVI_TRAFFIC", true);
        // NAVI_TRAFFIC defaults to true, so traffic lines show unless the user turned them off.
        naviOptions.setTrafficLine(preShowTraffic);

        naviOptions.setTrafficBarEnabled(false);

        // 0.5, 0.5 places the car at the centre of the view both horizontally and vertically.
        naviOptions.setPointToCenter(0.5, 0.5);
        naviOptions.setModeCrossDisplayShow(false);
        //设置是否将已经走过的路线置灰
        naviOptions.setAfterRouteAutoGray(true);
        //设置是否绘制导航路径箭头 true:绘制 false:不绘制
        naviOptions.setNaviArrowVisible(true);
        //true：夜间模式 false：白天模式
        naviOptions.setNaviNight(false);
        //起点图标
        naviOptions.setStartPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_transparent));
        //路径终点图标
        naviOptions.setEndPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_waypoint_pointer));
        //路径途经点图标
        naviOptions.setWayPointBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_waypoint_pointer));
        //汽车图标
        naviOptions.setCarBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_car_nomal));
    }

    /**
     * Runs at start-up and for each new batch; the session reset comes before the new order list
     * and batch number are registered.
     */
    private void initIm() {
        ImSessionHelper.getInstance().reset();
        ImMessageManager.getInstance().setOrders(unfinishedOrder.getOrderList(), unfinishedOrder.getBatchNo());
    }

    // 1、常用控件初始化
    private void initSlidingPanel() {
        binding.slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // 1 - slideOffset is 1 when fully collapsed and 0 when fully expanded, the inverse
                // of the panel's own offset.
                binding.slidingLayout.a(1.0F - slideOffset);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Any state other than expanded scrolls the list to the top, so the collapsed
                // panel shows the header and first item that its height was computed from.
                if (newState != SlidingUpPanelLayout.PanelState.EXPANDED) {
                    binding.recyclerView.scrollToPosition(0);
                }

                // enterNaviMode and exitNaviMode set the finger filter on before moving the panel;
                // it is turned off once the panel settles.
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED || newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                    binding.slidingLayout.setFilterFingerAbort(false);
                }

                // Reaching expanded in list mode, the normal result of exitNaviMode, refreshes the
                // route.
                if (newState == SlidingUpPanelLayout.PanelState.EXPANDED && !headerShown) {
                    viewModel.refreshRoute();
                }

                // Collapsed in navigation mode is when the map becomes usable: the panel can be
                // dragged, the view is created if needed and pending navigation runs.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED && headerShown) {
                    binding.slidingLayout.setTouchEnabled(true);

                    if (naviView == null) {
                        createNaviView(savedBundle);
                        naviView.onResume();
                    }

                    //面板折叠后执行待处理的导航
                    if (pendingBean != null) {
                        viewModel.navigateToOrder(pendingBean);
                        pendingBean = null;
                    } else if (pendingLatLng != null) {
                        viewModel.updateCurrentLocation(pendingLatLng);
                        pendingLatLng = null;
                    }
                }
            }
        });

        // 将触摸事件转发给导航视图
        binding.touchOverlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A copy of the event is dispatched to the navigation view; returning true makes
                // the overlay receive the whole gesture even when no navigation view exists.
                MotionEvent twinTouchEventViewTouchedEvent = MotionEvent.obtain(event);
                if (naviView != null) {
                    naviView.dispatchTouchEvent(twinTouchEventViewTouchedEvent);
                    twinTouchEventViewTouchedEvent.recycle();
                }
                return true;
            }
        });
    }

    // 2、复合控件初始化
    private void initHeaderPanel() {
        //修正状态栏
        binding.statusBarView.getLayoutParams().height = StatusBarHeightUtils.getStatusBarHeight(this);

        if (headerBinding == null) {
            // Inflated with no parent and without attaching; enterNaviMode adds its root as an
            // adapter header.
            headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getApplicationContext()), R.layout.orderjourneylist_panel_header_navi_item, null, false);

            headerBinding.btnCreateZxOrder.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onDebouncedClick() {
                    CarpoolingJourneyActivity.this.c(CreateZxOrderActivity.class);
                }
            });

            //刷新
            headerBinding.btnRefresh.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onDebouncedClick() {
                    viewModel.loadTripOrder(unfinishedOrder.getBatchNo());
                }
            });

            //退出导航
            headerBinding.btnExitNavi.setOnClickListener(new DebouncedClickListener() {
                @Override
                protected void onDebouncedClick() {
                    exitNaviMode();
                }
            });
        }
    }

    // 3、RecyclerView初始化
    private void initRecyclerView() {
        // Nested scrolling is off so scrolling inside the sliding panel is left to the list alone.
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.setFocusableInTouchMode(false);
        binding.recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(this, 5));
        binding.recyclerView.setLayoutManager(layoutManager);
        // Starts empty; orderItemsEvent fills it.
        journeyAdapter = new OrderJourneyListAdapter(R.layout.item_orderjourneylist, new ArrayList<UnfinishedOrderItemBean>());
        journeyAdapter.setOnItemChildClickListener(itemChildClickListener);
        binding.recyclerView.setAdapter(journeyAdapter);

        // 首次布局完成后，按头部、首个条目和间距计算面板折叠高度
        binding.recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the panel height is computed only from the
                // first layout and later layouts leave it unchanged.
                binding.recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                if (headerBinding != null) {
                    headerHeight = SizeUtils.getMeasuredHeight(headerBinding.getRoot());
                }

                View child = layoutManager.findViewByPosition(0);
                // With no row laid out yet, itemHeight stays 0 and the panel height is just header
                // plus the 15 dp gap.
                if (ObjectUtils.isNotEmpty(child)) {
                    itemHeight = child.getHeight();
                }

                bulbHeight = ConvertUtils.dp2px(15);
                LogUtils.e("headerHeight：" + headerHeight + "，itemHeight：" + itemHeight + "，bulbHeight：" + bulbHeight);
                // Example: header 200 px, first row 300 px and 15 dp at density 3 (45 px) give a
                // collapsed height of 545 px.
                binding.slidingLayout.setPanelHeight(headerHeight + itemHeight + bulbHeight);
            }
        });
    }

    // 4、事件处理
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // The item is read from the adapter's data at the tapped position; each case below
            // switches on the tapped child view.
            UnfinishedOrderItemBean bean = (UnfinishedOrderItemBean) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.ll_details:
                    //查看详情
                    Bundle bundle = new Bundle();
                    bundle.putLong("PARM_ORDER_ID", bean.getOrderId());
                    CarpoolingJourneyActivity.this.a(OrderDetailsActivity.class, bundle);
                    break;
                case R.id.ll_call:
                    //拨电话
                    if (bean.getBigTypeId() == 6) {
                        if (bean.getAutcalPassengerPhone() == null || TextUtils.isEmpty(bean.getAutcalPassengerPhone())) {
                            ToastUtils.show("未获取到电话信息");
                        } else {
                            callDialog.call(bean.getAutcalPassengerPhone());
                        }
                    } else {
                        if ((bean.getStatus() >= 21 && bean.getStatus() <= 72)) {
                            callDialog.call(bean.getAutcalPassengerPhone(), bean.getAddresseePhone(), true);
                        } else {
                            callDialog.call(bean.getAutcalPassengerPhone(), bean.getAddresseePhone(), false);
                        }
                    }
                    break;
                case R.id.ll_stick:
                    //开始导航
                    if (bean.getStatus() >= 51) {
                        //已完成订单
                    } else {
                        CarpoolingJourneyActivity.this.showDialog();
                        viewModel.setNaviMode(true);

                        //用于判断是否需要面板折叠起来后再进入导航
                        if (binding.slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.COLLAPSED) {
                            pendingBean = bean;
                            enterNaviMode();
                        } else {
                            viewModel.navigateToOrder(bean);
                        }
                    }
                    break;
                //订单状态修改
                case R.id.tv_changestate:
                    handleOrderStatus(bean);
                    break;
            }
        }
    };

    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Error code 0 stores the location and restarts the route from there; any other code
            // reopens the error dialog, and a null result shows it with -1.
            if (aMapLocation != null) {
                int errCode = aMapLocation.getErrorCode();
                if (errCode == 0) {
                    LocationManager.getInstance().setLocation(aMapLocation);
                    viewModel.restartRouteFromHere();
                } else {
                    showLocationError(errCode);
                }
            } else {
                showLocationError(-1);
            }
        }
    };

    private void handleOrderStatus(UnfinishedOrderItemBean orderItemBean) {
        // Status 21 leads to arriveAtStart, 31 to goToEnd and 41 to arriveAtEnd, each after
        // logging an analytics event; 1, 11 and any other status do nothing.
        switch (orderItemBean.getStatus()) {
            case 1:
            case 11:
                break;
            case 21:
                AnalyticsHelper.trackEvent(getApplicationContext(), "order_status_31_zx");
                viewModel.arriveAtStart(orderItemBean);
                break;
            case 31:
                AnalyticsHelper.trackEvent(getApplicationContext(), "order_status_41_zx");
                viewModel.goToEnd(orderItemBean);
                break;
            case 41:
                AnalyticsHelper.trackEvent(getApplicationContext(), "order_status_51_zx");
                viewModel.arriveAtEnd(orderItemBean);
                break;
        }
    }

    // 定位错误弹窗
    private void showLocationError(int errCode) {
        //新建dialog
        if (messageDialog == null) {
            messageDialog = new MessageDialog(CarpoolingJourneyActivity.this, 1, new MessageDialog.MessageDialogListener() {
                @Override
                public void onLeftClick(MessageDialog messageDialog) {
                    messageDialog.dismiss();
                    finish();
                }

                @Override
                public void onRightClick(MessageDialog messageDialog) {
                    messageDialog.dismiss();
                    // The client is created on the first retry for a single fix with caching and
                    // address lookup off and high-accuracy mode; each retry starts one fix whose
                    // result arrives in locationListener.
                    if (locationClient == null) {
                        locationClient = new AMapLocationClient(getApplication().getApplicationContext());
                        locationOption = new AMapLocationClientOption();
                        locationOption.setLocationCacheEnable(false);
                        locationOption.setOnceLocation(true);
                        locationOption.setNeedAddress(false);
                        // 设置定位模式为高精度模式
                        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        locationClient.setLocationOption(locationOption);
                        locationClient.setLocationListener(locationListener);
                    }
                    locationClient.startLocation();
                }
            });

            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.setCancelable(false);
            messageDialog.setLeftText("返回首页");
            messageDialog.setRightText("重试");

            StringBuilder builder = new StringBuilder();
            builder.append("无法定位您的位置");
            // Code 14 gets an extra hint; any other code is shown as a number, so error 7 appends
            // "错误码(7)".
            if (errCode == 14) {
                builder.append(",建议持设备到相对开阔的露天场所再次尝试");
            } else {
                builder.append(",错误码(").append(errCode).append(")");
            }
            messageDialog.setMessage(builder.toString());
        }
        messageDialog.show();
    }

    /**
     * Only the first entry swaps in the navigation header; later calls, such as tapping another
     * item, just collapse the panel again.
     */
    private void enterNaviMode() {
        //修改界面显示
        if (!headerShown) {
            NaviStateManager.getInstance().setEnabled(false);
            binding.normalHeader.setVisibility(View.GONE);
            journeyAdapter.addHeaderView(headerBinding.getRoot());
            setNaviHeaderVisible(true);
        }

        // Set before collapsing; the panel listener clears it once the panel settles.
        binding.slidingLayout.setFilterFingerAbort(true);

        //折叠面板
        binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * Leaves navigation mode: stops navigation, destroys the navigation view and restores the list
     * header. The next entry makes the panel listener build a fresh view.
     */
    private void exitNaviMode() {
        viewModel.setNaviMode(false);
        NaviStateManager.getInstance().setEnabled(true);
        NaviStateManager.getInstance().resume();
        viewModel.stopNavigation();

        if (naviView != null) {
            naviView.onPause();
            naviView.onDestroy();

            binding.naviContainer.removeView(naviView);
            naviView = null;
        }

        //修改界面显示
        journeyAdapter.removeHeaderView(headerBinding.getRoot());
        binding.normalHeader.setVisibility(View.VISIBLE);
        setNaviHeaderVisible(false);

        // An already expanded panel fires no state change, so the route refresh the listener would
        // do is done here instead.
        if (binding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            binding.slidingLayout.setTouchEnabled(false);
            viewModel.refreshRoute();
        } else {
            // Expanding is posted to the main thread's queue so it runs after the current changes;
            // the listener's expanded branch then refreshes the route because headerShown is now
            // false.
            binding.slidingLayout.post(new Runnable() {
                @Override
                public void run() {
                    binding.slidingLayout.setTouchEnabled(false);
                    if (binding.slidingLayout.getPanelState() != SlidingUpPanelLayout.PanelState.EXPANDED) {
                        binding.slidingLayout.setFilterFingerAbort(true);
                    }
                    binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                }
            });
        }

    }

    private void setNaviHeaderVisible(boolean isVisible) {
        // headerShown is written first; the panel listener reads it on the next state change.
        headerShown = isVisible;
        //根据是否显示header，调整cardView的margin顶部
        ViewGroup.MarginLayoutParams cardLayoutParams = (ViewGroup.MarginLayoutParams) binding.cardView.getLayoutParams();
        // In navigation mode the card moves down by the status bar height; in list mode it sits at
        // the top.
        cardLayoutParams.topMargin = isVisible ? StatusBarHeightUtils.getStatusBarHeight(this) : 0;

        //根据是否显示header，调整recyclerView的padding
        binding.recyclerView.setPadding(0, isVisible ? 0 : ConvertUtils.dp2px(10), 0, isVisible ? 0 : ConvertUtils.dp2px(60));

        //过渡背景色
        if (isVisible) {
            // Showing the header hides the status flipper and nearby button only when the 100 ms
            // animation stops; hiding it shows them when the reverse animation starts, so they
            // stay visible for it.
            ViewAnimator.animate(new View[]{binding.recyclerView})
                    .a(new int[]{ResourceUtils.getColor(R.color.color_F5F5F5), ResourceUtils.getColor(R.color.color_activity_order_journeylist_shadow)})
                    .a(100L)
                    .c();
            ViewAnimator.animate(new View[]{binding.statusFlipper})
                    .b(0.0F, ConvertUtils.dp2px(50.0F))
                    .a(100L)
                    .onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            binding.statusFlipper.setVisibility(View.GONE);
                            binding.btnNearbyOrders.setVisibility(View.GONE);
                        }
                    })
                    .c();
        } else {
            ViewAnimator.animate(new View[]{binding.recyclerView})
                    .a(new int[]{ResourceUtils.getColor(R.color.color_activity_order_journeylist_shadow), ResourceUtils.getColor(R.color.color_F5F5F5)})
                    .a(100L)
                    .c();

            ViewAnimator.animate(new View[]{binding.statusFlipper})
                    .b(ConvertUtils.dp2px(50.0F), 0.0F)
                    .a(100L)
                    .onStart(new AnimationListener.Start() {
                        @Override
                        public void onStart() {
                            binding.statusFlipper.setVisibility(View.VISIBLE);
                            binding.btnNearbyOrders.setVisibility(View.VISIBLE);
                        }
                    })
                    .c();
        }
    }

    // 开启/关闭屏幕常亮
    protected void setScreenWakeLock(boolean isOn, Context context, boolean isCPUOn) {
        // Both acquire and release go through the one lock held in wakeLock.
        try {
            PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
            if (powerManager == null)
                return;
            // The lock is created only on the first call and reused afterwards.
            if (wakeLock == null)
                wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "myLock");
            if (wakeLock == null)
                return;
            // Without reference counting, a single release undoes any number of acquire calls.
            wakeLock.setReferenceCounted(false);
            if (isOn) { // 开启屏幕常亮
                // The lock times out by itself after 86400000 ms, which is 24 hours.
                wakeLock.acquire(86400000L);
            } else { // 关闭屏幕常亮
                wakeLock.release();
            }
        } catch (Exception e) {
        }
    }

}

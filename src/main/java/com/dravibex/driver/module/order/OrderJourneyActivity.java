/*
 * Runs the driver's screen for one order in progress, showing the route, the markers and the order
 * status on an AMap map. Order data comes in through initParam and is stored in
 * OrderJourneyActivityVM. From then on the view model drives the screen through observable fields,
 * which initViewObservable binds to views, map drawing, dialogs and the location-permission flow.
 * The driver moves the order forward by swiping the slide view. Chat messages update a badge on
 * the chat button, and a CloseJourneyEvent reports a final status and closes the screen. onDestroy
 * undoes the registrations that initData, initImConversation and initMap make: the dialog manager,
 * the IM receiver, the map view and EventBus.
 */
package com.dravibex.driver.module.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.OfflineMessageEvent;
import cn.jpush.im.android.api.model.Conversation;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.common.dialog.DialogManager;
import com.dravibex.driver.common.event.order.CloseJourneyEvent;
import com.dravibex.driver.common.manager.TtsController;
import com.dravibex.driver.common.map.overlay.RoutePolyline;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.common.map.report.MapUtils;
import com.dravibex.driver.common.statusbar.StatusBarUtils;
import com.dravibex.driver.data.entity.OrderCostDetailBean;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.databinding.OrderJourneyBinding;
import com.dravibex.driver.module.driver.NearByDriversActivity;
import com.dravibex.driver.module.im.ChatActivity;
import com.dravibex.driver.module.im.notify.ImOrderManager;
import com.dravibex.driver.module.pickaddress.PickAddressActivity;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.image.ImageLoader;
import com.hjq.toast.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.ActivityUtils;
import com.zdkj.utils.util.ConvertUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zdkj.utils.util.SnackbarUtils;
import com.zhengdiankeji.cydjsj.im.callback.ImCallback;
import com.zhengdiankeji.cydjsj.im.client.ImClient;
import com.zhengdiankeji.dialog.ConfirmDialog;
import com.zrq.spanbuilder.SpanBuilder;

import java.util.List;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * 订单行程页面
 */
public class OrderJourneyActivity extends BaseActivity<OrderJourneyBinding, OrderJourneyActivityVM> {
    /**
     * Created lazily by updateUnreadBadge on its first call and bound to chatButton there, so it
     * stays null until a count is first shown.
     */
    QBadgeView unreadBadge;
    /**
     * 聊天会话
     */
    Conversation imConversation;
    /**
     * 地图API
     */
    private AMap map;
    /**
     * Created lazily by drawRoute from the first non-null path and reused afterwards, so every
     * redraw goes through the same RoutePolyline tied to map.
     */
    private RoutePolyline routeOverlay;
    /**
     * 侧滑状态
     */
    private int slideState = 0;
    /**
     * 高德定位蓝点
     */
    private MyLocationStyle myLocationStyle;
    /**
     * 弹框管理器
     */
    private DialogManager orderInfoDialog;

    /**
     * map and myLocationStyle are only assigned in initMap, which this override calls after super.
     * updateMapMarkers, drawRoute, the traffic button and the boundsData observer all rely on it
     * having run.
     */
    @Override
    protected void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        initMap(savedInstanceState);
    }

    /**
     * Undoes the keep-screen-on flag that onResume adds, so the screen may sleep while the page is
     * hidden. AMap's MapView needs the host's lifecycle calls forwarded to it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.mapView.onPause();
    }

    /**
     * Paired with onPause: the flag is added back and the map resumes each time the page returns
     * to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.mapView.onResume();
    }

    /**
     * orderInfoDialog and the EventBus and IM registrations all come from initData, so this
     * teardown assumes initData completed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        orderInfoDialog.destroy();
        /*注销聊天消息接收*/
        ImClient.getInstance().unregister(this);
        /*高德地图*/
        binding.mapView.onDestroy();
        /*EventBus*/
        EventBus.getDefault().unregister(this);
    }

    /**
     * The bundle must carry an UnfinishedOrderItemBean under "PARM_UNFINISHED_ORDER_ITEM_BEAN".
     * getOrderNo is called on it directly, and its order number is recorded on AppApplication as
     * the current order.
     */
    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        UnfinishedOrderItemBean bean = bundle.getParcelable("PARM_UNFINISHED_ORDER_ITEM_BEAN");
        viewModel.setOrderInfo(bean);
        AppApplication.getInstance().setCurOrder(bean.getOrderNo());
    }

    /**
     * Styles the title bar in dark text on white. Its right action hands the current order id,
     * under "PARM_ORDER_ID", to a(...) together with OrderDetailsActivity.
     */
    @Override
    protected void l() {
        super.l();
        /*沉浸式*/
        StatusBarUtils.setTransparent(this);
        /*设置标题栏*/
        binding.titleLayout.titleBar.setRightTitle(R.string.details);
        binding.titleLayout.titleBar.setTitleColor(ResourceUtils.getColor(R.color.color_333333));
        binding.titleLayout.titleBar.setRightColor(ResourceUtils.getColor(R.color.color_333333));
        binding.titleLayout.titleBar.setLeftIcon(R.drawable.ic_back_arrow_white);
        binding.titleLayout.titleBar.setBackgroundResource(R.color.color_ffffff);
        binding.titleLayout.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putLong("PARM_ORDER_ID", viewModel.getOrderInfo().getOrderId());
                a(OrderDetailsActivity.class, bundle);
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
    }

    /**
     * The order of steps matters. The EventBus subscription for CloseJourneyEvent is made first.
     * initViews and initImConversation read the order set in initParam. orderInfoDialog is built
     * before n() wires the listeners that use it and before the permission observer, whose
     * rationale and denied callbacks call it. The 0 passed to actionEventData is the same value
     * the locate button passes.
     */
    @Override
    public void initData() {
        super.initData();
        /*订阅*/
        EventBus.getDefault().register(this);
        initViews();
        // The same call runs again from the snackbar retry action in the naviMessageData observer.
        viewModel.startNavi();
        /*初始化聊天*/
        initImConversation();
        orderInfoDialog = new DialogManager(this);
        n();
        /*申请定位权限*/
        viewModel.actionEventData.b(0);
    }

    //初始化地图视图相关
    private void initMap(Bundle savedInstanceState) {
        // 初始化地图
        if (binding.mapView != null) {
            // MapView.onCreate has to get the saved state before getMap returns a usable map.
            binding.mapView.onCreate(savedInstanceState);
            map = binding.mapView.getMap();
        }
        // 禁用缩放按钮
        map.getUiSettings().setZoomControlsEnabled(false);
        // 实时路况
        map.setTrafficEnabled(PreferenceHelper.getInstance().getBoolean("NAVI_TRAFFIC", Boolean.FALSE));

        //自定义蓝点
        myLocationStyle = new MyLocationStyle();
        // The blue dot's location refresh interval is set to 1000 milliseconds.
        myLocationStyle.interval(1000);
        // A transparent stroke of zero width and a transparent fill together hide the accuracy
        // circle. Only the icon is drawn, and updateMapMarkers chooses that icon before applying
        // this style to the map.
        myLocationStyle.strokeColor(ResourceUtils.getColor(R.color.color_transparent));// 设置圆形的边框颜色
        myLocationStyle.strokeWidth(0f);// 设置圆形的边框粗细
        myLocationStyle.radiusFillColor(ResourceUtils.getColor(R.color.color_transparent));// 设置圆形的填充颜色
    }

    /**
     * 初始化视图
     **/
    private void initViews() {
        // These animations play whenever the buttonStateData observer switches the status panel's
        // child.
        binding.statusSwitcher.setInAnimation(getApplicationContext(), R.anim.anim_come_in);
        binding.statusSwitcher.setOutAnimation(getApplicationContext(), R.anim.anim_get_out);
        // bigTypeId 2 is the only type that shows the nearby-drivers button. The same check in n()
        // limits destination picking to this type.
        if (viewModel.getOrderInfo().getBigTypeId() == 2) {
            //显示附近司机入口
            binding.nearbyDriversButton.setVisibility(View.VISIBLE);
        }
        //侧滑监听
        initSwipeListeners();
        /*绘制UI*/
        viewModel.showStatusTitle(viewModel.getOrderInfo().getStatus(), false);
    }

    //设置侧滑监听
    private void initSwipeListeners() {
        //初始化侧滑处理器
        me.everything.a.a.a.a_2 swipeOffImageView = new me.everything.a.a.a.a_2(
                new me.everything.a.a.a.a.a_2(binding.slideView),
                1.0f, 1.0f, -1f
        );
        //添加侧滑监听器
        swipeOffImageView.setOverScrollUpdateListener(new IOverScrollUpdateListener() {
            @Override
            public void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset) {
                // Acts only when state 3 is entered from a different recorded state. After that,
                // slideState is 3, so further updates during the same state 3 cannot trigger
                // again. For example, entering state 3 at offset 300 advances the order once,
                // while entering it at offset 200 advances nothing, and later updates are ignored.
                if (slideState != 3 && state == 3) {
                    slideState = state;
                    //当滑动超过260像素时
                    if (offset >= 260) {
                        // This is the only place where swiping moves the order to its next status.
                        viewModel.advanceOrderStatus();
                    }
                }
            }
        });
        //添加状态监听
        swipeOffImageView.setOverScrollStateListener(new IOverScrollStateListener() {
            @Override
            public void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState) {
                // slideState takes the state being left, not newState. The update listener
                // compares against this value to detect a fresh entry into state 3.
                slideState = oldState;
            }
        });
    }

    /**
     * 初始化聊天会话
     */
    private void initImConversation() {
        /*注册聊天消息接收*/
        ImClient.getInstance().register(this);
        /*接单聊天登录*/
        ImOrderManager.getInstance().logout();
        // ImOrderManager is reset with logout and then initialised with this order's number, id as
        // text, status, member phone and IM key. The conversation created next uses the same
        // "user" plus phone-from-index-3 id that the chat button builds.
        ImOrderManager.getInstance().init(viewModel.getOrderInfo().getOrderNo(),
                String.valueOf(viewModel.getOrderInfo().getOrderId()),
                viewModel.getOrderInfo().getStatus(),
                viewModel.getOrderInfo().getMemberPhone(),
                viewModel.getOrderInfo().getImKey()
        );
        /*会话*/
        imConversation = Conversation.createSingleConversation(
                "user" + viewModel.getOrderInfo().getMemberPhone().substring(3),
                viewModel.getOrderInfo().getImKey());
        /*获取未读消息的数量*/
        if (imConversation != null) {
            // The badge is only seeded when a conversation object was returned. Its count comes
            // from the conversation's unread count, not from a local tally.
            updateUnreadBadge(imConversation.getUnReadMsgCnt());
        }
    }

    /**
     * 收到消息
     *
     * @param event MessageEvent
     */
    public void onEventMainThread(MessageEvent event) {
        // Speaks and refreshes the badge only when a conversation exists and the top activity is
        // not ChatActivity. Messages that arrive while the chat screen is open are neither
        // announced nor added to the badge.
        if (imConversation != null && ActivityUtils.getTopActivity() != null && !(ActivityUtils.getTopActivity() instanceof ChatActivity)) {
            //语音
            TtsController.getInstance().speak(ResourceUtils.getString(R.string.TTS_You_have_a_new_message));
            //更新未读消息数量
            updateUnreadBadge(imConversation.getUnReadMsgCnt());
        }
    }

    /**
     * 消息漫游
     *
     * @param event OfflineMessageEvent
     */
    public void onEvent(OfflineMessageEvent event) {
        // Offline or roamed messages refresh the badge silently, with no voice prompt, by
        // re-reading the conversation's unread count.
        if (imConversation != null) {
            //更新未读消息数量
            updateUnreadBadge(imConversation.getUnReadMsgCnt());
        }
    }

    /**
     * 设置未读消息的红点
     */
    private void updateUnreadBadge(int count) {
        // The badge is built and bound to chatButton once, and later calls only change the number.
        // The chat button passes 0 here before opening the chat.
        if (unreadBadge == null) {
            unreadBadge = new QBadgeView(getApplicationContext());
            unreadBadge
                    .bindTarget(binding.chatButton)
                    .a(false);
        }
        unreadBadge.a(count);
    }

    /**
     * Wires every click and toggle handler on the page. Several of them use orderInfoDialog, which
     * initData creates just before calling this.
     */
    @Override
    protected void n() {
        super.n();
        binding.chatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap logs in to IM again with the stored "phone" preference. Code 0 opens
                // the chat. Code 871308 logs the IM client out and shows a busy toast. Any other
                // code shows the message returned by the login callback.
                String loginCode = PreferenceHelper.getInstance().getString("phone");
                ImClient.getInstance().login(loginCode, new ImCallback() {
                    @Override
                    public void onResult(int code, String message) {
                        if (code == 0) {
                            if (viewModel.getOrderInfo() != null) {
                                /*清除未读消息*/
                                updateUnreadBadge(0);
                                // The target id drops the first three characters of the member
                                // phone. For example, "13812345678" becomes "user12345678", which
                                // matches the conversation id used in initImConversation.
                                String targetAppId = "user" + viewModel.getOrderInfo().getMemberPhone().substring(3);
                                /*聊天*/
                                Bundle bundle = new Bundle();
                                bundle.putString("PARAM_TARGET_APP_ID", targetAppId);
                                bundle.putString("PARAM_TARGET_APP_KEY", viewModel.getOrderInfo().getImKey());
                                bundle.putString("PARAM_USERPORTRAIT", viewModel.getOrderInfo().getMemberHeadPortrait());
                                a(ChatActivity.class, bundle);
                            }
                        } else if (code == 871308) {
                            ImClient.getInstance().logout(AppApplication.getInstance());
                            ToastUtils.show(R.string.The_system_is_busy_please_try_again_later);
                        } else {
                            ToastUtils.show(message);
                        }
                    }
                });
            }
        });
        /*点击导航到终点*/
        binding.naviButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //前往起点 或者 已填写目的地
                if (viewModel.isToStartPoint() ||
                        (!viewModel.isToStartPoint() && !TextUtils.isEmpty(binding.endAddressText.getText().toString()))
                        ) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("PARM_UNFINISHED_ORDER_ITEM_BEAN", viewModel.getOrderInfo());
                    a(JourneyNaviActivity.class, bundle);
                } else {
                    //否则，提示输入目的地
                    ToastUtils.show("请输入目的地");
                }
            }
        });
        //重置定位按钮
        binding.locateButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes 0 to actionEventData again, the same as the initial call in
                        // initData. The permission observer hands this value to startLocation once
                        // permission is granted.
                        viewModel.actionEventData.b(0);
                    }
                });

        //实时路况
        binding.trafficButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the NAVI_TRAFFIC preference, which is the key initMap reads at start-up,
                // so the chosen traffic layer is used the next time the page opens. It is applied
                // to the map right away when the map exists.
                boolean option = PreferenceHelper.getInstance().getBoolean("NAVI_TRAFFIC", Boolean.FALSE);
                PreferenceHelper.getInstance().put("NAVI_TRAFFIC", !option);
                if (map != null) {
                    map.setTrafficEnabled(!option);
                }
            }
        });
        /*附近司机*/
        binding.nearbyDriversButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c(NearByDriversActivity.class);
            }
        });
        /*拨打乘客电话*/
        binding.callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no passenger phone on the order, a toast is shown and no call dialog opens.
                if (ObjectUtils.isEmpty(viewModel.getOrderInfo().getAutcalPassengerPhone())) {
                    ToastUtils.show(R.string.hqbdcksjh);
                    return;
                }
                orderInfoDialog.showCallDialog(viewModel.getOrderInfo().getAutcalPassengerPhone());
            }
        });
        /*选择目的地*/
        if (viewModel.getOrderInfo().getBigTypeId() == 2) {
            // Only bigTypeId 2 orders get a tappable destination. The picker receives the
            // destination page title and form type 5.
            binding.endAddressText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PARM_PAGE_TITLE", ResourceUtils.getString(R.string.mdd));
                    bundle.putInt("PARM_FORM_TYPE", 5);
                    a(PickAddressActivity.class, bundle);
                }
            });
        }
        /*订单计时开关*/
        binding.timingToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked starts timing: it speaks, relabels the toggle with the stop text, sets
                // forced to true and stores the current location as the last point. Unchecked
                // clears the last point and reverses the label and the flag. Both paths end in
                // uploadCost.
                if (isChecked) {
                    //开始订单计时
                    TtsController.getInstance().speak(ResourceUtils.getString(R.string.ksddjs));
                    binding.timingToggle.setText(ResourceUtils.getString(R.string.tzddjs));
                    ImOrderManager.getInstance().setForced(true);
                    /*记录上一次位置*/
                    AMapLocation location = LocationHelper.getInstance().getLocation();
                    // The last point is the fix currently cached by LocationHelper at the moment
                    // of toggling, not a newly requested location.
                    viewModel.setLastLatLng(new LatLng(location.getLatitude(), location.getLongitude()));
                } else {
                    //停止订单计时
                    viewModel.setLastLatLng((LatLng) null);
                    TtsController.getInstance().speak(ResourceUtils.getString(R.string.tzddjs));
                    binding.timingToggle.setText(ResourceUtils.getString(R.string.ksddjs));
                    ImOrderManager.getInstance().setForced(false);
                }
                viewModel.uploadCost();
            }
        });

        /*费用明细*/
        binding.costText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cost result comes back through costDetailData, whose observer opens the cost
                // details dialog.
                viewModel.loadOrderCost(viewModel.getOrderInfo().getOrderId());
            }
        });
    }

    /**
     * 更新地图标记
     */
    private void updateMapMarkers() {
        // map.clear removes every overlay, including a route drawn by drawRoute. The route appears
        // again only when routeResultData next delivers a path.
        LatLonPoint currentLatLng = viewModel.getCurrentPoint();
        LatLonPoint targetLatLng = viewModel.getTargetPoint();
        map.clear();
        // Heading to the start point, the location type is always 6, and the icon depends on
        // bigTypeId: blue dot for 2, one car for 3, another car for everything else. The target
        // gets a start-point marker. A transparent marker always marks the current point.
        if (viewModel.isToStartPoint()) {
            myLocationStyle.myLocationType(6);
            switch (viewModel.getOrderInfo().getBigTypeId()) {
                case 2:
                    myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                            .fromResource(R.drawable.my_location_blue));
                    break;
                case 3:
                    myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_car_czc));
                    break;
                default:
                    myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_car_nomal));
                    break;
            }
            // The style from initMap now carries the type and icon chosen above. The default
            // location button is turned off and the location layer is enabled.
            binding.mapView.getMap().setMyLocationStyle(myLocationStyle);
            //隐藏默认的定位按钮
            binding.mapView.getMap().getUiSettings().setMyLocationButtonEnabled(false);
            // 显示定位蓝点
            binding.mapView.getMap().setMyLocationEnabled(true);
            //添加一个透明marker
            map
                    .addMarker(
                            new MarkerOptions()
                                    .position(MapUtils.toLatLng(currentLatLng))
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.transparent_bg))
                    );
            //起点
            if (ObjectUtils.isNotEmpty(targetLatLng)) {
                // A start-point marker is added only when the view model has a target point.
                map
                        .addMarker(
                                new MarkerOptions()
                                        .position(MapUtils.toLatLng(targetLatLng))
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.starting_point))
                        );
            }
        } else {
            // After pickup, only bigTypeId 2 keeps location type 6, and every other type uses 5.
            // The icon is chosen by type, and the target gets an end-point marker instead.
            switch (viewModel.getOrderInfo().getBigTypeId()) {
                case 2:
                    myLocationStyle.myLocationType(6);
                    myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_car_dj));
                    break;
                case 3:
                    myLocationStyle.myLocationType(5);
                    myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_car_czc));
                    break;
                default:
                    myLocationStyle.myLocationType(5);
                    myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_car_nomal));
                    break;
            }
            binding.mapView.getMap().setMyLocationStyle(myLocationStyle);
            //隐藏默认的定位按钮
            binding.mapView.getMap().getUiSettings().setMyLocationButtonEnabled(false);
            // 显示定位蓝点
            binding.mapView.getMap().setMyLocationEnabled(true);
            //添加一个透明marker
            map
                    .addMarker(
                            new MarkerOptions()
                                    .position(MapUtils.toLatLng(currentLatLng))
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.transparent_bg))
                    );
            //终点
            if (ObjectUtils.isNotEmpty(targetLatLng)) {
                map
                        .addMarker(
                                new MarkerOptions()
                                        .position(MapUtils.toLatLng(targetLatLng))
                                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.end_point))
                        );
            }
        }
    }

    /**
     * 描述：绘制路线
     */
    private void drawRoute(DrivePath drivePath) {
        // A null path draws nothing and leaves the distance text as it was. Otherwise the path is
        // drawn at width 35 on the reused overlay.
        if (drivePath != null) {
            if (routeOverlay == null) {
                //初始化一个路线覆盖物对象routeOverlay
                routeOverlay = new RoutePolyline(map);
            }
            // 设置宽度
            routeOverlay.setWidth(35.0F);
            // 绘制路线
            routeOverlay.drawDrivePath(drivePath);
            //总距离
            int distance = (int) drivePath.getDistance();
            //总时长
            int duration = (int) drivePath.getDuration();
            // The same distance and duration fill toStartText before pickup and toEndText after.
            // Each reads as a grey label, then the formatted distance in blue, then "需要" in grey,
            // then the formatted duration in blue.
            if (viewModel.isToStartPoint()) {
                binding.toStartText.setText(SpanBuilder.create()
                        .text("距离起点").size(14).color(ResourceUtils.getColor(R.color.color_333333))
                        .text(MapUtils.formatDistance(distance)).size(14).color(ResourceUtils.getColor(R.color.color_5386EE))
                        .text("需要").size(14).color(ResourceUtils.getColor(R.color.color_333333))
                        .text(MapUtils.formatDuration(duration)).size(14).color(ResourceUtils.getColor(R.color.color_5386EE))
                        .build()
                );
            } else {
                binding.toEndText.setText(SpanBuilder.create()
                        .text("距离终点").size(14).color(ResourceUtils.getColor(R.color.color_333333))
                        .text(MapUtils.formatDistance(distance)).size(14).color(ResourceUtils.getColor(R.color.color_5386EE))
                        .text("需要").size(14).color(ResourceUtils.getColor(R.color.color_333333))
                        .text(MapUtils.formatDuration(duration)).size(14).color(ResourceUtils.getColor(R.color.color_5386EE))
                        .build()
                );
            }
        }
    }

    /**
     * Binds each of the view model's observable fields to a view, a map update or a dialog.
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.titleResId.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer stringId) {
                binding.titleLayout.titleBar.setTitle(stringId);
            }
        });
        viewModel.orderData.observe(this, new Observer<UnfinishedOrderItemBean>() {
            @Override
            public void onChanged(UnfinishedOrderItemBean bean) {
                // This reads from viewModel.getOrderInfo() instead of the bean passed in, so it
                // shows whatever order the view model holds at that moment.
                binding.startAddressText.setText(viewModel.getOrderInfo().getStartAddress());
                //乘客头像
                ImageLoader.loadUrl(
                        getApplicationContext(),
                        viewModel.getOrderInfo().getMemberHeadPortrait(),
                        R.drawable.ck,
                        binding.avatarImage
                );
                //电话尾数
                String phone = viewModel.getOrderInfo().getAutcalPassengerPhone();
                // Only an 11-character phone gets the passenger label. For example, "13812345678"
                // shows "乘客5678", and any other length leaves the text unchanged.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    binding.passengerText.setText(String.format("乘客%s", phone.substring(phone.length() - 4, phone.length())));
                }
                //目的地
                if (ObjectUtils.isNotEmpty(viewModel.getOrderInfo().getEndAddress())) {
                    // The destination row becomes visible only when the order already has an end
                    // address.
                    binding.endAddressText.setText(viewModel.getOrderInfo().getEndAddress());
                    binding.endAddressLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        viewModel.menuTextData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                binding.statusText.setText(s);
            }
        });
        viewModel.boundsData.observe(this, new Observer<LatLngBounds.Builder>() {
            @Override
            public void onChanged(LatLngBounds.Builder boundsBuilder) {
                // The fourth argument, the top padding, grows by 50dp when the status switcher is
                // visible. For example, the camera padding is 60, 60, 60 plus 50dp in pixels, and
                // 100.
                int extra = binding.statusSwitcher.getVisibility() == View.VISIBLE ? ConvertUtils.dp2px(50) : 0;
                map.moveCamera(
                        CameraUpdateFactory.newLatLngBoundsRect(
                                boundsBuilder.build(),
                                60,
                                60,
                                60 + extra,
                                100
                        )
                );
            }
        });
        viewModel.emptyEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // This event only triggers a full marker redraw, which clears and rebuilds
                // everything on the map.
                updateMapMarkers();
            }
        });
        //绘制路线结果
        viewModel.routeResultData.observe(this, new Observer<DriveRouteResult>() {
            @Override
            public void onChanged(DriveRouteResult driveRouteResult) {
                // Only the first of the returned paths is drawn and measured.
                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                drawRoute(drivePath);
            }
        });
        viewModel.routeErrorData.observe(this, new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable throwable) {
            }
        });
        /*导航菜单 启用#禁用*/
        viewModel.menuEnabledData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                // false removes the navi button from the layout with GONE rather than hiding it in
                // place.
                binding.naviButton.setVisibility(flag ? View.VISIBLE : View.GONE);
            }
        });
        /*切换状态面板*/
        viewModel.buttonStateData.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                // -1 steps to the next child of the switcher. Any other value is used as the child
                // index, so 2 shows the third child. Either way the status layout becomes visible.
                binding.statusLayout.setVisibility(View.VISIBLE);
                if (value == -1) {
                    binding.statusSwitcher.showNext();
                } else {
                    binding.statusSwitcher.setDisplayedChild(value);
                }
            }
        });
        /*总费用*/
        viewModel.actualAmountData.observe(this, new Observer<Double>() {
            @Override
            public void onChanged(Double totalAmount) {
                // The amount is formatted with %s, so 23.5 shows as "¥23.5". The cost text stays
                // hidden until the first amount arrives.
                binding.costText.setText(String.format("¥%s", totalAmount));
                if (binding.costText.getVisibility() != View.VISIBLE) {
                    binding.costText.setVisibility(View.VISIBLE);
                }
            }
        });
        /*等待乘客上车时间*/
        viewModel.preWaitTimeData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long timer) {
                // The text updates only while the order status is 31. It shows getBookingWaitTime
                // from the view model, not the value passed to this observer.
                if (viewModel.getOrderInfo().getStatus() == 31) {
                    binding.waitingText.setText(SpanBuilder.create()
                            .text("请耐心等待乘客上车，已等待").size(14).color(ResourceUtils.getColor(R.color.color_333333))
                            .text(MapUtils.formatClock(viewModel.getBookingWaitTime())).size(14).color(ResourceUtils.getColor(R.color.color_5386EE))
                            .build()
                    );
                }
            }
        });
        /*目的地*/
        viewModel.navigationAddressData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String address) {
                // An empty address keeps the previous text, but the destination row is shown
                // either way.
                if (ObjectUtils.isNotEmpty(address)) {
                    binding.endAddressText.setText(address);
                }
                binding.endAddressLayout.setVisibility(View.VISIBLE);
            }

        });
        /*总等待时间*/
        viewModel.totalWaitTimeData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long timer) {
                // The cumulative wait uses the value delivered to this observer, formatted as a
                // clock.
                binding.totalWaitText.setText(SpanBuilder.create()
                        .text("已累计等待").size(14).color(ResourceUtils.getColor(R.color.color_333333))
                        .text(MapUtils.formatClock(timer)).size(14).color(ResourceUtils.getColor(R.color.color_5386EE))
                        .build()
                );
            }
        });
        /*订单计时状态*/
        viewModel.outOfRangeEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean flag) {
                // setChecked fires the timing toggle's listener in n() when the state actually
                // changes. So this also speaks, updates forced and uploads the cost.
                binding.timingToggle.setChecked(flag);
            }
        });
        /*更新结束地点*/
        viewModel.endAddressData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String endAddress) {
                binding.endAddressText.setText(endAddress);
            }
        });
        /*查看费用明细*/
        viewModel.costDetailData.observe(this, new Observer<OrderCostDetailBean>() {
            @Override
            public void onChanged(OrderCostDetailBean orderCostDetailBean) {
                // Shows the result requested by the cost text's click handler.
                orderInfoDialog.showCostDetailsDialog(orderCostDetailBean);
            }
        });
        /*提示弹框*/
        viewModel.toastMessageData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                // Confirm hands the order id, under "PARM_ORDER_ID", to b(...) with
                // OrderDetailsActivity. Cancel does nothing.
                orderInfoDialog.showOrderCancelledDialog(msg, new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(ConfirmDialog dialog) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("PARM_ORDER_ID", viewModel.getOrderInfo().getOrderId());
                        b(OrderDetailsActivity.class, bundle);
                    }

                    @Override
                    public void onCancel(ConfirmDialog dialog) {

                    }
                });
            }
        });
        /*权限被拒绝提示*/
        viewModel.pathListData.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> permissions) {
                // This is the same denied dialog the permission flow shows after a permanent
                // refusal.
                orderInfoDialog.showPermissionDeniedDialog(permissions);
            }
        });
        /*重试*/
        viewModel.naviMessageData.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // The retry action dismisses the snackbar and runs startNavi again, the same call
                // initData makes.
                SnackbarUtils.with(binding.rootLayout).setMessage(message)
                        .setMessageColor(Color.WHITE)
                        .setDuration(-2)
                        .setAction("重试", ResourceUtils.getColor(R.color.colorAccent), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SnackbarUtils.dismiss();
                                viewModel.startNavi();
                            }
                        })
                        .show();
            }
        });
        /*获取权限*/
        viewModel.actionEventData.a(new Observer<Integer>() {
            @Override
            public void onChanged(final Integer action) {
                // Requests fine and coarse location. A rationale shows a dialog that holds the
                // executor for continuing or cancelling. Granting closes the permission dialogs
                // and passes the delivered action to startLocation. A denial shows a dialog only
                // when a permission is always denied, and otherwise nothing happens.
                AndPermission.with(OrderJourneyActivity.this)
                        .runtime()
                        .permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
                        .rationale(new Rationale<List<String>>() {
                            @Override
                            public void showRationale(Context context, List<String> data, RequestExecutor executor) {
                                orderInfoDialog.showPermissionRationaleDialog(data, executor);
                            }
                        })
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                orderInfoDialog.dismissPermissionDialogs();
                                viewModel.startLocation(action);
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                if (AndPermission.hasAlwaysDeniedPermission(OrderJourneyActivity.this, permissions)) {
                                    orderInfoDialog.showPermissionDeniedDialog(permissions);
                                }
                            }
                        })
                        .start();
            }
        });
    }

    //行程关闭事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseJourneyEvent(CloseJourneyEvent event) {
        // Marks the order as cancelled, then sends status 97 with amount 0.0, the order id, the
        // cached location's latitude, longitude and bearing, and 0L, before closing the page.
        ImOrderManager.getInstance().setCanceled(true);
        AMapLocation location = LocationHelper.getInstance().getLocation();
        ImOrderManager.getInstance().sendOrderStatus(
                97,
                0.0,
                String.valueOf(viewModel.getOrderInfo().getOrderId()),
                location.getLatitude(),
                location.getLongitude(),
                location.getBearing(),
                0L
        );
        finish();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // The layout inflated and bound as OrderJourneyBinding, which provides every binding view
        // used here.
        return R.layout.module_order_act_orderjourney;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}

/*
 * Shows a driver an incoming order offer from a PushBean passed in the intent, with a countdown, a
 * spoken summary and a route preview, and lets the driver accept it. initData fills the header and
 * starts the countdown. It then gets a start point, either a cached location or a fresh fix, and
 * asks the view model for a drive route to the order's pickup point. The route result or route
 * error observer then rebuilds the list and speaks the description. An accept tap sends a request
 * by batch number or order id. On success it reloads the appointment or unfinished order list,
 * whose observer opens the journey, journey list or order details screen. Countdown expiry, the
 * close button and several failure paths finish the activity.
 */
package com.dravibex.driver.module.order;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.utils.DateFormatter;
import com.dravibex.driver.utils.DistanceFormatter;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.common.flexibleadapter.takeorder.TakeOrderDataItem;
import com.dravibex.driver.common.flexibleadapter.takeorder.TakeOrderMapItem;
import com.dravibex.driver.common.manager.TtsController;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.data.database.bean.OrderInfoEntity;
import com.dravibex.driver.data.entity.PushBean;
import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.TakeOrderBinding;
import com.dravibex.driver.databinding.ToastAcceptOrderBinding;
import com.dravibex.driver.module.im.notify.ImOrderManager;
import com.dravibex.driver.module.im.notify.OrderStatusSender;
import com.dravibex.driver.module.order.snap.CenterSnapHelper;
import com.hjq.toast.ToastUtils;
import com.hjq.toast.style.ToastBlackStyle;
import com.zdkj.utils.subutil.VibratorUtils;
import com.zdkj.utils.util.ActivityUtils;
import com.zdkj.utils.util.NetworkUtils;
import com.zdkj.utils.util.ObjectUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.joda.time.DateTime;

public class TakeOrderActivity extends BaseActivity<TakeOrderBinding, TakeOrderActivityVM> {

    /**
     * Backing list shared with the adapter; it holds only the data item until a route result or
     * route error rebuilds it as data item then map item.
     */
    private List<eu.davidea.flexibleadapter.items.AbstractFlexibleItem> items = new ArrayList<>();

    private FlexibleAdapter<eu.davidea.flexibleadapter.items.AbstractFlexibleItem> adapter;

    /**
     * The data item is always at position 0. The map item stays null until a route result or error
     * arrives, which is why onDestroy checks it.
     */
    private TakeOrderDataItem takeOrderItem;
    private TakeOrderMapItem mapItem;

    /**
     * Read from the intent extras in initParam and used by almost every method; initData
     * dereferences it without a null check.
     */
    private PushBean pushBean;

    /**
     * Distance to the pickup point in kilometres, taken from the planned route or, on route
     * failure, from the straight line.
     */
    private double distance;

    /**
     * The default of 15 is replaced in initData by the push's own timeout before the countdown
     * starts.
     */
    private int timeOut = 15;

    /**
     * Accumulates the text spoken by buildOrderDescription; each call appends to it.
     */
    private StringBuilder descBuilder = new StringBuilder();

    /**
     * Only created when the cached location is unusable; released in onDestroy.
     */
    private AMapLocationClient locationClient;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.module_order_act_takeorder;
    }

    @Override
    public int initVariableId() {
        return 2;
    }


    /**
     * Works from any context, including a non-activity one such as a service or receiver, and may
     * also bring this app's task to the front.
     */
    public static void launch(Context context, PushBean bean) {

        Intent intent;

        // When a top activity exists it is used to build the intent. NEW_TASK is added whenever
        // the given context is not an activity, because starting an activity from such a context
        // needs it.
        if (ActivityUtils.getTopActivity() != null) {
            intent = new Intent(ActivityUtils.getTopActivity(), TakeOrderActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else {
            intent = new Intent(context, TakeOrderActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        Bundle bundle = new Bundle();
        // This key must match the one read back in initParam.
        bundle.putParcelable("PARM_PUSH_DATA", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);

        // Checked after startActivity. If another app owns the top task, the loop scans up to 100
        // running tasks and moves the first one whose top activity belongs to this package to the
        // front.
        if (isOtherAppOnTop(context)) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> runningTaskList = activityManager.getRunningTasks(100);
            for (ActivityManager.RunningTaskInfo runningTaskInfo : runningTaskList) {
                if (runningTaskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                    //将本程序的Task调到前台
                    activityManager.moveTaskToFront(runningTaskInfo.id, 0);
                    break;
                }
            }
        }

    }

    /**
     * Looks only at the single top task. If the list is empty it reports false, so launch then
     * makes no attempt to move the task.
     */
    public static boolean isOtherAppOnTop(Context context) {
        //首先获取处于前台的App的包名
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfoList = activityManager.getRunningTasks(1);
        if (!runningTaskInfoList.isEmpty()) {
            ComponentName top = runningTaskInfoList.get(0).topActivity;
            return !top.getPackageName().equals(context.getPackageName());
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.rippleBackground.a();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.rippleBackground.b();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the vibration started in initData in case it is still running.
        VibratorUtils.virateCancle(this);
        // The listener is unregistered before the client is stopped and destroyed, so no late fix
        // reaches planRouteFrom after teardown.
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationListener = null;
            locationClient = null;
        }
        binding.rippleBackground.b();
        if (mapItem != null) {
            mapItem.onDestroy();
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        // Must run before initData, which reads pushBean immediately.
        pushBean = bundle.getParcelable("PARM_PUSH_DATA");
    }

    @Override
    public void initData() {
        super.initData();

        //顶部区域整理
        setupHeader();

        // timeOut is set before startCountdown so the countdown uses the push's value rather than
        // the default.
        timeOut = pushBean.getTimeOut();

        binding.tvPrimary.setText("抢单");

        // Each tick arrives through the countdownTime observer, which finishes the page when the
        // value reaches zero or below.
        viewModel.startCountdown(timeOut);

        initRecyclerView();

        initLocation();

        // Registers the click and scroll listeners defined in this class's n override.
        n();

        VibratorUtils.vibrate(this, 2000);

        // 注销im登陆
        ImOrderManager.getInstance().logout();
    }

    private void setupHeader() {

        // Big type 6 or 7 and appointment orders show their departure time in tvPrice. A real-time
        // order changes only tvTime and leaves tvPrice as laid out.
        if (pushBean.getBigTypeId() == 6 || pushBean.getBigTypeId() == 7) {
            if (pushBean.getSmallTypeId() == 61) {// 拼车订单
                binding.tvTime.setText("拼车订单");
                binding.tvPrice.setVisibility(View.VISIBLE);
                binding.tvPrice.setText(DateFormatter.formatDateTime(new DateTime().withMillis(pushBean.getDepartureTime())));
            } else {
                binding.tvTime.setText("包车订单");
                binding.tvPrice.setVisibility(View.VISIBLE);
                binding.tvPrice.setText(DateFormatter.formatDateTime(new DateTime().withMillis(pushBean.getDepartureTime())));
            }
        } else {
            if (pushBean.getIsAppointment().equals("Y")) {
                binding.tvTime.setText("预约订单");
                binding.tvPrice.setVisibility(View.VISIBLE);
                binding.tvPrice.setText(DateFormatter.formatDateTime(new DateTime().withMillis(pushBean.getDepartureTime())));
            } else {
                binding.tvTime.setText("实时订单");
            }
        }
    }

    private void initRecyclerView() {
        // Until a route result or error arrives, the list shows only this item.
        takeOrderItem = new TakeOrderDataItem(pushBean);
        items.add(takeOrderItem);

        adapter = new FlexibleAdapter<>(items, this);

        binding.rvContent.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // Snaps the list so that one item settles centred after a fling or drag.
        CenterSnapHelper mCenterSnapHelper = new CenterSnapHelper();
        mCenterSnapHelper.attachToRecyclerView(binding.rvContent);
        binding.rvContent.setAdapter(adapter);
        binding.rvContent.setHasFixedSize(true);
    }

    private void initLocation() {
        // Uses the last location held by LocationHelper. A coordinate of 0 counts as no fix.
        AMapLocation aMapLocation = LocationHelper.getInstance().getLocation();
        LatLonPoint startLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());

        // 从缓存中拿定位
        if (startLonPoint.getLatitude() > 0 && startLonPoint.getLongitude() > 0) {
            planRouteFrom(startLonPoint);
        } else {
            // 重新定位
            locationClient = LocationHelper.getInstance().startLocation(this, locationClient, locationListener);
        }
    }

    /**
     * Every fix goes to LocationHelper first, even a failed one. Each successful fix then requests
     * another route plan.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Passed on before the error check, so LocationHelper sees error results too.
            LocationHelper.getInstance().handleLocation(aMapLocation);
            if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                return;
            }
            LatLonPoint startLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            planRouteFrom(startLonPoint);
        }
    };

    /**
     * Plans from the driver's position to the order's start point, not to its destination. The
     * result arrives through the routeResult or routeError observer.
     */
    private void planRouteFrom(LatLonPoint latLonPoint) {
        LatLonPoint from = new LatLonPoint(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        LatLonPoint to = new LatLonPoint(pushBean.getStartLatitude(), pushBean.getStartLongitude());

        viewModel.planRoute(from, to);
    }

    /**
     * (实时订单,预约订单)(订单距离)+(始发地址)+(目的地址)+(订单金额)+(留言备注)
     */
    private void buildOrderDescription() {
        // Called only after the distance has been updated, so the real-time branch speaks the
        // route or straight-line distance. For example, a real-time order with distance 2.5, start
        // A, end B and a remark gives "实时订单,距您" + formatKm(2.5) + "千米从A到B，有留言". Small type 61 also
        // speaks the amount and passenger count.
        if (pushBean.getBigTypeId() == 6 || pushBean.getBigTypeId() == 7) {
            if (pushBean.getSmallTypeId() == 61) {// 拼车订单
                //拼车订单
                descBuilder.append("专线拼车订单,").append("订单金额").append(pushBean.getTotalAmount()).append("元,").append("拼车人数").append(pushBean.getPeopleNum()).append("人,");

                descBuilder.append(DateFormatter.formatDateTime(new DateTime().withMillis(pushBean.getDepartureTime()))).append("出发");

                // 始发地址
                if (!TextUtils.isEmpty(pushBean.getStartAddress())) {
                    descBuilder.append("从").append(pushBean.getStartAddress());
                }
                // 终点地址
                if (!TextUtils.isEmpty(pushBean.getEndAddress())) {
                    descBuilder.append("到").append(pushBean.getEndAddress()).append("，");
                }

                // 调度费
                if (pushBean.getDispatchAmount() > 0) {
                    String dispatch = "调度费 " + pushBean.getDispatchAmount() + " 元";
                    descBuilder.append(dispatch).append("，");
                }

                // 留言备注
                if (!TextUtils.isEmpty(pushBean.getRemark())) {
                    descBuilder.append("有留言");
                }

            } else {
                //包车订单
                descBuilder.append("专线包车订单,").append("订单金额").append(pushBean.getTotalAmount()).append("元");

                descBuilder.append(DateFormatter.formatDateTime(new DateTime().withMillis(pushBean.getDepartureTime()))).append("出发");

                // 始发地址
                if (!TextUtils.isEmpty(pushBean.getStartAddress())) {
                    descBuilder.append("从").append(pushBean.getStartAddress());
                }
                // 终点地址
                if (!TextUtils.isEmpty(pushBean.getEndAddress())) {
                    descBuilder.append("到").append(pushBean.getEndAddress()).append("，");
                }

                // 调度费
                if (pushBean.getDispatchAmount() > 0) {
                    String dispatch = "调度费 " + pushBean.getDispatchAmount() + " 元";
                    descBuilder.append(dispatch).append("，");
                }

                // 留言备注
                if (!TextUtils.isEmpty(pushBean.getRemark())) {
                    descBuilder.append("有留言");
                }
            }
        } else {
            // An appointment order speaks its departure time instead of the distance; a real-time
            // order speaks the distance.
            if (pushBean.getIsAppointment().equals("Y")) {
                descBuilder.append("预约订单，");
                descBuilder.append(DateFormatter.formatDateTime(new DateTime().withMillis(pushBean.getDepartureTime()))).append("出发");
            } else {
                descBuilder.append("实时订单,");
                descBuilder.append("距您").append(DistanceFormatter.formatKm(pushBean.getDistance())).append("千米");
            }

            // 始发地址
            if (!TextUtils.isEmpty(pushBean.getStartAddress())) {
                descBuilder.append("从").append(pushBean.getStartAddress());
            }

            // 终点地址
            if (!TextUtils.isEmpty(pushBean.getEndAddress())) {
                // Without an end address the sentence ends with "出发" instead of the destination.
                descBuilder.append("到").append(pushBean.getEndAddress()).append("，");
            } else {
                descBuilder.append("出发");
            }

            // 调度费
            if (pushBean.getDispatchAmount() > 0) {
                String dispatch = "调度费 " + pushBean.getDispatchAmount() + " 元";
                descBuilder.append(dispatch).append("，");
            }

            // 留言备注
            if (!TextUtils.isEmpty(pushBean.getRemark())) {
                descBuilder.append("有留言");
            }
        }

        // Speaks only when something was appended; the text is never shown on screen.
        if (!TextUtils.isEmpty(descBuilder)) {
            TtsController.getInstance().speak(descBuilder.toString());
        }

    }

    @Override
    protected void n() {
        super.n();
        // Closing stops the speech, reports the push log with code 3 and finishes, as countdown
        // expiry does.
        binding.ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TtsController.getInstance().stopSpeaking();

                viewModel.reportPushLog(pushBean.getUniquelyId(), 3);

                finish();
            }
        });

        // 抢单
        binding.blTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Guards against a missing push, so the button does nothing instead of crashing.
                if (ObjectUtils.isEmpty(pushBean)) {
                    return;
                }

                // Disabled at once so repeat taps cannot send a second accept request. The code
                // never re-enables it; a failed accept leaves the page in a failure state instead.
                binding.blTopLayout.setEnabled(false);

                // The toast uses a custom view. dismissToast cancels it and restores the black
                // style afterwards.
                ToastAcceptOrderBinding toastLayout = DataBindingUtil.inflate(
                        LayoutInflater.from(getApplication().getApplicationContext()),
                        R.layout.toast_acceptorder, null, false);

                ToastUtils.setView(toastLayout.getRoot());
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.show("正在抢单…");

                // Small type 61 is accepted by batch number; every other order is accepted by
                // order id.
                if (pushBean.getSmallTypeId() == 61) {
                    viewModel.acceptOrderByNo(pushBean.getBatchNo());

                } else {
                    viewModel.acceptOrderById(pushBean.getOrderId());
                }
            }
        });

        binding.rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // The largest top offset seen so far for the map item, starting at 0.
            int maxTop;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Adapter position 1 is the map item. The holder is null before the route
                        // observers add it or while it is off screen.
                        TakeOrderMapItem.MapViewHolder holder = (TakeOrderMapItem.MapViewHolder) recyclerView.findViewHolderForAdapterPosition(1);
                        if (null != holder) {
                            int top = holder.itemView.getTop();
                            // A top of 0 or less means the map card has reached the top of the
                            // list, so the hint changes to scrolling down.
                            if (top <= 0) {
                                holder.ivSlide.setEnabled(false);
                                holder.tvSlideText.setText("下滑收起地图");
                            } else {
                                holder.ivSlide.setEnabled(true);
                                holder.tvSlideText.setText("上滑查看地图");
                            }
                        }
                        break;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                TakeOrderMapItem.MapViewHolder holder =
                        (TakeOrderMapItem.MapViewHolder) recyclerView.findViewHolderForAdapterPosition(1);

                if (null != holder) {
                    final int top = holder.itemView.getTop();

                    // maxTop only grows, so the first offsets seen set the scale.
                    if (top > maxTop) {
                        maxTop = top;
                    }

                    // For example, with maxTop 800 and top 200 the ratio is 0.25 and the alpha is
                    // 0.75. The card becomes fully opaque as it reaches the top.
                    final float alphaPercent = (float) top / maxTop;
                    holder.cardView.setAlpha(1 - alphaPercent);
                }
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //倒计时
        viewModel.countdownTime.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleCountdown((Long) o);
            }

            public void handleCountdown(Long timeLong) {
                // While the time is positive it shows "N秒". At zero or below it hides the text,
                // reports code 3 and finishes.
                if (timeLong > 0) {
                    String time = String.format("%d秒", timeLong);
                    TakeOrderActivity.this.binding.tvSecondary.setText(time);
                } else {
                    TakeOrderActivity.this.binding.tvSecondary.setVisibility(View.GONE);

                    // 上报go
                    TakeOrderActivity.this.viewModel.reportPushLog(pushBean.getUniquelyId(), 3);
                    finish();
                }
            }
        });

        //获取路径信息成功
        viewModel.routeResult.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleRouteResult((DriveRouteResult) o);
            }

            public void handleRouteResult(DriveRouteResult result) {
                // A null result is ignored, so the list keeps only the data item.
                if (null == result) {
                    return;
                }

                final List<DrivePath> paths = result.getPaths();
                // Only the first planned path is used.
                final DrivePath drivePath = paths.get(0);

                if (drivePath != null) {
                    // The path distance is divided by 1000, so 3450 becomes 3.45 km. It is written
                    // back to the push so both list items show it.
                    distance = drivePath.getDistance() / 1000F;
                    pushBean.setDistance(distance);
                    takeOrderItem.setPushBean(pushBean);

                    LatLng startPos = new LatLng(result.getStartPos().getLatitude(), result.getStartPos().getLongitude());
                    LatLng targetPos = new LatLng(result.getTargetPos().getLatitude(), result.getTargetPos().getLongitude());
                    mapItem = new TakeOrderMapItem(pushBean, result, startPos, targetPos);

                    // The list is rebuilt with the data item first and the map item second, which
                    // is the position the scroll listener relies on.
                    items.clear();
                    items.add(takeOrderItem);
                    items.add(mapItem);

                    adapter.updateDataSet(items);

                    // Runs after the distance update, so a real-time order's spoken distance
                    // matches the route.
                    buildOrderDescription();

                }
            }
        });

        //获取路径信息失败
        viewModel.routeError.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleRouteError((Throwable) o);
            }

            public void handleRouteError(Throwable throwable) {

                // Fallback when route planning fails. It measures the straight line from the
                // cached location to the pickup point and gives the map item no route.
                AMapLocation aMapLocation = LocationHelper.getInstance().getLocation();
                LatLng startPos = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                LatLng targetPos = new LatLng(pushBean.getStartLatitude(), pushBean.getStartLongitude());

                // 计算直线距离
                distance = AMapUtils.calculateLineDistance(startPos, targetPos) / 1000F;

                pushBean.setDistance(distance);
                takeOrderItem.setPushBean(pushBean);

                mapItem = new TakeOrderMapItem(pushBean, null, startPos, targetPos);

                items.clear();
                items.add(takeOrderItem);
                items.add(mapItem);

                adapter.updateDataSet(items);

                // Without a network connection the list is still updated, but only a toast appears
                // and nothing is spoken.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show(R.string.please_check_network_connect);
                    return;
                }

                buildOrderDescription();
            }
        });

        //抢单
        viewModel.acceptResult.observe(this, new CYBaseObserver() {

            @Override
            protected void onError(HttpLiveData httpLiveData) {
                handleAcceptError((CYBaseLiveData<Object>) httpLiveData);
            }

            @Override
            protected void onSuccess(HttpLiveData httpLiveData) {
                handleAcceptSuccess((CYBaseLiveData<Object>) httpLiveData);
            }

            protected void handleAcceptSuccess(CYBaseLiveData<Object> httpLiveData) {
                // Stops the countdown so expiry cannot finish the page while the follow-up order
                // list loads.
                dismissToast();

                TakeOrderActivity.this.viewModel.cancelCountdown();

                // 上报go
                TakeOrderActivity.this.viewModel.reportPushLog(pushBean.getUniquelyId(), 2);

                // The order list this loads decides where the driver goes next, through the
                // appointmentOrder or unfinishedOrder observer.
                if (pushBean.getIsAppointment().equals("Y")) {

                    // 需要刷新预约订单列表
                    TakeOrderActivity.this.viewModel.loadAppointmentOrder();

                } else {

                    // 刷新进行中订单列表
                    TakeOrderActivity.this.viewModel.loadUnfinishedOrder();
                }
            }

            protected void handleAcceptError(CYBaseLiveData<Object> httpLiveData) {
                // On failure the countdown is stopped and the page switches to a failure state.
                // The ripple stops, the buttons are disabled, the list is hidden, and the server
                // message appears in tvAddress.
                super.onError(httpLiveData);

                dismissToast();

                TakeOrderActivity.this.viewModel.cancelCountdown();

                TakeOrderActivity.this.binding.blTopLayout.setSelected(true);
                TakeOrderActivity.this.binding.rippleBackground.b();
                TakeOrderActivity.this.binding.blViewTop.setEnabled(false);
                TakeOrderActivity.this.binding.blViewBottom.setEnabled(false);
                TakeOrderActivity.this.binding.tvPrice.setVisibility(View.GONE);
                TakeOrderActivity.this.binding.tvTime.setText(ResourceUtils.getString(R.string.qdsb));
                TakeOrderActivity.this.binding.blBottomLayout.setEnabled(false);
                TakeOrderActivity.this.binding.rvContent.setVisibility(View.GONE);

                TakeOrderActivity.this.binding.tvAddress.setText(httpLiveData.getMessage());

                // The same server message is passed on to the view model.
                TakeOrderActivity.this.viewModel.dispatchAndRefresh(httpLiveData.getMessage());

            }
        });

        //预约
        viewModel.appointmentOrder.observe(this, new CYBaseObserver() {
            @Override
            protected void onError(HttpLiveData httpLiveData) {
                handleAppointmentError((CYBaseLiveData<UnfinishedOrderBean>) httpLiveData);
            }

            @Override
            protected void onSuccess(HttpLiveData httpLiveData) {
                handleAppointmentSuccess((CYBaseLiveData<UnfinishedOrderBean>) httpLiveData);
            }

            protected void handleAppointmentSuccess(CYBaseLiveData<UnfinishedOrderBean> baseLiveData) {

                // 判断是否有进行中订单
                UnfinishedOrderBean unfinishedOrderBean = baseLiveData.getData();
                List<UnfinishedOrderItemBean> orderList = unfinishedOrderBean.getOrderList();

                // With no open order there is nothing to go to, so the page simply closes.
                if (ObjectUtils.isEmpty(orderList)) { // 不存在进行中的订单,关闭当前页面
                    finish();
                    return;
                }

                UnfinishedOrderItemBean bean = orderList.get(0);

                // Sets up IM state for the first open order before choosing a screen.
                ImOrderManager.getInstance().init(bean.getOrderNo(), String.valueOf(bean.getOrderId()), bean.getStatus(), bean.getMemberPhone(),bean.getImKey());

                DateTime nowTime = new DateTime();
                long nowTimeMs = nowTime.toDate().getTime();// 当前时间
                long reservationTimeMs = pushBean.getDepartureTime();// 预约时间

                // diffMs is the time until the pushed departure. Integer division truncates, so 30
                // min 59 s gives 30 and opens the journey, while 45 min gives 45 and opens the
                // details. A departure already passed gives a negative value and also opens the
                // journey.
                long diffMs = reservationTimeMs - nowTimeMs;// 相差时间

                long min = diffMs / 1000 / 60;

                // 距离预约时间不超过30min定位到行程
                if (min <= 30) {
                    routeByOrderType(unfinishedOrderBean, bean);

                } else {
                    openOrderDetails(bean);
                }
            }

            protected void handleAppointmentError(CYBaseLiveData<UnfinishedOrderBean> baseLiveData) {
                super.onError(baseLiveData);
                finish();
            }
        });

        //行程中订单
        viewModel.unfinishedOrder.observe(this, new CYBaseObserver() {
            @Override
            protected void onError(HttpLiveData httpLiveData) {
                handleUnfinishedError((CYBaseLiveData<UnfinishedOrderBean>) httpLiveData);
            }

            @Override
            protected void onSuccess(HttpLiveData httpLiveData) {
                handleUnfinishedSuccess((CYBaseLiveData<UnfinishedOrderBean>) httpLiveData);
            }

            protected void handleUnfinishedSuccess(CYBaseLiveData<UnfinishedOrderBean> baseLiveData) {

                UnfinishedOrderBean unfinishedBean = baseLiveData.getData();
                List<UnfinishedOrderItemBean> orderList = unfinishedBean.getOrderList();

                // Same rule as for appointment orders: no open order closes the page.
                if (ObjectUtils.isEmpty(orderList)) { // 判断是否有进行中订单
                    finish(); // 不存在进行中的订单,关闭当前页面
                    return;
                }

                UnfinishedOrderItemBean bean = orderList.get(0);


                // Only the first open order decides the route; the carpool branch still passes the
                // whole list.
                routeByOrderType(unfinishedBean, bean);

            }

            protected void handleUnfinishedError(CYBaseLiveData<UnfinishedOrderBean> baseLiveData) {
                super.onError(baseLiveData);
                finish();
            }
        });
    }


    /**
     * 根据订单类型跳转
     */
    private void routeByOrderType(UnfinishedOrderBean unfinishedOrderBean, UnfinishedOrderItemBean bean) {

        // Small type 61 opens the journey list with the whole batch; any other type opens the
        // single journey screen.
        if (bean.getSmallTypeId() == 61) {// 拼车订单

            openJourneyList(unfinishedOrderBean);

        } else {
            openJourney(bean);
        }

    }

    /**
     * 打开行程规划
     */
    private void openJourney(UnfinishedOrderItemBean bean) {


        // Sets the IM status and then re-initialises it with the order's details.
        ImOrderManager.getInstance().setStatus(bean.getStatus());
        ImOrderManager.getInstance().init(bean.getOrderNo(), String.valueOf(bean.getOrderId()), bean.getStatus(), bean.getMemberPhone(),bean.getImKey());

        // Marks this order as current and saves it locally before navigating.
        AppApplication.getInstance().setCurOrder(bean.getOrderNo());
        OrderInfoEntity.insertOrReplaceOrderInfo(bean.getOrderNo(), bean.getBigTypeId(), bean.getSmallTypeId(), bean.getStatus(), bean.getRealDistance());

        TtsController.getInstance().speak(ResourceUtils.getString(R.string.TTS_Order_successfully_please_drive_on_time));// 语音提醒

        Bundle bundle = new Bundle();
        bundle.putParcelable("PARM_UNFINISHED_ORDER_ITEM_BEAN", bean);
        // This page is finished after the navigation call, so returning does not come back to the
        // offer.
        a(OrderJourneyActivity.class, bundle);

        finish();
    }

    /**
     * 拼车列表
     */
    private void openJourneyList(UnfinishedOrderBean unfinishedOrderBean) {

        // 记录订单
        OrderInfoEntity.insertOrReplaceOrderInfo(unfinishedOrderBean.getBatchNo(), unfinishedOrderBean.getBigType(), unfinishedOrderBean.getSmallType(), unfinishedOrderBean.getOrderList().get(0).getStatus(), 0.0);

        // 批操作
        OrderStatusSender.getInstance().updateOrders(unfinishedOrderBean.getOrderList(), unfinishedOrderBean.getBatchNo());

        // 打开行程列表
        Bundle bundle = new Bundle();
        bundle.putParcelable("PARM_UNFINISHEDORDER_BEAN", unfinishedOrderBean);
        b(OrderJourneyListActivity.class, bundle);
    }

    /**
     * 打开订单详情
     */
    private void openOrderDetails(UnfinishedOrderItemBean bean) {

        ImOrderManager.getInstance().setStatus(bean.getStatus());
        ImOrderManager.getInstance().init(bean.getOrderNo(), String.valueOf(bean.getOrderId()), bean.getStatus(), bean.getMemberPhone(),bean.getImKey());
        AppApplication.getInstance().setCurOrder(bean.getOrderNo());

        OrderInfoEntity.insertOrReplaceOrderInfo(bean.getOrderNo(), bean.getBigTypeId(), bean.getSmallTypeId(), bean.getStatus(), bean.getRealDistance());

        Bundle bundle = new Bundle();
        // The details screen gets only the order id, as a long.
        bundle.putLong("PARM_ORDER_ID", bean.getOrderId());
        b(OrderDetailsActivity.class, bundle);
    }


    /**
     * 关闭Toast
     */
    private void dismissToast() {
        // Cancels the vibration and the "正在抢单…" toast, then restores the black toast style so
        // later toasts do not reuse the custom view.
        VibratorUtils.virateCancle(this);
        ToastUtils.cancel();
        ToastUtils.initStyle(new ToastBlackStyle(getApplicationContext()));
    }


}

/*
 * Lets the user pick start and end addresses, estimate a fare from the drive route and place an
 * order for a phone number. The start is prefilled by reverse-geocoding the cached location fix,
 * or a fresh fix when none is cached, while picker results arrive as EventBus events with form
 * type 3 for the start and 4 for the end. Each pick starts a route search whose callback stores
 * distance and duration and requests an estimate. Confirming submits those values; a successful
 * order then loads the unfinished order list, and the first entry becomes current.
 */
package com.dravibex.driver.module.order.frag;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.utils.DistanceFormatter;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.common.event.dispatch.DispatchStatusEvent;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.common.map.report.MapSearchUtils;
import com.dravibex.driver.common.map.report.RouteListenerAdapter;
import com.dravibex.driver.common.map.report.RouteSearchHelper;
import com.dravibex.driver.common.event.address.PickAddressEvent;
import com.dravibex.driver.data.database.bean.OrderInfoEntity;
import com.dravibex.driver.data.entity.CreateDjOrderBean;
import com.dravibex.driver.data.entity.EstimateAmountBean;
import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.databinding.FragmentDjInputInfoBinding;
import com.dravibex.driver.module.im.notify.ImOrderManager;
import com.dravibex.driver.module.order.OrderJourneyActivity;
import com.dravibex.driver.module.pickaddress.PickAddressActivity;
import com.hjq.toast.ToastUtils;
import com.xw.repo.XEditText;
import com.zdkj.utils.util.KeyboardUtils;
import com.zdkj.utils.util.LogUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zdkj.utils.util.RegexUtils;
import com.zhouyou.http.model.ApiResult;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * 输入信息创建代驾订单界面
 */
public class DjInputInfoFragment extends
        me.goldze.mvvmhabit.base.BaseFragment<FragmentDjInputInfoBinding, CreateDjOrderByInputInfoFragmentVM> {

    /**
     * Both are zeroed when a route search starts and written by its callback. They stay 0 until a
     * drive route has been found.
     */
    private double distanceMeters = 0;
    private long durationMillis = 0;

    //起点位置信息
    private String startTitle;
    /**
     * Written by both the reverse-geocode callback and the start pick event, whichever runs last.
     * startAdCode must be non-empty before an estimate is requested.
     */
    private String startSnippet;
    private double startLatitude;
    private double startLongitude;
    private String startPoiId;
    private String startAdCode;

    //终点位置信息
    private String endTitle;
    /**
     * Only set by a pick event with form type 4. Unlike the start, the end keeps no ad code.
     */
    private String endSnippet;
    private double endLatitude;
    private double endLongitude;
    private String endPoiId;

    /**
     * Created on the first search that has both points and reused afterwards, so its listener is
     * registered once.
     */
    private RouteSearchHelper routeSearcher;

    //预估价
    private double estimatedAmount;

    /**
     * Stays null when a usable cached location exists, because then no location client is started.
     */
    private AMapLocationClient locationClient;

    public static DjInputInfoFragment newInstance() {
        Bundle args = new Bundle();
        DjInputInfoFragment fragment = new DjInputInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered here and unregistered in onDestroy, so pick results reach the fragment for
        // its whole lifetime, not only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is stopped before its listener is removed, then destroyed. Both references
        // are nulled so no later fix can reach the fragment.
        if (locationClient != null){
            locationClient.stopLocation();
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.onDestroy();
            locationListener = null;
            locationClient = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        super.initData();

        // Groups the typed digits as 3-4-4; getPhoneNumber reads the trimmed text for every check.
        binding.etOrderPhone.setPattern(new int[]{3, 4, 4});

        // 开始定位
        AMapLocation aMapLocation = LocationHelper.getInstance().getLocation();
        // A missing fix or one with zero latitude or longitude is treated as no location and
        // triggers a new fix. Otherwise the cached point is reverse-geocoded straight away.
        if (null == aMapLocation || 0 == aMapLocation.getLatitude() || 0 == aMapLocation.getLongitude()) {
            locationClient = LocationHelper.getInstance().startLocation(AppApplication.getInstance()
                    .getApplicationContext(), locationClient, locationListener);
        } else {
            MapSearchUtils.reverseGeocode(AppApplication.getInstance().getApplicationContext(),
                    aMapLocation.getLatitude(), aMapLocation.getLongitude(), 0, geocodeCallback);
        }

        // Listeners are installed after location work has been started, so the prefill may land
        // before or after the user first taps.
        f();
    }

    @Override
    protected void f() {
        super.f();

        binding.tvStartLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("PARM_PICK_ADDRESS_INPUT_TIP", ResourceUtils.getString(R.string.ncnecf));
                // Form type 3 selects the start branch in onPickAddressResponseEvent; the end
                // picker below uses 4.
                bundle.putInt("PARM_FORM_TYPE", 3);
                a(PickAddressActivity.class, bundle);
            }
        });

        binding.tvEndLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("PARM_PICK_ADDRESS_INPUT_TIP", ResourceUtils.getString(R.string.nydne));
                bundle.putInt("PARM_FORM_TYPE", 4);
                a(PickAddressActivity.class, bundle);
            }
        });

        binding.etOrderPhone.setOnXTextChangeListener(new XEditText.OnXTextChangeListener() {
            @Override
            public void a(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void b(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Confirm stays disabled below 11 digits. From 11 on, the trimmed text must pass
            // the mainland mobile check before confirm is enabled and the keyboard hidden.
            @Override
            public void a(Editable editable) {
                int len = getPhoneNumber().length();
                if (len >= 0 && len < 11) {
                    binding.btnConfirm.setEnabled(false);
                } else {
                    if (!RegexUtils.isChinaPhoneLegal(getPhoneNumber())) {
                        ToastUtils.show(R.string.qsrzqdsjh);
                    } else {
                        KeyboardUtils.hideSoftInput(getActivity());
                        binding.btnConfirm.setEnabled(true);
                    }
                }
            }
        });

        //确定下单
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first failure: start label, end label, then
                // phone number.
                if (TextUtils.isEmpty(binding.tvStartLocation.getText().toString())) {
                    ToastUtils.show(R.string.please_choose_start);
                    return;
                }
                if (TextUtils.isEmpty(binding.tvEndLocation.getText().toString())) {
                    ToastUtils.show(R.string.tip_no_set_end_address);
                    return;
                }
                if (!RegexUtils.isChinaPhoneLegal(getPhoneNumber())) {
                    ToastUtils.show(R.string.qsrzqdsjh);
                    return;
                }

                // A route that has not come back leaves both values 0, so the order is still sent
                // with zero distance and time.
                double realDistance = 0;
                if (distanceMeters >= 0) {
                    realDistance = distanceMeters / 1000;
                }
                double realTimeMinutes = 0;
                if (durationMillis >= 0) {
                    // Long division truncates to whole minutes: 930000 ms / 60000 gives 15, not
                    // 15.5.
                    realTimeMinutes = durationMillis / (60 * 1000);
                }

                // The distance is in kilometres as a double, for example 12345 m gives 12.345. The
                // timestamp is the current time in milliseconds.
                viewModel.createDjOrder2(getPhoneNumber(), startLongitude, startLatitude, endLongitude, endLatitude,
                        startTitle, endTitle, startSnippet, endSnippet,
                        21, 2,
                        new DateTime().toDate().getTime(), 0, realDistance, realTimeMinutes
                        , startPoiId, endPoiId,startAdCode);

            }
        });
    }

    private String getPhoneNumber(){
        return binding.etOrderPhone.getTextTrimmed();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.module_order_frag_dj_inputinfo;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //监听预估金额
        viewModel.estimateAmountLiveData.observe(this, new CYBaseObserver<CYBaseLiveData<EstimateAmountBean>>() {
            @Override
            protected void onSuccess(CYBaseLiveData<EstimateAmountBean> liveData) {
                // Showing the panel comes first; the amount then replaces any value cleared by a
                // new route search.
                setEstimateVisible(true);
                estimatedAmount = liveData.getData().getTotalAmount();
                binding.tvAmount.setText(com.zrq.spanbuilder.SpanBuilder.create()
                        .append("预计 ￥")
                        .textSize(17).textColor(ResourceUtils.getColor(R.color.color_ffffff))
                        .append(DistanceFormatter.formatDecimal(estimatedAmount))
                        .textSize(40).textColor(ResourceUtils.getColor(R.color.color_ffffff))
                        .build());
            }
        });

        // 监听代驾订单创建结果
        viewModel.createOrderLiveData.observe(this, new CYBaseObserver<CYBaseLiveData<CreateDjOrderBean>>() {
            @Override
            protected void onSuccess(CYBaseLiveData<CreateDjOrderBean> liveData) {
                // 用户创建订单后，默认为当前正在进行订单
                EventBus.getDefault().post(new DispatchStatusEvent(3));
                viewModel.loadUnfinishedOrder();
            }
        });

        //当前订单查询
        viewModel.unfinishedOrderLiveData.observe(this, new Observer<ApiResult<UnfinishedOrderBean>>() {
            @Override
            public void onChanged(ApiResult<UnfinishedOrderBean> apiResult) {

                // The response data is dereferenced without a null check.
                UnfinishedOrderBean unfinishedOrderBean = apiResult.getData();
                List<UnfinishedOrderItemBean> list = unfinishedOrderBean.getOrderList();

                // Only the first unfinished order becomes current. An empty or missing list clears
                // the current order instead.
                if (ObjectUtils.isNotEmpty(list)) {
                    // Only the first order is used: its status and IM data go to ImOrderManager,
                    // it becomes the app's current order and a database row is written. The item
                    // is then passed on in the bundle under PARM_UNFINISHED_ORDER_ITEM_BEAN.
                    UnfinishedOrderItemBean orderItem = list.get(0);
                    ImOrderManager.getInstance().setOrderStatus(orderItem.getStatus());
                    ImOrderManager.getInstance().setOrderInfo(orderItem.getOrderNo(), String.valueOf(orderItem.getOrderId()),
                            orderItem.getStatus(), orderItem.getMemberPhone(), orderItem.getImKey());
                    //更新为当前执行的订单
                    AppApplication.getInstance().setCurOrder(orderItem.getOrderNo());
                    //增加数据库表数据
                    OrderInfoEntity.insertOrReplaceOrderInfo(orderItem.getOrderNo(), orderItem.getBigTypeId(), orderItem.getSmallTypeId()
                            , orderItem.getStatus(), orderItem.getRealDistance());
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("PARM_UNFINISHED_ORDER_ITEM_BEAN", orderItem);
                    ((BaseActivity) getActivity()).b(OrderJourneyActivity.class, bundle);
                } else {
                    AppApplication.getInstance().clearCurOrder();
                }
            }
        });
    }

    /**
     * 选址回传回来
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickAddressResponseEvent(PickAddressEvent event) {
        // Any other form type is ignored. Each accepted pick overwrites that side's fields and
        // label, then searches again, so the estimate always follows the latest pair.
        if (event.getFormType() == 3) {
            binding.tvStartLocation.setText(event.getTitle());
            startTitle = event.getTitle();
            startSnippet = event.getSnippet();
            startLatitude = event.getLatitude();
            startLongitude = event.getLongitude();
            startPoiId = event.getPoiId();
            startAdCode = event.getAdCode();

            searchRoute();
        } else if (event.getFormType() == 4) {
            binding.tvEndLocation.setText(event.getTitle());
            endTitle = event.getTitle();
            endSnippet = event.getSnippet();
            endLatitude = event.getLatitude();
            endLongitude = event.getLongitude();
            endPoiId = event.getPoiId();

            searchRoute();
        }
    }


    /**
     * Used for both the cached fix and fresh fixes. When poiItem is empty, the start fields and
     * label keep their previous values. A start set here does not start a route search; one runs
     * only on a pick event.
     */
    private MapSearchUtils.SearchCallback geocodeCallback = new MapSearchUtils.SearchCallback() {
        @Override
        public void onRegeocode(RegeocodeResult result, PoiItem poiItem, int errCode, long callbackTaskFlag) {
            if (ObjectUtils.isNotEmpty(poiItem)) {
                startLatitude = poiItem.getLatLonPoint().getLatitude();
                startLongitude = poiItem.getLatLonPoint().getLongitude();
                startPoiId = poiItem.getPoiId();
                startAdCode = poiItem.getAdCode();

                startTitle = poiItem.getTitle();
                startSnippet = poiItem.getSnippet();
                binding.tvStartLocation.setText(startTitle);
            }
        }

        @Override
        public void onPoiSearched2(PoiResult result, int errCode, long callbackTaskFlag) {

        }
    };

    //--------begin 高德地图定位----------
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Every fix goes to LocationHelper, failed ones included, before the error check. Only
            // successful fixes are reverse-geocoded.
            LocationHelper.getInstance().handleLocation(aMapLocation);
            if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                return;
            }
            MapSearchUtils.reverseGeocode(AppApplication.getInstance().getApplicationContext(),
                    aMapLocation.getLatitude(), aMapLocation.getLongitude(), 0, geocodeCallback);
        }
    };
    //--------end 高德地图定位----------

    /**
     * 路线（距离+时长）查询
     */
    private void searchRoute() {

        // Hiding the panel also zeroes estimatedAmount. With distance and duration zeroed too, no
        // stale estimate remains while the search runs or after it fails.
        setEstimateVisible(false);
        distanceMeters = 0;
        durationMillis = 0;

        // The fields are checked before the helper is created, so the first search must already
        // have both points.
        if (ObjectUtils.isEmpty(startLatitude) || ObjectUtils.isEmpty(startLongitude)
                || ObjectUtils.isEmpty(endLatitude) || ObjectUtils.isEmpty(endLongitude)) {
            return;
        }

        if (routeSearcher == null) {
            routeSearcher = new RouteSearchHelper();
            routeSearcher.init(AppApplication.getInstance().getApplicationContext(), routeSearchListener);
        }
        routeSearcher.setStart(new LatLonPoint(startLatitude, startLongitude));
        routeSearcher.setEnd(new LatLonPoint(endLatitude, endLongitude));
        routeSearcher.searchRoute();
    }

    private RouteListenerAdapter routeSearchListener = new RouteListenerAdapter() {
        @Override
        public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {
            super.onDriveRouteSearched(driveRouteResult, errorCode);
            // Only errorCode 1000 is processed. Other codes, and results without paths, are only
            // logged, and the panel stays hidden.
            if (errorCode == 1000) {
                if (null != driveRouteResult && null != driveRouteResult.getPaths()
                        && ObjectUtils.isNotEmpty(driveRouteResult.getPaths())) {

                    // Only the first path is used, even when alternatives come back.
                    DrivePath drivePath = driveRouteResult.getPaths().get(0);

                    //米
                    distanceMeters = (int) drivePath.getDistance();
                    //毫秒
                    durationMillis = drivePath.getDuration() * 1000;

                    // A zero distance or duration, or a start without an ad code, shows a toast
                    // and sends no estimate request.
                    if (durationMillis == 0 || distanceMeters == 0 || TextUtils.isEmpty(startAdCode)) {
                        ToastUtils.show(R.string.xqbq_qcxxzqzd);
                        return;
                    }

                    // Unlike the order request, the duration goes through in milliseconds. The
                    // distance goes in kilometres, for example 12345 / 1000 = 12.345.
                    viewModel.getEstimateAmount2(2, 21, durationMillis, distanceMeters/1000);

                } else {
                    LogUtils.e("未获取到搜索路径");
                }
            } else {
                LogUtils.e("未获取到搜索路径,errorCode: " + errorCode);
            }
        }
    };

    /**
     * 设置预估视图显示
     */
    private void setEstimateVisible(boolean visible){
        if (visible) {
            binding.rlEstimate.setVisibility(View.VISIBLE);
        }else {
            // The amount is reset only when hiding. Showing leaves it for the estimate observer to
            // set.
            estimatedAmount = 0;
            binding.rlEstimate.setVisibility(View.GONE);
        }
    }
}

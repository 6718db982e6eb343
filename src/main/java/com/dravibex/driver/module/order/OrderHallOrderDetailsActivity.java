/*
 * Shows one order's details, puts its pickup and drop-off markers on the map, and asks the view
 * model for a drive route between them, drawn in blue when it arrives. It also asks for the
 * driver's current trip orders and draws their multi-stop route in grey. The map view gets the
 * activity's lifecycle calls: onCreate through initMap, then resume, pause and destroy. Accepting
 * depends on the app-wide online flag. When offline, a confirm dialog reports the driver online.
 * When online, the view model either accepts at once or first shows a tip dialog whose confirm
 * accepts. Camera fitting uses bounds that the view model builds from route results, falling back
 * to the order's two endpoints.
 */
package com.dravibex.driver.module.order;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.dravibex.driver.R;
import com.dravibex.driver.databinding.ActOrderDetailsBinding;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.utils.PriceFormatter;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.common.dialog.CallDialog;
import com.dravibex.driver.common.map.overlay.DrivePathOverlay;
import com.dravibex.driver.common.map.location.LocationManager;
import com.dravibex.driver.common.map.report.MapUtils;
import com.dravibex.driver.common.statusbar.StatusBarHeightUtils;
import com.dravibex.driver.data.entity.AcceptedOrderItemBean;
import com.jaeger.library.StatusBarUtil;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.ConvertUtils;
import com.zdkj.utils.util.TimeUtils;
import com.zhengdiankeji.dialog.MessageDialog;

import me.goldze.mvvmhabit.base.BaseActivity;

import org.joda.time.DateTime;

public class OrderHallOrderDetailsActivity extends BaseActivity<ActOrderDetailsBinding, OrderHallOrderDetailsActivityVM> implements View.OnClickListener {
    /**
     * Read from the launch bundle in initParam; its text fields, coordinates, price and id feed
     * the labels, markers, fallback bounds and accept calls.
     */
    private AcceptedOrderItemBean acceptedOrder;

    private AMap aMap;
    /**
     * Created on the first single-route result with the blue colour and width 2, then reused for
     * later results.
     */
    private DrivePathOverlay routeOverlay;
    /**
     * Holds the latest tip dialog; it is dismissed before a new one replaces it and again on
     * destroy.
     */
    private MessageDialog messageDialog;
    /**
     * Built on the first offline accept tap and kept, so later taps reuse the same dialog.
     */
    private MessageDialog getOutDialog;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.act_order_hall_order_details;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    protected void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        StatusBarUtil.a(this, 0, null);
        StatusBarUtil.a(this);
        // aMap is assigned here; the markers in initData and the route observers all draw on it.
        initMap(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map SDK's MapView must receive the host's resume and pause calls to keep rendering
        // in step with the activity.
        binding.mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed before the window goes away so neither dialog is left attached to a destroyed
        // activity.
        CallDialog.dismissDialog(messageDialog);
        CallDialog.dismissDialog(getOutDialog);
        binding.mapView.onDestroy();
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        // The key must match the one the launching screen uses to put the order.
        acceptedOrder = bundle.getParcelable("PARAM_ACCEPTEDORDERITEMBEAN");
    }

    @Override
    public void initData() {
        super.initData();
        int statusBarHeight = StatusBarHeightUtils.getStatusBarHeight(this);
        ((ConstraintLayout.LayoutParams) binding.ivBack.getLayoutParams()).topMargin = statusBarHeight + ConvertUtils.dp2px(10);
        binding.ivBack.setVisibility(View.VISIBLE);
        binding.tvDepartureTime.setText(TimeUtils.getFormatStr2(new DateTime(acceptedOrder.getDepartureTime())));
        binding.tvStartAddress.setText(acceptedOrder.getStartAddress());
        binding.tvEndAddress.setText(acceptedOrder.getEndAddress());
        // Shows the driver message, then the parcel count with the 件 unit, e.g. a message and 3
        // give "<message> 3件".
        binding.tvParcelInfo.setText(String.format("%s %d件", acceptedOrder.getMessageToDriver(), acceptedOrder.getParcelNum()));
        binding.tvPrice.setText(String.format("%s元", PriceFormatter.format(acceptedOrder.getActualPrice())));
        // Attaches the click listeners in the override below.
        this.n();

        LatLonPoint startPoint = new LatLonPoint(acceptedOrder.getStartLatitude(), acceptedOrder.getStartLongitude());
        LatLonPoint endPoint = new LatLonPoint(acceptedOrder.getEndLatitude(), acceptedOrder.getEndLongitude());
        Marker startMarker = MapUtils.addMarker(getApplicationContext(), aMap, null, R.drawable.qu, MapUtils.toLatLng(startPoint));
        // Z-index 10 keeps these order markers above the z-index 5 markers that the multi-stop
        // result adds.
        startMarker.setZIndex(10);
        Marker endMarker = MapUtils.addMarker(getApplicationContext(), aMap, null, R.drawable.song, MapUtils.toLatLng(endPoint));
        endMarker.setZIndex(10);
        // The search runs on an IO thread and its result comes back through routeLiveData.
        viewModel.searchRoute(startPoint, endPoint);
        //判断在途
        viewModel.loadTripOrder(false);
    }

    @Override
    protected void n() {
        super.n();
        // All three views route to onClick, which tells them apart by view id.
        binding.ivBack.setOnClickListener(this::onClick);
        binding.ivRefresh.setOnClickListener(this::onClick);
        binding.tvAcceptOrder.setOnClickListener(this::onClick);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.routeLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                drawRoute((DriveRouteResult) o);
            }

            public void drawRoute(DriveRouteResult result) {
                // The view model extends its bounds with this result before publishing it, so this
                // zoom already covers the new route.
                zoomToFitRoute();
                // Only the first returned path is drawn.
                DrivePath drivePath = result.getPaths().get(0);
                if (drivePath != null) {
                    if (routeOverlay == null) {
                        routeOverlay = new DrivePathOverlay(aMap, ResourceUtils.getColor(R.color.color_5486EE), 2f);
                    }
                    routeOverlay.draw(drivePath);
                }
            }
        });
        //多点算路
        viewModel.multiRouteLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                drawRoute((DriveRouteResult) o);
            }

            public void drawRoute(DriveRouteResult result) {
                zoomToFitRoute();
                DrivePath drivePath = result.getPaths().get(0);
                // 标记多点路线的起点和终点
                Marker marker = MapUtils.addMarker(getApplicationContext(), aMap, null, R.drawable.starting_point, MapUtils.toLatLng(result.getStartPos()));
                marker.setZIndex(5);
                Marker toMarker = MapUtils.addMarker(getApplicationContext(), aMap, null, R.drawable.end_point, MapUtils.toLatLng(result.getTargetPos()));
                toMarker.setZIndex(5);
                if (drivePath != null) {
                    // A new thin grey overlay is made for each multi-stop result and not kept,
                    // unlike routeOverlay.
                    DrivePathOverlay overlay = new DrivePathOverlay(aMap, ResourceUtils.getColor(R.color.color_999999), 1f);
                    overlay.draw(drivePath);
                }
            }
        });
        viewModel.messageLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showMessage((String) o);
            }

            public void showMessage(String message) {
                // The previous tip dialog is closed first so tips never stack; confirming accepts
                // the order, and cancelling does nothing.
                CallDialog.dismissDialog(messageDialog);
                messageDialog = CallDialog.showTipDialog(OrderHallOrderDetailsActivity.this, message, new MessageDialog.MessageDialogListener() {
                    @Override
                    public void onConfirm(MessageDialog dialog) {
                        viewModel.acceptOrder(acceptedOrder.getOrderId());
                    }

                    @Override
                    public void onCancel(MessageDialog dialog) {

                    }
                });
                messageDialog.show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_refresh) {
            zoomToFitRoute();
        } else if (id == R.id.tv_accept_order) {
            // An offline driver must go online before accepting. The dialog is shown only when it
            // is not already on screen.
            if (!AppApplication.getInstance().ismIsOnline()) {
                if (getOutDialog == null) {
                    getOutDialog = CallDialog.showConfirmDialog(OrderHallOrderDetailsActivity.this, R.string.Orders_can_only_be_accepted_after_you_leave_the_car_please_get_out_first,
                            R.string.not_leaving_the_car, R.string.get_out, new MessageDialog.MessageDialogListener() {
                                @Override
                                public void onConfirm(MessageDialog dialog) {
                                    AMapLocation lastLocation = LocationManager.getInstance().getLastLocation();
                                    // Reports online at the last cached location. On success the
                                    // view model sets the online flag, so the next tap goes on to
                                    // checkAcceptTip.
                                    viewModel.reportOnline(lastLocation.getLatitude(), lastLocation.getLongitude(), lastLocation.getBearing());
                                }

                                @Override
                                public void onCancel(MessageDialog dialog) {

                                }
                            });
                }
                if (getOutDialog != null && !getOutDialog.isShowing()) getOutDialog.show();
            } else {
                // The server decides whether a tip must be confirmed first or the order is
                // accepted directly.
                viewModel.checkAcceptTip(acceptedOrder.getOrderId());
            }
        }
    }

    private void initMap(Bundle savedInstanceState) {
        if (binding.mapView != null) {
            // The map view must get onCreate with the saved state before getMap returns a usable
            // map.
            binding.mapView.onCreate(savedInstanceState);
            aMap = binding.mapView.getMap();
        }

        //隐藏默认的缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // The traffic layer follows the stored NAVI_TRAFFIC preference and is off when it is
        // unset.
        aMap.setTrafficEnabled(PreferenceHelper.getInstance().getBoolean("NAVI_TRAFFIC", false));
    }

    private void zoomToFitRoute() {
        // This is the view model's shared builder, which stays null until the first route result
        // arrives. Before then the camera fits just the pickup and drop-off.
        LatLngBounds.Builder routeBounds = viewModel.getRouteBounds();
        if (routeBounds == null) {
            routeBounds = new LatLngBounds.Builder();
            LatLng startLatLng = new LatLng(acceptedOrder.getStartLatitude(), acceptedOrder.getStartLongitude());
            LatLng endLatLng = new LatLng(acceptedOrder.getEndLatitude(), acceptedOrder.getEndLongitude());
            routeBounds.include(startLatLng);
            routeBounds.include(endLatLng);
        }
        // Fits the bounds with 50, 50, 80 and 40 dp paddings converted to pixels.
        MapUtils.zoomToBounds(aMap, routeBounds.build(), ConvertUtils.dp2px(50), ConvertUtils.dp2px(50),
                ConvertUtils.dp2px(80), ConvertUtils.dp2px(40));
    }
}

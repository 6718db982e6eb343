/*
 * Drives the driver's home screen: it asks the view model for the index page and any unfinished
 * order on init, on resume and on pull-to-refresh, then reacts to the view model's events to fill
 * a list and show dialogs. An index-page result becomes one list of a header row, booking orders
 * departing within 30 minutes, an optional dispatch row and system messages, rebuilt in the shared
 * items field. When a dispatch is present, its route distance from the current location is
 * computed on an IO thread before the list is built, and the list is built whether or not that
 * works. Separate handlers show a one-at-a-time unfinished-order dialog and depart dialog, and
 * item clicks open order, dispatch, message or web pages. initData must set up the loading dialog,
 * the LoadSir wrapper and the adapter before the first loads, since their handlers use all three.
 */
package com.dravibex.driver.module.main.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DistanceResult;
import com.amap.api.services.route.DistanceSearch;
import com.dravibex.driver.R;
import com.dravibex.driver.databinding.FragmentMainBinding;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.common.dialog.DialogManager;
import com.dravibex.driver.common.flexibleadapter.DashboardHeaderItem;
import com.dravibex.driver.common.flexibleadapter.DriverDispatchItem;
import com.dravibex.driver.common.flexibleadapter.MainOrderItem;
import com.dravibex.driver.common.flexibleadapter.SystemMessageItem;
import com.dravibex.driver.common.loadsir.LoadingCallback;
import com.dravibex.driver.common.loadsir.NoNetworkCallback;
import com.dravibex.driver.common.loadsir.PlaceholderCallback;
import com.dravibex.driver.common.event.online.GoOnlineEvent;
import com.dravibex.driver.common.event.online.OnlineStatusEvent;
import com.dravibex.driver.common.analytics.AnalyticsHelper;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.common.map.report.MapUtils;
import com.dravibex.driver.utils.DistanceFormatter;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.data.entity.IndexPageBaseDataBean;
import com.dravibex.driver.data.entity.IndexPageBean;
import com.dravibex.driver.data.entity.IndexPageBookingOrdersBean;
import com.dravibex.driver.data.entity.IndexPageDriverDispatchBean;
import com.dravibex.driver.data.entity.IndexPageDriverMessagesBean;
import com.dravibex.driver.data.entity.IndexPageOnlineDataBean;
import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.module.driver.dispatch.DriverDispatchActivity;
import com.dravibex.driver.module.my.msg.SystemMsgDetailsActivity;
import com.dravibex.driver.module.order.OrderDetailsActivity;
import com.dravibex.driver.module.order.OrderJourneyActivity;
import com.dravibex.driver.module.order.OrderJourneyListActivity;
import com.dravibex.driver.module.order.OrderSettlementActivity;
import com.dravibex.driver.widget.webview.WebViewActivity;
import com.hjq.toast.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zdkj.utils.util.NetworkUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zdkj.utils.util.ThreadUtils;
import com.zhouyou.http.model.ApiResult;
import com.zhengdiankeji.dialog.ConfirmDialog;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;

/**
 * 主页
 */
public class MainFragment extends BaseFragment<FragmentMainBinding, MainFragmentVM> implements FlexibleAdapter.OnItemClickListener {

    /**
     * Backing list for the adapter; showIndexItems clears and refills it on every index-page
     * result, and a message delete removes one entry from it in place.
     */
    private List<AbstractFlexibleItem> items = new ArrayList<>();
    private FlexibleAdapter adapter;
    /**
     * Created in initData, used only to show dispatch-trip notices, and released in onDestroy.
     */
    private DialogManager loadingDialog;
    /**
     * LoadSir wrapper around refreshLayout, switched between loading, no-network, placeholder and
     * success states by the observers below; it is null until initLoadSir runs.
     */
    private LoadService loadService;
    /**
     * At most one depart dialog is kept here; showDepartDialog replaces it, and both
     * dispatchNoticeEvent and onDestroy dismiss it if it is showing.
     */
    private ConfirmDialog departDialog;


    /**
     * The Bundle is set but stays empty, so the fragment reads no creation arguments.
     */
    public static MainFragment newInstance() {
        Bundle args = new Bundle();
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.module_main_frag_main;
    }


    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-requests the unfinished order on every return to this screen so its dialog is
        // evaluated again; the guard skips the call while the view model is still null.
        if (viewModel != null) {
            // 加载未完成订单
            viewModel.loadUnfinishedOrder(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.destroy();
        }
        // Only a showing depart dialog is dismissed; one that was already closed is left alone.
        if (departDialog != null && departDialog.isShowing()) {
            departDialog.dismiss();
        }
        a(unfinishedOrderDialog);
    }

    @Override
    public void initData() {
        super.initData();
        // These steps run before the two loads because the load results are handled with
        // loadingDialog, loadService and adapter.
        loadingDialog = new DialogManager(getActivity());
        initLoadSir();
        initRecyclerView();
        f();
        viewModel.loadIndexPage();
        viewModel.loadUnfinishedOrder(0);
    }

    private void initLoadSir() {
        loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload taps are ignored while offline, so the no-network page stays up until a
                // connection exists.
                if (!NetworkUtils.isConnected()) {
                    return;
                }
                // The loading state is shown before the request; the pendingCount or index-page
                // handlers later replace it.
                loadService.showCallback(LoadingCallback.class);
                viewModel.loadIndexPage();
            }
        });
    }

    @Override
    protected void f() {
        super.f();
        // Pull-to-refresh calls d(), which reloads both the index page and the unfinished order.
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                d();
            }
        });
    }

    private void initRecyclerView() {
        adapter = new FlexibleAdapter(items, this);
        binding.recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        // Fixed size is allowed because list changes go through updateDataSet rather than resizing
        // the RecyclerView itself.
        binding.recyclerView.setHasFixedSize(true);
    }

    /**
     * Called from the listener registered on refreshLayout in f(). It reloads the same two sources
     * as initData().
     */
    @Override
    protected void d() {
        super.d();
        viewModel.loadIndexPage();
        viewModel.loadUnfinishedOrder(0);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.pendingCountEvent.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handlePendingCount((Integer) o);
            }

            private void handlePendingCount(Integer count) {
                // 0 shows the content, 1 shows the no-network page, and any other count leaves the
                // current LoadSir state unchanged.
                if (count == 0) {
                    loadService.showSuccess();
                } else if (count == 1) {
                    loadService.showCallback(NoNetworkCallback.class);
                }
            }
        });

        viewModel.refreshDone.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleRefreshDone((Boolean) o);
            }

            private void handleRefreshDone(Boolean b) {
                // Runs on any refreshDone value; the Boolean is not read.
                binding.refreshLayout.e();
            }
        });

        viewModel.indexPageResult.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleIndexPage((ApiResult<IndexPageBean>) o);
            }

            private void handleIndexPage(ApiResult<IndexPageBean> apiResult) {
                // The result's data is used directly; an empty online section stops here with the
                // placeholder page and posts no online-status event.
                IndexPageBean indexPageBean = apiResult.getData();

                IndexPageOnlineDataBean iInOnlineDataBean = indexPageBean.getOnlineData();
                if (ObjectUtils.isEmpty(iInOnlineDataBean)) {
                    loadService.showCallback(PlaceholderCallback.class);
                    return;
                }
                // 在线
                if (iInOnlineDataBean.getOnlineStatus() >= 3) {
                    // The status is compared as a number: 3 or more posts OnlineStatusEvent(true),
                    // so 3 posts true and 2 posts false.
                    EventBus.getDefault().post(new OnlineStatusEvent(true));
                } else {
                    EventBus.getDefault().post(new OnlineStatusEvent(false));
                }
                // The whole page data goes on to showIndexPage, which may first compute the
                // dispatch distance before the list is drawn.
                showIndexPage(indexPageBean, iInOnlineDataBean, indexPageBean.getBaseData(),
                        indexPageBean.getBookingOrders(), indexPageBean.getDriverDispatch(), indexPageBean.getDriverMessages());
            }
        });

        viewModel.unfinishedOrderEvent.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleUnfinishedOrder((UnfinishedOrderBean) o);
            }

            private void handleUnfinishedOrder(UnfinishedOrderBean unfinishedOrderBean) {
                showUnfinishedOrderDialog(unfinishedOrderBean);
            }
        });

        // Registered without the fragment as an argument, unlike most observers here.
        viewModel.dispatchUpdateResult.a(new Observer() {
            @Override
            public void onChanged(Object o) {
                handleDispatchUpdate((ApiResult<Object>) o);
            }

            private void handleDispatchUpdate(ApiResult<Object> apiResult) {
                // 刷新
                viewModel.loadIndexPage();
                // The index page is reloaded on every dispatch update; only a result whose extra
                // flag is true also ends the dispatch.
                if (apiResult.getExtraBoolean()) {
                    // 取消调度
                    viewModel.endDispatch();
                }
            }
        });

        viewModel.dispatchTripEvent.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleDispatchTrip((String) o);
            }

            private void handleDispatchTrip(String message) {
                // Each trip message is shown as a notice through the shared DialogManager.
                loadingDialog.showNoticeDialog(message);
            }
        });

        viewModel.dispatchStatusEvent.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleDispatchStatus((String) o);
            }

            private void handleDispatchStatus(String message) {
                // The message becomes the body of a new depart dialog, replacing any one already
                // showing.
                showDepartDialog(message);
            }
        });

        viewModel.dispatchNoticeEvent.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleDispatchNotice((String) o);
            }

            private void handleDispatchNotice(String s) {
                // Any dispatch notice closes a showing depart dialog; the string itself is not
                // used.
                if (departDialog != null && departDialog.isShowing()) {
                    departDialog.dismiss();
                }
            }
        });

        viewModel.unauthorizedEvent.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleUnauthorized((String) o);
            }

            private void handleUnauthorized(String s) {
                // Only closes a showing unfinished-order dialog; the string itself is not used.
                if (unfinishedOrderDialog != null && unfinishedOrderDialog.isShowing()) {
                    unfinishedOrderDialog.dismiss();
                }
            }
        });

        viewModel.batchOrderEvent.a(new Observer() {
            @Override
            public void onChanged(Object o) {
                handleBatchOrder((UnfinishedOrderBean) o);
            }

            private void handleBatchOrder(UnfinishedOrderBean unfinishedOrderBean) {
                // 批量预约订单
                Bundle bundle = new Bundle();
                // Same key and target as the batch branch of the unfinished-order dialog, so both
                // paths open the journey list with the whole order bean.
                bundle.putParcelable("PARM_UNFINISHEDORDER_BEAN", unfinishedOrderBean);
                a(OrderJourneyListActivity.class, bundle);
            }
        });

        viewModel.appointmentEvent.a(new Observer() {
            @Override
            public void onChanged(Object o) {
                handleAppointment((UnfinishedOrderItemBean) o);
            }

            private void handleAppointment(UnfinishedOrderItemBean unfinishedOrderItemBean) {
                // 单个预约订单
                Bundle bundle = new Bundle();
                bundle.putParcelable("PARM_UNFINISHED_ORDER_ITEM_BEAN", unfinishedOrderItemBean);
                a(OrderJourneyActivity.class, bundle);
            }
        });

        viewModel.finishedAppointmentEvent.a(new Observer() {
            @Override
            public void onChanged(Object o) {
                handleFinishedAppointment((UnfinishedOrderItemBean) o);
            }

            private void handleFinishedAppointment(UnfinishedOrderItemBean unfinishedOrderItemBean) {
                // 结算订单
                Bundle bundle = new Bundle();
                bundle.putParcelable("PARM_UNFINISHED_ORDER_ITEM_BEAN", unfinishedOrderItemBean);
                // Same parcel key as the single-journey path, but the item goes to the settlement
                // page instead.
                a(OrderSettlementActivity.class, bundle);
            }
        });
    }

    /**
     * Shows the list straight away when there is no dispatch; otherwise it starts dispatch
     * tracking and shows the list only after the distance task succeeds or fails.
     */
    private void showIndexPage(IndexPageBean indexPageBean, IndexPageOnlineDataBean iInOnlineDataBean, IndexPageBaseDataBean baseDataBean, List<IndexPageBookingOrdersBean> iInOrdersBeans, IndexPageDriverDispatchBean iInDriverDispatchBean, List<IndexPageDriverMessagesBean> iInMessagesBeans) {
        if (ObjectUtils.isNotEmpty(iInDriverDispatchBean)) {
            // Tracking starts before the distance is known, using the range sent with the page
            // data.
            viewModel.startDispatchTrack(indexPageBean.getDriverDispatchRange(), iInDriverDispatchBean);
            // The location is read once here on the main thread; the background task only checks
            // its error code and reuses these coordinates.
            AMapLocation aMapLocation = LocationHelper.getInstance().getLocation();
            LatLng currentLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // 计算距离
            final DistanceSearch search = new DistanceSearch(getActivity());
            // Each index-page result that has a dispatch gets its own search and query.
            final DistanceSearch.DistanceQuery query = new DistanceSearch.DistanceQuery();
            LatLonPoint start = MapUtils.toLatLonPoint(currentLocation);
            query.addOrigins(start);
            // doInBackground runs on an IO thread, while onSuccess and onFail both end in
            // showIndexItems.
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Float>() {
                @Override
                public Float doInBackground() throws Throwable {
                    return calculateDistance();
                }

                @Override
                public void onSuccess(Float result) {
                    handleDistance(result);
                }

                private Float calculateDistance() {
                    // Never measured from (0,0): without any fix the task fails and the row shows no distance.
                    if (aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) throw new IllegalStateException("尚未定位");
                    LatLonPoint end = new LatLonPoint(iInDriverDispatchBean.getEndLat(),
                            iInDriverDispatchBean.getEndLon());
                    // The destination is set on the background thread and the origin on the main
                    // thread, both on this result's own query.
                    query.setDestination(end);
                    // If the search throws, including when the result list is empty, the task
                    // fails and the item renders without a distance.
                    float distance = 0;
                    try {
                        DistanceResult distanceResult = search.calculateRouteDistance(query);
                        distance = distanceResult.getDistanceResults().get(0).getDistance();
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw new IllegalStateException(e);
                    }
                    return distance;
                }

                private void handleDistance(Float distance) {
                    // The search returns metres, so a result of 2500 is divided to 2.5 before
                    // DistanceFormatter formats it and "km" is appended; the text is written onto
                    // the dispatch bean that the dispatch row is built from.
                    iInDriverDispatchBean.setSyDistance(DistanceFormatter.format(distance / 1000) + "km");
                    showIndexItems(indexPageBean, iInOnlineDataBean, baseDataBean, iInOrdersBeans, iInDriverDispatchBean, iInMessagesBeans);
                }

                @Override
                public void onFail(Throwable t) {
                    super.onFail(t);
                    // A failed fix or search still renders the page; the dispatch bean simply
                    // keeps whatever distance text it already had.
                    showIndexItems(indexPageBean, iInOnlineDataBean, baseDataBean, iInOrdersBeans, iInDriverDispatchBean, iInMessagesBeans);

                }
            });
        } else {
            // Without a dispatch no location or search is needed, so the list is built at once.
            showIndexItems(indexPageBean, iInOnlineDataBean, baseDataBean, iInOrdersBeans, iInDriverDispatchBean, iInMessagesBeans);
        }
    }

    private void showIndexItems(IndexPageBean indexPageBean, IndexPageOnlineDataBean iInOnlineDataBean, IndexPageBaseDataBean baseDataBean, List<IndexPageBookingOrdersBean> iInOrdersBeans, IndexPageDriverDispatchBean iInDriverDispatchBean, List<IndexPageDriverMessagesBean> iInMessagesBeans) {
        // Clears any loading, no-network or placeholder page before the new list appears.
        loadService.showSuccess();

        // The list is rebuilt from scratch each time, so rows from an earlier result never survive
        // a refresh.
        items.clear();
        // 顶部栏
        DashboardHeaderItem dashboardHeaderItem = new DashboardHeaderItem((BaseActivity) getActivity(), iInOnlineDataBean, baseDataBean);
        items.add(dashboardHeaderItem);
        // 预约订单：出发时间距当前不超过30分钟的才显示
        for (IndexPageBookingOrdersBean indexPageBookingOrdersBean : iInOrdersBeans) {
            // A new "now" is taken for each order, so every order is measured against the time its
            // own check runs.
            DateTime nowDateTime = new DateTime();
            DateTime departureDateTime = new DateTime();
            departureDateTime = departureDateTime.withMillis(indexPageBookingOrdersBean.getDepartureTime());
            // Milliseconds are turned into whole seconds, then whole minutes, truncating toward
            // zero: a departure 45 minutes away gives 2700 s and 45 min, while 30 min 59 s gives
            // 1859 s and 30 min.
            long diffSecond = (departureDateTime.toDate().getTime() - nowDateTime.toDate().getTime()) / 1000;
            long diffMinute = diffSecond / 60;
            long maxDiffMinute = 30;
            // 45 minutes is left out, 30 or fewer is kept, and a departure already past gives a
            // negative value, so it is always kept.
            if (diffMinute <= maxDiffMinute) {
                MainOrderItem mainOrderItem = new MainOrderItem(getActivity(), indexPageBookingOrdersBean);
                items.add(mainOrderItem);
            }
        }
        // 司机调度
        if (ObjectUtils.isNotEmpty(iInDriverDispatchBean)) {
            DriverDispatchItem driverDispatchItem = new DriverDispatchItem(getActivity(), iInDriverDispatchBean);
            items.add(driverDispatchItem);
        }
        // 系统通知
        for (IndexPageDriverMessagesBean iInMessagesBean : iInMessagesBeans) {
            SystemMessageItem systemMessageItem = new SystemMessageItem(iInMessagesBean);
            items.add(systemMessageItem);
        }
        // The dispatch row comes after the booking orders and the messages come last, matching the
        // order in which items were added above.
        adapter.updateDataSet(items);
    }

    /**
     * Holds the last unfinished-order dialog so a new one, an unauthorized event or onDestroy can
     * close it.
     */
    private ConfirmDialog unfinishedOrderDialog;

    private void showUnfinishedOrderDialog(UnfinishedOrderBean unfinishedOrderBean) {
        // 未完成订单弹窗
        if (unfinishedOrderDialog != null && unfinishedOrderDialog.isShowing()) {
            // Dismissing first keeps at most one unfinished-order dialog on screen.
            unfinishedOrderDialog.dismiss();
        }
        // 为空时不显示弹窗
        if (unfinishedOrderBean == null) {
            // A null result still closes the previous dialog, so an order that has since finished
            // stops being prompted.
            return;
        }
        int bigType = unfinishedOrderBean.getBigType();
        int smallType = unfinishedOrderBean.getSmallType();
        // Both types are copied into locals for the confirm callback, so it routes on the values
        // from this result.
        unfinishedOrderDialog = new ConfirmDialog(getActivity(), 3, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {

            }

            @Override
            public void onConfirm(ConfirmDialog dialog) {
                // The dialog is closed before navigating in every branch.
                dialog.dismiss();

                // smallType 61 is checked first and overrides bigType, sending the whole order
                // bean to the journey list.
                if (smallType == 61) {
                    // 批量预约单
                    goOnlineIfNeeded();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("PARM_UNFINISHEDORDER_BEAN", unfinishedOrderBean);
                    ((BaseActivity) getActivity()).a(OrderJourneyListActivity.class, bundle);
                    return;
                }

                // Every remaining branch works on the first order in the list only.
                UnfinishedOrderItemBean unfinishedOrderItemBean = unfinishedOrderBean.getOrderList().get(0);
                int status = unfinishedOrderItemBean.getStatus();
                // bigType 6 or 7 opens the journey no matter what the item status is.
                if (bigType == 6 || bigType == 7) {
                    goOnlineIfNeeded();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("PARM_UNFINISHED_ORDER_ITEM_BEAN", unfinishedOrderItemBean);
                    a(OrderJourneyActivity.class, bundle);
                } else { // 其他状态
                    // 待结算 状态
                    if (status == 51) {
                        // Settlement is the only path that does not call goOnlineIfNeeded.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PARM_UNFINISHED_ORDER_ITEM_BEAN", unfinishedOrderItemBean);
                        a(OrderSettlementActivity.class, bundle);

                    } else {
                        goOnlineIfNeeded();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PARM_UNFINISHED_ORDER_ITEM_BEAN", unfinishedOrderItemBean);
                        a(OrderJourneyActivity.class, bundle);
                    }
                }
            }
        });

        // With both flags off and an empty onCancel, the confirm button is the only way the user
        // can close it.
        unfinishedOrderDialog.setCanceledOnTouchOutside(false);
        unfinishedOrderDialog.setCancelable(false);
        // The text follows the same rules as the confirm routing apart from smallType 61, which is
        // not checked here: a bigType other than 6 or 7 whose first order has status 51 shows the
        // settlement text and, on confirm, opens settlement.
        switch (bigType) {
            case 6: // 行程
            case 7: // 行程
                unfinishedOrderDialog.setMessage("您有行程正在进行中");
                unfinishedOrderDialog.setConfirmText("进入行程");
                break;


            default:
                // Reads the first order again, so this branch depends on the order list holding at
                // least one item, just as confirm does.
                UnfinishedOrderItemBean unfinishedOrderItemBean = unfinishedOrderBean.getOrderList().get(0);
                // 待结算 状态
                if (unfinishedOrderItemBean.getStatus() == 51) {
                    unfinishedOrderDialog.setMessage("您有一个未结算订单");
                    unfinishedOrderDialog.setConfirmText("前往结算");
                } else { // 其他状态
                    unfinishedOrderDialog.setMessage("您有行程正在进行中");
                    unfinishedOrderDialog.setConfirmText("进入行程");
                }
                break;
        }
        // Shown right after it is built; the dialog is not reused between results.
        unfinishedOrderDialog.show();
    }

    private void showDepartDialog(String message) {
        // 显示出发弹窗
        if (departDialog != null && departDialog.isShowing()) {
            departDialog.dismiss();
        }
        // Cancel just closes the dialog, while confirm records the click and asks the view model
        // for the appointment order.
        departDialog = new ConfirmDialog(getActivity(), 1, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();

            }

            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
                // 埋点-点击出发弹窗
                AnalyticsHelper.trackEvent(AppApplication.getInstance().getApplicationContext(),
                        "click_journey_dialog");
                // 加载预约订单
                viewModel.loadAppointmentOrder();
            }
        });

        // Only outside taps are disabled here; unlike the unfinished-order dialog, setCancelable
        // is not called.
        departDialog.setCanceledOnTouchOutside(false);
        departDialog.setMessage(message);
        departDialog.setCancelText("我知道了");
        departDialog.setConfirmText("现在出发");
        departDialog.show();
    }

    /**
     * 司机端未上线时，进入进行中的订单前自动上线
     */
    private void goOnlineIfNeeded() {
        // Reads the app-wide online flag at the moment of the click or confirm.
        boolean onlineStatus = AppApplication.getInstance().ismIsOnline();
        if (!onlineStatus) {
            // Only posts the request and does not wait for it, so navigation goes ahead while
            // going online is still in progress.
            EventBus.getDefault().post(new GoOnlineEvent());
        }
    }

    @Override
    public boolean onItemClick(View view, int position) {
        // The row is looked up from the adapter by the clicked position; header rows match none of
        // the branches and do nothing.
        IFlexible item = adapter.getItem(position);
        if (item instanceof DriverDispatchItem) {
            // 司机调度
            IndexPageDriverDispatchBean iInDriverDispatchBean = ((DriverDispatchItem) item).getDispatch();
            Bundle bundle = new Bundle();
            bundle.putParcelable("PARM_INDEXPAGEDRIVERDISPATCH_BEAN", iInDriverDispatchBean);
            // The dispatch bean, including any distance text set by showIndexPage, is passed to
            // the dispatch page.
            a(DriverDispatchActivity.class, bundle);
        } else if (item instanceof SystemMessageItem) {
            // 系统通知
            IndexPageDriverMessagesBean iInMessagesBean = ((SystemMessageItem) item).getMessageBean();
            // A message row with no bean shows the cannot-get-data toast and nothing is sent to
            // the view model.
            if (ObjectUtils.isEmpty(iInMessagesBean)) {
                ToastUtils.show(R.string.cannot_get_data);
                return false;
            }

            try {
                // 删除操作
                if (view != null && view.getId() == R.id.iv_main_sys_delete) {
                    // The delete icon passes 2 to updateDriverMessage2, while any other click on
                    // the row passes 1.
                    viewModel.updateDriverMessage2(iInMessagesBean.getDriverMessageDetailId(), 2);
                    // The row is removed here without waiting for the view model, and the list is
                    // pushed to the adapter again.
                    items.remove(position);
                    adapter.updateDataSet(items);
                } else {
                    viewModel.updateDriverMessage2(iInMessagesBean.getDriverMessageDetailId(), 1);
                    // 服务通知
                    if (!TextUtils.isEmpty(iInMessagesBean.getRedirectUrl())) {
                        // A message that has a redirect URL opens in the web view with the
                        // notice-details title; otherwise its fields are formatted and sent to the
                        // detail page.
                        WebViewActivity.start(AppApplication.getInstance().getApplicationContext(),
                                iInMessagesBean.getRedirectUrl(),
                                ResourceUtils.getString(R.string.sys_notice_details_title));
                    } else {
                        // 系统消息
                        DateTime dateTime = new DateTime();
                        dateTime = dateTime.withMillis(iInMessagesBean.getSendTime());
                        // The send time in milliseconds is formatted in the device's default time
                        // zone.
                        String date = dateTime.toString("yyyy-MM-dd HH:mm:ss");
                        Bundle bundle = new Bundle();
                        bundle.putString("PARM_SYSTEM_MSG_TITLE", iInMessagesBean.getTitle());
                        bundle.putString("PARM_SYSTEM_MSG_CONTENT", iInMessagesBean.getContent());
                        bundle.putString("PARM_SYSTEM_MSG_DATE", date);
                        a(SystemMsgDetailsActivity.class, bundle);
                    }
                }
            } catch (IndexOutOfBoundsException iioe) {
                // A position that is no longer in items ends up here and shows the same
                // cannot-get-data toast as an empty bean.
                ToastUtils.show(R.string.cannot_get_data);
            }
        } else if (item instanceof MainOrderItem) {
            // Opening a booking order may bring the driver online first, just like entering a trip
            // from the dialog.
            goOnlineIfNeeded();
            AnalyticsHelper.trackEvent(AppApplication.getInstance().getApplicationContext(),
                    "click_book_order_item");
            IndexPageBookingOrdersBean item1 = ((MainOrderItem) item).getBookingOrder();
            Bundle bundle = new Bundle();
            // The order id is passed through Long.valueOf and sent as a long extra to the order
            // details page.
            bundle.putLong("PARM_ORDER_ID", Long.valueOf(item1.getOrderId()));
            a(OrderDetailsActivity.class, bundle);
        }
        // Every path returns false, including the ones that open a page.
        return false;
    }

}

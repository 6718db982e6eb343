/*
 * Lists the driver's orders grouped by day in an expandable FlexibleAdapter list. d() and g() call
 * the view model's loadOrderList with g_3, page size 10 and a flag that is true for d() and false
 * for g(). Results come back through two observers. ordersLiveData rebuilds the whole list.
 * pendingOrdersLiveData appends days and merges a returned day into the last header when their
 * keys match. Headers are built off the main thread by loadOrderItems and joined into the shared
 * orderItems list on the main thread, and tapping an order row sends its id on through
 * a(OrderDetailsActivity.class, bundle).
 */
package com.dravibex.driver.module.main.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.common.flexibleadapter.MainOrderSubItem;
import com.dravibex.driver.common.flexibleadapter.OrderHeaderItem;
import com.dravibex.driver.common.flexibleadapter.SlideFadeAnimator;
import com.dravibex.driver.common.loadsir.LoadingCallback;
import com.dravibex.driver.common.loadsir.NoOrderCallback;
import com.dravibex.driver.data.entity.OrderItemItemBean;
import com.dravibex.driver.data.entity.OrderListBean;
import com.dravibex.driver.data.entity.OrderListItemBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.OrderFragmentBinding;
import com.dravibex.driver.module.order.OrderDetailsActivity;
import com.hjq.toast.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zdkj.utils.util.ObjectUtils;
import com.zdkj.utils.util.ThreadUtils;

import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends me.goldze.mvvmhabit.base.BaseFragment<OrderFragmentBinding, OrderFragmentVM> implements eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener {

    private LoadService loadService;
    /**
     * The one list the adapter works on; it is changed on the main thread, either in
     * loadOrderItems' onSuccess or in the observers.
     */
    List<OrderHeaderItem> orderItems = new ArrayList<>();
    /**
     * Created in initRecyclerView; it may still be null when a background build finishes, which is
     * why onSuccess checks it.
     */
    private eu.davidea.flexibleadapter.FlexibleAdapter adapter;

    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.module_main_frag_order;
    }

    @Override
    public void initData() {
        // The load service and adapter must exist before d() sends the first request, because the
        // result handlers use both.
        super.initData();
        initLoadService();
        initRecyclerView();
        d();
    }

    /**
     * Repeats the refresh request every time the fragment resumes. It is skipped while viewModel is
     * still null.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null) {
            d();
        }
    }

    private void initLoadService() {
        // A reload shows the loading page and repeats d() without checking the network first.
        loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                d();
            }
        });
    }

    private void initRecyclerView() {
        // Callback a maps to d() and callback b maps to g(); the two paths report back through
        // separate observers.
        binding.refreshLayout.a(new com.scwang.smartrefresh.layout.c.e() {
            @Override
            public void a(RefreshLayout j) {
                OrderFragment.this.d();
            }

            @Override
            public void b(RefreshLayout j) {
                OrderFragment.this.g();
            }
        });
        // The adapter is built over orderItems itself, so later adapter.updateDataSet(orderItems) calls pass
        // the same instance back.
        this.adapter = new eu.davidea.flexibleadapter.FlexibleAdapter<>(orderItems, this, true);
        // Headers start expanded, animations run for any number of items, and they play while
        // scrolling in both directions; the third constructor argument asks for stable ids.
        this.adapter.expandItemsAtStartUp().setAnimateToLimit(Integer.MAX_VALUE).setNotifyMoveOfFilteredItems(true).setAnimationOnForwardScrolling(true).setAnimationOnReverseScrolling(true);
        binding.recyclerView.setHasFixedSize(true);
        // Items slide and fade in with an overshoot tension of 1.
        binding.recyclerView.setItemAnimator(new SlideFadeAnimator(new OvershootInterpolator(1f)));
        // Add Decoration
        binding.recyclerView.addItemDecoration(new eu.davidea.flexibleadapter.common.FlexibleItemDecoration(AppApplication.getInstance().getApplicationContext()).withOffset(15));
        binding.recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(AppApplication.getInstance().getApplicationContext()));
        binding.recyclerView.setAdapter(adapter);
        // Dragging is off in both forms, but swiping items is enabled.
        adapter.setLongPressDragEnabled(false).setHandleDragEnabled(false).setSwipeEnabled(true);
    }

    /**
     * Builds day headers in a background task; onSuccess, on the main thread, appends them to orderItems
     * (cleared first when replacing) and hands the list to the adapter.
     */
    private void loadOrderItems(List<OrderListItemBean> orderList, boolean replace) {
        ThreadUtils.SimpleTask task = new ThreadUtils.SimpleTask<List<OrderHeaderItem>>() {
            @Override
            public List<OrderHeaderItem> doInBackground() throws Throwable {
                // Built apart and joined on the main thread: two reloads in flight (onResume and initData) would
                // otherwise both append to orderItems after both had cleared it.
                List<OrderHeaderItem> built = new ArrayList<>();
                // Each day becomes one header keyed and titled by its dayTime, with one sub-item
                // per order keyed by the order id.
                for (int i = 0; i < orderList.size(); i++) {
                    //头部
                    OrderListItemBean orderListItemBean = orderList.get(i);
                    OrderHeaderItem orderHeaderItem = new OrderHeaderItem(orderListItemBean.getDayTime());
                    orderHeaderItem.setTitle(orderListItemBean.getDayTime());
                    // 初始化条目数据
                    List<OrderItemItemBean> order = orderListItemBean.getOrder();
                    // A day with an empty order list still yields a header, just one with no
                    // sub-items.
                    for (int j = 0; j < order.size(); j++) {
                        OrderItemItemBean orderItemItemBean = order.get(j);
                        MainOrderSubItem subItem = new MainOrderSubItem(String.valueOf(orderItemItemBean.getOrderId()));
                        subItem.setOrderItem(orderItemItemBean);
                        subItem.setHeader(orderHeaderItem);
                        orderHeaderItem.addSubItem(subItem);

                    }
                    built.add(orderHeaderItem);
                }
                return built;
            }

            @Override
            public void onSuccess(List<OrderHeaderItem> built) {
                // With replace false the new headers are appended after the existing ones, which
                // is how later days land at the end of the list.
                if (replace) orderItems.clear();
                orderItems.addAll(built);
                // The adapter is refreshed and the success page shown only if the adapter exists;
                // orderItems is updated either way.
                if (adapter != null) {
                    adapter.updateDataSet(orderItems);
                    loadService.showSuccess();
                }
            }
        };
        // Runs the build on an IO worker; onSuccess then gets the built headers.
        ThreadUtils.executeByIo(task);
    }

    @Override
    protected void d() {
        super.d();
        viewModel.loadOrderList(g_3, 10, true);
    }

    @Override
    protected void g() {
        super.g();
        viewModel.loadOrderList(g_3, 10, false);
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Replies from ordersLiveData rebuild the whole list; any error shows the no-order page.
        viewModel.ordersLiveData.a(OrderFragment.this, new CYBaseObserver() {
            @Override
            protected void onError(HttpLiveData data) {
                handleError((CYBaseLiveData) data);
            }

            @Override
            protected void onSuccess(HttpLiveData data) {
                handleSuccess((CYBaseLiveData) data);
            }

            protected void handleSuccess(CYBaseLiveData<OrderListBean> data) {
                // A full reload replaces everything, so old headers are dropped when the rebuilt ones arrive.
                List<OrderListItemBean> orderList = data.getData().getOrderList();
                // An empty or missing day list clears the items at once on the main thread and
                // shows the no-order page instead of the list.
                if (ObjectUtils.isNotEmpty(orderList)) {
                    loadOrderItems(orderList, true);
                } else {
                    orderItems.clear();
                    adapter.updateDataSet(orderItems);
                    loadService.showCallback(NoOrderCallback.class);
                }
            }

            protected void handleError(CYBaseLiveData<OrderListBean> data) {
                // Calls the base observer's onError before switching to the no-order page.
                super.onError(data);
                loadService.showCallback(NoOrderCallback.class);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                binding.refreshLayout.e();
            }
        });
        // Replies from pendingOrdersLiveData add to the current list rather than replacing it.
        viewModel.pendingOrdersLiveData.a(OrderFragment.this, new CYBaseObserver() {
            @Override
            protected void onError(HttpLiveData data) {
                handleError((CYBaseLiveData) data);
            }

            @Override
            protected void onSuccess(HttpLiveData data) {
                handleSuccess((CYBaseLiveData) data);
            }

            protected void handleSuccess(CYBaseLiveData<OrderListBean> data) {
                List<OrderListItemBean> orderList = data.getData().getOrderList();
                if (ObjectUtils.isNotEmpty(orderList)) {
                    // The first returned day is compared with the last header shown, whose id came
                    // from its dayTime when it was built.
                    OrderListItemBean orderItemBeanFirst = orderList.get(0);
                    OrderHeaderItem orderHeaderItem = orderItems.get(orderItems.size() - 1);
                    String firstTime = orderItemBeanFirst.getDayTime();
                    String headerTime = orderHeaderItem.getItemId();
                    // Example: if the list ends with day D and the reply starts with day D, D's
                    // new orders join that header instead of making a second D header.
                    if (firstTime.equals(headerTime)) {
                        for (OrderItemItemBean orderItemItemBean : orderItemBeanFirst.getOrder()) {
                            MainOrderSubItem subItem = new MainOrderSubItem(String.valueOf(orderItemItemBean.getOrderId()));
                            subItem.setOrderItem(orderItemItemBean);
                            subItem.setHeader(orderHeaderItem);
                            orderHeaderItem.addSubItem(subItem);
                        }
                        // Removing and re-adding the header leaves the merged header at the end of
                        // orderItems.
                        orderItems.remove(orderHeaderItem);
                        orderItems.add(orderHeaderItem);
                        // The merged day is dropped from the reply, so only the later days go
                        // through loadOrderItems, which then refreshes the adapter itself.
                        orderList.remove(0);
                        if (orderList.size() > 0) {
                            loadOrderItems(orderList, false);
                        } else {
                            adapter.updateDataSet(orderItems);
                        }
                    } else {
                        loadOrderItems(orderList, false);
                    }
                } else {
                    // An empty reply decrements g_3, so the next d() or g() call passes a value
                    // one lower.
                    g_3--;
                }
            }

            protected void handleError(CYBaseLiveData<OrderListBean> data) {
                super.onError(data);
                // Errors also decrement g_3 after the base observer's error handling.
                g_3--;
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                binding.refreshLayout.f();
            }
        });
    }

    @Override
    public boolean onItemClick(View view, int position) {
        // Only order sub-items respond; taps on headers fall through and return false.
        IFlexible flexibleItem = adapter.getItem(position);
        if (flexibleItem instanceof MainOrderSubItem) {
            MainOrderSubItem item = (MainOrderSubItem) flexibleItem;
            try {
                Bundle bundle = new Bundle();
                bundle.putLong("PARM_ORDER_ID", item.getOrderItem().getOrderId());
                a(OrderDetailsActivity.class, bundle);
            } catch (IndexOutOfBoundsException e) {
                ToastUtils.show(R.string.service_data_abnormal);
            }
        }
        // Always returns false, whichever item was tapped.
        return false;
    }
}

/*
 * Builds a paged order list grouped under day headers, with pull, load-more and tap handling. Data
 * flows from q or r through the view model's fetchOrderList into one of two live events. The
 * observers here turn each response into OrderHeaderItem sections holding MainOrderSubItem rows,
 * which loadOrderList builds off the main thread and hands to the adapter. The shared sections
 * list is cleared on a first-page response and extended on a load-more response, where a first day
 * group matching the last header is merged into that header. LoadSir covers the refresh layout
 * with loading and no-order states, and initData creates it and the adapter before q runs.
 */
package com.dravibex.driver.module.order;

import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.dravibex.driver.R;
import com.dravibex.driver.common.flexibleadapter.MainOrderSubItem;
import com.dravibex.driver.common.flexibleadapter.OrderHeaderItem;
import com.dravibex.driver.common.flexibleadapter.SlideFadeAnimator;
import com.dravibex.driver.common.loadsir.LoadingCallback;
import com.dravibex.driver.common.loadsir.NoOrderCallback;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.data.entity.OrderItemItemBean;
import com.dravibex.driver.data.entity.OrderListBean;
import com.dravibex.driver.data.entity.OrderListItemBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.RefreshListBinding2;
import com.hjq.toast.ToastUtils;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.ObjectUtils;
import com.zdkj.utils.util.ThreadUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 订单列表
 */
public class OrderListActivity extends BaseActivity<RefreshListBinding2, OrderListActivityVM> implements FlexibleAdapter.OnItemClickListener {

    /**
     * Wraps refreshLayout in initLoadSir and is used by the reload, success, empty and error
     * paths, so it must exist before any response arrives.
     */
    private LoadService loadService;

    /**
     * Stays null until initRecyclerView runs, which is why onSuccess in loadOrderList checks it
     * before pushing data.
     */
    private FlexibleAdapter adapter;
    //全部数据源
    List<OrderHeaderItem> sections = new ArrayList<>();

    /**
     * 初始化标题栏
     */
    @Override
    protected void l() {
        super.l();
        binding.appTitlebar.titleBar.setTitle(R.string.ddlb);
        // Only the left button acts, closing the screen; title and right clicks do nothing.
        binding.appTitlebar.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
    }

    /**
     * 初始化界面并加载数据
     */
    @Override
    public void initData() {
        super.initData();
        // Order matters: the request started by q leads to handlers that use loadService and
        // adapter, so both are created first.
        initLoadSir();
        initRecyclerView();
        q();
    }

    /**
     * 初始化 LoadSir
     */
    private void initLoadSir() {
        loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Switches to the loading state before requesting again, so the error or no-order
                // view is replaced while the new request is in flight.
                loadService.showCallback(LoadingCallback.class);
                q();
            }
        });
    }

    /**
     * 初始化 RecyclerView
     */
    private void initRecyclerView() {
        // The a callback requests again through q with the first-load flag, and the b callback
        // asks for more through r.
        binding.refreshLayout.a(new com.scwang.smartrefresh.layout.c.e() {
            @Override
            public void a(RefreshLayout refreshlayout) {
                q();
            }

            @Override
            public void b(RefreshLayout refreshlayout) {
                r();
            }
        });
        // Passing this as the listener is what routes row taps to onItemClick.
        adapter = new FlexibleAdapter<>(sections, this, true);
        // Headers start expanded, so each day's orders are visible without tapping the header.
        adapter.expandItemsAtStartUp()
                .setAnimateToLimit(Integer.MAX_VALUE)
                .setNotifyMoveOfFilteredItems(true)
                .setAnimationOnForwardScrolling(true)
                .setAnimationOnReverseScrolling(true);
        binding.recyclerView.setHasFixedSize(true);// 当确定内容不会改变RecyclerView大小时，设置为true
        binding.recyclerView.setItemAnimator(new SlideFadeAnimator(new OvershootInterpolator(1f)));
        binding.recyclerView.addItemDecoration(new FlexibleItemDecoration(AppApplication.getInstance().getApplicationContext()).withOffset(15));
        binding.recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(AppApplication.getInstance().getApplicationContext()));
        // The adapter gets the sections list at construction, but new data is shown only when
        // sections is passed again through adapter.updateDataSet(...) after a rebuild.
        binding.recyclerView.setAdapter(adapter);
        // Dragging by long press or handle is off; only swiping stays enabled.
        adapter.setLongPressDragEnabled(false)
                .setHandleDragEnabled(false)
                .setSwipeEnabled(true);
    }

    /**
     * 填充数据
     */
    private void loadOrderList(List<OrderListItemBean> orderList) {
        // Headers and sub-items are built on an IO thread, and the whole batch is appended to
        // sections in onSuccess, just before the adapter receives it.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<OrderHeaderItem>>() {
            @Override
            public List<OrderHeaderItem> doInBackground() throws Throwable {
                // Results go into a separate list so sections is not touched on the IO thread;
                // onSuccess merges them afterwards.
                List<OrderHeaderItem> built = new ArrayList<>();
                for (int i = 0; i < orderList.size(); i++) {
                    OrderListItemBean item = orderList.get(i);
                    //时间
                    OrderHeaderItem header = new OrderHeaderItem(item.getDayTime());
                    header.setTitle(item.getDayTime());

                    List<OrderItemItemBean> order = item.getOrder();
                    // Each order becomes a sub-item linked to its day header both ways: setHeader
                    // points the row at the header and addSubItem lists the row under it.
                    for (int j = 0; j < order.size(); j++) {
                        OrderItemItemBean itemOrder = order.get(j);
                        // 增加订单
                        MainOrderSubItem subItem = new MainOrderSubItem(String.valueOf(itemOrder.getOrderId()));
                        subItem.setOrderItem(itemOrder);
                        subItem.setHeader(header);
                        header.addSubItem(subItem);
                    }
                    built.add(header);
                }
                return built;
            }

            @Override
            public void onSuccess(List<OrderHeaderItem> result) {
                // Appends rather than replaces: a first-page response already cleared sections in
                // handleOrderList, and on load-more the new days go after the existing ones.
                sections.addAll(result);
                if (ObjectUtils.isNotEmpty(adapter)) {
                    adapter.updateDataSet(sections);
                    // The success view appears only after data has reached the adapter;
                    // loadOrderList is only called with a non-empty list, as empty responses take
                    // other branches.
                    loadService.showSuccess();
                }
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void q() {
        // The true flag makes the view model post the response to orderListData, which
        // handleOrderList consumes.
        super.q();
        //订单列表
        viewModel.fetchOrderList(w_2, 10, true);
    }

    /**
     * 加载更多数据
     */
    @Override
    protected void r() {
        // The false flag routes the response to moreOrderListData, consumed by
        // handleMoreOrderList.
        super.r();
        //订单列表
        viewModel.fetchOrderList(w_2, 10, false);
    }

    /**
     * 注册数据观察
     */
    @Override
    public void initViewObservable() {
        super.initViewObservable();

        //下拉刷新
        viewModel.orderListData.a(this, new CYBaseObserver() {
            @Override
            protected void onError(HttpLiveData data) {
                // The cast is raw because the callbacks receive HttpLiveData; both handlers read
                // the payload as OrderListBean.
                handleOrderListError((CYBaseLiveData) data);
            }

            @Override
            protected void onSuccess(HttpLiveData data) {
                handleOrderList((CYBaseLiveData) data);
            }

            /**
             * 订单列表信息
             */
            protected void handleOrderList(CYBaseLiveData<OrderListBean> data) {
                // Cleared first so a refresh replaces the list instead of extending it; in the
                // empty branch it stays empty and the no-order state is shown.
                sections.clear();
                List<OrderListItemBean> orderList = data.getData().getOrderList();
                if (ObjectUtils.isNotEmpty(orderList)) {
                    loadOrderList(orderList);
                } else {
                    loadService.showCallback(NoOrderCallback.class);
                }
            }

            /**
             * 订单列表异常
             */
            protected void handleOrderListError(CYBaseLiveData<OrderListBean> data) {
                // A first-page error ends in the same no-order state as an empty list.
                super.onError(data);
                //暂无数据
                loadService.showCallback(NoOrderCallback.class);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                binding.refreshLayout.e();
            }
        });

        //加载更多
        viewModel.moreOrderListData.a(this, new CYBaseObserver() {
            @Override
            protected void onError(HttpLiveData data) {
                handleMoreOrderListError((CYBaseLiveData) data);
            }

            @Override
            protected void onSuccess(HttpLiveData data) {
                handleMoreOrderList((CYBaseLiveData) data);
            }

            /**
             * 加载更多数据
             */
            protected void handleMoreOrderList(CYBaseLiveData<OrderListBean> data) {
                List<OrderListItemBean> orderList = data.getData().getOrderList();
                if (ObjectUtils.isNotEmpty(orderList)) {

                    //获取数据列表
                    OrderListItemBean itemBean = orderList.get(0);
                    // Null when nothing is loaded yet, in which case every incoming day group goes
                    // through loadOrderList as a new header.
                    OrderHeaderItem headerItem = sections.isEmpty() ? null : sections.get(sections.size()-1);
                    //判断两个时间
                    if (headerItem != null && itemBean.getDayTime().equals(headerItem.getItemId())) {//相同
                        for (OrderItemItemBean objBean:itemBean.getOrder()){
                            // 增加订单
                            MainOrderSubItem subItem = new MainOrderSubItem(String.valueOf(objBean.getOrderId()));
                            subItem.setOrderItem(objBean);
                            subItem.setHeader(headerItem);
                            headerItem.addSubItem(subItem);
                        }
                        // Removing and re-adding leaves the merged header as the last element of
                        // sections.
                        sections.remove(headerItem);
                        sections.add(headerItem);

                        //处理之后移除
                        orderList.remove(0);

                        if (orderList.size() > 0) {
                            loadOrderList(orderList);
                        }else {
                            // When only the merged day came back, no background build runs, so the
                            // adapter is refreshed directly here.
                            adapter.updateDataSet(sections);
                        }
                    } else {//不同 直接添加
                        loadOrderList(orderList);
                    }

                } else {
                    // An empty load-more page decreases w_2 by one and leaves the rows unchanged.
                    w_2--;
                }
            }

            /**
             * 获取数据出现异常
             */
            protected void handleMoreOrderListError(CYBaseLiveData<OrderListBean> data) {
                super.onError(data);
                // A load-more failure decreases w_2 the same way as an empty page.
                w_2--;
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                binding.refreshLayout.f();
            }
        });
    }

    /**
     * flexibleAdapter Item点击事件
     *
     * @param view     按下的View
     * @param position 按下的位置
     */
    @Override
    public boolean onItemClick(View view, int position) {
        // position counts header rows too; only sub-item rows open the detail screen, so header
        // taps do nothing.
        IFlexible clickedItem = adapter.getItem(position);
        if (clickedItem instanceof MainOrderSubItem) {
            MainOrderSubItem subItem = ((MainOrderSubItem) clickedItem);
            try {
                Bundle bundle = new Bundle();
                // The detail screen receives the order id under the PARM_ORDER_ID key.
                bundle.putLong("PARM_ORDER_ID", subItem.getOrderItem().getOrderId());
                startActivity(OrderDetailsActivity.class, bundle);
            } catch (IndexOutOfBoundsException e) {
                // An IndexOutOfBoundsException raised inside the try shows a toast instead of
                // ending the app.
                ToastUtils.show(R.string.service_data_abnormal);
            }
        }
        return false;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_order_act_orderlist;
    }

    /**
     * 初始化ViewModel的id
     */
    @Override
    public int initVariableId() {
        return 2;
    }
}

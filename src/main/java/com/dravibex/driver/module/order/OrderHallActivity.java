/*
 * Lists orders available to accept in a refreshable, pageable list and opens a detail screen for a
 * tapped order. OrderHallActivityVM owns the order list and pagination. This screen sends it
 * requests on resume, on pull-to-refresh and load-more, and on LoadSir reload. It reacts to two
 * events: hasData updates the adapter or shows the empty page, and loadFinishedEvent ends the
 * matching refresh-layout state. The adapter and the click handler both read the view model's
 * list, so list positions line up with rows.
 */
package com.dravibex.driver.module.order;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravibex.driver.R;
import com.dravibex.driver.databinding.OrderHallBinding;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.common.decoration.SpaceItemDecoration;
import com.dravibex.driver.common.loadsir.EmptyDataCallback;
import com.dravibex.driver.data.constants.AppConstants;
import com.dravibex.driver.module.order.adapter.OrderHallAdapter;
import com.dravibex.driver.widget.webview.WebViewActivity;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.c.e;
import com.zdkj.titlebar.TitleBarClickListener;
import com.zrq.spanbuilder.SpanBuilder;

import me.goldze.mvvmhabit.base.BaseActivity;

public class OrderHallActivity extends BaseActivity<OrderHallBinding, OrderHallActivityVM> {
    /**
     * Created in initRecyclerView and used by the hasData observer, so it must exist before the
     * first result arrives.
     */
    private OrderHallAdapter orderAdapter;

    /**
     * Wraps the refresh layout so an empty-data page can replace it. On that page, reload triggers
     * a fresh first-page request.
     */
    private LoadService loadService;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.act_order_hall;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, including the first start, reloads from the first page, so
        // accepted or cancelled orders disappear from the list.
        viewModel.requestOrders(true);
    }

    @Override
    protected void l() {
        super.l();
        // The title bar shows the order-hall title. Only the left button acts, closing the screen;
        // the title and right clicks do nothing.
        binding.includeTitle.titleBar.setTitle(R.string.order_hall);
        binding.includeTitle.titleBar.setOnTitleBarListener(new TitleBarClickListener() {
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

    @Override
    public void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // The tip is built from two spans: a gray warning sentence and a blue "view rules" link.
        // Tapping the link opens the accept-rules page in WebViewActivity.
        binding.tvTips.setText(SpanBuilder.create().append("接单后请及时与乘客联系确定时间，多次取消订单将被禁止接单，")
                .textSize(14).textColor(ResourceUtils.getColor(R.color.color_7884AC))
                .append("点击查看接单规则").textSize(14).textColor(ResourceUtils.getColor(R.color.color_8CB1FF))
                .click(binding.tvTips, new ClickableSpan() {
                    // The empty override keeps ClickableSpan from applying its default link color
                    // and underline, so the blue color set above remains.
                    @Override
                    public void updateDrawState(TextPaint ds) {

                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        WebViewActivity.start(OrderHallActivity.this, AppConstants.getAcceptRuleH5Url(8), ResourceUtils.getString(R.string.order_rules));
                    }
                })
                .build());

        // LoadSir is registered before the list is set up, and the refresh listener is attached
        // last by n().
        initLoadSir();
        initRecyclerView();
        n();
    }

    @Override
    protected void n() {
        super.n();
        // In the listener, b asks for the next page (requestOrders(false)) and a reloads from the
        // first page (requestOrders(true)).
        binding.refreshLayout.a(new e() {
            @Override
            public void b(@NonNull RefreshLayout refreshLayout) {
                viewModel.requestOrders(false);
            }

            @Override
            public void a(@NonNull RefreshLayout refreshLayout) {
                viewModel.requestOrders(true);

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The flag tells which kind of request finished: true after a refresh, which leads to e();
        // false after a load-more, which leads to f().
        viewModel.loadFinishedEvent.a(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isRefresh) {
                if (isRefresh) {
                    binding.refreshLayout.e();
                } else {
                    binding.refreshLayout.f();
                }
            }
        });
        viewModel.hasData.a(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean hasData) {
                // The adapter receives the view model's whole list each time, not just the new
                // page, so after a load-more all rows are set again.
                if (hasData) {
                    orderAdapter.setNewData(viewModel.getAcceptedOrderItems());
                    loadService.showSuccess();
                } else {
                    // Refresh failures post false, so the empty page covers both "no orders" and
                    // "request failed".
                    loadService.showCallback(EmptyDataCallback.class);
                }
            }
        });
    }

    private void initLoadSir() {
        loadService = LoadSir.getDefault().register(binding.refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                viewModel.requestOrders(true);
            }
        });
        // Starting in the success state keeps the list visible while the first request from
        // onResume is still running.
        loadService.showSuccess();
    }

    private void initRecyclerView() {
        orderAdapter = new OrderHallAdapter();
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the same list the adapter was given, so the tapped row and
                // the parcel passed under "PARAM_ACCEPTEDORDERITEMBEAN" refer to the same order.
                bundle.putParcelable("PARAM_ACCEPTEDORDERITEMBEAN", viewModel.getAcceptedOrderItems().get(position));
                a(OrderHallOrderDetailsActivity.class, bundle);
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds 15 units of spacing between order items.
        binding.recyclerView.addItemDecoration(new SpaceItemDecoration(this, 15));
        binding.recyclerView.setAdapter(orderAdapter);
    }

}

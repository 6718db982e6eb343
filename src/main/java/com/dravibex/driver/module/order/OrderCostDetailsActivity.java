/*
 * Shows the fee breakdown for one order whose id, business type and area id come from the launch
 * bundle. initData sets up a recycler over the items list and asks the view model to load the
 * costs. The observer on orderCostLiveData then fills the large amount text and adds one row for
 * each normal fee line and each cancellation fee line. A separate view-model event opens the
 * pricing-rule web page for the same area and type.
 */
package com.dravibex.driver.module.order;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.dravibex.driver.R;
import com.dravibex.driver.common.flexibleadapter.CostDetailsItem;
import com.dravibex.driver.data.constants.AppConstants;
import com.dravibex.driver.data.entity.AmountItemBean;
import com.dravibex.driver.data.entity.OrderCostDetailBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.OrderCostDetailsBindingBase;
import com.dravibex.driver.utils.DistanceFormatter;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.widget.webview.WebViewActivity;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.ObjectUtils;
import com.zrq.spanbuilder.SpanBuilder;
import com.zrq.spanbuilder.TextStyle;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 费用明细
 */

public class OrderCostDetailsActivity extends BaseActivity<OrderCostDetailsBindingBase, OrderCostDetailsActivityVM> {


    /**
     * The adapter is created over this list. Rows are added here and then pushed with
     * updateDataSet.
     */
    private ArrayList<AbstractFlexibleItem> items = new ArrayList<>();
    private FlexibleAdapter<AbstractFlexibleItem> adapter;
    private long orderId;
    /**
     * Formatted actual amount, shown in large bold text followed by a smaller 元.
     */
    private String actualAmountText = "";
    private int bigTypeId;
    private String areaId;

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.module_order_act_ordercostdetials;
    }

    @Override
    public void initParam(Bundle bundle) {
        super.initParam(bundle);
        // Missing keys give 0 for the id and type and null for the area.
        orderId = bundle.getLong("PARM_ORDER_ID");
        bigTypeId = bundle.getInt("PARM_BIGTYPE_ID");
        areaId = bundle.getString("PARM_AREA_ID");
    }

    @Override
    protected void l() {
        super.l();

        binding.includedTitleBar.titleBar.setTitle(R.string.fymx);
        // The left title-bar button closes the screen; title and right clicks do nothing.
        binding.includedTitleBar.titleBar.setOnTitleBarListener(new TitleBarListener() {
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
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        setupRecycler();
        if (ObjectUtils.isNotEmpty(orderId)) {
            viewModel.loadOrderCost(orderId);
        }
    }

    private void setupRecycler() {
        adapter = new FlexibleAdapter<>(items);
        adapter.setAnimationOnForwardScrolling(true);
        SmoothScrollLinearLayoutManager layoutManager = new SmoothScrollLinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.orderCostLiveData.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                // The success result is cast to CYBaseLiveData<OrderCostDetailBean>. An empty body
                // leaves the screen unchanged.
                handleCostData((CYBaseLiveData<OrderCostDetailBean>) data);
            }

            protected void handleCostData(CYBaseLiveData<OrderCostDetailBean> data) {
                OrderCostDetailBean orderItemBean = data.getData();
                if (ObjectUtils.isNotEmpty(orderItemBean)) {
                    actualAmountText = DistanceFormatter.formatAmount(orderItemBean.getActuralAmount());
                    binding.tvAmount.setText(SpanBuilder.create().append(actualAmountText).textSize(40).textColor(ResourceUtils.getColor(R.color.color_ffffff)).textStyle(TextStyle.BOLD).append("元").textSize(15).textColor(ResourceUtils.getColor(R.color.color_ffffff)).textStyle(TextStyle.NORMAL).build());
                    //条目
                    // A row reads its line at its adapter position, so the cancellation lines follow the normal ones in one list.
                    ArrayList<AmountItemBean> lines = new ArrayList<>(orderItemBean.getNormalAmountList());
                    lines.addAll(orderItemBean.getCancelAmountList());
                    // Adds one row for each entry in the combined list, and every row gets the
                    // whole list. With 3 normal and 2 cancellation lines, 5 rows share the 5-entry
                    // list, and the fourth row shows the first cancellation line.
                    for (int i = 0; i < orderItemBean.getNormalAmountList().size(); i++) {
                        items.add(new CostDetailsItem(lines, 1));
                    }

                    for (int i = 0; i < orderItemBean.getCancelAmountList().size(); i++) {
                        items.add(new CostDetailsItem(lines, 1));
                    }
                    adapter.updateDataSet(items);
                }
            }
        });

        viewModel.ruleEvent.a(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Opens the valuation-rule page built from the area id and type id in the bundle,
                // titled with price_rule_title.
                WebViewActivity.start(OrderCostDetailsActivity.this, AppConstants.getValuationRuleH5Url(areaId, bigTypeId), ResourceUtils.getString(R.string.price_rule_title));
            }
        });

    }
}

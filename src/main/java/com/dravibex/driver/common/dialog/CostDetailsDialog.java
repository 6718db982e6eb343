/*
 * Shows an order's cost breakdown in a dialog: the actual amount in large bold text above a list
 * of cost rows, with a confirm button that closes it. a() inflates the layout and binds the views,
 * and b() fills them and wires the button. b() therefore depends on the views that a() has already
 * bound.
 */
package com.dravibex.driver.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravibex.driver.R;
import com.dravibex.driver.common.flexibleadapter.CostDetailsItem;
import com.dravibex.driver.data.entity.AmountItemBean;
import com.dravibex.driver.data.entity.OrderCostDetailBean;
import com.dravibex.driver.utils.ResourceUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zrq.spanbuilder.TextStyle;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class CostDetailsDialog extends com.flyco.dialog.b.a.a_2<CostDetailsDialog> {

    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.rv_cost_item)
    RecyclerView rvCostItem;

    /**
     * Created in setupContent, so it stays null until b() has run.
     */
    private eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.AbstractFlexibleItem> adapter;
    private ArrayList<eu.davidea.flexibleadapter.items.AbstractFlexibleItem> items = new ArrayList<>();
    /**
     * Supplies the amount and the cost rows; when ObjectUtils finds it empty, nothing is filled in
     * and the list stays empty.
     */
    OrderCostDetailBean costDetail;

    public CostDetailsDialog(Context context, OrderCostDetailBean costDetail) {
        super(context);
        this.costDetail = costDetail;
    }

    @Override
    public View a() {
        a(0.9F);
        a(new com.flyco.a.a.a_2());
        // The layout is inflated without a parent, and ButterKnife then assigns the three
        // annotated view fields from this tree. The bind has to happen before setupContent touches
        // those fields.
        View contentView = View.inflate(getContext(), R.layout.dialog_cost_details, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    private void setupContent() {
        // The adapter wraps the same items list that the loop below fills and then passes to
        // updateDataSet.
        adapter = new eu.davidea.flexibleadapter.FlexibleAdapter<>(items);
        adapter.setAnimationOnForwardScrolling(true);
        rvCostItem.setLayoutManager(new SmoothScrollLinearLayoutManager(getContext()));
        rvCostItem.setAdapter(adapter);
        rvCostItem.setHasFixedSize(true);
        rvCostItem.setNestedScrollingEnabled(false);
        if (ObjectUtils.isNotEmpty(costDetail)) {
            // The span has two parts in the same color: a size-15 normal-weight prefix, then the
            // amount at size 32 in bold. The amount goes through String.valueOf, so it appears
            // exactly as the bean returns it.
            tvAmount.setText(com.zrq.spanbuilder.SpanBuilder.create()
                    .append("")
                    .textSize(15)
                    .textColor(ResourceUtils.getColor(R.color.color_333333))
                    .textStyle(TextStyle.NORMAL)
                    .append(String.valueOf(costDetail.getActuralAmount()))
                    .textSize(32)
                    .textColor(ResourceUtils.getColor(R.color.color_333333))
                    .textStyle(TextStyle.BOLD)
                    .build());
            List<AmountItemBean> normalAmountList = costDetail.getNormalAmountList();
            // One CostDetailsItem is added per entry, and each is built from the whole list and
            // the value 2; a list of three entries yields three items.
            for (int i = 0; i < normalAmountList.size(); i++) {
                items.add(new CostDetailsItem(normalAmountList, 2));
            }
            // Refreshes the adapter so the rows added above are shown.
            adapter.updateDataSet(items);
        }

    }

    @Override
    public void b() {
        setupContent();
        // The confirm button does nothing but close the dialog.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Only delegates to the parent dismiss.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }
}

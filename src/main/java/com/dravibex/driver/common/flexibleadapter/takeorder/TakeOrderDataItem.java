/*
 * Shows one pushed order as a row in a FlexibleAdapter list. The item holds a PushBean, names the
 * row layout, and creates a LabelViewHolder whose fields ButterKnife fills. bindViewHolder then
 * copies the bean's distance, addresses, remark and fee into the row. For small type 61 it also
 * adds the total amount, order number and people count, showing or hiding each matching panel.
 * setPushBean only swaps the bean, so the row changes on the next bind.
 */
package com.dravibex.driver.common.flexibleadapter.takeorder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravibex.driver.R;
import com.dravibex.driver.utils.DistanceFormatter;
import com.dravibex.driver.data.entity.PushBean;
import com.zrq.spanbuilder.SpanBuilder;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class TakeOrderDataItem extends AbstractFlexibleItem<TakeOrderDataItem.LabelViewHolder> {

    /**
     * bindViewHolder reads this bean on every call, so it must be non-null by the time the row is
     * bound.
     */
    private PushBean pushBean;

    public TakeOrderDataItem(PushBean pushBean) {
        this.pushBean = pushBean;
    }

    public void setPushBean(PushBean pushBean) {
        this.pushBean = pushBean;
    }

    /**
     * Every comparison returns unequal, including one with the item itself.
     */
    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_take_order_data;
    }

    @Override
    public LabelViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new LabelViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, LabelViewHolder holder, int position, List<Object> payloads) {
        // The formatted distance is wrapped in fixed Chinese prefix text and a kilometre unit
        // suffix.
        holder.tvDistance.setText("距您" + DistanceFormatter.format(pushBean.getDistance()) + "千米");
        // An empty or null start address skips setText, so the view keeps whatever text it already
        // had.
        if (!TextUtils.isEmpty(pushBean.getStartAddress())) {
            holder.tvUpAddress.setText(pushBean.getStartAddress());
        }
        // The end-address panel is hidden when the address is empty or null, and its text is left
        // unchanged.
        if (!TextUtils.isEmpty(pushBean.getEndAddress())) {
            holder.clEndAddress.setVisibility(View.VISIBLE);
            holder.tvDownAddress.setText(pushBean.getEndAddress());
        } else {
            holder.clEndAddress.setVisibility(View.GONE);
        }
        // Small type 61 shows the fare panel below instead of the remark
        if (!(pushBean.getSmallTypeId() == 61) && !TextUtils.isEmpty(pushBean.getRemark())) {
            holder.clWrite.setVisibility(View.VISIBLE);
            holder.tvWrite.setText(pushBean.getRemark());
        } else {
            holder.clWrite.setVisibility(View.GONE);
        }
        // A zero or negative dispatch amount hides the fee panel.
        if (pushBean.getDispatchAmount() > 0) {
            holder.clFee.setVisibility(View.VISIBLE);
            // The amount is printed as Java's string form followed by the yuan sign, so an amount
            // printing as 12 shows as 12元.
            holder.tvFee.setText(pushBean.getDispatchAmount() + "元");
        } else {
            holder.clFee.setVisibility(View.GONE);
        }

        // The same type-61 test that hid the remark above now shows the panel with the total
        // amount, order number and people count.
        if (pushBean.getSmallTypeId() == 61) {
            holder.llPc.setVisibility(View.VISIBLE);
            // The total is built as one styled span, the currency sign followed by the amount,
            // with a different text size for each part.
            holder.tvTotalAmount.setText(
                    SpanBuilder.create()
                            .append("￥")
                            .textSize(16)
                            .append(String.valueOf(pushBean.getTotalAmount()))
                            .textSize(24)
                            .build());

            // The order number goes into the view bound to tv_up_station.
            holder.tvUpStation.setText(pushBean.getOrderNum());
            holder.tvPeopleNum.setText(pushBean.getPeopleNum());
        } else {
            holder.llPc.setVisibility(View.GONE);
        }
    }


    /**
     * Fields are package-private so the generated binding class in the same package can assign
     * them.
     */
    public static class LabelViewHolder extends FlexibleViewHolder {

        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.iv_up)
        ImageView ivUp;
        @BindView(R.id.tv_up_address)
        TextView tvUpAddress;
        @BindView(R.id.tv_up_address_details)
        TextView tvUpAddressDetails;
        @BindView(R.id.cl_start_address)
        ConstraintLayout clStartAddress;
        @BindView(R.id.iv_down)
        ImageView ivDown;
        @BindView(R.id.tv_down_address)
        TextView tvDownAddress;
        @BindView(R.id.tv_down_address_details)
        TextView tvDownAddressDetails;
        @BindView(R.id.cl_end_address)
        ConstraintLayout clEndAddress;
        @BindView(R.id.iv_fee)
        ImageView ivFee;
        @BindView(R.id.tv_fee)
        TextView tvFee;
        @BindView(R.id.cl_fee)
        ConstraintLayout clFee;
        @BindView(R.id.iv_write)
        ImageView ivWrite;
        @BindView(R.id.tv_write)
        TextView tvWrite;
        @BindView(R.id.cl_write)
        ConstraintLayout clWrite;
        @BindView(R.id.tv_total_amount)
        TextView tvTotalAmount;
        @BindView(R.id.tv_up_station)
        TextView tvUpStation;
        @BindView(R.id.tv_people_num)
        TextView tvPeopleNum;
        @BindView(R.id.ll_pc)
        LinearLayout llPc;

        public LabelViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }

    }
}

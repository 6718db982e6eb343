/*
 * Renders one order in a sectioned, filterable order list: a type badge, the departure time, a
 * colored status label, the fare, and the start and end addresses. A caller creates the item with
 * a title, then must call setOrderItem before the adapter binds it, because bindViewHolder reads
 * the order without a null check. bindViewHolder chooses a status branch from the order's status
 * code, and most branches hand the time and fare to bindTimeAndAmount. The header set by the
 * adapter and the title inherited from TitledItem drive sectioning, filtering and change
 * notification.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.animation.Animator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.OrderItemItemBean;
import com.dravibex.driver.utils.DistanceFormatter;
import com.dravibex.driver.utils.ResourceUtils;
import com.noober.background.view.BLTextView;
import com.zdkj.utils.util.TimeUtils;
import com.zdkj.utils.util.Utils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFilterable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHeader;
import eu.davidea.flexibleadapter.items.ISectionable;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;

public class MainOrderSubItem extends TitledItem<MainOrderSubItem.ViewHolder> implements IFilterable, ISectionable<MainOrderSubItem.ViewHolder, IHeader> {

    /**
     * The section header this row belongs to; the adapter stores and reads it through setHeader
     * and getHeader.
     */
    IHeader header;
    /**
     * The order shown by the row; it stays null until setOrderItem is called.
     */
    OrderItemItemBean orderItem;

    /**
     * Marks the row draggable for the adapter. The title goes to TitledItem and is used later by
     * filter and shouldNotifyChange.
     */
    public MainOrderSubItem(String title) {
        super(title);
        setDraggable(true);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_order_content;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        int tvOrderStateColor;
        String stateText;
        OrderItemItemBean item = getOrderItem();
        DateTime dateTime = new DateTime();
        // The time is set first, with Joda in the default zone, so every branch starts with a
        // value. Later branches may overwrite it through TimeUtils.getHHmm.
        holder.tvOrderTime.setText(dateTime.withMillis(item.getDepartureTime()).toString("HH:mm"));
        // Maps the big type id to a one-character badge. Ids other than 1, 2, 3, 6 and 7 set no
        // text, so a recycled holder keeps its previous badge.
        switch (item.getBigTypeId()) {
            case 1:
                holder.tvOrderType.setText("专");
                break;
            case 2:
                holder.tvOrderType.setText("代");
                break;
            case 3:
                holder.tvOrderType.setText("出");
                break;
            case 6:
                holder.tvOrderType.setText("城");
                break;
            case 7:
                holder.tvOrderType.setText("包");
                break;
        }
        int status = item.getStatus();
        // Codes 1, 11 and 12 form the not-yet-started group. They are labeled late or waiting by
        // comparing the departure time with the device clock at bind time; a departure already
        // past gives the late label.
        if (status == 1 || status == 11 || status == 12) {
            if (item.getDepartureTime() - System.currentTimeMillis() < 0) {//未按时到达
                stateText = "已迟到";
            } else {
                stateText = "待出发";
            }
            tvOrderStateColor = Utils.getApp().getResources().getColor(R.color.color_8CB1FF);
            holder.tvOrderAmount.setTextColor(tvOrderStateColor);
            holder.tvOrderState.setTextColor(tvOrderStateColor);
            bindTimeAndAmount(holder, item, true);
        } else if (status >= 21 && status <= 51 || status == 81) {
            stateText = ResourceUtils.getString(R.string.order_have_hand);
            tvOrderStateColor = Utils.getApp().getResources().getColor(R.color.color_8CB1FF);
            holder.tvOrderAmount.setTextColor(tvOrderStateColor);
            holder.tvOrderState.setTextColor(tvOrderStateColor);
            bindTimeAndAmount(holder, item, true);

        } else if (status == 61) {
            stateText = ResourceUtils.getString(R.string.order_no_paid);
            tvOrderStateColor = Utils.getApp().getResources().getColor(R.color.color_8CB1FF);
            holder.tvOrderAmount.setTextColor(tvOrderStateColor);
            holder.tvOrderState.setTextColor(tvOrderStateColor);
            bindTimeAndAmount(holder, item, false);

        } else if (status == 71 || status == 72) {
            stateText = ResourceUtils.getString(R.string.order_complete);
            tvOrderStateColor = Utils.getApp().getResources().getColor(R.color.color_ffffff);
            holder.tvOrderAmount.setTextColor(tvOrderStateColor);
            holder.tvOrderState.setTextColor(tvOrderStateColor);
            bindTimeAndAmount(holder, item, false);

        } else if (status >= 91 && status < 101) {

            stateText = ResourceUtils.getString(R.string.order_cancel);
            holder.tvOrderTime.setText(TimeUtils.getHHmm(item.getDepartureTime()));
            tvOrderStateColor = Utils.getApp().getResources().getColor(R.color.color_ffffff);
            holder.tvOrderAmount.setTextColor(tvOrderStateColor);
            holder.tvOrderState.setTextColor(tvOrderStateColor);
            // A positive actual price is shown as a yuan sign plus DistanceFormatter.round at
            // scale 2. Zero or a negative price hides the amount view, so no fare from a recycled
            // row remains.
            if (item.getActuralPrice() > 0) {
                String amount = String.format("￥%s", DistanceFormatter.round(item.getActuralPrice(), 2));
                holder.tvOrderAmount.setText(amount);
                holder.tvOrderAmount.setVisibility(View.VISIBLE);
            } else {
                holder.tvOrderAmount.setVisibility(View.GONE);
            }

        } else {
            // Any other code gets the unknown-state label and white text, but the amount view's
            // text and visibility are left as they were.
            stateText = ResourceUtils.getString(R.string.order_state_unknow);
            tvOrderStateColor = Utils.getApp().getResources().getColor(R.color.color_ffffff);
            holder.tvOrderAmount.setTextColor(tvOrderStateColor);
            holder.tvOrderState.setTextColor(tvOrderStateColor);
        }

        //状态
        holder.tvOrderState.setText(stateText);

        //出发地址
        holder.tvStartAdd.setText(item.getStartAddress());

        //目的地址
        if (!TextUtils.isEmpty(item.getEndAddress())) {
            // With an end address, the whole end-address row is shown. An empty or null address
            // hides the row rather than showing a blank line.
            holder.tvEndAdd.setText(item.getEndAddress());
            holder.clEndAddress.setVisibility(View.VISIBLE);
        } else {
            holder.clEndAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Overwrites the Joda-formatted time with TimeUtils.getHHmm only when the departure is
     * nonzero, so a zero departure keeps the text set at the top of bindViewHolder.
     */
    private void bindTimeAndAmount(ViewHolder holder, OrderItemItemBean item, boolean inProgress) {
        if (inProgress) {
            if (item.getDepartureTime() != 0) {
                String orderTime = TimeUtils.getHHmm(item.getDepartureTime());
                holder.tvOrderTime.setText(orderTime);
            }
        } else {
            if (item.getDepartureTime() != 0) {
                String orderTime = TimeUtils.getHHmm(item.getDepartureTime());
                holder.tvOrderTime.setText(orderTime);
            }
        }
        // Same fare rule as the cancelled branch. A positive price such as 12.5 becomes "￥"
        // followed by round(12.5, 2); otherwise the view is set to gone.
        if (item.getActuralPrice() > 0) {
            String amount = String.format("￥%s", DistanceFormatter.round(item.getActuralPrice(), 2));
            holder.tvOrderAmount.setText(amount);
            holder.tvOrderAmount.setVisibility(View.VISIBLE);
        } else {
            holder.tvOrderAmount.setVisibility(View.GONE);
        }
    }

    /**
     * Matches when the title, lowercased and trimmed, contains the query, which is used as given
     * and must be a CharSequence. A null title never matches.
     */
    @Override
    public boolean filter(Serializable query) {
        return this.getTitle2() != null && this.getTitle2().toLowerCase().trim().contains((CharSequence) query);

    }


    @Override
    public IHeader getHeader() {
        return header;
    }

    @Override
    public void setHeader(IHeader header) {
        this.header = header;
    }

    /**
     * Expects another MainOrderSubItem. A change is signaled only when the two titles differ; the
     * order data is not compared.
     */
    @Override
    public boolean shouldNotifyChange(IFlexible inObject) {
        MainOrderSubItem inItem = (MainOrderSubItem) inObject;
        return !this.title.equals(inItem.getTitle2());
    }


    public OrderItemItemBean getOrderItem() {
        return orderItem;
    }

    public void setOrderItem(OrderItemItemBean orderItem) {
        this.orderItem = orderItem;
    }

    /**
     * Wraps TitledItem's own string in a fixed prefix and closing bracket.
     */
    @Override
    public String toString() {
        return "VisitorManageSubItem[" + super.toString() + "]";
    }


    /**
     * Holds the row's views, filled by ButterKnife.bind through
     * MainOrderSubItem$ViewHolder_ViewBinding.
     */
    public static final class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.tv_order_type)
        BLTextView tvOrderType;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_orderState)
        TextView tvOrderState;
        @BindView(R.id.tv_order_amount)
        TextView tvOrderAmount;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_startAdd)
        TextView tvStartAdd;
        @BindView(R.id.tv_endAdd)
        TextView tvEndAdd;
        @BindView(R.id.cl_end_address)
        ConstraintLayout clEndAddress;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }

        @Override
        public float getActivationElevation() {
            return com.scwang.smartrefresh.layout.d.b_2.a(4.0F);
        }

        /**
         * Adds nothing to the animator list, so these rows get no scroll animation from this
         * holder.
         */
        @Override
        public void scrollAnimators(List<Animator> animators, int position, boolean isForward) {

        }
    }
}

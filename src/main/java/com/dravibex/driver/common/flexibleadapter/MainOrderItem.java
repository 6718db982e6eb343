/*
 * Shows one upcoming booking as a list row: the departure clock time in a sentence, a
 * late-or-waiting label, and the start and end addresses. FlexibleAdapter takes the layout from
 * getLayoutRes and builds a LabelViewHolder through createViewHolder; the holder's constructor
 * binds the views. bindViewHolder then fills them from the booking passed to the two-argument
 * constructor. The no-argument constructor leaves the booking null, so bindViewHolder on such an
 * item would fail when it reads the booking.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.IndexPageBookingOrdersBean;
import com.dravibex.driver.utils.ResourceUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import org.joda.time.DateTime;

public class MainOrderItem extends AbstractFlexibleItem<MainOrderItem.LabelViewHolder> {
    private Activity activity;
    /**
     * Source of every text in the row. It is read again on each bind, so changes to the object
     * show up on the next rebind.
     */
    private IndexPageBookingOrdersBean bookingOrder;

    public MainOrderItem() {

    }

    public IndexPageBookingOrdersBean getBookingOrder() {
        return bookingOrder;
    }

    public MainOrderItem(Activity activity, IndexPageBookingOrdersBean order) {
        this.bookingOrder = order;
        this.activity = activity;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_main_cy_order;
    }

    public LabelViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new LabelViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, LabelViewHolder holder, int position, List<Object> payloads) {
        // The fresh DateTime only supplies the default time zone; withMillis swaps in the
        // departure instant. For example, a departure at 08:30 local time yields "08:30" inside
        // the sentence.
        DateTime dateTime = new DateTime();
        String six = dateTime.withMillis(bookingOrder.getDepartureTime()).toString("HH:mm");
        holder.tvOrderTime.setText("您有" + six + "出发的行程");

        // Lateness is judged against the device clock at bind time, so the label does not change
        // until the row is rebound. With departure at 09:00 and the clock at 09:05, the difference
        // is negative and the late label shows. Exactly equal times count as waiting.
        if (bookingOrder.getDepartureTime() - System.currentTimeMillis() < 0) {//未按时到达
            holder.tvDesc.setText("已迟到");
            holder.tvDesc.setVisibility(View.VISIBLE);
        } else {
            holder.tvDesc.setText("待出发");
            holder.tvDesc.setVisibility(View.VISIBLE);
        }

        // An empty or null address falls back to the shared no-location string, so a recycled row
        // never keeps a previous address.
        if (!TextUtils.isEmpty(bookingOrder.getStartAddress())) {
            holder.tvStartAdd.setText(bookingOrder.getStartAddress());
        } else {
            holder.tvStartAdd.setText(ResourceUtils.getString(R.string.tv_no_location));
        }
        if (!TextUtils.isEmpty(bookingOrder.getEndAddress())) {
            holder.tvEndAdd.setText(bookingOrder.getEndAddress());
        } else {
            holder.tvEndAdd.setText(ResourceUtils.getString(R.string.tv_no_location));
        }
    }

    @Override
    public boolean equals(Object inObject) {
        return false;
    }


    /**
     * Holds the row's views. ButterKnife.bind fills the annotated fields through
     * MainOrderItem$LabelViewHolder_ViewBinding right after super registers the holder with the
     * adapter.
     */
    public static class LabelViewHolder extends FlexibleViewHolder {
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.iv_up)
        ImageView ivUp;
        @BindView(R.id.tv_startAdd)
        TextView tvStartAdd;
        @BindView(R.id.iv_down)
        ImageView ivDown;
        @BindView(R.id.tv_endAdd)
        TextView tvEndAdd;

        public LabelViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}

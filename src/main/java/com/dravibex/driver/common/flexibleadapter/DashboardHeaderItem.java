/*
 * Builds the home page header row for a FlexibleAdapter list. It shows today's completed order
 * count, order amount and online time from the base data bean, and it shows or hides the
 * create-order and nearby-driver panels according to the online type in the online data bean. The
 * adapter calls createViewHolder, which builds a DashboardHeaderViewHolder that looks up the five
 * views once. bindViewHolder then casts the holder and hands it to bindItemViewHolder, which fills
 * in text and wires click listeners on every bind. Both beans are fixed at construction and read
 * again on each bind, so the row shows whatever values they hold at that moment.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.data.entity.IndexPageBaseDataBean;
import com.dravibex.driver.data.entity.IndexPageOnlineDataBean;
import com.dravibex.driver.module.driver.NearByDriversActivity;
import com.dravibex.driver.module.my.assessment.AssessmentActivity;
import com.dravibex.driver.module.my.bill.BillActivity;
import com.dravibex.driver.module.order.CreateDjOrderActivity;
import com.dravibex.driver.module.order.CreateZxOrderActivity;
import com.hjq.toast.ToastUtils;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * @Describe 首页头部Item
 */
public class DashboardHeaderItem
        extends eu.davidea.flexibleadapter.items.AbstractFlexibleItem {

    /**
     * Each click listener below passes a target class to this activity's c method.
     */
    private BaseActivity activity;
    /**
     * Supplies the online type that decides which panels appear. It is read at bind time and again
     * inside the create-order listener when the panel is tapped.
     */
    private IndexPageOnlineDataBean onlineData;
    /**
     * Supplies the order count, order amount and online time. It must be non-null before binding,
     * because bindItemViewHolder reads it without a check.
     */
    private IndexPageBaseDataBean baseData;

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        // The cast relies on createViewHolder having built this holder type for this item's
        // layout.
        bindItemViewHolder(adapter, (DashboardHeaderViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        return newViewHolder(view, adapter);
    }

    public DashboardHeaderItem(BaseActivity act,
                               IndexPageOnlineDataBean onlineData,
                               IndexPageBaseDataBean baseData) {
        this.activity = act;
        this.onlineData = onlineData;
        this.baseData = baseData;
    }


    public DashboardHeaderViewHolder newViewHolder(View view,
            eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter) {
        return new DashboardHeaderViewHolder(view, adapter);
    }

    public void bindItemViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter,
            DashboardHeaderViewHolder holder, int position, List<Object> payloads) {
        holder.orderNumView.setText(String.valueOf(baseData.getOrderNum()));
        holder.orderAmountView.setText(String.valueOf(baseData.getOrderAmount()));
        // 格式化时间
        long hour = baseData.getOnLineTime() / 60L / 60L;
        // The online time is split as seconds: hours are whole 3600-second blocks and minutes are
        // the leftover whole minutes. For example, 3725 gives hour 1 and minute 2.
        long minute = baseData.getOnLineTime() / 60L % 60L;
        // Minutes below 10 get a leading zero, so 3725 shows as 1.02 rather than 1.2. The dot only
        // separates hours from minutes and is not a decimal fraction, so 90 minutes shows as 1.30.
        holder.onlineTimeView.setText(hour + "." + (minute < 10L ? "0" : "") + minute);

        // 今日完成订单 - 跳转
        holder.orderNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.c(AssessmentActivity.class);
            }
        });
        // 今日订单营业额 - 跳转
        holder.orderAmountView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.c(BillActivity.class);
            }
        });

        // 仅上线类型 2、6 可创建订单
        if (this.onlineData.getOnlineType() == 2 || this.onlineData.getOnlineType() == 6) {
            holder.createOrderLayout.setVisibility(View.VISIBLE);
            holder.createOrderLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The online flag is checked when the panel is tapped, not when the row is
                    // bound. Going online after the row is shown therefore still lets the tap
                    // through.
                    if (!AppApplication.getInstance().ismIsOnline()) {
                        ToastUtils.show("请上线后再创建订单");
                        return;
                    }
                    // Only types 2 and 6 get this listener, so type 6 is the one that takes the
                    // second target class.
                    if (onlineData.getOnlineType() == 2) {
                        activity.c(CreateDjOrderActivity.class);
                    }else{
                        activity.c(CreateZxOrderActivity.class);
                    }
                }
            });
        } else {
            // Visibility is set in both branches because a recycled holder may keep the panel
            // state from an earlier bind with a different online type. The old listener stays
            // attached, but the panel cannot be tapped while it is gone.
            holder.createOrderLayout.setVisibility(View.GONE);
        }

        // 仅上线类型 2 显示周边司机
        if (this.onlineData.getOnlineType() == 2) {
            holder.nearbyDriverLayout.setVisibility(View.VISIBLE);
            holder.nearbyDriverLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.c(NearByDriversActivity.class);
                }
            });
        } else {
            // As above, hiding the panel here keeps a reused holder from showing it for a type
            // other than 2.
            holder.nearbyDriverLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean equals(Object obj) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.maincy_registered_recyclerview_header_item;
    }

    /**
     * Holds the view references looked up once per inflated layout, so each bind only sets text,
     * visibility and listeners.
     */
    public static class DashboardHeaderViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        // 今日完成订单
        TextView orderNumView;
        // 今日订单营业额
        TextView orderAmountView;
        // 已上线时间
        TextView onlineTimeView;
        // 创建订单
        ConstraintLayout createOrderLayout;
        // 周边网约
        ConstraintLayout nearbyDriverLayout;

        public DashboardHeaderViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            orderNumView = view.findViewById(R.id.tv_complete_order);
            orderAmountView = view.findViewById(R.id.tv_daily_order_amount);
            onlineTimeView = view.findViewById(R.id.tv_order_online);
            createOrderLayout = view.findViewById(R.id.cl_createOrder);
            nearbyDriverLayout = view.findViewById(R.id.cl_nearby_driver);
        }
    }
}

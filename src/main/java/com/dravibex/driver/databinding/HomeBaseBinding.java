/*
 * Holds typed references to the home screen's views as public final fields: the order-statistics
 * texts, and the create-order and nearby-driver containers with their icons and labels. A concrete
 * subclass finds the views and passes them through the protected constructor in a fixed order.
 * This class only stores them and has no view model or included binding.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lihang.ShadowLayout;
import com.noober.background.view.BLConstraintLayout;

public abstract class HomeBaseBinding extends ViewDataBinding {

    /**
     * Containers for the create-order and nearby-driver entries; their icons and labels are
     * separate fields below.
     */
    public final BLConstraintLayout createOrderLayout;
    public final BLConstraintLayout nearbyDriverLayout;
    @NonNull
    public final ImageView createOrderIcon;
    @NonNull
    public final ImageView nearbyDriverIcon;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ShadowLayout nearbyDriverShadow;
    /**
     * Each statistic pairs a value text with a caption text, as in completeOrderCount and
     * completeOrderText.
     */
    @NonNull
    public final TextView completeOrderCount;
    @NonNull
    public final TextView completeOrderText;
    @NonNull
    public final TextView createOrderText;
    @NonNull
    public final TextView dailyOrderAmount;
    @NonNull
    public final TextView dailyOrderAmountText;
    @NonNull
    public final TextView nearbyDriverText;
    @NonNull
    public final TextView orderOnline;
    @NonNull
    public final TextView orderOnlineText;

    protected HomeBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        BLConstraintLayout createOrderLayout, BLConstraintLayout nearbyDriverLayout, ImageView createOrderIcon,
        ImageView nearbyDriverIcon, LinearLayout contentLayout, ShadowLayout nearbyDriverShadow,
        TextView completeOrderCount, TextView completeOrderText, TextView createOrderText, TextView dailyOrderAmount,
        TextView dailyOrderAmountText, TextView nearbyDriverText, TextView orderOnline, TextView orderOnlineText) {
        // The local field count comes from the subclass; HomeBinding passes 0, so nothing is
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.createOrderLayout = createOrderLayout;
        this.nearbyDriverLayout = nearbyDriverLayout;
        this.createOrderIcon = createOrderIcon;
        this.nearbyDriverIcon = nearbyDriverIcon;
        this.contentLayout = contentLayout;
        this.nearbyDriverShadow = nearbyDriverShadow;
        this.completeOrderCount = completeOrderCount;
        this.completeOrderText = completeOrderText;
        this.createOrderText = createOrderText;
        this.dailyOrderAmount = dailyOrderAmount;
        this.dailyOrderAmountText = dailyOrderAmountText;
        this.nearbyDriverText = nearbyDriverText;
        this.orderOnline = orderOnline;
        this.orderOnlineText = orderOnlineText;
    }
}

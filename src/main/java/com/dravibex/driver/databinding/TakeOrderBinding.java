/*
 * Holds final, typed references to the views of the take-order layout, along with a protected vm
 * field for its view model. A subclass is expected to find the views in the inflated tree and hand
 * them to the protected constructor, which stores each one. Nothing here observes data or changes
 * the views.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.module.order.TakeOrderActivityVM;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLView;
import com.zdkj.widget.RippleBackground;

public abstract class TakeOrderBinding extends ViewDataBinding{

    @NonNull
    public final BLConstraintLayout blBottomLayout;
    @NonNull
    public final BLConstraintLayout blTopLayout;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final RecyclerView rvContent;
    @NonNull
    public final RippleBackground rippleBackground;
    @NonNull
    public final BLView blViewBottom;
    @NonNull
    public final BLView blViewTop;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPrimary;
    @NonNull
    public final TextView tvSecondary;
    @NonNull
    public final TextView tvTime;
    protected TakeOrderActivityVM vm;

    /**
     * No included binding is passed, so no setContainedBinding call is needed. The arguments are
     * stored in the order given: the first BLConstraintLayout becomes blTopLayout and the second
     * becomes blBottomLayout, even though the field declarations list blBottomLayout first.
     */
    protected TakeOrderBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , com.noober.background.view.BLConstraintLayout blTopLayout, com.noober.background.view.BLConstraintLayout blBottomLayout, android.widget.ImageView ivLocation, androidx.recyclerview.widget.RecyclerView rvContent, com.zdkj.widget.RippleBackground rippleBackground, com.noober.background.view.BLView blViewTop, com.noober.background.view.BLView blViewBottom, android.widget.TextView tvPrimary, android.widget.TextView tvSecondary, android.widget.TextView tvAddress, android.widget.TextView tvPrice, android.widget.TextView tvTime) {
        super(bindingComponent, root_, localFieldCount);
        this.blTopLayout = blTopLayout;
        this.blBottomLayout = blBottomLayout;
        this.ivLocation = ivLocation;
        this.rvContent = rvContent;
        this.rippleBackground = rippleBackground;
        this.blViewTop = blViewTop;
        this.blViewBottom = blViewBottom;
        this.tvPrimary = tvPrimary;
        this.tvSecondary = tvSecondary;
        this.tvAddress = tvAddress;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
    }
}

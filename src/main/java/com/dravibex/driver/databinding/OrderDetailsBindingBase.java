/*
 * Abstract data-binding base for the order details layout. It keeps the view model slot and final
 * references to section containers, icons, rows, text views, the included title bar and a divider,
 * all assigned once in the constructor. A concrete subclass must map the views and pass them in
 * the exact parameter order shown, because each argument goes to the field of the same name. Only
 * the title bar is a nested binding, so it alone is registered as contained.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.order.OrderDetailsActivityVM;

public abstract class OrderDetailsBindingBase extends ViewDataBinding {
    /**
     * Protected so a subclass can store and read the view model; it is null until assigned.
     */
    protected OrderDetailsActivityVM viewModel;
    public final androidx.constraintlayout.widget.ConstraintLayout clTop;
    public final androidx.constraintlayout.widget.ConstraintLayout clDriver;
    public final androidx.constraintlayout.widget.ConstraintLayout clCustomer;
    public final androidx.constraintlayout.widget.ConstraintLayout clCost;
    public final androidx.constraintlayout.widget.ConstraintLayout clRemark;
    public final ImageView ivStart;
    public final ImageView ivEnd;
    public final ImageView ivPhone;
    public final ImageView ivAvatar;
    public final ImageView ivMark;
    public final ImageView ivDot;
    public final ImageView ivArrow;
    public final ImageView ivTipIcon;
    public final android.widget.LinearLayout llBottom;
    public final android.widget.LinearLayout llMiddle;
    public final android.widget.LinearLayout llAction;
    public final com.allen.library.SuperTextView stvDistance;
    public final com.allen.library.SuperTextView stvFee;
    public final com.allen.library.SuperTextView stvRemark;
    /**
     * Unlike the other fields, this holds a child binding rather than a view.
     */
    public final TitlebarBinding includedTitleBar;
    public final TextView tvOrderNo;
    public final TextView tvStatus;
    /**
     * Typed as BLTextView rather than TextView, so callers can use that subclass's API without a
     * cast.
     */
    public final com.noober.background.view.BLTextView tvBadge;
    public final TextView tvStartAddress;
    public final TextView tvEndAddress;
    public final TextView tvDistance;
    public final TextView tvTime;
    public final TextView tvPrice;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvCarNo;
    public final TextView tvNote;
    public final TextView tvCreateTime;
    /**
     * Declared as a plain View, so only View methods are available without a cast.
     */
    public final View divider;

    /**
     * Several parameters share a type, so swapping, say, two ConstraintLayout arguments at the
     * call site would compile but bind the wrong views.
     */
    protected OrderDetailsBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clTop
        , androidx.constraintlayout.widget.ConstraintLayout clDriver
        , androidx.constraintlayout.widget.ConstraintLayout clCustomer
        , androidx.constraintlayout.widget.ConstraintLayout clCost
        , androidx.constraintlayout.widget.ConstraintLayout clRemark
        , ImageView ivStart
        , ImageView ivEnd
        , ImageView ivPhone
        , ImageView ivAvatar
        , ImageView ivMark
        , ImageView ivDot
        , ImageView ivArrow
        , ImageView ivTipIcon
        , android.widget.LinearLayout llBottom
        , android.widget.LinearLayout llMiddle
        , android.widget.LinearLayout llAction
        , com.allen.library.SuperTextView stvDistance
        , com.allen.library.SuperTextView stvFee
        , com.allen.library.SuperTextView stvRemark
        , TitlebarBinding includedTitleBar
        , TextView tvOrderNo
        , TextView tvStatus
        , com.noober.background.view.BLTextView tvBadge
        , TextView tvStartAddress
        , TextView tvEndAddress
        , TextView tvDistance
        , TextView tvTime
        , TextView tvPrice
        , TextView tvName
        , TextView tvPhone
        , TextView tvCarNo
        , TextView tvNote
        , TextView tvCreateTime
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Every field is final, so each view reference is fixed once construction completes.
        this.clTop = clTop;
        this.clDriver = clDriver;
        this.clCustomer = clCustomer;
        this.clCost = clCost;
        this.clRemark = clRemark;
        this.ivStart = ivStart;
        this.ivEnd = ivEnd;
        this.ivPhone = ivPhone;
        this.ivAvatar = ivAvatar;
        this.ivMark = ivMark;
        this.ivDot = ivDot;
        this.ivArrow = ivArrow;
        this.ivTipIcon = ivTipIcon;
        this.llBottom = llBottom;
        this.llMiddle = llMiddle;
        this.llAction = llAction;
        this.stvDistance = stvDistance;
        this.stvFee = stvFee;
        this.stvRemark = stvRemark;
        this.includedTitleBar = includedTitleBar;
        // Registered right after the field is set so the child is linked before construction
        // finishes; its rebind requests then go through this binding.
        setContainedBinding(this.includedTitleBar);
        this.tvOrderNo = tvOrderNo;
        this.tvStatus = tvStatus;
        this.tvBadge = tvBadge;
        this.tvStartAddress = tvStartAddress;
        this.tvEndAddress = tvEndAddress;
        this.tvDistance = tvDistance;
        this.tvTime = tvTime;
        this.tvPrice = tvPrice;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvCarNo = tvCarNo;
        this.tvNote = tvNote;
        this.tvCreateTime = tvCreateTime;
        this.divider = divider;
    }
}

/*
 * Holds final, typed references to every view of the order settlement layout, plus the included
 * title bar's binding, so a screen can reach them as fields. OrderSettlementActivityBinding finds
 * the views in the inflated tree and passes them to the protected constructor in a fixed parameter
 * order. The only mutable state is vm, which that subclass's setVm assigns.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.dravibex.driver.module.order.OrderSettlementActivityVM;

public abstract class OrderSettlementBinding extends ViewDataBinding{

    @NonNull
    public final ConstraintLayout clEditText;
    @NonNull
    public final ConstraintLayout clEndAddress;
    @NonNull
    public final ConstraintLayout clStartAddress;
    @NonNull
    public final ConstraintLayout clTopBar;
    @NonNull
    public final EditText etAmount;
    @NonNull
    public final FrameLayout flRoot;
    @NonNull
    public final HorizontalScrollView horizontalScrollView;
    @NonNull
    public final ImageView ivCall;
    @NonNull
    public final ImageView ivChat;
    @NonNull
    public final ImageView ivEndAddress;
    @NonNull
    public final ImageView ivPortrait;
    @NonNull
    public final ImageView ivSlide;
    @NonNull
    public final ImageView ivStartAddress;
    @NonNull
    public final LinearLayout llAddress;
    @NonNull
    public final LinearLayout llBottomBar;
    @NonNull
    public final LinearLayout llCzc;
    @NonNull
    public final LinearLayout llNoCzc;
    @NonNull
    public final RecyclerView rvCostItem;
    @NonNull
    public final ConstraintLayout smContentView;
    @NonNull
    public final ConstraintLayout smMenuViewLeft;
    @NonNull
    public final SuperTextView stvPriceRule;
    /**
     * This is the included title bar's binding rather than a view; the title bar's own view
     * references live inside it.
     */
    @NonNull
    public final TitlebarBinding titleBar;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvAmountError;
    @NonNull
    public final TextView tvEndAddress;
    @NonNull
    public final TextView tvSlideText;
    @NonNull
    public final TextView tvStartAddress;
    @NonNull
    public final TextView tvUsername;
    /**
     * Assigned by OrderSettlementActivityBinding.setVm, which triggers no rebind; it is null until
     * that call.
     */
    protected OrderSettlementActivityVM vm;

    /**
     * The parameter order, not any slot number, decides which view lands in which field. For
     * example, the first view argument always becomes clEditText and the last becomes tvUsername,
     * so callers must pass the views in exactly this order.
     */
    protected OrderSettlementBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clEditText, androidx.constraintlayout.widget.ConstraintLayout clEndAddress, androidx.constraintlayout.widget.ConstraintLayout clStartAddress, androidx.constraintlayout.widget.ConstraintLayout clTopBar, android.widget.EditText etAmount, android.widget.FrameLayout flRoot, android.widget.HorizontalScrollView horizontalScrollView, android.widget.ImageView ivCall, android.widget.ImageView ivChat, android.widget.ImageView ivEndAddress, android.widget.ImageView ivPortrait, android.widget.ImageView ivSlide, android.widget.ImageView ivStartAddress, android.widget.LinearLayout llAddress, android.widget.LinearLayout llBottomBar, android.widget.LinearLayout llCzc, android.widget.LinearLayout llNoCzc, androidx.recyclerview.widget.RecyclerView rvCostItem, androidx.constraintlayout.widget.ConstraintLayout smContentView, androidx.constraintlayout.widget.ConstraintLayout smMenuViewLeft, com.allen.library.SuperTextView stvPriceRule, com.dravibex.driver.databinding.TitlebarBinding titleBar, android.widget.TextView tvAmount, android.widget.TextView tvAmountError, android.widget.TextView tvEndAddress, android.widget.TextView tvSlideText, android.widget.TextView tvStartAddress, android.widget.TextView tvUsername) {
        // The superclass call must come first; localFieldCount sets how many observable fields
        // ViewDataBinding can track for this binding.
        super(bindingComponent, root_, localFieldCount);
        this.clEditText = clEditText;
        this.clEndAddress = clEndAddress;
        this.clStartAddress = clStartAddress;
        this.clTopBar = clTopBar;
        this.etAmount = etAmount;
        this.flRoot = flRoot;
        this.horizontalScrollView = horizontalScrollView;
        this.ivCall = ivCall;
        this.ivChat = ivChat;
        this.ivEndAddress = ivEndAddress;
        this.ivPortrait = ivPortrait;
        this.ivSlide = ivSlide;
        this.ivStartAddress = ivStartAddress;
        this.llAddress = llAddress;
        this.llBottomBar = llBottomBar;
        this.llCzc = llCzc;
        this.llNoCzc = llNoCzc;
        this.rvCostItem = rvCostItem;
        this.smContentView = smContentView;
        this.smMenuViewLeft = smMenuViewLeft;
        this.stvPriceRule = stvPriceRule;
        this.titleBar = titleBar;
        // Marks this binding as titleBar's container, so a rebind that the title bar requests is
        // routed through this binding instead of being scheduled on its own.
        setContainedBinding(this.titleBar);
        this.tvAmount = tvAmount;
        this.tvAmountError = tvAmountError;
        this.tvEndAddress = tvEndAddress;
        this.tvSlideText = tvSlideText;
        this.tvStartAddress = tvStartAddress;
        this.tvUsername = tvUsername;
    }
}

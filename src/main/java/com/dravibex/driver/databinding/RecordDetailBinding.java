/*
 * Declares the withdrawal detail screen's views for a concrete binding to fill, along with two
 * variable slots, a detail item and a view model, that subclasses assign. Every view field is
 * final and set once in the constructor, which also registers the included title bar as a
 * contained binding. The detail item is supplied through the abstract setDetailItem.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.data.entity.WithdrawDetailItemBean;
import com.dravibex.driver.module.my.wallet.RecordDetailActivityVM;

/**
 * Fields of the withdrawal detail screen: status icon and text, the amounts, times and account
 * rows bound from the detail item, and the review time rows shown once the request is reviewed.
 */
public abstract class RecordDetailBinding extends ViewDataBinding {

    /** iv_schedule */
    public final ImageView statusIcon;
    /**
     * Binding of the included title bar, not a view.
     */
    public final TitlebarBinding titleBar;
    public final TextView amountText;
    /** the withdrawal's title: bank and card */
    public final TextView titleText;
    public final TextView tvApplyNameTip;
    public final TextView applyTimeText;
    public final TextView tvApplyTimeTip;
    public final TextView tvCurState;
    /** tv_cur_state_value */
    public final TextView statusText;
    public final TextView tvLine;
    public final TextView moneyText;
    public final TextView tvReasonTip;
    /** the review (update) time */
    public final TextView reviewExtraLayout;
    /** tv_review_time_tip */
    public final TextView reviewInfoLayout;
    public final TextView feeText;
    public final TextView tvSymbolRmb;
    public final TextView cardNoText;
    public final TextView accountNameText;
    public final TextView tvWithdrawAccountNameTip;
    /**
     * Neither variable is set in this class; both stay null until a subclass assigns them.
     */
    protected WithdrawDetailItemBean detailItem;
    protected RecordDetailActivityVM recordViewModel;

    /** Parameters in the order of the original fields' names (ivSchedule, titlebar, tvAmount, ... tvWithdrawAccountNameTip). */
    protected RecordDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView statusIcon, TitlebarBinding titleBar, TextView amountText, TextView titleText
            , TextView tvApplyNameTip, TextView applyTimeText, TextView tvApplyTimeTip, TextView tvCurState
            , TextView statusText, TextView tvLine, TextView moneyText, TextView tvReasonTip
            , TextView reviewExtraLayout, TextView reviewInfoLayout, TextView feeText, TextView tvSymbolRmb
            , TextView cardNoText, TextView accountNameText, TextView tvWithdrawAccountNameTip) {
        // localFieldCount goes straight to the base class, which sizes its observed-field slots
        // from it.
        super(bindingComponent, root, localFieldCount);
        this.statusIcon = statusIcon;
        this.titleBar = titleBar;
        // Registered right after assignment, so the title bar is marked as contained by this
        // binding.
        setContainedBinding(this.titleBar);
        this.amountText = amountText;
        this.titleText = titleText;
        this.tvApplyNameTip = tvApplyNameTip;
        this.applyTimeText = applyTimeText;
        this.tvApplyTimeTip = tvApplyTimeTip;
        this.tvCurState = tvCurState;
        this.statusText = statusText;
        this.tvLine = tvLine;
        this.moneyText = moneyText;
        this.tvReasonTip = tvReasonTip;
        this.reviewExtraLayout = reviewExtraLayout;
        this.reviewInfoLayout = reviewInfoLayout;
        this.feeText = feeText;
        this.tvSymbolRmb = tvSymbolRmb;
        this.cardNoText = cardNoText;
        this.accountNameText = accountNameText;
        this.tvWithdrawAccountNameTip = tvWithdrawAccountNameTip;
    }

    /**
     * Subclasses implement this; this class neither stores the item nor requests a rebind.
     */
    public abstract void setDetailItem(WithdrawDetailItemBean detailItem);
}

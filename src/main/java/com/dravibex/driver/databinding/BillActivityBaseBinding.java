/*
 * Holds the bill screen's views as public final fields so screen code can reach them without
 * lookups, plus a nullable view-model slot. A concrete binding subclass finds the views, passes
 * them in through the protected constructor and sets viewModel. This class only stores the views
 * and links the included title bar binding to itself.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.module.my.bill.BillActivityVM;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class BillActivityBaseBinding extends ViewDataBinding {

    public final Guideline guideline;
    public final View stickyHead;
    @NonNull
    public final ImageView nextIcon;
    @NonNull
    public final ImageView preIcon;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final StickyHeadContainer stickyHeadContainer;
    /**
     * A binding for an included layout rather than a plain view, so its own views are reached
     * through it.
     */
    @NonNull
    public final TitlebarBinding titleBar;
    @NonNull
    public final TextView allExpend;
    @NonNull
    public final TextView allExpendTip;
    @NonNull
    public final TextView allIncome;
    @NonNull
    public final TextView allIncomeTip;
    @NonNull
    public final TextView date;
    @NonNull
    public final TextView symbolRmb1;
    @NonNull
    public final TextView symbolRmb2;
    @NonNull
    public final RecyclerView recyclerView;

    protected BillActivityBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        Guideline guideline, View stickyHead, ImageView nextIcon, ImageView preIcon, MagicIndicator magicIndicator,
        StickyHeadContainer stickyHeadContainer, TitlebarBinding titleBar, TextView allExpend, TextView allExpendTip,
        TextView allIncome, TextView allIncomeTip, TextView date, TextView symbolRmb1, TextView symbolRmb2,
        RecyclerView recyclerView) {
        // The local field count tells the base class how many observable fields the subclass
        // watches; BillActivityBinding passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.stickyHead = stickyHead;
        this.nextIcon = nextIcon;
        this.preIcon = preIcon;
        this.magicIndicator = magicIndicator;
        this.stickyHeadContainer = stickyHeadContainer;
        this.titleBar = titleBar;
        // Registers titleBar as a child of this binding, tying it to this parent's rebinds.
        setContainedBinding(this.titleBar);
        this.allExpend = allExpend;
        this.allExpendTip = allExpendTip;
        this.allIncome = allIncome;
        this.allIncomeTip = allIncomeTip;
        this.date = date;
        this.symbolRmb1 = symbolRmb1;
        this.symbolRmb2 = symbolRmb2;
        this.recyclerView = recyclerView;
    }

    /**
     * Written by the subclass's setViewModel and null until then.
     */
    @Nullable
    protected BillActivityVM viewModel;

}

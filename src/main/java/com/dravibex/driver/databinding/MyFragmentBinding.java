/*
 * Declares the my page fragment's views and a view model slot: the refresh layout, the driver card
 * with its image and four text views, and eight text entries. A subclass finds these views in the
 * inflated root and passes them to the constructor in parameter order, and the constructor only
 * stores them. No contained binding is registered, since none of the views is an included layout.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.main.frag.MyFragmentVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * My page: the driver's card (portrait, name, plate, car, online type) and the entries to wallet, assessment, evaluation,
 * help, messages and settings, in a refresh layout.
 */
public abstract class MyFragmentBinding extends ViewDataBinding {
    /**
     * Every field is final and set once in the constructor.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final ConstraintLayout myInfoLayout;
    @NonNull
    public final ImageView headPortraitImage;
    @NonNull
    public final TextView realNameText;
    @NonNull
    public final TextView plateText;
    @NonNull
    public final TextView carInfoText;
    @NonNull
    public final TextView onLineTypeText;
    @NonNull
    public final TextView walletLayout;
    @NonNull
    public final TextView assessmentLayout;
    @NonNull
    public final TextView evaluateLayout;
    @NonNull
    public final TextView helpLayout;
    @NonNull
    public final TextView systemMsgLayout;
    @NonNull
    public final TextView settingLayout;
    @NonNull
    public final TextView inactiveEntryLayout;
    @NonNull
    public final TextView reservedEntryLayout;

    /**
     * Null until a subclass stores the model; this class has no setter.
     */
    protected MyFragmentVM viewModel;

    /**
     * Fifteen views follow. Those of type TextView can be swapped at a call site without a compile
     * error, so their order must match the fields.
     */
    protected MyFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , SmartRefreshLayout refreshLayout
            , ConstraintLayout myInfoLayout
            , ImageView headPortraitImage
            , TextView realNameText
            , TextView plateText
            , TextView carInfoText
            , TextView onLineTypeText
            , TextView walletLayout
            , TextView assessmentLayout
            , TextView evaluateLayout
            , TextView helpLayout
            , TextView systemMsgLayout
            , TextView settingLayout
            , TextView inactiveEntryLayout
            , TextView reservedEntryLayout
    ) {
        // localFieldCount sizes the base class's table of observed fields; MyFragmentBinding2
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.myInfoLayout = myInfoLayout;
        this.headPortraitImage = headPortraitImage;
        this.realNameText = realNameText;
        this.plateText = plateText;
        this.carInfoText = carInfoText;
        this.onLineTypeText = onLineTypeText;
        this.walletLayout = walletLayout;
        this.assessmentLayout = assessmentLayout;
        this.evaluateLayout = evaluateLayout;
        this.helpLayout = helpLayout;
        this.systemMsgLayout = systemMsgLayout;
        this.settingLayout = settingLayout;
        this.inactiveEntryLayout = inactiveEntryLayout;
        this.reservedEntryLayout = reservedEntryLayout;
    }
}

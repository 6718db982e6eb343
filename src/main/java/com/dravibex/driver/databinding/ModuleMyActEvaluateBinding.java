/*
 * Declares the evaluation screen's views, including the included title bar binding and a tag flow
 * layout, plus a view model slot. A subclass finds the views and hands them to the constructor in
 * its parameter order.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.my.evaluate.MyEvaluateActivityVM;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * My evaluation: order count and average grade overall, the recent grade with its rating bar, and the evaluation tags.
 */
public abstract class ModuleMyActEvaluateBinding extends ViewDataBinding {
    @NonNull
    public final TitlebarBinding titleLayout;
    @NonNull
    public final TextView tvTotalOrderNum;
    @NonNull
    public final TextView tvTotalGrade;
    @NonNull
    public final TextView tvRecentTitle;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView tvRecentGrade;
    @NonNull
    public final TagFlowLayout tagFlowLayout;
    @NonNull
    public final TextView tvEmpty;

    /**
     * Null until a subclass stores the model in it.
     */
    protected MyEvaluateActivityVM viewModel;

    /**
     * Each parameter is stored in the field of the same name. The order is fixed, so a subclass
     * that passes two TextViews in swapped places still compiles but binds them wrongly.
     */
    protected ModuleMyActEvaluateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TitlebarBinding titleLayout
            , TextView tvTotalOrderNum
            , TextView tvTotalGrade
            , TextView tvRecentTitle
            , RatingBar ratingBar
            , TextView tvRecentGrade
            , TagFlowLayout tagFlowLayout
            , TextView tvEmpty
    ) {
        // localFieldCount sizes the base class's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = titleLayout;
        // Registers this binding as the title bar's container, so the title bar's rebinds go
        // through this one.
        setContainedBinding(this.titleLayout);
        this.tvTotalOrderNum = tvTotalOrderNum;
        this.tvTotalGrade = tvTotalGrade;
        this.tvRecentTitle = tvRecentTitle;
        this.ratingBar = ratingBar;
        this.tvRecentGrade = tvRecentGrade;
        this.tagFlowLayout = tagFlowLayout;
        this.tvEmpty = tvEmpty;
    }
}

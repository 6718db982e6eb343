/*
 * Holds final references to the views of a card layout for a concrete subclass to supply: a
 * BLConstraintLayout root, top and bottom ConstraintLayout sections, and five TextViews. It has no
 * dirty tracking or variables of its own; everything past storing the views is left to
 * ViewDataBinding and that subclass.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLConstraintLayout;

public abstract class DriverStatusBinding extends ViewDataBinding {
    public final BLConstraintLayout blRoot;
    public final ConstraintLayout clTop;
    public final ConstraintLayout clBottom;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvStatus;
    public final TextView tvTime;
    public final TextView tvValue;
    protected DriverStatusBinding(DataBindingComponent _bindingComponent, View _root, int
        _localFieldCount, BLConstraintLayout blRoot, ConstraintLayout clTop,
        ConstraintLayout clBottom, TextView tvTitle, TextView tvSubtitle,
        TextView tvStatus, TextView tvTime, TextView tvValue) {
        // No field here is a binding, so unlike the classes with includes nothing is passed to
        // setContainedBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.blRoot = blRoot;
        this.clTop = clTop;
        this.clBottom = clBottom;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvValue = tvValue;
    }
}

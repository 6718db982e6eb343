/*
 * Serves as the abstract base binding for the optional listen layout, holding the destination
 * text, its clear button and a protected viewModel slot. The subclass passes both views to the
 * constructor, which stores them once in final fields.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.order.frag.AcceptOrderModeOptionalFragmentVM;

/**
 * Fields of the optional listen mode: the destination and its clear button.
 */
public abstract class AcceptOrderModeOptionalBinding extends ViewDataBinding {

    public final ImageView ivClearDestination;
    public final TextView tvDestination;
    protected AcceptOrderModeOptionalFragmentVM viewModel;

    protected AcceptOrderModeOptionalBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivClearDestination
            , TextView tvDestination
    ) {
        // Passes localFieldCount to ViewDataBinding as given; the shown subclass uses 0.
        super(bindingComponent, root, localFieldCount);
        this.ivClearDestination = ivClearDestination;
        this.tvDestination = tvDestination;
    }
}

/*
 * Abstract binding base for the cost details layout. It holds the view model, a recycler view, the
 * included title bar and the amount text, with the concrete binding supplying the views.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.order.OrderCostDetailsActivityVM;

public abstract class OrderCostDetailsBindingBase extends ViewDataBinding {
    protected OrderCostDetailsActivityVM viewModel;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final TitlebarBinding includedTitleBar;
    public final TextView tvAmount;

    protected OrderCostDetailsBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , TitlebarBinding includedTitleBar
        , TextView tvAmount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.includedTitleBar = includedTitleBar;
        // Registers the title bar as a child so its rebinds are routed through this binding.
        setContainedBinding(this.includedTitleBar);
        this.tvAmount = tvAmount;
    }
}

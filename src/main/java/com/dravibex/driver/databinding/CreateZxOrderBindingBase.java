/*
 * Abstract binding base for the create-order layout with a list. It holds the view model and final
 * references to a container, an icon, a recycler view, the included title bar and two text views.
 * The concrete binding resolves all of these and passes them in.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.order.CreateZxOrderActivityVM;

public abstract class CreateZxOrderBindingBase extends ViewDataBinding {
    protected CreateZxOrderActivityVM viewModel;
    public final com.noober.background.view.BLConstraintLayout container;
    public final ImageView ivCreateOrder;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final TitlebarBinding includedTitleBar;
    public final TextView tvCreateOrder;
    public final TextView tvTitle;

    protected CreateZxOrderBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.noober.background.view.BLConstraintLayout container
        , ImageView ivCreateOrder
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , TitlebarBinding includedTitleBar
        , TextView tvCreateOrder
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivCreateOrder = ivCreateOrder;
        this.recyclerView = recyclerView;
        this.includedTitleBar = includedTitleBar;
        // Registered as a contained binding right after assignment, so the title bar's rebind
        // requests go through this binding.
        setContainedBinding(this.includedTitleBar);
        this.tvCreateOrder = tvCreateOrder;
        this.tvTitle = tvTitle;
    }
}

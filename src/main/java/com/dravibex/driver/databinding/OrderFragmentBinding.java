/*
 * Declares the views of the order list page, a refresh layout wrapping a recycler view, plus a
 * slot for its view model; a concrete subclass finds these views and hands them to the
 * constructor.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.module.main.frag.OrderFragmentVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Order page: the refreshable list of the driver's orders.
 */
public abstract class OrderFragmentBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    protected OrderFragmentVM viewModel;

    /**
     * Both views are set once here and never replaced; the subclass supplies them already found
     * inside root.
     */
    protected OrderFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , SmartRefreshLayout refreshLayout
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}

/*
 * Holds the home page's pull-to-refresh container and the list inside it, taken in once at
 * construction, with a protected view model slot.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.module.main.frag.MainFragmentVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Home page: the refreshable list of the dashboard, dispatches, orders and system messages.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Not set by this constructor, so it stays null until assigned elsewhere.
     */
    protected MainFragmentVM viewModel;

    protected FragmentMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , SmartRefreshLayout refreshLayout
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}

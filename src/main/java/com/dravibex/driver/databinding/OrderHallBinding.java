/*
 * Holds the order hall screen's views: an included title bar binding, a tips text and a
 * refreshable list, with a slot for the hall view model. A concrete subclass finds these views and
 * passes them to the constructor, and the title bar is registered as a contained binding of this
 * one.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.module.order.OrderHallActivityVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Order hall screen (another version's screen, not in the mapper): title bar, rules tip and the refreshable order list.
 */
public abstract class OrderHallBinding extends ViewDataBinding {
    @NonNull
    public final TitlebarBinding includeTitle;
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    protected OrderHallActivityVM viewModel;

    protected OrderHallBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TitlebarBinding includeTitle
            , TextView tvTips
            , SmartRefreshLayout refreshLayout
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.includeTitle = includeTitle;
        // Registered right after assignment, so the included title bar is marked as contained by
        // this binding rather than standing alone.
        setContainedBinding(this.includeTitle);
        this.tvTips = tvTips;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }
}

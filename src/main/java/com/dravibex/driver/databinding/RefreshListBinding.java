/*
 * Abstract base holding the refresh layout, the list and the title bar binding, each set once by a
 * subclass constructor.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

    public final SmartRefreshLayout refreshLayout;
    public final TitlebarBinding titlebar;
    public final RecyclerView recyclerView;

    protected RefreshListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , SmartRefreshLayout refreshLayout
            , TitlebarBinding titlebar
            , RecyclerView recyclerView
    ) {
        // Runs first so the base has its root and observer slots before the fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.titlebar = titlebar;
        // Routes the title bar's rebind requests through this binding; titlebar is assigned just
        // before.
        setContainedBinding(this.titlebar);
        this.recyclerView = recyclerView;
    }

}

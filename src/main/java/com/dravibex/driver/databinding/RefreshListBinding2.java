/*
 * Holds final references to a refresh container, a list and the included title bar's binding. A
 * subclass resolves all three and passes them to the protected constructor.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding{

    @NonNull
    public final TitlebarBinding appTitlebar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    protected RefreshListBinding2(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout, com.dravibex.driver.databinding.TitlebarBinding appTitlebar, androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(bindingComponent, root_, localFieldCount);
        this.refreshLayout = refreshLayout;
        this.appTitlebar = appTitlebar;
        // Makes this binding the container of appTitlebar, so the title bar's rebind requests go
        // through this binding.
        setContainedBinding(this.appTitlebar);
        this.recyclerView = recyclerView;
    }

}

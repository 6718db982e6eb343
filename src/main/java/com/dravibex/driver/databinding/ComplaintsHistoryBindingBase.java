/*
 * Holds the two child bindings of the complaints history screen as public final fields and
 * registers each as a contained binding as soon as it is assigned, refresh list first, then title
 * bar. The view model reference is kept here for the subclass to set.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.my.advice.ComplaintsHistoryActivityVM;

public abstract class ComplaintsHistoryBindingBase extends ViewDataBinding {
    @NonNull
    public final RecyclerRefreshBinding recyclerRefresh;
    @NonNull
    public final TitlebarBinding titleBar;

    protected ComplaintsHistoryActivityVM viewModel;

    protected ComplaintsHistoryBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RecyclerRefreshBinding recyclerRefresh
            , TitlebarBinding titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerRefresh = recyclerRefresh;
        setContainedBinding(this.recyclerRefresh);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
    }
}

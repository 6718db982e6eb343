/*
 * Declares the three text-view buttons of the journey list header used during navigation; a
 * subclass finds them in the root and passes them in, and this class sets no listeners or text.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Fields of the journey list header shown while navigating: create order, refresh, exit
 * navigation.
 */
public abstract class OrderJourneyHeaderNaviBinding extends ViewDataBinding {

    public final TextView btnCreateZxOrder;
    public final TextView btnExitNavi;
    public final TextView btnRefresh;

    /**
     * The buttons arrive in alphabetical order of their fields, and callers must pass them in that
     * order.
     */
    protected OrderJourneyHeaderNaviBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView btnCreateZxOrder
            , TextView btnExitNavi
            , TextView btnRefresh
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCreateZxOrder = btnCreateZxOrder;
        this.btnExitNavi = btnExitNavi;
        this.btnRefresh = btnRefresh;
    }
}

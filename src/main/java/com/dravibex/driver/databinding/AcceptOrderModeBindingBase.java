/*
 * Abstract data-binding base for the accept-order-mode layout. It holds the view model slot and
 * final references to the indicator, the included title bar binding, the action text and the
 * pager. A concrete subclass maps these views and passes them to the constructor.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.order.AcceptOrderModeActivityVM;
import com.dravibex.driver.widget.XXViewPager;

public abstract class AcceptOrderModeBindingBase extends ViewDataBinding {
    protected AcceptOrderModeActivityVM viewModel;
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;
    public final TitlebarBinding includedTitleBar;
    public final com.noober.background.view.BLTextView actionText;
    public final XXViewPager viewPager;

    protected AcceptOrderModeBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , net.lucode.hackware.magicindicator.MagicIndicator indicator
        , TitlebarBinding includedTitleBar
        , com.noober.background.view.BLTextView actionText
        , XXViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.includedTitleBar = includedTitleBar;
        // Registers the title bar as a contained binding right after the field is set, so the
        // child's rebind requests are routed through this binding.
        setContainedBinding(this.includedTitleBar);
        this.actionText = actionText;
        this.viewPager = viewPager;
    }
}

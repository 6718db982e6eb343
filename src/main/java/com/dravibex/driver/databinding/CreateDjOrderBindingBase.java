/*
 * Abstract binding base for the create-order layout with an indicator, an included title bar and a
 * pager. It stores the view model and the final view references that the concrete binding resolves
 * and passes in.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.order.CreateDjOrderActivityVM;

public abstract class CreateDjOrderBindingBase extends ViewDataBinding {
    protected CreateDjOrderActivityVM viewModel;
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;
    public final TitlebarBinding includedTitleBar;
    public final androidx.viewpager.widget.ViewPager viewPager;

    protected CreateDjOrderBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , net.lucode.hackware.magicindicator.MagicIndicator indicator
        , TitlebarBinding includedTitleBar
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.includedTitleBar = includedTitleBar;
        // Links the title bar binding to this one so the child's rebinds run through the parent.
        setContainedBinding(this.includedTitleBar);
        this.viewPager = viewPager;
    }
}

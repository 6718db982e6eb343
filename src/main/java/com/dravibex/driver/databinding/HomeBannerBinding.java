/*
 * Holds a BGABanner view plus two included layout bindings, a recycler-with-refresh block and a
 * title bar, for a concrete subclass to pass in.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

public abstract class HomeBannerBinding extends ViewDataBinding {
    public final BGABanner banner;
    public final RecyclerRefreshBinding appSmartRefreshOfRecyclerview;
    public final TitlebarBinding appTitlebar;
    protected HomeBannerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , BGABanner banner
        , RecyclerRefreshBinding appSmartRefreshOfRecyclerview
        , TitlebarBinding appTitlebar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.appSmartRefreshOfRecyclerview = appSmartRefreshOfRecyclerview;
        // Marks each include as contained by this binding right after it is stored, so a rebind
        // requested by either child is forwarded to this binding.
        setContainedBinding(this.appSmartRefreshOfRecyclerview);
        this.appTitlebar = appTitlebar;
        setContainedBinding(this.appTitlebar);
    }
}

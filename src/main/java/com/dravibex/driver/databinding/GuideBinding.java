/*
 * Keeps the guide screen's views as final fields set by the constructor. A subclass maps the
 * inflated layout and passes the views in, and this class does no binding itself.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravibex.driver.module.guide.GuideActivityVM;

/**
 * Guide pages (another version's screen, not in the mapper): the pager, its indicator track and cursor, skip and login buttons.
 */
public abstract class GuideBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final TextView btnSkip;
    @NonNull
    public final FrameLayout indicatorTrack;
    /**
     * Typed as a plain View, so callers can move or size it but get no widget-specific methods.
     */
    @NonNull
    public final View indicatorCursor;
    @NonNull
    public final TextView btnLoginRegister;

    /**
     * Protected and unset here; GuideBindingImpl writes it in setVariable.
     */
    protected GuideActivityVM viewModel;

    protected GuideBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ViewPager viewPager
            , TextView btnSkip
            , FrameLayout indicatorTrack
            , View indicatorCursor
            , TextView btnLoginRegister
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.btnSkip = btnSkip;
        this.indicatorTrack = indicatorTrack;
        this.indicatorCursor = indicatorCursor;
        this.btnLoginRegister = btnLoginRegister;
    }
}

/*
 * Holds the main screen's views as final fields: the tab indicator over the pager, and the status
 * area with the listening ripple, the online status text and the go-online and go-offline buttons.
 * MainActivityBinding maps the layout into these fields. In executeBindings it attaches the view
 * model's commands to the go-online button and the status view, and a click listener to the
 * go-offline button.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravibex.driver.module.main.MainActivityVM;
import com.noober.background.view.BLTextView;
import com.zdkj.widget.RippleBackground;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Main screen: the tab indicator, the pager of the home, order and my pages, and the bottom bar with the go-online and go-offline buttons over the listening ripple.
 */
public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final FrameLayout statusLayout;
    @NonNull
    public final RippleBackground listeningView;
    @NonNull
    public final TextView onlineStatusView;
    @NonNull
    public final BLTextView goOnlineButton;
    /**
     * Typed as TextView, unlike the BLTextView go-online button, and it gets a plain click
     * listener rather than a command.
     */
    @NonNull
    public final TextView goOfflineButton;

    /**
     * Set through MainActivityBinding.setViewModel, which also marks the bindings dirty and
     * requests a rebind.
     */
    protected MainActivityVM viewModel;

    protected MainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , MagicIndicator magicIndicator
            , ViewPager viewPager
            , FrameLayout statusLayout
            , RippleBackground listeningView
            , TextView onlineStatusView
            , BLTextView goOnlineButton
            , TextView goOfflineButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
        this.statusLayout = statusLayout;
        this.listeningView = listeningView;
        this.onlineStatusView = onlineStatusView;
        this.goOnlineButton = goOnlineButton;
        this.goOfflineButton = goOfflineButton;
    }
}

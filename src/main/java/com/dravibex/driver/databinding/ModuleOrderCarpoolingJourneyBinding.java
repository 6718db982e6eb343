/*
 * Declares the carpooling journey screen's views as public fields: the buttons, card, header,
 * list, sliding panel, status bar view, flipper, overlay, navigation container and the included
 * title bar binding. A subclass locates these views in the inflated root and passes them to the
 * constructor. The constructor stores each one and registers the title bar as a contained binding.
 * The view model field is only declared here; nothing in this class sets or reads it.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.module.order.CarpoolingJourneyActivityVM;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Fields of the carpooling journey screen: title bar, the sliding panel over the navigation
 * container, the header buttons, status flipper and journey list.
 */
public abstract class ModuleOrderCarpoolingJourneyBinding extends ViewDataBinding {

    public final TextView btnConvertZx;
    public final TextView btnCreateZxOrder;
    public final TextView btnMapPopup;
    public final TextView btnNearbyOrders;
    public final TextView btnOrderHall;
    public final TextView btnRefresh;
    public final CardView cardView;
    /** holds the navigation view while navigating */
    public final FrameLayout naviContainer;
    public final LinearLayout normalHeader;
    public final RecyclerView recyclerView;
    public final SlidingUpPanelLayout slidingLayout;
    public final View statusBarView;
    public final ViewFlipper statusFlipper;
    public final TitlebarBinding titleLayout;
    public final View touchOverlay;
    protected CarpoolingJourneyActivityVM viewModel;

    /**
     * Fifteen view parameters follow, in the same alphabetical order as the fields; two arguments
     * of the same type passed in swapped places compile but land in the wrong fields.
     */
    protected ModuleOrderCarpoolingJourneyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView btnConvertZx
            , TextView btnCreateZxOrder
            , TextView btnMapPopup
            , TextView btnNearbyOrders
            , TextView btnOrderHall
            , TextView btnRefresh
            , CardView cardView
            , FrameLayout naviContainer
            , LinearLayout normalHeader
            , RecyclerView recyclerView
            , SlidingUpPanelLayout slidingLayout
            , View statusBarView
            , ViewFlipper statusFlipper
            , TitlebarBinding titleLayout
            , View touchOverlay
    ) {
        // localFieldCount sizes the base class's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.btnConvertZx = btnConvertZx;
        this.btnCreateZxOrder = btnCreateZxOrder;
        this.btnMapPopup = btnMapPopup;
        this.btnNearbyOrders = btnNearbyOrders;
        this.btnOrderHall = btnOrderHall;
        this.btnRefresh = btnRefresh;
        this.cardView = cardView;
        this.naviContainer = naviContainer;
        this.normalHeader = normalHeader;
        this.recyclerView = recyclerView;
        this.slidingLayout = slidingLayout;
        this.statusBarView = statusBarView;
        this.statusFlipper = statusFlipper;
        this.titleLayout = titleLayout;
        // Registration has to follow the assignment above, since it reads the field.
        setContainedBinding(this.titleLayout);
        this.touchOverlay = touchOverlay;
    }
}

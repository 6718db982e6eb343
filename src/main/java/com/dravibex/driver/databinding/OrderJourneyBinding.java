/*
 * Declares the order journey screen's views for a concrete binding to supply: the map, the top bar
 * with passenger info, the start and end address rows, a status flipper whose panels show distance
 * and waiting time, the map control buttons, and the bottom bar with cost and the slide strip.
 * Every field is final and set once in the constructor. The constructor also registers the
 * included title bar as a contained binding and keeps the root view.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.dravibex.driver.module.order.OrderJourneyActivityVM;
import com.noober.background.view.BLCheckBox;

/**
 * Fields of the order journey layout: map, passenger bar, addresses, the status flipper with the
 * distance and waiting panels, map buttons and the bottom bar with cost and slide.
 */
public abstract class OrderJourneyBinding extends ViewDataBinding {

    /** cl_end_address */
    public final ConstraintLayout endAddressLayout;
    public final ConstraintLayout clStartAddress;
    /**
     * The top bar container; passengerText and avatarImage are separate fields and are not reached
     * through it.
     */
    public final ConstraintLayout clTopBar;
    /** cl_viewFlipper, the panel around the status flipper */
    public final ConstraintLayout statusLayout;
    /** ctv_wait_time */
    public final BLCheckBox timingToggle;
    /** horizontalScrollView, the slide-to-confirm strip */
    public final HorizontalScrollView slideView;
    /**
     * Contact and map control buttons; this class sets no listeners or images on them.
     */
    public final ImageView callButton;
    public final ImageView chatButton;
    public final ImageView ivEndAddress;
    public final ImageView locateButton;
    public final ImageView naviButton;
    public final ImageView nearbyDriversButton;
    /** iv_portrait */
    public final ImageView avatarImage;
    public final ImageView ivSlide;
    public final ImageView ivStartAddress;
    public final ImageView trafficButton;
    public final LinearLayout llAddress;
    public final LinearLayout llBottomBar;
    /**
     * Despite the ll prefix, both distance panels are ConstraintLayouts, while llAddress and
     * llBottomBar are LinearLayouts; casts in a subclass must match these types.
     */
    public final ConstraintLayout llDistanceTime;
    public final ConstraintLayout llDistanceTimeForEnd;
    /**
     * Only held here; nothing in this class forwards activity lifecycle calls to the map.
     */
    public final TextureMapView mapView;
    /**
     * Both side-menu containers are ConstraintLayouts and are only held by this class.
     */
    public final ConstraintLayout smContentView;
    public final ConstraintLayout smMenuViewLeft;
    /**
     * Binding of the included title bar, not a view; the constructor registers it as contained.
     */
    public final TitlebarBinding titleLayout;
    /** tv_amount */
    public final TextView costText;
    /** tv_cumulative_wait_time */
    public final TextView totalWaitText;
    /** tv_distance_time, to the start */
    public final TextView toStartText;
    /** tv_distance_time_for_end */
    public final TextView toEndText;
    public final TextView endAddressText;
    /** tv_slide_text */
    public final TextView statusText;
    public final TextView startAddressText;
    /** tv_username */
    public final TextView passengerText;
    /** tv_wait_time */
    public final TextView waitingText;
    /** viewFlipper */
    public final ViewFlipper statusSwitcher;
    /** The layout's root, for messages shown over the screen. */
    public final View rootLayout;
    /**
     * Not set by this class; a subclass stores the journey view model here.
     */
    protected OrderJourneyActivityVM viewModel;

    /** Parameters in the order of the original fields' names (clEndAddress, clStartAddress, ... viewFlipper). */
    protected OrderJourneyBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout endAddressLayout, ConstraintLayout clStartAddress, ConstraintLayout clTopBar
            , ConstraintLayout statusLayout, BLCheckBox timingToggle, HorizontalScrollView slideView
            , ImageView callButton, ImageView chatButton, ImageView ivEndAddress, ImageView locateButton
            , ImageView naviButton, ImageView nearbyDriversButton, ImageView avatarImage, ImageView ivSlide
            , ImageView ivStartAddress, ImageView trafficButton, LinearLayout llAddress, LinearLayout llBottomBar
            , ConstraintLayout llDistanceTime, ConstraintLayout llDistanceTimeForEnd, TextureMapView mapView
            , ConstraintLayout smContentView, ConstraintLayout smMenuViewLeft, TitlebarBinding titleLayout
            , TextView costText, TextView totalWaitText, TextView toStartText, TextView toEndText
            , TextView endAddressText, TextView statusText, TextView startAddressText, TextView passengerText
            , TextView waitingText, ViewFlipper statusSwitcher) {
        // localFieldCount goes straight to the base class, which sizes its observed-field slots
        // from it.
        super(bindingComponent, root, localFieldCount);
        this.endAddressLayout = endAddressLayout;
        this.clStartAddress = clStartAddress;
        this.clTopBar = clTopBar;
        this.statusLayout = statusLayout;
        this.timingToggle = timingToggle;
        this.slideView = slideView;
        this.callButton = callButton;
        this.chatButton = chatButton;
        this.ivEndAddress = ivEndAddress;
        this.locateButton = locateButton;
        this.naviButton = naviButton;
        this.nearbyDriversButton = nearbyDriversButton;
        this.avatarImage = avatarImage;
        this.ivSlide = ivSlide;
        this.ivStartAddress = ivStartAddress;
        this.trafficButton = trafficButton;
        this.llAddress = llAddress;
        this.llBottomBar = llBottomBar;
        this.llDistanceTime = llDistanceTime;
        this.llDistanceTimeForEnd = llDistanceTimeForEnd;
        this.mapView = mapView;
        this.smContentView = smContentView;
        this.smMenuViewLeft = smMenuViewLeft;
        this.titleLayout = titleLayout;
        // Registers the title bar right after it is assigned, marking it as contained by this
        // binding.
        setContainedBinding(this.titleLayout);
        this.costText = costText;
        this.totalWaitText = totalWaitText;
        this.toStartText = toStartText;
        this.toEndText = toEndText;
        this.endAddressText = endAddressText;
        this.statusText = statusText;
        this.startAddressText = startAddressText;
        this.passengerText = passengerText;
        this.waitingText = waitingText;
        this.statusSwitcher = statusSwitcher;
        // Taken from root rather than from a parameter, so it is the same view the base class was
        // given and always matches getRoot().
        this.rootLayout = root;
    }
}

package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.view.NextTurnTipView;
import com.dravibex.driver.module.order.JourneyNaviActivityVM;
import com.noober.background.view.BLLinearLayout;

/**
 * Fields of the journey navigation layout: the navi view, the turn panel on top (next turn, step
 * distance, road, action, remaining), the cross image, and the bottom bar with exit and slide.
 */
public abstract class JourneyNaviBinding extends ViewDataBinding {

    public final AMapNaviView naviView;
    /** cl_exit */
    public final ConstraintLayout backButton;
    /** horizontalScrollView, the slide-to-confirm strip */
    public final HorizontalScrollView slideContainer;
    /** iv_cross_img */
    public final ImageView ivCross;
    public final ImageView ivExit;
    public final ImageView ivSlide;
    public final LinearLayout llBottomBar;
    /** ll_top_bar */
    public final BLLinearLayout topLayout;
    public final NextTurnTipView nextTurnTipView;
    public final ConstraintLayout smContentView;
    public final ConstraintLayout smMenuViewLeft;
    /** tv_action */
    public final TextView tvNextAction;
    /** tv_distance */
    public final TextView tvStepDistance;
    public final TextView tvExit;
    /** tv_nextRoadName */
    public final TextView tvNextRoad;
    /** tv_slide_text */
    public final TextView tvOrderStatus;
    /** tv_wait_time, the remaining distance and time */
    public final TextView tvRemaining;
    protected JourneyNaviActivityVM viewModel;

    /** Parameters in the order of the original fields' names (aMapNaviView, clExit, ... tvWaitTime). */
    protected JourneyNaviBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , AMapNaviView naviView, ConstraintLayout backButton, HorizontalScrollView slideContainer
            , ImageView ivCross, ImageView ivExit, ImageView ivSlide, LinearLayout llBottomBar
            , BLLinearLayout topLayout, NextTurnTipView nextTurnTipView, ConstraintLayout smContentView
            , ConstraintLayout smMenuViewLeft, TextView tvNextAction, TextView tvStepDistance, TextView tvExit
            , TextView tvNextRoad, TextView tvOrderStatus, TextView tvRemaining) {
        super(bindingComponent, root, localFieldCount);
        this.naviView = naviView;
        this.backButton = backButton;
        this.slideContainer = slideContainer;
        this.ivCross = ivCross;
        this.ivExit = ivExit;
        this.ivSlide = ivSlide;
        this.llBottomBar = llBottomBar;
        this.topLayout = topLayout;
        this.nextTurnTipView = nextTurnTipView;
        this.smContentView = smContentView;
        this.smMenuViewLeft = smMenuViewLeft;
        this.tvNextAction = tvNextAction;
        this.tvStepDistance = tvStepDistance;
        this.tvExit = tvExit;
        this.tvNextRoad = tvNextRoad;
        this.tvOrderStatus = tvOrderStatus;
        this.tvRemaining = tvRemaining;
    }
}

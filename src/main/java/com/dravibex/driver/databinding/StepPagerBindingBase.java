/*
 * Holds the views of a three-step pager screen for a subclass to supply once, in the constructor's
 * parameter order. These are a navigation row of three tag groups, each a LinearLayout with two
 * BLTextViews, a NoScrollViewPager, and a bottom bar with a tip and previous and next step
 * TextViews. It also holds the included title bar binding.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.widget.NoScrollViewPager;
import com.noober.background.view.BLTextView;

public abstract class StepPagerBindingBase extends ViewDataBinding {
    public final LinearLayout llBottomBar;
    public final LinearLayout llNavi;
    public final LinearLayout llTag1;
    public final LinearLayout llTag2;
    public final LinearLayout llTag3;
    public final TitlebarBinding appTitlebar;
    public final TextView tvNextStep;
    public final TextView tvPreStep;
    public final BLTextView tvTag1;
    public final BLTextView tvTag11;
    public final BLTextView tvTag2;
    public final BLTextView tvTag22;
    public final BLTextView tvTag3;
    public final BLTextView tvTag33;
    public final TextView tvTip;
    public final NoScrollViewPager viewPager;
    protected StepPagerBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llBottomBar, LinearLayout llNavi, LinearLayout llTag1,
        LinearLayout llTag2, LinearLayout llTag3, TitlebarBinding appTitlebar,
        TextView tvNextStep, TextView tvPreStep, BLTextView tvTag1,
        BLTextView tvTag11, BLTextView tvTag2, BLTextView tvTag22,
        BLTextView tvTag3, BLTextView tvTag33, TextView tvTip,
        NoScrollViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottomBar = llBottomBar;
        this.llNavi = llNavi;
        this.llTag1 = llTag1;
        this.llTag2 = llTag2;
        this.llTag3 = llTag3;
        this.appTitlebar = appTitlebar;
        // The title bar is the only binding among these fields. It is registered as contained
        // right after it is stored, so its rebind requests are forwarded to this binding.
        setContainedBinding(this.appTitlebar);
        this.tvNextStep = tvNextStep;
        this.tvPreStep = tvPreStep;
        this.tvTag1 = tvTag1;
        this.tvTag11 = tvTag11;
        this.tvTag2 = tvTag2;
        this.tvTag22 = tvTag22;
        this.tvTag3 = tvTag3;
        this.tvTag33 = tvTag33;
        this.tvTip = tvTip;
        this.viewPager = viewPager;
    }
}

/*
 * Gives the title bar a white background, white title, subtitle and back colours, and fixed icons.
 * The base class reads these overridden getters to style the bar. Text sizes are given in sp and
 * converted with its sp2px helper. The drawables come from its getDrawable, and the background
 * getter creates a new drawable on every call.
 */
package com.dravibex.driver.common.titlebar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.dravibex.driver.R;
import com.zdkj.titlebar.style.BaseTitleBarStyle;

public class TitleBarStyle extends BaseTitleBarStyle {

    public TitleBarStyle(Context context) {
        super(context);
    }

    @Override
    public Drawable getBackground() {
        // 0xFFFFFFFF is opaque white in ARGB.
        return new ColorDrawable(0xFFFFFFFF);
    }

    @Override
    public Drawable getLeftIcon() {
        return getDrawable(R.drawable.iv_back_arrow);
    }

    @Override
    public float getTitleTextSize() {
        // Sizes are given in sp so that they follow the system font scale.
        return sp2px(17f);
    }

    @Override
    public float getSubTitleTextSize() {
        return sp2px(14f);
    }

    @Override
    public Drawable getRightIcon() {
        return getDrawable(R.drawable.bar_selector_selectable_white);
    }

    @Override
    public Drawable getRightIcon2() {
        // Both right-icon slots use the same selector drawable.
        return getDrawable(R.drawable.bar_selector_selectable_white);
    }

    @Override
    public Drawable getMenuIcon() {
        // null gives the bar no menu icon drawable.
        return null;
    }

    @Override
    public int getTitleColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getSubTitleColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getBackColor() {
        return 0xFFFFFFFF;
    }

    @Override
    public int getTitleGravity() {
        return 1;
    }

    @Override
    public boolean isShowBackIcon() {
        return false;
    }
}

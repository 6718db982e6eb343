/*
 * Adds no behavior: both constructors only call ViewPager's, so touch and paging work as in the
 * base class.
 */
package com.dravibex.driver.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 接单模式页的 ViewPager：可滑动，也可由指示器切页
 */
public class XXViewPager extends ViewPager {

    public XXViewPager(Context context) {
        super(context);
    }

    public XXViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

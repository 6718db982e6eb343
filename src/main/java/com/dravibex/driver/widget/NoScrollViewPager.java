/*
 * Returning false from both touch hooks leaves every gesture to child views or parents, so pages
 * change only through setCurrentItem.
 */
package com.dravibex.driver.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 不能左右滑动的 ViewPager：只由代码(指示器、上一步/下一步)切页，切页不带滑动动画
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Because it does not intercept, child views such as lists keep their own scrolling.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // Only this one-argument form is forced to jump; setCurrentItem(item, true) still
        // animates.
        super.setCurrentItem(item, false);
    }
}

/*
 * The base title view drives the four callbacks; each override keeps the base behavior and then
 * sets a matching scale.
 */
package com.dravibex.driver.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 选中的标题为原大小，其余缩小到 MIN_SCALE；翻页时随滑动比例在两者间过渡
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private static final float MIN_SCALE = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        // Starts small, since a fresh title is unselected until onSelected says otherwise.
        scale(MIN_SCALE);
    }

    private void scale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        scale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        scale(MIN_SCALE);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear from MIN_SCALE to 1: halfway (0.5) gives 0.875.
        scale(MIN_SCALE + (1f - MIN_SCALE) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Linear from 1 down to MIN_SCALE, mirroring onEnter, so a leave of 0.5 also gives 0.875.
        scale(1f + (MIN_SCALE - 1f) * leavePercent);
    }
}

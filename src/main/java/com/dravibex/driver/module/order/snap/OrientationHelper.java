/*
 * Gives one-axis measurements of a RecyclerView's children and of its container, so the same
 * snapping code works for horizontal and vertical lists. The two factories return anonymous
 * subclasses that read either the left/right and width or the top/bottom and height values from
 * the layout manager. Child start and size include item decoration insets and the child's margins,
 * so a child occupies getDecoratedStart to getDecoratedStart plus getDecoratedMeasurement.
 */
package com.dravibex.driver.module.order.snap;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 按水平或垂直方向计算子视图的位置与尺寸
 */
public abstract class OrientationHelper {

    /** RecyclerView 管理器 */
    protected final RecyclerView.LayoutManager layoutManager;

    private int lastTotalSpace = Integer.MIN_VALUE;

    static final Rect sTempRect = new Rect();

    /**
     * Private, so the anonymous subclasses in the two factories are the only ones.
     */
    private OrientationHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public static OrientationHelper createHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        return new OrientationHelper(layoutManager) {

            @Override
            public int getEndAfterPadding() {
                // Returns the whole width; right padding is not subtracted here, unlike
                // getTotalSpace.
                return layoutManager.getWidth();
            }

            @Override
            public int getStartAfterPadding() {
                return layoutManager.getPaddingLeft();
            }

            @Override
            public int getDecoratedMeasurement(View view) {
                // The cast assumes the child carries RecyclerView.LayoutParams, as children laid
                // out by a RecyclerView do.
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // A decorated width of 200 with margins of 8 on each side gives 216.
                return layoutManager.getDecoratedMeasuredWidth(view) + params.leftMargin
                        + params.rightMargin;
            }

            @Override
            public int getDecoratedStart(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Stepping back by leftMargin makes start plus measurement end after the right
                // margin: decorated left 108 and left margin 8 give 100, and 100 + 216 = 316.
                return layoutManager.getDecoratedLeft(view) - params.leftMargin;
            }

            @Override
            public int getTotalSpace() {
                // Width 1000 with paddings 40 and 60 leaves 900.
                return layoutManager.getWidth() - layoutManager.getPaddingLeft()
                        - layoutManager.getPaddingRight();
            }
        };
    }

    public static OrientationHelper createVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        return new OrientationHelper(layoutManager) {

            @Override
            public int getEndAfterPadding() {
                // As in the horizontal case, the full height with no bottom padding subtracted.
                return layoutManager.getHeight();
            }

            @Override
            public int getStartAfterPadding() {
                return layoutManager.getPaddingTop();
            }

            @Override
            public int getDecoratedMeasurement(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                return layoutManager.getDecoratedMeasuredHeight(view) + params.topMargin
                        + params.bottomMargin;
            }

            @Override
            public int getDecoratedStart(View view) {
                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
                return layoutManager.getDecoratedTop(view) - params.topMargin;
            }

            @Override
            public int getTotalSpace() {
                return layoutManager.getHeight() - layoutManager.getPaddingTop()
                        - layoutManager.getPaddingBottom();
            }
        };
    }

    public abstract int getStartAfterPadding();

    public abstract int getDecoratedStart(View child);

    public abstract int getEndAfterPadding();

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getTotalSpace();
}

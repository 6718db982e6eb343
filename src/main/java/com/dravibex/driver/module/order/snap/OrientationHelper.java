package com.dravibex.driver.module.order.snap;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 按水平或垂直方向计算子视图的位置与尺寸
 */
public abstract class OrientationHelper {

    /** RecyclerView 管理器 */
    protected final RecyclerView.i layoutManager;

    private int lastTotalSpace = Integer.MIN_VALUE;

    static final Rect sTempRect = new Rect();

    /**
     * Being private, this limits implementations to the anonymous subclasses created by the two
     * factories below.
     */
    private OrientationHelper(RecyclerView.i layoutManager) {
        this.layoutManager = layoutManager;
    }

    /**
     * Horizontal variant: start and measurement include left and right margins. getDecoratedStart
     * plus getDecoratedMeasurement therefore gives the margin-inclusive end. For example, 100 from
     * h(view) with margins 8 and 8 measures 116.
     */
    public static OrientationHelper createHorizontalHelper(RecyclerView.i layoutManager) {
        return new OrientationHelper(layoutManager) {

            @Override
            public int getEndAfterPadding() {
                return layoutManager.E();
            }

            @Override
            public int getStartAfterPadding() {
                return layoutManager.G();
            }

            @Override
            public int getDecoratedMeasurement(View view) {
                final RecyclerView.j params = (RecyclerView.j) view.getLayoutParams();
                return layoutManager.h(view) + params.leftMargin
                        + params.rightMargin;
            }

            @Override
            public int getDecoratedStart(View view) {
                final RecyclerView.j params = (RecyclerView.j) view.getLayoutParams();
                return layoutManager.j(view) - params.leftMargin;
            }

            @Override
            public int getTotalSpace() {
                return layoutManager.E() - layoutManager.G()
                        - layoutManager.I();
            }
        };
    }

    /**
     * Vertical variant: the same rules with top and bottom margins.
     */
    public static OrientationHelper createVerticalHelper(RecyclerView.i layoutManager) {
        return new OrientationHelper(layoutManager) {

            @Override
            public int getEndAfterPadding() {
                return layoutManager.F();
            }

            @Override
            public int getStartAfterPadding() {
                return layoutManager.H();
            }

            @Override
            public int getDecoratedMeasurement(View view) {
                final RecyclerView.j params = (RecyclerView.j) view.getLayoutParams();
                return layoutManager.i(view) + params.topMargin
                        + params.bottomMargin;
            }

            @Override
            public int getDecoratedStart(View view) {
                final RecyclerView.j params = (RecyclerView.j) view.getLayoutParams();
                return layoutManager.k(view) - params.topMargin;
            }

            @Override
            public int getTotalSpace() {
                return layoutManager.F() - layoutManager.H()
                        - layoutManager.J();
            }
        };
    }

    public abstract int getStartAfterPadding();

    public abstract int getDecoratedStart(View child);

    public abstract int getEndAfterPadding();

    public abstract int getDecoratedMeasurement(View view);

    public abstract int getTotalSpace();
}

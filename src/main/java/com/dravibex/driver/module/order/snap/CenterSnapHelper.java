/*
 * Snaps a RecyclerView so that one item's center lines up with the container center after a scroll
 * or fling. findSnapView picks the resting target as the child whose center lies closest to the
 * end of the first laid-out child, while findTargetSnapPosition starts from the child with the
 * smallest start and steps one position in the fling direction, reversed for reverse layouts. The
 * scroller from createSnapScroller uses calculateDistanceToFinalSnap to move the target once it is
 * laid out. Measuring goes through OrientationHelper instances cached per axis.
 */
package com.dravibex.driver.module.order.snap;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.SnapHelper;

public class CenterSnapHelper extends SnapHelper {

    private RecyclerView recyclerView;

    /**
     * Cached per axis; getVerticalHelper and getHorizontalHelper rebuild it when it belongs to
     * another layout manager.
     */
    private OrientationHelper verticalHelper;

    private OrientationHelper horizontalHelper;
    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        // Kept for createSnapScroller(...), which needs the context and the current layout manager.
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    /** 找到中心最接近第一个子视图末端的元素 */

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // When both canScrollVertically() and canScrollHorizontally() are true, the vertical helper wins.
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    /** 计算目标元素到中心位置的偏移量 */

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Index 0 is the x distance and index 1 the y distance; each is child center minus
        // container center, so a positive value means scrolling forward by that many pixels.
        int[] result = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            result[0] = distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            result[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            result[1] = distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            result[1] = 0;
        }
        return result;
    }


    /** 以起始位置最靠前的元素为基准，按滑动方向计算目标位置 */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX,
                                      int velocityY) {
        final int itemCount = layoutManager.getItemCount();

        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        // Despite the variable name, this holds the child with the smallest decorated start, which
        // may be partly scrolled out of view.
        View centerView = null;
        if (layoutManager.canScrollVertically()) {
            centerView = findStartView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            centerView = findStartView(layoutManager, getHorizontalHelper(layoutManager));
        }

        if (centerView == null) {
            return RecyclerView.NO_POSITION;
        }
        // "centerView" 在Adapter中找到对应的项目坐标。
        int position = layoutManager.getPosition(centerView);
        if (position == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        // Only velocityX counts when canScrollHorizontally() is true; otherwise only velocityY counts.
        boolean forwardDirection = layoutManager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
        // computeScrollVectorForPosition(itemCount - 1) points toward the last item; a negative
        // component means later items lie toward smaller coordinates, which is treated as a
        // reverse layout.
        boolean reverseLayout = false;
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider = (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
            final PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
            if (vectorForEnd != null) {
                reverseLayout = vectorForEnd.x < 0 || vectorForEnd.y < 0;
            }
        }
        // A forward fling moves one item past the start view (one lower in a reverse layout); a
        // backward fling or zero velocity keeps the start view's position, so with item 4 starting
        // first, forward gives 5 and backward gives 4.
        if (reverseLayout) {

            if (forwardDirection) {
                position--;
            }
        } else {

            if (forwardDirection) {
                position++;
            }
        }
        return position;
    }

    @Override
    protected LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        // Without a ScrollVectorProvider this returns null, and SnapHelper then starts no fling
        // snap.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                // The distance uses the layout manager the RecyclerView holds now, not the one
                // passed to createSnapScroller.
                int[] snapDistances = CenterSnapHelper.this.calculateDistanceToFinalSnap(recyclerView.getLayoutManager(), targetView);
                final int dx = snapDistances[0];
                final int dy = snapDistances[1];
                // The larger distance sets the duration; when the target is already centered both
                // are 0, the time works out to 0 and no update is made.
                final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }

            @Override
            protected int calculateTimeForScrolling(int dx) {
                // calculateTimeForDeceleration builds on this value, so the cap also keeps the
                // final snap short however far the target is.
                return Math.min(100, super.calculateTimeForScrolling(dx));
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // This is milliseconds per pixel: at densityDpi 480 it is about 0.208, so 300 px
                // take 63 ms, while 1000 px would need 209 ms and are cut to 100.
                return 100f / displayMetrics.densityDpi;
            }
        };
    }

    private int distanceToCenter(RecyclerView.LayoutManager layoutManager,
                                 View targetView, OrientationHelper helper) {
        final int childCenter = helper.getDecoratedStart(targetView)
                + (helper.getDecoratedMeasurement(targetView) / 2);
        final int containerCenter;
        // With clipToPadding the center of the padded area is used; otherwise half the full width
        // or height. For width 1000, left padding 100 and right padding 0, that is 550 against
        // 500.
        if (layoutManager.getClipToPadding()) {
            containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            containerCenter = helper.getEndAfterPadding() / 2;
        }
        return childCenter - containerCenter;
    }

    /** 获取中心离参考位置最近的那个view */
    private View findCenterView(RecyclerView.LayoutManager layoutManager,
                                OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        // 参考位置：第一个子视图的末端
        View view0 = layoutManager.getChildAt(0);
        // The reference point is the end of child 0 including its margins. If child 0 spans 0 to
        // 300 and child 1 spans 300 to 600, both centers are 150 away, and the strict comparison
        // below keeps child 0.
        int cy = helper.getDecoratedStart(view0) + helper.getDecoratedMeasurement(view0);

        int absClose = Integer.MAX_VALUE;
        View closeView = null;
        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child)
                    + (helper.getDecoratedMeasurement(child) / 2);
            int absDistance = Math.abs(childCenter - cy);
            // 遍历判断找到离参考位置最近的view
            if (absDistance < absClose) {
                absClose = absDistance;
                closeView = child;
            }
        }
        return closeView;
    }

    /** 起始位置最靠前的那个视图 */
    private View findStartView(RecyclerView.LayoutManager layoutManager,
                               OrientationHelper helper) {
        final int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        int startest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);

            // Strict comparison keeps the lowest child index when starts are equal.
            if (childStart < startest) {
                startest = childStart;
                closestChild = child;
            }
        }
        return closestChild;
    }

    private OrientationHelper getVerticalHelper(
            RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null
                || verticalHelper.layoutManager != layoutManager) {
            verticalHelper = OrientationHelper
                    .createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null
                || horizontalHelper.layoutManager != layoutManager) {
            horizontalHelper = OrientationHelper
                    .createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }
}

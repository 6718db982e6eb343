// Stand-in for AndroidSlidingUpPanel 3.4.0 (com.sothree.slidinguppanel): Maven Central serves only a support-library
// build (android.support.*), which cannot run beside AndroidX; written from its callers.
package com.sothree.slidinguppanel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Two children: the main content fills the layout, the panel (second child) lies over its bottom. Collapsed, the
 * panel shows panelHeight pixels; expanded, all of it; hidden, none. The panel can be dragged when touch is enabled.
 */
public class SlidingUpPanelLayout extends ViewGroup {
    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> listeners = new ArrayList<>();
    private PanelState state = PanelState.COLLAPSED;
    private int panelHeight;
    private float offset;            // 0 collapsed .. 1 expanded, negative when hidden
    private boolean touchEnabled = true, filterFingerAbort;
    private float downY, downOffset;
    private ValueAnimator animator;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        panelHeight = (int) (68 * context.getResources().getDisplayMetrics().density);
    }

    /** The children's layout params carry margins (callers set the list's top margin). */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private View panel() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int range() {
        View p = panel();
        return p == null ? 0 : Math.max(0, p.getMeasuredHeight() - panelHeight);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Any measure spec and child count are accepted here; the library throws
        // IllegalStateException unless width and height are exact and there are exactly two
        // children.
        int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childH = i == 1 && child.getLayoutParams().height >= 0 ? child.getLayoutParams().height : h;
            child.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childH,
                    i == 1 && child.getLayoutParams().height == LayoutParams.WRAP_CONTENT ? MeasureSpec.AT_MOST : MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int h = b - t;
        // The main child gets the full height here, so the collapsed panel overlaps it; by default
        // the library shortens the main child by panelHeight.
        if (getChildCount() > 0) getChildAt(0).layout(0, 0, r - l, h);
        View p = panel();
        if (p == null) return;
        int top = h - panelHeight - Math.round(offset * range());
        if (state == PanelState.HIDDEN) top = h;
        p.layout(0, top, r - l, top + p.getMeasuredHeight());
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        requestLayout();
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        listeners.add(listener);
    }

    public void removePanelSlideListener(PanelSlideListener listener) {
        listeners.remove(listener);
    }

    public PanelState getPanelState() {
        return state;
    }

    /** Moves the panel to the given state, sliding there. */
    public void setPanelState(final PanelState newState) {
        // A null or DRAGGING state is silently ignored here; the library throws
        // IllegalArgumentException for those, and it also ignores calls made while the panel is
        // being dragged.
        if (newState == null || newState == PanelState.DRAGGING || newState == state) return;
        // ANCHORED slides to the collapsed position here; the library slides to its anchor point.
        float target = newState == PanelState.EXPANDED ? 1f : newState == PanelState.HIDDEN ? -1f : 0f;
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                slideTo((Float) a.getAnimatedValue());
            }
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator a) {
                changeState(newState);
            }
        });
        animator.start();
    }

    private void slideTo(float value) {
        offset = value;
        requestLayout();
        for (PanelSlideListener l : new ArrayList<>(listeners)) l.onPanelSlide(panel(), Math.max(0f, value));
    }

    private void changeState(PanelState newState) {
        PanelState previous = state;
        state = newState;
        requestLayout();
        if (previous != newState) {
            for (PanelSlideListener l : new ArrayList<>(listeners)) l.onPanelStateChanged(panel(), previous, newState);
        }
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /** While set, a drag whose finger is lifted midway does not settle the panel (it stays where it was). */
    public void setFilterFingerAbort(boolean filter) {
        filterFingerAbort = filter;
    }

    /** Alpha of the main content under the panel. */
    public void a(float alpha) {
        if (getChildCount() > 0) getChildAt(0).setAlpha(Math.max(0f, Math.min(1f, alpha)));
    }

    private boolean onPanel(MotionEvent e) {
        View p = panel();
        return p != null && state != PanelState.HIDDEN && e.getY() >= p.getTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (!touchEnabled || !onPanel(e)) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            downOffset = offset;
            return false;
        }
        // A fixed 16 px threshold stands in for the library's touch slop, which ViewDragHelper
        // reads from ViewConfiguration.
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getY() - downY) > 16;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!touchEnabled || range() == 0) return false;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                downOffset = offset;
                return onPanel(e);
            case MotionEvent.ACTION_MOVE:
                if (state != PanelState.DRAGGING) changeState(PanelState.DRAGGING);
                slideTo(Math.max(0f, Math.min(1f, downOffset + (downY - e.getY()) / range())));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PanelState.DRAGGING) {
                    PanelState settle = filterFingerAbort ? (downOffset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED)
                            : offset >= 0.5f ? PanelState.EXPANDED : PanelState.COLLAPSED;
                    setPanelState(settle);
                }
                return true;
            default:
                return false;
        }
    }
}

// Stand-in for overscroll-decor 1.1.0 HorizontalOverScrollBounceEffectDecorator (shrunk me.everything.a.a.a.a_2):
// not served; written from its callers. Dragging the view past its left/right edge moves it by the drag divided by
// the forward ratio; on release it bounces back to 0. States and offsets go to the listeners.
package me.everything.a.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;

public class a_2 implements IOverScrollDecor, View.OnTouchListener {
    private static final int IDLE = 0, DRAG_START_SIDE = 1, DRAG_END_SIDE = 2, BOUNCE_BACK = 3;
    private final me.everything.a.a.a.a.a_2 adapter;
    private final float touchDragRatioFwd;
    private IOverScrollStateListener stateListener;
    private IOverScrollUpdateListener updateListener;
    private int state = IDLE;
    private float lastX, startX, offset;

    /** decelerateFactor 只影响回弹快慢, 这里用固定的减速回弹 */
    public a_2(me.everything.a.a.a.a.a_2 adapter, float touchDragRatioFwd, float touchDragRatioBck, float decelerateFactor) {
        this.adapter = adapter;
        // touchDragRatioBck is dropped: overscroll-decor divides a drag back toward the edge by
        // the backward ratio, where this stub divides every drag by the forward ratio.
        this.touchDragRatioFwd = touchDragRatioFwd;
        // overscroll-decor also sets the view's over-scroll mode to never when it attaches, which
        // turns off the platform edge glow; this stub leaves the mode as it is.
        adapter.getView().setOnTouchListener(this);
    }

    @Override
    public View getView() {
        return adapter.getView();
    }

    public void setOverScrollStateListener(IOverScrollStateListener listener) {
        stateListener = listener;
    }

    public void setOverScrollUpdateListener(IOverScrollUpdateListener listener) {
        updateListener = listener;
    }

    public void a(IOverScrollStateListener listener) {
        setOverScrollStateListener(listener);
    }

    public void a(IOverScrollUpdateListener listener) {
        setOverScrollUpdateListener(listener);
    }

    private void setState(int newState) {
        int old = state;
        state = newState;
        if (stateListener != null) stateListener.onOverScrollStateChange(this, old, newState);
    }

    private void setOffset(float value) {
        offset = value;
        getView().setTranslationX(value);
        if (updateListener != null) updateListener.onOverScrollUpdate(this, state, value);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getRawX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                // 自身不能滚动的 view 要收下这次触摸, 才能收到后续的移动
                return state == IDLE && adapter.isInAbsoluteStart() && adapter.isInAbsoluteEnd();
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                lastX = x;
                // overscroll-decor starts an over-scroll only when the horizontal move outweighs
                // the vertical one; this stub looks at x alone, so a mostly vertical move can
                // start a drag.
                if (state == IDLE) {
                    if (dx > 0 && adapter.isInAbsoluteStart()) {
                        setState(DRAG_START_SIDE);
                    } else if (dx < 0 && adapter.isInAbsoluteEnd()) {
                        setState(DRAG_END_SIDE);
                    } else {
                        return false;
                    }
                    startX = x - dx;
                } else if (state == BOUNCE_BACK) {
                    return true;
                }
                float value = (x - startX) / touchDragRatioFwd;
                if (state == DRAG_START_SIDE ? value <= 0 : value >= 0) {
                    setOffset(0);
                    setState(IDLE);
                } else {
                    setOffset(value);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state != DRAG_START_SIDE && state != DRAG_END_SIDE) {
                    return false;
                }
                setState(BOUNCE_BACK);
                ValueAnimator animator = ValueAnimator.ofFloat(offset, 0);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.setDuration(Math.min(800, 200 + (long) Math.abs(offset)));
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        setOffset((Float) animation.getAnimatedValue());
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        setState(IDLE);
                    }
                });
                setOffset(offset);
                animator.start();
                return true;
            default:
                return false;
        }
    }
}

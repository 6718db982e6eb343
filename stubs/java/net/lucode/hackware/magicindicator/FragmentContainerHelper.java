// Stand-in for MagicIndicator 1.7.0 (net.lucode.hackware.magicindicator): not served; written from its callers.
package net.lucode.hackware.magicindicator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

/**
 * Drives an indicator without a pager (e.g. tabs over fragments): handlePageSelected selects the index and
 * animates the indicator there from the last one, as if a pager scrolled.
 */
public class FragmentContainerHelper {
    private final MagicIndicator indicator;
    private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    private int duration = 150;
    private int lastIndex = -1;
    private ValueAnimator animator;

    /**
     * This stub drives only the one indicator passed here. The library's helper can also attach
     * more indicators and has a handlePageSelected form that selects without animating.
     */
    public FragmentContainerHelper(MagicIndicator indicator) {
        this.indicator = indicator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void handlePageSelected(int index) {
        if (index == lastIndex) return;
        if (animator != null) animator.cancel();
        int from = lastIndex < 0 ? index : lastIndex;
        lastIndex = index;
        indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
        indicator.onPageSelected(index);
        animator = ValueAnimator.ofFloat(from, index);
        animator.setDuration(from == index ? 0 : duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            int position = (int) Math.floor(value);
            indicator.onPageScrolled(position, value - position, 0);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                indicator.onPageScrolled(index, 0, 0);
                indicator.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
            }
        });
        animator.start();
    }
}

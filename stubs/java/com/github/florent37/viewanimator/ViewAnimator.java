// Stand-in for ViewAnimator 1.1.x (com.github.florent37.viewanimator.ViewAnimator with its AnimationBuilder, whose
// members are shrunk): not served; written from its callers. Runs the given property animations together.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {
    private final View[] views;
    private final List<Animator> animators = new ArrayList<>();
    /**
     * The library's default duration is 3000 ms, but this stub's is 300 ms, so a chain that sets
     * no duration runs faster here.
     */
    private long duration = 300;
    private AnimationListener.Start start;
    private AnimationListener.Stop stop;

    private ViewAnimator(View[] views) {
        this.views = views;
    }

    public static ViewAnimator animate(View... views) {
        return new ViewAnimator(views);
    }

    /** backgroundColor */
    public ViewAnimator a(int... colors) {
        for (View v : views) {
            animators.add(ObjectAnimator.ofArgb(v, "backgroundColor", colors));
        }
        return this;
    }

    /** translationY */
    public ViewAnimator b(float... y) {
        for (View v : views) {
            animators.add(ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, y));
        }
        return this;
    }

    /** duration */
    public ViewAnimator a(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator onStart(AnimationListener.Start start) {
        this.start = start;
        return this;
    }

    public ViewAnimator onStop(AnimationListener.Stop stop) {
        this.stop = stop;
        return this;
    }

    /** start */
    public ViewAnimator c() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (start != null) start.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (stop != null) stop.onStop();
            }
        });
        set.start();
        return this;
    }
}

// Stand-in for a FlycoAnimation enter animation (shrunk com.flyco.a.a.a_2; which one of the library's enter types
// it was is unknown): not served; written from its callers. Fades the view in while it grows to full size.
package com.flyco.a.a;

import android.animation.ObjectAnimator;
import android.view.View;

import com.flyco.animation.BaseAnimatorSet;

public class a_2 extends BaseAnimatorSet {
    @Override
    public void setAnimation(View view) {
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, View.ALPHA, 0, 1),
                ObjectAnimator.ofFloat(view, View.SCALE_X, 0.9f, 1),
                ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.9f, 1));
    }
}

// Stand-in for ViewAnimator 1.1.x (com.github.florent37.viewanimator.AnimationListener): not served; written from its callers.
package com.github.florent37.viewanimator;

public interface AnimationListener {
    interface Start {
        void onStart();
    }

    interface Stop {
        void onStop();
    }
}

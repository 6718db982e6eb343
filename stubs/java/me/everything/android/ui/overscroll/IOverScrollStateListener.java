// Stand-in for overscroll-decor 1.1.0 (me.everything.android.ui.overscroll.IOverScrollStateListener, shrunk
// me.everything.a.a.a.c_2): not served; written from its callers.
// States: 0 idle, 1 dragging from the start side, 2 dragging from the end side, 3 bouncing back.
package me.everything.android.ui.overscroll;

public interface IOverScrollStateListener {
    void onOverScrollStateChange(IOverScrollDecor decor, int oldState, int newState);
}

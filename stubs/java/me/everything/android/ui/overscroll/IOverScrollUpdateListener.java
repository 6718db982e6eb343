// Stand-in for overscroll-decor 1.1.0 (me.everything.android.ui.overscroll.IOverScrollUpdateListener, shrunk
// me.everything.a.a.a.d_2): not served; written from its callers.
package me.everything.android.ui.overscroll;

public interface IOverScrollUpdateListener {
    void onOverScrollUpdate(IOverScrollDecor decor, int state, float offset);
}

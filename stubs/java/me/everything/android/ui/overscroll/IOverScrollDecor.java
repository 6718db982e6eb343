// Stand-in for overscroll-decor 1.1.0 (me.everything.android.ui.overscroll.IOverScrollDecor, shrunk
// me.everything.a.a.a.b_2): not served; written from its callers.
package me.everything.android.ui.overscroll;

import android.view.View;

public interface IOverScrollDecor {
    View getView();
}

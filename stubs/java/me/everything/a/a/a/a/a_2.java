// Stand-in for overscroll-decor 1.1.0's horizontal view adapter (shrunk me.everything.a.a.a.a.a_2; whether it was
// HorizontalScrollViewOverScrollDecorAdapter or the static one is unknown): not served; written from its callers.
// The view is at its start (end) edge when it cannot scroll further left (right); a view that never scrolls is at both.
package me.everything.a.a.a.a;

import android.view.View;

public class a_2 {
    private final View view;

    public a_2(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public boolean isInAbsoluteStart() {
        return !view.canScrollHorizontally(-1);
    }

    public boolean isInAbsoluteEnd() {
        return !view.canScrollHorizontally(1);
    }
}

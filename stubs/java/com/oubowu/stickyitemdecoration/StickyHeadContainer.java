// Stand-in for StickyItemDecoration 1.0.x (com.oubowu.stickyitemdecoration): not served; written from its callers.
package com.oubowu.stickyitemdecoration;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Sits over the list and holds the sticky header view. The decoration tells it which header row to show
 * (DataCallback fills the view) and how far the next header pushes it up (a(int) = scrollChild, a() = reset).
 */
public class StickyHeadContainer extends FrameLayout {
    /** DataCallback: a = onDataChange(adapter position of the header row shown). */
    public interface a_2 {
        void a(int pos);
    }

    private a_2 dataCallback;
    private int shownPosition = -1;

    public StickyHeadContainer(Context context) {
        super(context);
    }

    public StickyHeadContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataCallback(a_2 callback) {
        dataCallback = callback;
    }

    void onDataChange(int position) {
        if (position == shownPosition) return;
        shownPosition = position;
        if (dataCallback != null) dataCallback.a(position);
    }

    /** scrollChild: moves the header up by -offset (offset is 0 or negative). */
    public void a(int offset) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setTranslationY(offset);
    }

    /** reset */
    public void a() {
        a(0);
        shownPosition = -1;
    }
}

// Stand-in for StickyItemDecoration 1.0.x (com.oubowu.stickyitemdecoration): not served; written from its callers.
package com.oubowu.stickyitemdecoration;

/** OnStickyChangeListener: a(offset) = onScrollable (header shown, pushed up by -offset), a() = onInVisible. */
public interface a_2 {
    void a(int offset);

    void a();
}

// Stand-in for StickyItemDecoration 1.0.x (com.oubowu.stickyitemdecoration): not served; written from its callers.
package com.oubowu.stickyitemdecoration;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * StickyItemDecoration: while the list scrolls, finds the last row of the header view type at or above the top
 * row; the container then shows that header (pushed up by the next header as it arrives), or nothing if there is
 * none.
 */
public class b_2 extends RecyclerView.ItemDecoration {
    private final StickyHeadContainer container;
    private final int headerViewType;
    private a_2 listener;
    private RecyclerView.Adapter<?> observed;

    public b_2(StickyHeadContainer container, int headerViewType) {
        this.container = container;
        this.headerViewType = headerViewType;
    }

    public void setOnStickyChangeListener(a_2 listener) {
        this.listener = listener;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (listener == null || adapter == null || parent.getChildCount() == 0) return;
        if (adapter != observed) {
            observed = adapter;
            // new rows: the header shown must be filled again, even at the same position
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    container.a();
                }
            });
        }
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int header = -1;
        for (int i = Math.min(first, adapter.getItemCount() - 1); i >= 0; i--) {
            if (adapter.getItemViewType(i) == headerViewType) {
                header = i;
                break;
            }
        }
        if (header < 0) {
            listener.a();
            return;
        }
        container.onDataChange(header);
        int offset = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (pos > header && pos != RecyclerView.NO_POSITION && adapter.getItemViewType(pos) == headerViewType) {
                offset = Math.min(0, child.getTop() - container.getHeight());
                break;
            }
        }
        listener.a(offset);
    }
}

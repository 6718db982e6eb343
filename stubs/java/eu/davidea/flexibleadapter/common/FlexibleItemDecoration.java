// Stand-in for flexible-adapter-ui 1.0.0 (eu.davidea): served only as Java 21 class files; written from its callers.
package eu.davidea.flexibleadapter.common;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IHeader;

/** Leaves an offset (dp) between items, and a larger gap before each section header. */
public class FlexibleItemDecoration extends RecyclerView.ItemDecoration {
    private final float density;
    private int offset, sectionGap;

    public FlexibleItemDecoration(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public FlexibleItemDecoration withOffset(int dp) {
        offset = Math.round(dp * density);
        return this;
    }

    public FlexibleItemDecoration withSectionGapOffset(int dp) {
        sectionGap = Math.round(dp * density);
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(offset, position == 0 ? offset : 0, offset, offset);
        if (position > 0 && parent.getAdapter() instanceof FlexibleAdapter
                && ((FlexibleAdapter) parent.getAdapter()).getItem(position) instanceof IHeader) {
            outRect.top += sectionGap;
        }
    }
}

/*
 * Adds a fixed gap under every item of a RecyclerView, sized in dp and converted to pixels once,
 * when the decoration is built.
 */
package com.dravibex.driver.common.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zdkj.utils.util.ConvertUtils;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing = ConvertUtils.dp2px(10);

    /**
     * The context is not used by either constructor, and this one keeps the 10 dp default.
     */
    public SpaceItemDecoration(Context context) {
        super();
    }

    /**
     * space: gap in dp.
     */
    public SpaceItemDecoration(Context context, int space) {
        spacing = ConvertUtils.dp2px(space);
    }

    @Override

    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The superclass zeroes all four offsets, so only the bottom gap is applied, and the last
        // item gets one too.
        super.getItemOffsets(outRect, view, parent, state);

        // Leave a fixed gap below every item
        outRect.bottom = spacing;

    }
}

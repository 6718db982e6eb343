// Stand-in for recyclerview-flexibledivider 1.4.0 HorizontalDividerItemDecoration (shrunk
// com.yqritc.recyclerviewflexibledivider.b_2, Builder b_2.a_2, MarginProvider b_2.b_3): not served; written from its
// callers. Draws a plain line under every item but the last, with the paint, visibility and margins the providers give.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class b_2 extends RecyclerView.ItemDecoration {
    private final a_2 builder;

    private b_2(a_2 builder) {
        this.builder = builder;
    }

    /** MarginProvider */
    public interface b_3 {
        int c(int position, RecyclerView parent);

        int d(int position, RecyclerView parent);
    }

    private boolean hidden(int position, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        return position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1
                || builder.visibility != null && builder.visibility.b(position, parent);
    }

    private Paint paint(int position, RecyclerView parent) {
        if (builder.paints != null) {
            return builder.paints.a(position, parent);
        }
        // With no paint provider, the library draws the theme's list divider drawable; here it
        // draws a fixed grey 1 px line.
        Paint paint = new Paint();
        paint.setColor(0xFFDDDDDD);
        paint.setStrokeWidth(1);
        return paint;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, 0, 0, hidden(position, parent) ? 0 : (int) Math.ceil(paint(position, parent).getStrokeWidth()));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (hidden(position, parent)) {
                continue;
            }
            Paint paint = paint(position, parent);
            float y = child.getBottom() + child.getTranslationY() + paint.getStrokeWidth() / 2;
            int left = parent.getPaddingLeft() + (builder.margins != null ? builder.margins.c(position, parent) : 0);
            int right = parent.getWidth() - parent.getPaddingRight() - (builder.margins != null ? builder.margins.d(position, parent) : 0);
            c.drawLine(left, y, right, y, paint);
        }
    }

    /** Builder */
    public static class a_2 {
        com.yqritc.recyclerviewflexibledivider.a_2.e paints;
        com.yqritc.recyclerviewflexibledivider.a_2.g visibility;
        b_3 margins;

        /**
         * The context is ignored here; the library keeps it to read resources such as that default
         * divider.
         */
        public a_2(Context context) {
        }

        public a_2 a(com.yqritc.recyclerviewflexibledivider.a_2.e provider) {
            paints = provider;
            return this;
        }

        public a_2 a(com.yqritc.recyclerviewflexibledivider.a_2.g provider) {
            visibility = provider;
            return this;
        }

        public a_2 a(b_3 provider) {
            margins = provider;
            return this;
        }

        public b_2 b() {
            return new b_2(this);
        }
    }
}

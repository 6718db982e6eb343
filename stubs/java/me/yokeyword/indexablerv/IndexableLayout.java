// Stand-in for IndexableRecyclerView 1.3.0 (me.yokeyword.indexablerv.IndexableLayout): not served; written from its
// callers. A RecyclerView with a letter bar on the right; touching a letter scrolls to its group and shows the
// letter in a round overlay.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public class IndexableLayout extends FrameLayout {
    /**
     * The library also defines MODE_ALL_LETTERS (1); this stub has no constant for it and only
     * hands the stored mode on to the adapter.
     */
    public static final int MODE_FAST = 0, MODE_NONE = 2;
    private final RecyclerView recyclerView;
    private final TextView overlay;
    private final IndexBar indexBar;
    private IndexableAdapter<?> adapter;
    private int compareMode = MODE_FAST;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        // The attrs go only to FrameLayout here. The library reads its index-bar attributes (text
        // size and colours) from them, while this stub's bar always has a 24dp width, 12sp grey
        // text and 16dp per letter.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indexBar = new IndexBar(context);
        addView(indexBar, new LayoutParams((int) (24 * density), LayoutParams.MATCH_PARENT, Gravity.END));
        overlay = new TextView(context);
        overlay.setGravity(Gravity.CENTER);
        overlay.setTextColor(Color.WHITE);
        overlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        overlay.setVisibility(GONE);
        setOverlayStyle_MaterialDesign(0xFF4D82FF);
        addView(overlay, new LayoutParams((int) (72 * density), (int) (72 * density), Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setCompareMode(int mode) {
        compareMode = mode;
        if (adapter != null) {
            adapter.compareMode = mode;
        }
    }

    /**
     * In this stub the material-design overlay is a circle fixed in the middle of the layout. In
     * the library it is a bubble beside the index bar that follows the finger.
     */
    public void setOverlayStyle_MaterialDesign(int color) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        overlay.setBackground(circle);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.compareMode = compareMode;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                indexBar.invalidate();
            }
        });
    }

    private class IndexBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float letterHeight;

        IndexBar(Context context) {
            super(context);
            paint.setColor(0xFF666666);
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
            paint.setTextAlign(Paint.Align.CENTER);
            letterHeight = 16 * getResources().getDisplayMetrics().density;
        }

        private List<String> letters() {
            return adapter == null ? Collections.<String>emptyList() : adapter.letters();
        }

        private float top(int count) {
            return (getHeight() - count * letterHeight) / 2;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            List<String> letters = letters();
            float top = top(letters.size());
            for (int i = 0; i < letters.size(); i++) {
                canvas.drawText(letters.get(i), getWidth() / 2f, top + (i + 0.75f) * letterHeight, paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            List<String> letters = letters();
            if (letters.isEmpty()) {
                return false;
            }
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                overlay.setVisibility(GONE);
                return true;
            }
            int index = (int) ((event.getY() - top(letters.size())) / letterHeight);
            String letter = letters.get(Math.max(0, Math.min(letters.size() - 1, index)));
            overlay.setText(letter);
            overlay.setVisibility(VISIBLE);
            int position = adapter.positionOf(letter);
            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            } else {
                recyclerView.scrollToPosition(position);
            }
            return true;
        }
    }
}

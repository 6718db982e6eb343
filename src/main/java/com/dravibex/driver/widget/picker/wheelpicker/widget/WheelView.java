/*
 * Shows a column of labels around a selected index and lets the user drag it. onTouchEvent keeps
 * the drag as a pixel offset, clamped at the first and last item, and on release rounds it to
 * whole rows to choose the new index. onDraw places every row from that same index and offset. Row
 * height comes from the text size, so text size and visible count drive measuring, drawing and the
 * drag limits.
 */
package com.dravibex.driver.widget.picker.wheelpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖向拖动滚动条目，松手后停在最近的条目上，选中项变化时回调 onSelected(index)。
 * 选中项居中显示为焦点色，上下各 (visibleItemCount-1)/2 项为普通色，中间一行上下各一条分割线。
 * setSelectedIndex 只改选中项，不回调。
 */
public class WheelView extends View {

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    /** 分割线颜色与透明度(0-255) */
    public static class DividerConfig {
        private int color = 0xFF83CDE6;
        private int alpha = 100;

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }

        public DividerConfig setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }
    }

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DividerConfig dividerConfig = new DividerConfig();
    private OnItemSelectListener listener;
    private int selectedIndex;
    private int visibleItemCount = 5;
    private int normalColor = 0xFF999999;
    private int focusColor = 0xFF0288CE;
    /**
     * Pixels the rows are dragged from rest, positive when dragged down toward earlier items;
     * drawing adds it to every row.
     */
    private float offsetY;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setItems(List<String> list, int index) {
        items.clear();
        if (list != null) items.addAll(list);
        setSelectedIndex(index);
        requestLayout();
    }

    public void setSelectedIndex(int index) {
        // Clamps to the list: with 10 items, 12 becomes 9 and -3 becomes 0. With no items, min
        // gives -1 and max lifts it to 0. Zeroing the offset snaps the rows to rest.
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        offsetY = 0;
        invalidate();
    }

    public void setTextColor(int normalColor, int focusColor) {
        this.normalColor = normalColor;
        this.focusColor = focusColor;
        invalidate();
    }

    /** 字号(sp) */
    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    /** 可见条目数，取奇数 */
    public void setVisibleItemCount(int count) {
        // Even counts are raised to the next odd one, e.g. 4 becomes 5, so the centre row has
        // equal rows above and below.
        visibleItemCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config == null ? new DividerConfig() : config;
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (String item : items) width = Math.max(width, paint.measureText(item));
        int w = resolveSize((int) width + getPaddingLeft() + getPaddingRight() + (int) paint.getTextSize() * 2, widthMeasureSpec);
        int h = resolveSize((int) (itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // One row more than half the visible count on each side, e.g. 3 for 5 rows, so a row
        // sliding in during a drag is already drawn.
        int half = visibleItemCount / 2 + 1;
        paint.setStrokeWidth(1);
        for (int i = -half; i <= half; i++) {
            int index = selectedIndex + i;
            if (index < 0 || index >= items.size()) continue;
            float y = centerY + i * itemHeight + offsetY;
            float distance = Math.abs(y - centerY) / itemHeight;
            paint.setColor(distance < 0.5f ? focusColor : normalColor);
            // Fades with distance. For half = 3, rows 0, 1 and 2 away get about 255, 170 and 85,
            // and the floor of 0.3 gives 76 from 3 rows on.
            paint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance / half)));
            // ascent is negative, so subtracting half of descent+ascent puts the text's visual
            // middle on y.
            canvas.drawText(items.get(index), centerX, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(dividerConfig.color);
        // setColor also sets alpha from the colour, so the divider alpha must be applied after it.
        paint.setAlpha(dividerConfig.alpha);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the vertical drag once it starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offsetY += event.getY() - lastY;
                lastY = event.getY();
                // 不能滚出首尾条目
                float itemHeight = itemHeight();
                // Positive offsets stop where the first item reaches the centre, negative ones
                // where the last does. With 10 items, index 2 and 35.2 px rows, the range is
                // -246.4 to 70.4.
                offsetY = Math.min(offsetY, selectedIndex * itemHeight);
                offsetY = Math.max(offsetY, -(items.size() - 1 - selectedIndex) * itemHeight);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int old = selectedIndex;
                // Rounds to whole rows. Dragging 50 px down with 35.2 px rows gives 1.42, which
                // rounds to 1, so the index drops by one. setSelectedIndex then clamps it and
                // zeroes the offset.
                setSelectedIndex(selectedIndex - Math.round(offsetY / itemHeight()));
                if (selectedIndex != old && listener != null) {
                    listener.onSelected(selectedIndex);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}

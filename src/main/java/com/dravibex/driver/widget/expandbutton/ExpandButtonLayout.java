/*
 * Keeps one flag, expanded, and applies it through setExpanded, which shows or hides every child
 * after the first. init builds the default buttons only when there are no children, wires each
 * child's click to onButtonClick and reapplies the flag. onButtonClick updates the state before it
 * calls the listener.
 */
package com.dravibex.driver.widget.expandbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravibex.driver.R;

/**
 * 可展开的按钮组：第 0 个按钮展开/收起其余按钮，其余按钮各带一个开关状态。
 * 点击位置 position 的按钮时回调 onItemClick(position, exist)，exist 为点击前的状态(第 0 个为是否已展开)，
 * 之后状态翻转；点击其余按钮后收起。布局里没有写子按钮时，用默认的四个：更多、帮助、重新规划、语音导航。
 */
public class ExpandButtonLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position, boolean exist);
    }

    private static final int[] DEFAULT_ITEMS = {R.string.expand_button_more, R.string.expand_button_help,
            R.string.expand_button_replan, R.string.expand_button_navi};

    private OnItemClickListener listener;
    private boolean expanded;

    public ExpandButtonLayout(Context context) {
        this(context, null);
    }

    public ExpandButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated layouts reach init here; views built in code get it only from
        // onAttachedToWindow.
        init();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Repeat calls add no buttons because children now exist; they only replace the click
        // listeners and reapply the flag. Children added later get no listener until the next
        // attach.
        init();
    }

    private void init() {
        if (getChildCount() == 0) {
            float dp = getResources().getDisplayMetrics().density;
            for (int text : DEFAULT_ITEMS) {
                TextView button = new TextView(getContext());
                button.setText(text);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                button.setTextColor(0xFF333333);
                button.setGravity(Gravity.CENTER);
                // Sizes are in dp: at density 3, horizontal padding is 36 px and vertical padding
                // is 24 px.
                button.setPadding((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.WHITE);
                background.setCornerRadius(4 * dp);
                button.setBackground(background);
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.topMargin = (int) (6 * dp);
                addView(button, params);
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            // Copied into a final local so that each listener keeps its own index.
            final int position = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClick(position, v);
                }
            });
        }
        setExpanded(expanded);
    }

    private void onButtonClick(int position, View button) {
        boolean exist;
        // Starting collapsed, tapping 0 reports (0, false) and shows the rest; tapping an
        // unselected button 2 then selects it, collapses the group and reports (2, false).
        if (position == 0) {
            exist = expanded;
            setExpanded(!expanded);
        } else {
            exist = button.isSelected();
            button.setSelected(!exist);
            setExpanded(false);
        }
        if (listener != null) {
            listener.onItemClick(position, exist);
        }
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // Starts at 1, so the first button always stays visible; the initial false state hides all
        // the others.
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expanded ? VISIBLE : GONE);
        }
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}

// Stand-in for the maker's title bar library (com.zdkj.titlebar, shaped like com.hjq.bar's TitleBar): not served;
// written from its callers. Built in code: a left item (back icon), the title and a right item (text or icon); clicks
// go to the listener. The style given to initStyle supplies the defaults.
package com.zdkj.titlebar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zdkj.titlebar.style.BaseTitleBarStyle;

public class TitleBar extends FrameLayout implements View.OnClickListener {
    private static BaseTitleBarStyle sStyle;
    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private TitleBarListener listener;

    public static void initStyle(BaseTitleBarStyle style) {
        sStyle = style;
    }

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        setMinimumHeight((int) (48 * density));
        int titleGravity = sStyle != null ? sStyle.getTitleGravity() : Gravity.CENTER_HORIZONTAL;
        titleView = item(titleGravity | Gravity.CENTER_VERTICAL, (int) (60 * density));
        leftView = item(Gravity.START | Gravity.CENTER_VERTICAL, pad);
        rightView = item(Gravity.END | Gravity.CENTER_VERTICAL, pad);
        if (sStyle != null) {
            if (getBackground() == null) setBackground(sStyle.getBackground());
            titleView.setTextColor(sStyle.getTitleColor());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sStyle.getTitleTextSize());
            leftView.setTextColor(sStyle.getBackColor());
            rightView.setTextColor(sStyle.getSubTitleColor());
            leftView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sStyle.getSubTitleTextSize());
            rightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, sStyle.getSubTitleTextSize());
            if (sStyle.isShowBackIcon()) setIcon(leftView, sStyle.getLeftIcon());
        }
    }

    private TextView item(int gravity, int pad) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setSingleLine();
        view.setPadding(pad, 0, pad, 0);
        view.setOnClickListener(this);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    private TitleBar setIcon(TextView view, Drawable icon) {
        view.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        return this;
    }

    private Drawable drawable(int id) {
        return id == 0 ? null : ContextCompat.getDrawable(getContext(), id);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        if (v == leftView) listener.onLeftClick(v);
        else if (v == titleView) listener.onTitleClick(v);
        else listener.onRightClick(v);
    }

    public TitleBar setOnTitleBarListener(TitleBarListener l) {
        listener = l;
        return this;
    }

    public TitleBar setTitle(int id) {
        return setTitle(getResources().getString(id));
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public TitleBar setTitleSize(int unit, float size) {
        titleView.setTextSize(unit, size);
        return this;
    }

    public TitleBar setLeftIcon(int id) {
        return setIcon(leftView, drawable(id));
    }

    public TitleBar setRightTitle(int id) {
        return setRightTitle(getResources().getString(id));
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public TitleBar setRightColor(int color) {
        rightView.setTextColor(color);
        return this;
    }

    public TitleBar setRightSize(int unit, float size) {
        rightView.setTextSize(unit, size);
        return this;
    }

    public TitleBar setRightIcon(int id) {
        return setRightIcon(drawable(id));
    }

    public TitleBar setRightIcon(Drawable icon) {
        return setIcon(rightView, icon);
    }
}

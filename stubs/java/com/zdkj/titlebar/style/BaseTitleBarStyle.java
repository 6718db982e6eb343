// Stand-in for the maker's title bar library (com.zdkj.titlebar): not served; written from its caller (the app's
// TitleBarStyle, which supplies every value; TitleBar reads them).
package com.zdkj.titlebar.style;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

public abstract class BaseTitleBarStyle {
    private final Context context;

    public BaseTitleBarStyle(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    protected Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(context, id);
    }

    protected float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public abstract Drawable getBackground();

    public abstract Drawable getLeftIcon();

    public abstract float getTitleTextSize();

    public abstract float getSubTitleTextSize();

    public abstract Drawable getRightIcon();

    public abstract Drawable getRightIcon2();

    public abstract Drawable getMenuIcon();

    public abstract int getTitleColor();

    public abstract int getSubTitleColor();

    public abstract int getBackColor();

    public abstract int getTitleGravity();

    public abstract boolean isShowBackIcon();
}

// Stand-in for SmartRefreshLayout 1.1.0 (com.scwang.smartrefresh.layout): not served; written from its callers.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.d.b_2;

/** Shared by ClassicsHeader and ClassicsFooter: a progress icon beside a title (and an optional second line). */
public abstract class InternalClassics extends LinearLayout implements RefreshInternal {
    protected final ImageView progressView;
    protected final TextView titleText;
    protected final TextView lastUpdateText;

    protected InternalClassics(Context context, int heightDp) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinimumHeight(b_2.a(heightDp));
        progressView = new ImageView(context);
        progressView.setVisibility(GONE);
        addView(progressView, new LayoutParams(b_2.a(20), b_2.a(20)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText = new TextView(context);
        titleText.setTextSize(16);
        lastUpdateText = new TextView(context);
        lastUpdateText.setTextSize(12);
        lastUpdateText.setVisibility(GONE);
        texts.addView(titleText);
        texts.addView(lastUpdateText);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = b_2.a(10);
        addView(texts, lp);
    }

    @Override
    public View getView() {
        return this;
    }

    /** setPrimaryColor: the background. */
    public InternalClassics a(int color) {
        setBackgroundColor(color);
        return this;
    }

    /** setAccentColor: the texts. */
    public InternalClassics b(int color) {
        titleText.setTextColor(color);
        lastUpdateText.setTextColor(color);
        return this;
    }

    /** setProgressDrawable: shown, and animated if it can be, while working. */
    public InternalClassics a(Drawable drawable) {
        progressView.setImageDrawable(drawable);
        return this;
    }

    @Override
    public void onStartAnimator(RefreshLayout layout) {
        Drawable d = progressView.getDrawable();
        // With no drawable set, the icon stays hidden here, and a drawable that cannot animate
        // stays still; the library shows its own spinning progress drawable by default and rotates
        // drawables that are not Animatable.
        progressView.setVisibility(d == null ? GONE : VISIBLE);
        if (d instanceof Animatable) ((Animatable) d).start();
    }

    /**
     * The library's onFinish returns how many milliseconds the layout waits before closing; here
     * it returns nothing.
     */
    @Override
    public void onFinish(RefreshLayout layout, boolean success) {
        Drawable d = progressView.getDrawable();
        if (d instanceof Animatable) ((Animatable) d).stop();
        progressView.setVisibility(GONE);
    }
}

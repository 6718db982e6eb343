// Stand-in for the maker's utility library (com.zdkj.utils, shaped like AndroidUtilCode's SnackbarUtils): not
// served; written from its callers. Material's Snackbar is not on the class path, so the bar is a plain view put at
// the bottom of the nearest frame around the given view, with its message and an action; it hides itself after the
// duration (-2 = until dismissed, -1 = short, 0 = long, else milliseconds).
package com.zdkj.utils.util;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class SnackbarUtils {
    private static WeakReference<View> shown;
    private final View parent;
    private CharSequence message = "";
    private int messageColor = Color.WHITE;
    private int duration = -1;
    private CharSequence actionText;
    private int actionColor = Color.WHITE;
    private View.OnClickListener action;

    private SnackbarUtils(View parent) {
        this.parent = parent;
    }

    public static SnackbarUtils with(View view) {
        return new SnackbarUtils(view);
    }

    public SnackbarUtils setMessage(CharSequence msg) {
        message = msg;
        return this;
    }

    public SnackbarUtils setMessageColor(int color) {
        messageColor = color;
        return this;
    }

    public SnackbarUtils setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public SnackbarUtils setAction(CharSequence text, int color, View.OnClickListener listener) {
        actionText = text;
        actionColor = color;
        action = listener;
        return this;
    }

    public View show() {
        dismiss();
        // This stub stops at the nearest FrameLayout above the view, whereas Material's Snackbar
        // climbs further to a CoordinatorLayout or the window's content frame and uses the nearest
        // FrameLayout only as a fallback.
        View v = parent;
        while (v != null && !(v instanceof FrameLayout)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        // This stub returns null when no FrameLayout is found, whereas Material's Snackbar.make
        // throws IllegalArgumentException.
        if (v == null) return null;
        int pad = ConvertUtils.dp2px(12);
        LinearLayout bar = new LinearLayout(parent.getContext());
        bar.setBackgroundColor(0xFF323232);
        bar.setPadding(pad, pad, pad, pad);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView text = new TextView(parent.getContext());
        text.setText(message);
        text.setTextColor(messageColor);
        bar.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (actionText != null) {
            TextView button = new TextView(parent.getContext());
            button.setText(actionText);
            button.setTextColor(actionColor);
            button.setPadding(pad, 0, 0, 0);
            // The listener is set as given, so the bar stays after a click, whereas Material's
            // Snackbar also dismisses itself on an action click.
            button.setOnClickListener(action);
            bar.addView(button);
        }
        ((FrameLayout) v).addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        shown = new WeakReference<View>(bar);
        if (duration != -2) bar.postDelayed(() -> {
            if (shown != null && shown.get() == bar) dismiss();
        }, duration == -1 ? 1500 : duration == 0 ? 2750 : duration);
        return bar;
    }

    public static void dismiss() {
        View bar = shown == null ? null : shown.get();
        if (bar != null && bar.getParent() instanceof ViewGroup) ((ViewGroup) bar.getParent()).removeView(bar);
        shown = null;
    }
}

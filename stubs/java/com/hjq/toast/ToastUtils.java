// Stand-in for hjq ToastUtils 6.x-8.x (com.hjq.toast): not served; written from its callers.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.style.ToastBlackStyle;

/**
 * Shows one Android Toast at a time from any thread. Its view comes from the style (initStyle) or from setView;
 * the text goes into that view's android.R.id.message TextView (or the view itself if it is a TextView).
 */
public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application application;
    private static Toast toast;
    private static View view;
    private static int gravity, xOffset, yOffset;

    private ToastUtils() {
    }

    public static void init(Application app) {
        application = app;
        initStyle(new ToastBlackStyle(app));
    }

    public static void initStyle(ToastBlackStyle style) {
        setView(style.createView());
        setGravity(style.getGravity(), 0, style.getYOffset());
    }

    /** A new view needs a new Toast: the old one is cancelled. */
    public static void setView(View v) {
        cancel();
        view = v;
        toast = null;
    }

    public static void setGravity(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
        if (toast != null) toast.setGravity(g, x, y);
    }

    public static void show(int id) {
        try {
            show(application.getResources().getText(id));
        } catch (android.content.res.Resources.NotFoundException e) {
            show(String.valueOf(id));
        }
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }

    public static void show(final CharSequence text) {
        if (application == null) throw new IllegalStateException("ToastUtils.init(application) was not called");
        if (text == null || text.length() == 0) return;
        HANDLER.post(() -> {
            if (toast == null) {
                toast = new Toast(application);
                toast.setView(view);
                toast.setGravity(gravity, xOffset, yOffset);
            }
            TextView message = view.findViewById(android.R.id.message);
            if (message != null) {
                message.setText(text);
                toast.setText(text);
            } else if (view instanceof TextView) {
                ((TextView) view).setText(text);
            }
            toast.setDuration(text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            toast.show();
        });
    }

    public static void cancel() {
        final Toast shown = toast;
        if (shown != null) HANDLER.post(shown::cancel);
    }
}

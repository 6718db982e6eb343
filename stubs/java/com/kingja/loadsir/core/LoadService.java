// Stand-in for LoadSir 1.3 (com.kingja.loadsir): not served; written from its callers.
package com.kingja.loadsir.core;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Takes the registered view's place in its parent inside a frame and shows in that frame either the view itself
 * (showSuccess) or one of the registered state pages (showCallback).
 */
public class LoadService {
    private final FrameLayout loadLayout;
    private final View successView;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();

    LoadService(LoadSir loadSir, View target, Callback.OnReloadListener listener) {
        successView = target;
        onReloadListener = listener;
        loadLayout = new FrameLayout(target.getContext());
        ViewGroup parent = (ViewGroup) target.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, params);
        }
        try {
            for (Class<? extends Callback> c : loadSir.callbacks) {
                callbacks.put(c, c.getDeclaredConstructor().newInstance());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (loadSir.defaultCallback != null) {
            showCallback(loadSir.defaultCallback);
        } else {
            showSuccess();
        }
    }

    public void showSuccess() {
        show(successView);
    }

    public void showCallback(Class<? extends Callback> callback) {
        show(callback(callback).getRootView(successView.getContext(), onReloadListener));
    }

    /** Hands the state page's view to the transport at once, e.g. to wire its own retry button. */
    public LoadService setCallBack(Class<? extends Callback> callback, Transport transport) {
        transport.order(successView.getContext(), callback(callback).getRootView(successView.getContext(), onReloadListener));
        return this;
    }

    private Callback callback(Class<? extends Callback> c) {
        Callback callback = callbacks.get(c);
        if (callback == null) throw new IllegalArgumentException(c.getSimpleName() + " was not added to LoadSir");
        return callback;
    }

    private void show(final View view) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            loadLayout.post(() -> show(view));
            return;
        }
        if (loadLayout.getChildCount() == 1 && loadLayout.getChildAt(0) == view) return;
        loadLayout.removeAllViews();
        loadLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}

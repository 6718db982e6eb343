package com.dravibex.driver.module.main;

import android.view.View;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.Map;

/** Which LoadSir state page a screen part shows in place of its content. */
public final class PageState {
    private PageState() {
    }

    /** The simple name of the state page shown by the owner's loadService, or null while the content shows. */
    public static String of(Object owner) {
        Object service = DriverJobBase.field(owner, "loadService");
        FrameLayout frame = DriverJobBase.field(service, "loadLayout");
        View shown = frame.getChildAt(0);
        Map<Class<?>, Callback> pages = DriverJobBase.field(service, "callbacks");
        for (Map.Entry<Class<?>, Callback> page : pages.entrySet()) {
            if (DriverJobBase.field(page.getValue(), "rootView") == shown) return page.getKey().getSimpleName();
        }
        return null;
    }
}

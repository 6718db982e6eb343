// Stand-in for PhotoPicker 0.9.1x (me.iwf.photopicker): not served; written from its callers.
package me.iwf.photopicker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/** AndroidLifecycleUtils. */
public class a_2 {
    /** canLoadImage: not into an activity that is finishing or gone. */
    public static boolean a(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || !(((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}

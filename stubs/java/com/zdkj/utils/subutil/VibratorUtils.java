// Stand-in for the maker's utility library (com.zdkj.utils.subutil): not served; written from its callers.
package com.zdkj.utils.subutil;

import android.content.Context;
import android.os.Vibrator;

public final class VibratorUtils {
    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(milliseconds);
    }

    /** cancel (the name is the callers') */
    public static void virateCancle(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.cancel();
    }
}

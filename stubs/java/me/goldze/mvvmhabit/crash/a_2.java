// Stand-in for MVVMHabit (me.goldze.mvvmhabit) crash.CaocConfig and its Builder, under the shrunk names a_2 / a_3:
// not served; written from its callers. On an uncaught exception it logs it and, when enabled and not too soon
// after the last crash, restarts the app at the restart activity (not when the app crashed in the background and the
// mode is silent), then hands the exception on to the handler that was there before.
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class a_2 {
    int backgroundMode;
    boolean enabled = true;
    boolean showErrorDetails = true;
    boolean showRestartButton = true;
    boolean trackActivities;
    int minTimeBetweenCrashesMs = 3000;
    Integer errorDrawable;
    Class<? extends Activity> restartActivity;
    private static long lastCrash;

    public static class a_3 {
        private final a_2 config = new a_2();

        /** create */
        public static a_3 a() {
            return new a_3();
        }

        /** backgroundMode: 0 silent, 1 show the restart screen, 2 crash */
        public a_3 a(int backgroundMode) {
            config.backgroundMode = backgroundMode;
            return this;
        }

        /** enabled */
        public a_3 a(boolean enabled) {
            config.enabled = enabled;
            return this;
        }

        /** showErrorDetails */
        public a_3 b(boolean show) {
            config.showErrorDetails = show;
            return this;
        }

        /** showRestartButton */
        public a_3 c(boolean show) {
            config.showRestartButton = show;
            return this;
        }

        /** trackActivities */
        public a_3 d(boolean track) {
            config.trackActivities = track;
            return this;
        }

        /** minTimeBetweenCrashesMs */
        public a_3 b(int ms) {
            config.minTimeBetweenCrashesMs = ms;
            return this;
        }

        /** errorDrawable */
        public a_3 a(Integer drawable) {
            config.errorDrawable = drawable;
            return this;
        }

        /** restartActivity */
        public a_3 a(Class<? extends Activity> activity) {
            config.restartActivity = activity;
            return this;
        }

        /** apply */
        public void b() {
            final a_2 c = config;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                Log.e("CustomActivityOnCrash", "App has crashed", e);
                Context context = me.goldze.mvvmhabit.c.b_2.getContext();
                ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(info);
                boolean background = info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                long now = System.currentTimeMillis();
                if (c.enabled && c.restartActivity != null && context != null && now - lastCrash >= c.minTimeBetweenCrashesMs
                        && !(background && c.backgroundMode == 0)) {
                    lastCrash = now;
                    context.startActivity(new Intent(context, c.restartActivity)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
                if (previous != null) previous.uncaughtException(thread, e);
            });
        }
    }
}

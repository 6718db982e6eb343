// Stand-in for Bugly (com.tencent.bugly.crashreport.CrashReport): served on Central (com.tencent.bugly:crashreport),
// but its start-up loads a native library and reports to Bugly's server. Keeps the crash-reporting part that needs
// neither: an uncaught exception is written to the log under the app id, then handed to the handler before it.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    public static void initCrashReport(Context context, final String appId, boolean isDebug) {
        final Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("CrashReport", "crash in " + thread.getName() + " (app " + appId + ")", e);
            if (next != null) {
                next.uncaughtException(thread, e);
            }
        });
    }
}

// Stand-in for the maker's utility library (com.zdkj.utils, shaped like AndroidUtilCode): not served; written from
// its callers. Logs its arguments, joined, under the calling class's name; the switch turns it off.
package com.zdkj.utils.util;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {
    private static final Config CONFIG = new Config();

    public static final class Config {
        boolean on = true;

        public Config setLogSwitch(boolean on) {
            this.on = on;
            return this;
        }
    }

    public static Config getConfig() {
        return CONFIG;
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    private static void log(int priority, Object... contents) {
        if (!CONFIG.on) return;
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String tag = caller.getClassName().substring(caller.getClassName().lastIndexOf('.') + 1);
        StringBuilder sb = new StringBuilder();
        for (Object o : contents == null ? new Object[]{null} : contents) {
            if (sb.length() > 0) sb.append(' ');
            String text = Arrays.deepToString(new Object[]{o});
            sb.append(text, 1, text.length() - 1);
        }
        Log.println(priority, tag, sb.length() == 0 ? "null" : sb.toString());
    }
}

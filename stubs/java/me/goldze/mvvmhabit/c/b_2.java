// Stand-in for MVVMHabit (me.goldze.mvvmhabit) utils.Utils, under its shrunk name c.b_2: not served; written from
// its callers (init with the application; the crash handler reads it back).
package me.goldze.mvvmhabit.c;

import android.content.Context;

public final class b_2 {
    private static Context context;

    /** init */
    public static void a(Context context) {
        b_2.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}

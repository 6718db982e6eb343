// Stand-in for MVVMHabit (me.goldze.mvvmhabit) base.AppManager, under its shrunk name a_2: not served; written
// from its callers (the application adds each activity when created and removes it when destroyed).
package me.goldze.mvvmhabit.base;

import android.app.Activity;

import java.util.Stack;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private final Stack<Activity> activities = new Stack<>();

    /** getAppManager */
    public static a_2 a() {
        return INSTANCE;
    }

    /** addActivity */
    public void a(Activity activity) {
        activities.add(activity);
    }

    /** removeActivity */
    public void b(Activity activity) {
        activities.remove(activity);
    }
}

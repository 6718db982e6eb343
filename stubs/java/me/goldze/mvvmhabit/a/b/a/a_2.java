// Stand-in for MVVMHabit (me.goldze.mvvmhabit) binding.viewadapter.view.ViewAdapter, under its shrunk name
// a.b.a.a_2: not served; written from its callers (the generated bindings).
package me.goldze.mvvmhabit.a.b.a;

import android.os.SystemClock;
import android.view.View;

import me.goldze.mvvmhabit.a.a.b_2;

public class a_2 {
    /** onClickCommand: a click runs the command; throttled, a click within a second of the last is dropped */
    public static void a(View view, final b_2 clickCommand, final boolean isThrottleFirst) {
        view.setOnClickListener(new View.OnClickListener() {
            private long last;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && last != 0 && now - last < 1000) return;
                last = now;
                if (clickCommand != null) clickCommand.execute();
            }
        });
    }
}

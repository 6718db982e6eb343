/*
 * Subclasses implement onDebouncedClick; onClick is final, so the time check cannot be skipped.
 */
package com.dravibex.driver.util;

import android.os.SystemClock;
import android.view.View;

/**
 * 点击监听：距上次生效的点击不足 1 秒的点击被忽略。
 */
public abstract class DebouncedClickListener implements View.OnClickListener {
    private static final long INTERVAL = 1000L;
    /**
     * Updated only by accepted clicks: with taps every 600 ms, the taps at 0 and 1200 run and the
     * one at 600 is dropped. The value is kept per instance, so views sharing one listener share
     * the window.
     */
    private long lastClick;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < INTERVAL) {
            return;
        }
        lastClick = now;
        onDebouncedClick();
    }

    protected abstract void onDebouncedClick();
}

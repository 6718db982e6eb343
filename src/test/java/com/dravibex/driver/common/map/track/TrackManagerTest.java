package com.dravibex.driver.common.map.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The driver's track: the terminal is found or added, the service starts, gathering follows; stopping clears both. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackManagerTest {

    @Test
    public void startTrackAddsTheTerminalOnceAndGathers() {
        final List<String> heard = new ArrayList<>();
        TrackLifecycleAdapter listener = new TrackLifecycleAdapter() {
            @Override
            public void c(int status, String msg) {
                heard.add("start " + status);
            }

            @Override
            public void b(int status, String msg) {
                heard.add("gather " + status);
            }
        };
        TrackCallbackAdapter failed = new TrackCallbackAdapter() {
        };
        TrackManager manager = TrackManager.getInstance(RuntimeEnvironment.getApplication());

        manager.startTrack("driver_13800000001", failed, failed, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.toString(), heard.contains("start 2005") || heard.contains("start 2006"));
        assertTrue(heard.toString(), heard.contains("gather 2010"));
        assertTrue(manager.isGatherRunning());

        // the terminal now exists: a second start finds it and reports the running service and gathering
        heard.clear();
        manager.startTrack("driver_13800000001", failed, failed, listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[start 2007, gather 2009]", heard.toString());

        manager.release();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isGatherRunning());
    }
}

/*
 * Counts analytics events: each call adds one to a tally kept on the device under the event id,
 * then writes one log line.
 */
package com.dravibex.driver.common.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * 埋点：每个事件记一次日志，并在本机按事件名累计次数(SharedPreferences "analytics_events")
 */
public class AnalyticsHelper {

    public static void trackEvent(Context context, String eventId) {
        SharedPreferences sp = context.getSharedPreferences("analytics_events", Context.MODE_PRIVATE);
        // A missing key reads as 0, so the first event for an id stores 1; apply updates memory at
        // once and writes to disk in the background.
        sp.edit().putInt(eventId, sp.getInt(eventId, 0) + 1).apply();
        Log.i("AnalyticsHelper", "event: " + eventId);
    }
}

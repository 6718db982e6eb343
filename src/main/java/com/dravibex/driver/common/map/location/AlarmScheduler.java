/*
 * Schedules a single wake-up alarm 15 seconds ahead on the time-since-boot clock that broadcasts
 * to LocationAlarmReceiver. The receiver calls scheduleAlarm again on every delivery, so the
 * 15-second chain continues once started. Every call builds the same request-code-0 PendingIntent,
 * so a new alarm replaces any pending one instead of adding a second.
 */
package com.dravibex.driver.common.map.location;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.dravibex.driver.app.AppApplication;

public class AlarmScheduler {
    /**
     * Looked up once per instance from the application context, so it does not depend on the
     * Context later passed to scheduleAlarm.
     */
    private AlarmManager alarmManager;

    public AlarmScheduler() {
        alarmManager = (AlarmManager) AppApplication.getInstance().getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * The delay is added to elapsedRealtime, so wall-clock changes do not move the firing time.
     */
    public void scheduleAlarm(Context context) {
        long alarmInterval = 15000;  // 15秒
        PendingIntent alarmIntent = createAlarmIntent(context);
        setAlarm(alarmIntent, alarmInterval);
    }

    private PendingIntent createAlarmIntent(Context context) {
        Intent intent = new Intent(context, LocationAlarmReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT yields one shared PendingIntent; AlarmManager
        // treats alarms with a matching PendingIntent as the same alarm.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void setAlarm(PendingIntent alarmIntent, long alarmInterval) {
        // API 23+ can fire while idle; API 19–22 use setExact. Below API 19 no alarm is
        // set, so the chain stops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // ELAPSED_REALTIME_WAKEUP counts time since boot, including sleep, and wakes the
            // device when it fires.
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + alarmInterval,
                    alarmIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + alarmInterval,
                    alarmIntent);
        }
    }
}

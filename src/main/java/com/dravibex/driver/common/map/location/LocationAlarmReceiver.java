/*
 * Each alarm delivery arms the next alarm 15 seconds ahead and then sends a start command to
 * LocationService.
 */
package com.dravibex.driver.common.map.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocationAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Re-arming comes first, so the chain keeps going even if starting the service throws.
        new AlarmScheduler().scheduleAlarm(context);
        context.startService(new Intent(context, LocationService.class));
    }
}

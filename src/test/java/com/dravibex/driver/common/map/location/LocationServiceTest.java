/*
 * Each test starts LocationService or the main screen through Robolectric and checks what is left
 * behind: notification 2001, the position LocationHelper holds after fix and settle, the settings
 * screen opened when permission is denied, and the one scheduled alarm. The first test depends on
 * the order start, fix, destroy, fix. A position sent after destroy must not reach LocationHelper.
 */
package com.dravibex.driver.common.map.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;

import com.dravibex.driver.DeviceTestBase;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.dravibex.driver.module.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

/** The background service keeps LocationHelper's fix; the 15 s alarm the main screen arms restarts it and re-arms. */
public class LocationServiceTest extends DeviceTestBase {

    /**
     * Used before and after destroy to look up notification 2001.
     */
    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void serviceFixesReachLocationHelperWhileItRuns() {
        // startCommand(0, 1) delivers one start with no flags and start id 1; the notification is
        // checked straight after it.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        assertNotNull(shadowOf(notifications()).getNotification(2001));
        fix(23.6500, 116.6300);
        settle();
        assertEquals(23.65, LocationHelper.getInstance().getLocation().getLatitude(), 1e-6);
        assertEquals(116.63, LocationHelper.getInstance().getLocation().getLongitude(), 1e-6);

        // After destroy, the notification must be gone. A fix at another place must leave the
        // latitude at 23.65, which shows the helper gets fixes only while the service runs.
        service.destroy();
        assertNull(shadowOf(notifications()).getNotification(2001));
        fix(23.5440, 116.5780);
        settle();
        assertEquals(23.65, LocationHelper.getInstance().getLocation().getLatitude(), 1e-6);
    }

    @Test
    public void withoutLocationPermissionTheAppSettingsOpen() {
        // With both location permissions denied, the next started activity must be the app's own
        // details page, whose data string is "package:" followed by the package name.
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildService(LocationService.class).create().startCommand(0, 1);
        Intent settings = nextScreen();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app().getPackageName(), settings.getDataString());
    }

    @Test
    public void mainScreenArmsTheAlarmThatRestartsTheServiceAndRearms() throws Exception {
        // Read before the main screen is created, so the trigger can be checked as created + 15000
        // with 100 ms allowed for the time setup takes.
        long created = SystemClock.elapsedRealtime();
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarm.getType());
        assertEquals(created + 15000, alarm.getTriggerAtMs(), 100);

        // Firing must start LocationService and leave exactly one alarm. That alarm must be a
        // different object from the fired one, which shows the alarm was armed again rather than
        // left in place.
        alarms.fireAlarm(alarm);
        settle();
        assertEquals(LocationService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertTrue(alarms.peekNextScheduledAlarm() != alarm);
    }
}

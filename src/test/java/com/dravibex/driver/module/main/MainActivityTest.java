/*
 * Exercises the main screen against the server's record of the driver, read through me().
 * openMain() logs the driver in and starts the screen. goOnlineAt() taps go-online and then
 * supplies a GPS fix. Checks read the screen's button and status views, the server's online flag
 * and track, and app().ismIsOnline() for the app-wide state. Location-provider and connectivity
 * broadcasts are sent by hand to drive the screen's receivers, and a Robolectric controller steps
 * the screen through pause and destroy.
 */
package com.dravibex.driver.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.dravibex.driver.databinding.MainBinding;
import com.dravibex.driver.module.order.AcceptOrderModeActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The main screen takes the driver online and offline, shows it, uploads the position while online, and follows the network and location settings. */
public class MainActivityTest extends DriverJobBase {

    /**
     * Set by openMain(), which each test calls first.
     */
    private MainActivity main;
    private MainBinding views;

    private void openMain() {
        driverLogsIn();
        main = start(MainActivity.class, null);
        views = views(main);
    }

    private void goOnlineAt(double lat, double lon) {
        // The click is settled before the fix arrives, so the screen's reaction to the tap runs
        // before any position is available.
        views.goOnlineButton.performClick();
        settle();
        fix(lat, lon);
        settle();
    }

    /**
     * Latitude of the newest point in the server's track, or 0 when there is no track yet, so a
     * wait for 23.67 cannot match before the first upload.
     */
    private static double lastTrackLat() {
        com.google.gson.JsonArray track = me().getAsJsonArray("track");
        return track == null ? 0 : track.get(track.size() - 1).getAsJsonObject().get("lat").getAsDouble();
    }

    private static boolean online() {
        // A missing online property counts as offline.
        JsonElement e = me().get("online");
        return e != null && e.getAsBoolean();
    }

    @Test
    public void goOnlineThenPositionIsUploadedUntilOffline() {
        openMain();
        goOnlineAt(23.6600, 116.6300);
        idleUntil(MainActivityTest::online);
        settle();
        assertEquals("听单中", views.goOnlineButton.getText().toString());
        assertFalse(views.goOnlineButton.isEnabled());
        assertEquals(View.VISIBLE, views.onlineStatusView.getVisibility());
        assertTrue(app().ismIsOnline());
        // The first position reported is the fix given when going online: 23.66.
        assertEquals(23.66, me().getAsJsonObject("location").get("lat").getAsDouble(), 1e-6);

        // each 5 s tick uploads the last fix (first the device's, where the driver went online) and asks for a new one
        wait(5500);
        fix(23.6700, 116.6400);
        // The wait ends once the newest track point is the second fix, 23.67 within 1e-6, while
        // the first point must still be 23.66.
        idleUntil(() -> Math.abs(lastTrackLat() - 23.67) < 1e-6);
        assertEquals(23.66, me().getAsJsonArray("track").get(0).getAsJsonObject().get("lat").getAsDouble(), 1e-6);

        views.goOfflineButton.performClick();
        idleUntil(() -> !online());
        settle();
        assertEquals("出车", views.goOnlineButton.getText().toString());
        assertTrue(views.goOnlineButton.isEnabled());
        assertFalse(app().ismIsOnline());
        // the fix the last tick asked for comes late: it neither takes the driver online again nor is uploaded
        int points = me().getAsJsonArray("track").size();
        fix(23.6800, 116.6500);
        // Waits 5.5 s, longer than one tick, so a tick that would upload the late fix has had time
        // to run.
        wait(5500);
        assertFalse(online());
        assertEquals(points, me().getAsJsonArray("track").size());
    }

    @Test
    public void serverRefusalKeepsTheDriverOffline() {
        openMain();
        // Every registration type gets status 2 before going online; the request is then refused
        // with a toast, and both screen and app stay offline.
        for (JsonElement t : me().getAsJsonArray("typeList")) t.getAsJsonObject().addProperty("status", 2);
        goOnlineAt(23.6600, 116.6300);
        idleUntil(() -> "司机未通过审核".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(online());
        assertEquals("出车", views.goOnlineButton.getText().toString());
        assertFalse(app().ismIsOnline());
    }

    @Test
    public void goingOfflineIsRefusedDuringATrip() {
        openMain();
        goOnlineAt(23.6600, 116.6300);
        idleUntil(MainActivityTest::online);
        // Order 30101 is assigned to this driver with status 21, which makes the offline request
        // come back refused.
        order(30101).addProperty("driverId", 10001);
        order(30101).addProperty("status", 21);
        views.goOfflineButton.performClick();
        idleUntil(() -> "订单进行中，无法收车".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(online());
        assertEquals("听单中", views.goOnlineButton.getText().toString());
    }

    @Test
    public void serverOnlineStateIsShownOnStart() {
        // The server holds the driver online before the screen starts, so the screen must take
        // that state from the server without any tap.
        me().addProperty("online", true);
        me().addProperty("onlineSince", System.currentTimeMillis());
        openMain();
        assertEquals("听单中", views.goOnlineButton.getText().toString());
        assertTrue(app().ismIsOnline());
        views.onlineStatusView.performClick();
        // Tapping the online status view opens the order-taking mode screen; next() asserts its
        // class.
        next(AcceptOrderModeActivity.class);
    }

    @Test
    public void locationOffAsksForTheSettingsInsteadOfGoingOnline() {
        openMain();
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Both the GPS and network providers are off, so no location source remains, and the
        // change is announced to the screen's receiver by broadcast.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        settle();
        // the receiver asks at once
        assertEquals("定位服务未开启，请打开定位服务", dialogMessage());
        ((TextView) field(ShadowDialog.getLatestDialog(), "leftButton")).performClick();
        // The left button closed the dialog without opening settings; a later go-online tap must
        // ask again.
        assertNull(dialogMessage());

        views.goOnlineButton.performClick();
        settle();
        assertEquals("定位服务未开启，请打开定位服务", dialogMessage());
        assertEquals("去设置", confirmDialog());
        // Confirm starts the system location settings, identified by action, and the driver
        // remains offline.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextScreen().getAction());
        assertFalse(online());
    }

    /** The connectivity receiver hides the bottom bar and tells the pages when the network goes and comes. */
    @Test
    public void networkLossAndReturn() {
        openMain();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm.getActiveNetworkInfo();
        // A disconnected Wi-Fi network replaces the active one, which is kept in active so it can
        // be restored afterwards.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertEquals(View.GONE, views.statusLayout.getVisibility());
        assertEquals(View.GONE, views.onlineStatusView.getVisibility());
        // PageState.of reads which LoadSir page a fragment shows; both pages switch to
        // NoNetworkCallback.
        assertEquals("NoNetworkCallback", PageState.of(fragment(main, com.dravibex.driver.module.main.frag.MainFragment.class)));
        assertEquals("NoNetworkCallback", PageState.of(fragment(main, com.dravibex.driver.module.main.frag.MyFragment.class)));

        shadowOf(cm).setActiveNetworkInfo(active);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle();
        assertEquals(View.VISIBLE, views.statusLayout.getVisibility());
        // Null means the home page shows its content again.
        assertNull(PageState.of(fragment(main, com.dravibex.driver.module.main.frag.MainFragment.class)));
    }

    @Test
    public void screenStaysOnWhileTheMainScreenShows() {
        driverLogsIn();
        // Built with a controller rather than start() so the test can pause, stop and destroy the
        // screen itself.
        org.robolectric.android.controller.ActivityController<MainActivity> screen =
                org.robolectric.Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // The latest wake lock is taken as the screen's; it must be held while the screen shows
        // and released on destroy.
        android.os.PowerManager.WakeLock lock = org.robolectric.shadows.ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        int keepOn = android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        assertTrue((screen.get().getWindow().getAttributes().flags & keepOn) != 0);
        screen.pause();
        // Pausing clears FLAG_KEEP_SCREEN_ON from the window.
        assertEquals(0, screen.get().getWindow().getAttributes().flags & keepOn);
        screen.stop().destroy();
        assertFalse(lock.isHeld());
        // leaving the main screen stops the pushes (put back on for the tests that follow)
        assertTrue(cn.jpush.android.api.JPushInterface.isPushStopped(app()));
        cn.jpush.android.api.JPushInterface.resumePush(app());
        com.igexin.sdk.PushManager.getInstance().turnOnPush(app());
    }

    @Test
    public void backTwiceWithinThreeSecondsLeaves() {
        openMain();
        main.onBackPressed();
        settle();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // The second press comes straight after the first, well inside three seconds, so the
        // screen finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}

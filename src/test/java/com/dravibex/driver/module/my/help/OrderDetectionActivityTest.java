/*
 * Drives the order-detection screen and reads the result of each check: network, location
 * permission and server. detect starts the screen and waits until the retry button shows and the
 * server row has left "检测中", which marks the end of a run. Each test changes one input: an account
 * that is not online, an account that has uploaded its push id, no active network, or a refused
 * location permission. detectWithLocationRefused refuses the permission in the request screen the
 * library opens. A failure shows the failure layout. A denied location keeps that layout even when
 * the server check passes.
 */
package com.dravibex.driver.module.my.help;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.dravibex.driver.databinding.DetectionBindingBase;
import com.dravibex.driver.module.my.MyScreens;
import com.dravibex.driver.module.push.PushManager2;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The "cannot receive orders" self-check: network, location permission, then the server's checkDriverStatus. */
public class OrderDetectionActivityTest extends MyScreens {

    private static DetectionBindingBase detect() {
        DetectionBindingBase b = field(start(OrderDetectionActivity.class, null), "binding");
        // Waiting on both the retry button and the server row makes the assertions run after the
        // whole check and not between its steps.
        idleUntil(() -> b.retryButton.getVisibility() == View.VISIBLE && !"检测中".equals(value(b.serverStatusView)));
        return b;
    }

    @Test
    public void offlineDriverIsToldToGoOnline() {
        signIn(PHONE, PASSWORD);
        DetectionBindingBase b = detect();
        assertEquals("正常", value(b.networkStatusView));
        assertEquals("正常", value(b.locationStatusView));
        assertEquals("异常", value(b.serverStatusView));
        assertEquals(View.VISIBLE, b.failureLayout.getVisibility());
        assertEquals("未处于上线接单状态,出车后才能收听订单播报", b.tipText.getText().toString());
    }

    @Test
    public void onlineDriverWithPushChannelPasses() {
        signIn("13800000003", "111111");
        PushManager2.getInstance().uploadPushId(); // as the push services do once registered
        // The push-id upload is settled before the screen starts, so the server check runs after
        // it.
        settle();
        DetectionBindingBase b = detect();
        assertEquals("正常", value(b.serverStatusView));
        assertEquals(View.VISIBLE, b.successLayout.getVisibility());
        assertEquals(View.GONE, b.failureLayout.getVisibility());
    }

    @Test
    public void noNetworkFailsAtOnceAndRetryRunsAgain() {
        signIn(PHONE, PASSWORD);
        // The active network is kept before it is cleared, so the same test can put it back later.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo network = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        DetectionBindingBase b = field(start(OrderDetectionActivity.class, null), "binding");
        // With no network the test waits on the network row alone instead of calling detect.
        idleUntil(() -> "异常".equals(value(b.networkStatusView)));
        assertEquals(View.VISIBLE, b.failureLayout.getVisibility());
        assertEquals("无法连接到网络,请检查您的4G/3G/WiFi网络连接是否正常。", b.tipText.getText().toString());

        // The network is restored first. The wait then lets the failed run end, with the server
        // row marked "异常" and retry visible, before retry is clicked.
        shadowOf(cm).setActiveNetworkInfo(network);
        idleUntil(() -> b.retryButton.getVisibility() == View.VISIBLE && "异常".equals(value(b.serverStatusView)));
        b.retryButton.performClick();
        // Right after the click the network row is back to "检测中", which shows that retry starts
        // the check again from the network step.
        assertEquals("检测中", value(b.networkStatusView));
        idleUntil(() -> "正常".equals(value(b.networkStatusView)) && b.retryButton.getVisibility() == View.VISIBLE);
    }

    /** Runs the check with the location permission denied: the permission library asks in its own screen, the user refuses. */
    private static DetectionBindingBase detectWithLocationRefused() {
        // Both fine and coarse location are denied, so neither one can stand in for the other.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        DetectionBindingBase b = field(start(OrderDetectionActivity.class, null), "binding");
        // The first next screen is the one the permission library opens to ask. The asked
        // permissions and the request code come from its last request.
        Activity ask = open(nextScreen());
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        // The array of PERMISSION_DENIED values has the same length as the request, so every asked
        // permission is refused. Two asked permissions give two refusals.
        int[] refused = new int[asked.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        ask.onRequestPermissionsResult(shadowOf(ask).getLastRequestedPermission().requestCode, asked, refused);
        // Only the server row is awaited, because that is the last step to leave "检测中".
        idleUntil(() -> !"检测中".equals(value(b.serverStatusView)));
        return b;
    }

    @Test
    public void deniedLocationIsShownAndTheServerStillChecked() {
        signIn(PHONE, PASSWORD);
        DetectionBindingBase b = detectWithLocationRefused();
        assertEquals("异常", value(b.locationStatusView));
        assertEquals(View.VISIBLE, b.failureLayout.getVisibility());
    }

    @Test
    public void aServerThatPassesLeavesTheDeniedLocationAFailure() {
        signIn("13800000003", "111111");
        PushManager2.getInstance().uploadPushId();
        settle();
        DetectionBindingBase b = detectWithLocationRefused();
        assertEquals("正常", value(b.serverStatusView));
        // The server passes here, yet the failure layout stays and the success layout is hidden.
        assertEquals(View.VISIBLE, b.failureLayout.getVisibility());
        assertEquals(View.GONE, b.successLayout.getVisibility());
    }
}

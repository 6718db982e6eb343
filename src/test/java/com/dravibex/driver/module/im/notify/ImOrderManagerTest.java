/*
 * Drives the IM order manager through login, init and status sends. Each command the IM client
 * sent is read back from JMessageClient's list of sent commands. All checks run in order on one
 * singleton manager: a first init sends at once, and a repeated init with the same values sends
 * nothing. Then the cancelled and forced flags, set in turn, replace the status that goes out.
 */
package com.dravibex.driver.module.im.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.zhengdiankeji.cydjsj.im.client.ImClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import cn.jpush.im.android.api.JMessageClient;

/** The trip's status goes to the passenger as an IM command; cancelled and forced orders override it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImOrderManagerTest {

    /**
     * Idles the main looper first so sends posted to it are recorded. An empty list gives "", so
     * the startsWith and contains checks then fail and print that value.
     */
    private static String last() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> sent = JMessageClient.getSentCommands();
        return sent.isEmpty() ? "" : sent.get(sent.size() - 1);
    }

    @Test
    public void statusCommandsFollowTheOrderRules() {
        ImClient.getInstance().init(RuntimeEnvironment.getApplication());
        ImClient.getInstance().login("13800000001", (code, msg) -> { });
        // Runs whatever the login posted to the main looper before the manager is used.
        shadowOf(Looper.getMainLooper()).idle();
        ImOrderManager manager = ImOrderManager.getInstance();

        // a new order in a resendable status goes out at once, to "user" + the phone from its fourth digit
        manager.init("13800000001", "9001", 11, "13912345678", "memberKey");
        // With passenger phone 13912345678, the digits from index 3 give 12345678, so the
        // recipient is user12345678; the prefix before the arrow is the logged-in account.
        String first = last();
        assertTrue(first, first.startsWith("13800000001->user12345678@memberKey: "));
        assertTrue(first, first.contains("\"status\":11") && first.contains("\"orderId\":\"9001\""));

        // the same account again sends nothing
        int count = JMessageClient.getSentCommands().size();
        // Counts are compared rather than the last command, because last() would still return the
        // first init's command and prove nothing.
        manager.init("13800000001", "9001", 11, "13912345678", "memberKey");
        assertEquals(count, JMessageClient.getSentCommands().size());

        manager.sendOrderStatus(51, 32.5, "9001", 23.66, 116.64, 90, 0);
        assertTrue(last(), last().contains("\"status\":51") && last().contains("\"amount\":32.5"));

        // From here on the status passed in is 51 each time; only the flags change what is sent.
        manager.setCanceled(true);
        manager.sendOrderStatus(51, 0, "9001", 23.66, 116.64, 90, 0);
        assertTrue(last(), last().contains("\"status\":97"));

        manager.setForced(true);
        manager.sendOrderStatus(51, 0, "9001", 23.66, 116.64, 90, 0);
        assertTrue(last(), last().contains("\"status\":81"));
    }
}

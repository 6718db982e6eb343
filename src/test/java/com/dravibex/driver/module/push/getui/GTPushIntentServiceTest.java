/*
 * Checks both Getui paths. After login and LaunchActivity, the driver's server record, read
 * through ServerPeek, must hold the Getui client id stored under KEY_GTPUSH_CLIENT_ID as gtPushId,
 * next to the JPush registration id. A type-1 payload delivered as UTF-8 bytes to a registered
 * GTPushIntentService must open TakeOrderActivity in a new task, leave a feedback and produce one
 * server receipt.
 */
package com.dravibex.driver.module.push.getui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravibex.driver.DeviceTestBase;
import com.dravibex.driver.data.entity.PushBean;
import com.dravibex.driver.module.guide.LaunchActivity;
import com.dravibex.driver.module.order.TakeOrderActivity;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;
import com.zdkj.utils.PreferenceHelper;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

import backend.ServerPeek;
import cn.jpush.android.api.JPushInterface;

/** The Getui client id reaches the server with the JPush id; a Getui payload reaches PushHandler. */
public class GTPushIntentServiceTest extends DeviceTestBase {

    @Test
    public void clientIdIsUploadedWithTheJPushId() {
        loginAs(PHONE, PASSWORD);
        start(LaunchActivity.class, null);
        // Polls until the upload has written a push object onto the driver record.
        idleUntil(() -> ServerPeek.driver(server, PHONE).has("push"));
        JsonObject push = ServerPeek.driver(server, PHONE).getAsJsonObject("push");
        String clientId = PreferenceHelper.getInstance().getString("KEY_GTPUSH_CLIENT_ID");
        assertFalse(clientId.isEmpty());
        assertEquals(clientId, push.get("gtPushId").getAsString());
        assertEquals(JPushInterface.getRegistrationID(app()), push.get("jgPushId").getAsString());
    }

    @Test
    public void newOrderPushOpensTakeOrderWhileTheAppIsInTheBackground() {
        loginAs(PHONE, PASSWORD);
        // Backdated a minute so the push is not held as one arriving right after start.
        app().setAppStartMillis(System.currentTimeMillis() - 60000);
        PushManager.getInstance().registerPushIntentService(app(), GTPushIntentService.class);
        String payload = pushPayload(1);
        assertTrue(PushManager.getInstance().deliverMessage(payload.getBytes(StandardCharsets.UTF_8)));

        Intent take = nextScreen();
        assertEquals(TakeOrderActivity.class.getName(), take.getComponent().getClassName());
        // Android requires this flag when an activity is started from a context that is not an
        // activity, as it is here from the push service.
        assertTrue((take.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        PushBean bean = take.getParcelableExtra("PARM_PUSH_DATA");
        assertEquals("SD30101", bean.getOrderNo());
        // Only the most recent feedback handed to PushManager is checked, by its suffix.
        assertTrue(PushManager.getInstance().getFeedbacks().get(PushManager.getInstance().getFeedbacks().size() - 1).endsWith("/90001"));
        idleUntil(() -> receipts(PHONE, uniquelyId(payload)) == 1);
    }
}

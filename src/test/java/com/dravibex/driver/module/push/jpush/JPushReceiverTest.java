/*
 * Initialising JPush after login must leave the registration id on the driver's server record as
 * jgPushId. The test polls that record until a push object appears, then compares it with
 * JPushInterface.getRegistrationID.
 */
package com.dravibex.driver.module.push.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dravibex.driver.DeviceTestBase;

import org.junit.Test;

import backend.ServerPeek;
import cn.jpush.android.api.JPushInterface;

/** A JPush registration reaches the server as the driver's push id (its messages: PushHandlerTest). */
public class JPushReceiverTest extends DeviceTestBase {

    @Test
    public void registrationIdIsUploaded() {
        loginAs(PHONE, PASSWORD);
        JPushInterface.init(app());
        idleUntil(() -> ServerPeek.driver(server, PHONE).has("push"));
        String id = ServerPeek.driver(server, PHONE).getAsJsonObject("push").get("jgPushId").getAsString();
        assertFalse(id.isEmpty());
        assertEquals(JPushInterface.getRegistrationID(app()), id);
    }
}

/*
 * Simulates a JPush order push and drives the order card it opens. pushOrder copies the order's
 * fields from the server into a push message with a fresh id, pushType 1 and a timeout, and
 * delivers it while MainActivity is open. takeOrder then follows the card screen that was started.
 * The tests check the card's text, the accept tap, the server's status and driver for the order,
 * the next screen with its extras, and entries in the driver's push log. Those entries are type 1
 * after the card shows, 2 after accepting, and 3 on a timeout.
 */
package com.dravibex.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.databinding.TakeOrderBinding;
import com.dravibex.driver.module.main.DriverJobBase;
import com.dravibex.driver.module.main.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

/** An order pushed to the driver is shown with a countdown; accepting it takes it on the server and opens its trip. */
public class TakeOrderActivityTest extends DriverJobBase {

    /**
     * Increments before each push, so every push in the run gets a distinct id.
     */
    private static long pushes = System.currentTimeMillis();

    /** The server pushes an order (type 1) to the driver, who is on the main screen; returns the push's id. */
    private long pushOrder(long orderId, int timeOut) {
        // A push within the first 3 seconds after the app starts is held back by waiting those 3
        // seconds first.
        if (System.currentTimeMillis() - app().getAppStartMillis() < 3000) wait(3000);
        JsonObject o = order(orderId), push = new JsonObject();
        for (String k : new String[]{"orderId", "orderNo", "bigTypeId", "smallTypeId", "batchNo", "startAddress", "startLatitude",
                "startLongitude", "endAddress", "endLatitude", "endLongitude", "departureTime", "estimateAmount"}) {
            // Copies only the keys the server's order has; a missing one is left out of the push.
            if (o.has(k)) push.add(k, o.get(k));
        }
        long id = ++pushes;
        push.addProperty("uniquelyId", id);
        push.addProperty("pushType", 1);
        push.addProperty("isAppointment", o.get("setOutFlag").getAsString());
        push.addProperty("timeOut", timeOut);
        // deliverMessage must report that the message was delivered.
        assertTrue(JPushInterface.deliverMessage(push.toString()));
        settle();
        return id;
    }

    private TakeOrderActivity takeOrder() {
        return follow(next(TakeOrderActivity.class), TakeOrderActivity.class);
    }

    private static boolean logged(long pushId, int type) {
        // A driver with no push log yet has logged nothing.
        if (!me().has("pushLog")) return false;
        for (JsonElement e : me().getAsJsonArray("pushLog")) {
            JsonObject log = e.getAsJsonObject();
            // Both the push id and the type must match the same entry.
            if (log.get("uniquelyId").getAsLong() == pushId && log.get("type").getAsInt() == type) return true;
        }
        return false;
    }

    private void openMain() {
        // Sets the position before login so the main screen starts with a known location.
        knownPosition(23.654, 116.629);
        driverLogsIn();
        start(MainActivity.class, null);
        while (shadowNext() != null) ;
    }

    /**
     * Returns the next started activity's intent, or null when there is none; openMain drains
     * these so that later checks see only the order card.
     */
    private static Intent shadowNext() {
        return org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void acceptingTheOrderOpensItsTrip() {
        openMain();
        long push = pushOrder(30101, 15);
        TakeOrderActivity take = takeOrder();
        TakeOrderBinding card = views(take);
        assertEquals("实时订单", card.tvTime.getText().toString());
        assertTrue(card.tvSecondary.getText().toString().endsWith("秒"));
        // The card's content list fills to two rows once it has loaded.
        idleUntil(() -> card.rvContent.getAdapter().getItemCount() == 2);
        idleUntil(() -> logged(push, 1));

        card.blTopLayout.performClick();
        assertFalse("one tap, one request", card.blTopLayout.isEnabled());
        UnfinishedOrderItemBean trip = next(OrderJourneyActivity.class).getParcelableExtra("PARM_UNFINISHED_ORDER_ITEM_BEAN");
        assertEquals(30101L, trip.getOrderId());
        // Accepting on the server sets the order to status 11 and records driver 10001 as its
        // driver.
        assertEquals(11, order(30101).get("status").getAsInt());
        assertEquals(10001L, order(30101).get("driverId").getAsLong());
        assertTrue(take.isFinishing());
        // The app's current order flag is the accepted order's number.
        assertEquals(order(30101).get("orderNo").getAsString(), app().getCurOrderFlag());
        idleUntil(() -> logged(push, 2));
    }

    @Test
    public void theCountdownRunsOutAndTheOrderStaysOpen() {
        openMain();
        // A 2 second timeout, which the 3.5 second wait below outlasts.
        long push = pushOrder(30101, 2);
        TakeOrderActivity take = takeOrder();
        wait(3500);
        assertTrue(take.isFinishing());
        assertEquals(View.GONE, ((TakeOrderBinding) views(take)).tvSecondary.getVisibility());
        idleUntil(() -> logged(push, 3));
        // Status 1 means the order was never taken.
        assertEquals(1, order(30101).get("status").getAsInt());
    }

    @Test
    public void anOrderTakenMeanwhileShowsTheFailure() {
        openMain();
        long push = pushOrder(30101, 2);
        TakeOrderActivity take = takeOrder();
        // Giving the order to another driver on the server before the tap makes the accept request
        // fail.
        order(30101).addProperty("driverId", 10003);
        TakeOrderBinding card = views(take);
        card.blTopLayout.performClick();
        idleUntil(() -> "抢单失败".equals(card.tvTime.getText().toString()));
        assertEquals("订单不存在", card.tvAddress.getText().toString());
        assertEquals(View.GONE, card.rvContent.getVisibility());
        // the message is read out and the card closes then; the stopped countdown reports no timeout
        wait(3000);
        assertTrue(take.isFinishing());
        assertFalse(logged(push, 3));
    }

    @Test
    public void acceptedBookingsAndCarpoolsGoToTheirScreens() {
        // Adds order 30199 to the server as a copy of 30102 with bigTypeId 2.
        JsonObject booking = order(30102).deepCopy();
        booking.addProperty("orderId", 30199);
        booking.addProperty("orderNo", "SD30199");
        booking.addProperty("bigTypeId", 2);
        orders().add(booking);
        openMain();
        // a booking due in more than half an hour opens its details
        pushOrder(30199, 15);
        TakeOrderBinding card = views(takeOrder());
        assertEquals("预约订单", card.tvTime.getText().toString());
        card.blTopLayout.performClick();
        assertEquals(30199L, next(OrderDetailsActivity.class).getLongExtra("PARM_ORDER_ID", 0));
        // Taking a booking sets status 12 rather than the 11 of an immediate order.
        assertEquals(12, order(30199).get("status").getAsInt());

        // a carpool is taken as its whole batch, and the batch's trip list opens
        pushOrder(30103, 15);
        card = views(takeOrder());
        assertEquals("拼车订单", card.tvTime.getText().toString());
        card.blTopLayout.performClick();
        UnfinishedOrderBean batch = next(OrderJourneyListActivity.class).getParcelableExtra("PARM_UNFINISHEDORDER_BEAN");
        assertEquals("B20001", batch.getBatchNo());
        // 30104 is in the same batch as 30103, so taking 30103 also sets 30104 to status 11.
        assertEquals(11, order(30104).get("status").getAsInt());
    }
}

/*
 * Drives one order's journey screen through slides. After each slide it checks that the server's
 * order has the new status and that the last command sent carries it. launch builds the screen
 * from tripItem and is shared with the navigation test. step is the slide, wait and check unit
 * that the tests chain together. The fix set before a step decides the coordinates its command
 * carries.
 */
package com.dravibex.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.databinding.OrderJourneyBinding;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** One order's trip: each slide moves the server's order one step; the passenger hears each step by IM. */
public class OrderJourneyActivityTest extends TripTestBase {

    static ActivityController<OrderJourneyActivity> launch(long orderId) {
        Bundle b = new Bundle();
        b.putParcelable("PARM_UNFINISHED_ORDER_ITEM_BEAN", tripItem(orderId));
        return launch(OrderJourneyActivity.class, new Intent(app(), OrderJourneyActivity.class).putExtras(b));
    }

    /**
     * The helper waits for the screen's status text first, so the server and command checks run
     * only after the slide's change has shown.
     */
    private static void step(OrderJourneyBinding b, long orderId, int status, String next) {
        slide(b.slideView);
        idleUntil(() -> next.equals(b.statusText.getText().toString()));
        assertEquals(status, order(orderId).getStatus());
        // For example, status 21 must appear as "status":21 in the command text.
        assertTrue(lastCommand(), lastCommand().contains("\"status\":" + status));
    }

    @Test
    public void slidingTakesTheOrderFromPickupToSettlement() {
        loginAs(PHONE, PASSWORD);
        ok(repo().acceptOrder(30101L));
        ActivityController<OrderJourneyActivity> screen = launch(30101);
        OrderJourneyBinding b = binding(screen.get());
        fix(23.6600, 116.6380, 0);
        assertEquals("出发去接乘客", b.statusText.getText().toString());

        step(b, 30101, 21, "到达上车地点");
        // The command reports the fix set before the slide, 23.6600 and 116.6380, written as 23.66
        // and 116.638.
        assertTrue("the passenger sees where the driver is: " + lastCommand(), lastCommand().contains("\"latitude\" :23.66,\"longitude\":116.638"));
        fix(23.6629, 116.6412, 0);
        step(b, 30101, 31, "乘客已上车");

        // the wait at the pickup counts on, and survives leaving the screen
        idleUntil(() -> b.waitingText.getText().toString().endsWith("00:02"));
        screen.pause().stop().destroy();
        screen = launch(30101);
        OrderJourneyBinding again = binding(screen.get());
        String restored = again.waitingText.getText().toString();
        // The prefix is fixed and mm:ss has a fixed width, so string order is time order. Waiting
        // reached 00:02 before the destroy and must be at least 00:03 after it, which shows the
        // count went on rather than restarting.
        assertTrue(restored, restored.compareTo("请耐心等待乘客上车，已等待00:03") >= 0);

        step(again, 30101, 41, "到达目的地");
        idleUntil(() -> "¥39.0".equals(again.costText.getText().toString()));
        for (int i = 1; i <= 5; i++) {
            // Five fixes move the car south-west by 0.0073 and 0.0072 degrees each; at i = 5 it
            // reaches 23.6264, 116.6052, next to the final fix below.
            fix(23.6629 - i * 0.0073, 116.6412 - i * 0.0072, 12);
            settle();
        }
        slide(again.slideView);
        // The fix taken after the slide is the drop point that the finishing command reports.
        fix(23.6260, 116.6050, 0);
        Intent next = nextScreen();
        assertEquals(OrderSettlementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(51, ((UnfinishedOrderItemBean) next.getParcelableExtra("PARM_UNFINISHED_ORDER_ITEM_BEAN")).getStatus());
        assertEquals(51, order(30101).getStatus());
        assertTrue(lastCommand(), lastCommand().contains("\"status\":51") && lastCommand().contains("\"latitude\" :23.626"));
    }

    @Test
    public void aStepTheServerRefusesStopsTheTripAndOpensTheOrder() {
        loginAs(PHONE, PASSWORD);
        ok(repo().pickUpPassengers(30006L));
        OrderJourneyActivity screen = launch(30006).get();
        OrderJourneyBinding b = binding(screen);
        // The order is cancelled on the server after the screen has opened, so the screen still
        // offers the next step and the server refuses it.
        ok(repo().cancelOrder(30006L, "乘客要求取消"));

        slide(b.slideView);
        dialogWith("抱歉，订单已被订单状态已变更，当前状态97不能执行此操作");
        clickInDialog("确定");
        Intent next = nextScreen();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(30006, next.getLongExtra("PARM_ORDER_ID", 0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void timingTheOrderReportsItAsForcedUntilStopped() {
        loginAs("13800000004", "222222");
        OrderJourneyBinding b = binding(launch(30008).get());
        fix(23.640, 116.620, 0);
        b.timingToggle.performClick();
        // Starting the timer sends status 81, and stopping it sends 41 again.
        assertTrue(lastCommand(), lastCommand().contains("\"status\":81"));
        b.timingToggle.performClick();
        assertTrue(lastCommand(), lastCommand().contains("\"status\":41"));
    }
}

package com.dravibex.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravibex.driver.databinding.JourneyNaviBinding;
import com.dravibex.driver.databinding.OrderJourneyBinding;

import org.junit.Test;

/** Navigation from the trip to its next point; arrival where the fixes reach it; the slide confirms it. */
public class JourneyNaviActivityTest extends TripTestBase {

    private static String remaining(JourneyNaviBinding b) {
        return b.tvRemaining.getText().toString();
    }

    @Test
    public void navigatesToThePickupUntilThereAndTheSlideConfirmsArrivalOnce() {
        loginAs(PHONE, PASSWORD);
        ok(repo().acceptOrder(30101L));
        ok(repo().pickUpPassengers(30101L));
        OrderJourneyActivity journey = OrderJourneyActivityTest.launch(30101).get();
        fix(23.6700, 116.6500, 0);
        ((OrderJourneyBinding) binding(journey)).naviButton.performClick();
        Intent intent = nextScreen();
        assertEquals(JourneyNaviActivity.class.getName(), intent.getComponent().getClassName());
        JourneyNaviActivity navi = launch(JourneyNaviActivity.class, parceled(intent)).get();
        JourneyNaviBinding b = binding(navi);
        assertEquals("到达上车地点", b.tvOrderStatus.getText().toString());

        // the pickup, 牌坊街, is at 23.6629,116.6412: what is left shrinks as the car comes closer
        fix(23.6660, 116.6450, 10);
        String far = remaining(b);
        assertTrue(far, far.startsWith("剩余"));
        fix(23.6635, 116.6420, 10);
        assertNotEquals(far, remaining(b));
        assertEquals("目的地", b.tvNextRoad.getText().toString());
        assertEquals("到达", b.tvNextAction.getText().toString());
        String near = remaining(b);
        fix(23.6630, 116.6413, 0);
        fix(23.6700, 116.6500, 10);
        assertEquals("arrived: the navigation has ended", near, remaining(b));

        slide(b.slideContainer);
        idleUntil(() -> order(30101).getStatus() == 31);
        idleUntil(() -> "乘客已上车".equals(b.tvOrderStatus.getText().toString()));

        // a trip screen opened later does not take the arrival again
        OrderJourneyActivityTest.launch(30101);
        settle();
        assertEquals(31, order(30101).getStatus());
    }
}

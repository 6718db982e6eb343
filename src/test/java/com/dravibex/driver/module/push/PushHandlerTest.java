/*
 * Drives push payloads through JPushInterface.deliverMessage and checks what each push type does:
 * a type-1 payload opens TakeOrderActivity once, other types post EventBus events that Screens
 * records, and a push arriving right after app start is held until scheduler time passes. A
 * payload counts as handled when the server holds one receipt for its uniquely id. The delay test
 * swaps the RxJava computation scheduler and restores it in a finally block.
 */
package com.dravibex.driver.module.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravibex.driver.DeviceTestBase;
import com.dravibex.driver.common.event.NewSysMsgEvent;
import com.dravibex.driver.common.event.dispatch.DispatchStatusEvent;
import com.dravibex.driver.common.event.dispatch.NewDispatchEvent;
import com.dravibex.driver.common.event.order.ModifyOrderEvent;
import com.dravibex.driver.common.event.order.OrderCancelEvent;
import com.dravibex.driver.common.event.order.OrderStatusEvent;
import com.dravibex.driver.common.event.order.RefreshOrderEvent;
import com.dravibex.driver.data.entity.PushBean;
import com.dravibex.driver.module.main.MainActivity;
import com.dravibex.driver.module.order.TakeOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** Pushes arriving through JPushReceiver: each push is handled once, by its type, and receipted. */
public class PushHandlerTest extends DeviceTestBase {

    /** What the app's screens subscribe to for pushes (MainFragmentVM, OrderJourneyActivityVM, JourneyNavi...). */
    public static class Screens {
        /**
         * Tags are appended in arrival order, so one toString comparison checks both which events
         * came and their sequence.
         */
        final List<String> heard = new ArrayList<>();

        @Subscribe public void on(NewDispatchEvent e) { heard.add("dispatch"); }
        @Subscribe public void on(RefreshOrderEvent e) { heard.add("refresh"); }
        @Subscribe public void on(OrderStatusEvent e) { heard.add("status"); }
        @Subscribe public void on(NewSysMsgEvent e) { heard.add("sysmsg"); }
        /**
         * Payload fields go into the tag, so the test proves parsing and not just the event type.
         */
        @Subscribe public void on(ModifyOrderEvent e) { heard.add("modify " + e.getBean().getOrderNo()); }
        @Subscribe public void on(OrderCancelEvent e) { heard.add("cancel " + e.getBean().getCancelReason()); }
        @Subscribe public void on(DispatchStatusEvent e) { heard.add("dispatchStatus " + e.getStatus() + " " + e.getMessage()); }
    }

    @Before
    public void driverIsLoggedIn() {
        loginAs(PHONE, PASSWORD);
        // Puts the start a minute back, because the delay test shows that a push right after start
        // is held.
        app().setAppStartMillis(System.currentTimeMillis() - 60000);
    }

    @Test
    public void newOrderPushOpensTakeOrderOverTheMainScreenOnce() {
        start(MainActivity.class, null);
        // Drops screens MainActivity opened itself, so nextScreen returns only what the push
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        String payload = pushPayload(1);
        JPushInterface.deliverMessage(payload);
        // Same payload, so same uniquely id: one screen and one receipt are expected, and the
        // repeat must be dropped.
        JPushInterface.deliverMessage(payload);

        Intent take = nextScreen();
        assertEquals(TakeOrderActivity.class.getName(), take.getComponent().getClassName());
        assertEquals("SD30101", ((PushBean) take.getParcelableExtra("PARM_PUSH_DATA")).getOrderNo());
        idleUntil(() -> receipts(PHONE, uniquelyId(payload)) == 1);
        // Settling after the receipt gives a second handling every chance to run before the checks
        // that it did not.
        settle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(1, receipts(PHONE, uniquelyId(payload)));
    }

    @Test
    public void otherPushTypesReachTheScreensThatListen() {
        Screens screens = new Screens();
        EventBus.getDefault().register(screens);
        JPushInterface.deliverMessage("{not a push");
        List<String> payloads = new ArrayList<>();
        // By delivery order the expected list maps 12 to 19 onto dispatch, refresh, status,
        // sysmsg, modify and two cancels, and 113 onto dispatchStatus. 99 adds nothing but is
        // still receipted.
        for (int type : new int[]{12, 13, 14, 16, 17, 18, 19, 113, 99}) {
            payloads.add(pushPayload(type));
            JPushInterface.deliverMessage(payloads.get(payloads.size() - 1));
        }
        // Every payload must have its receipt before the list is compared, so the assertion never
        // races the handling.
        for (String p : payloads) idleUntil(() -> receipts(PHONE, uniquelyId(p)) == 1);
        assertEquals("[dispatch, refresh, status, sysmsg, modify SD30101, cancel 乘客行程有变, cancel 乘客行程有变, dispatchStatus 1 系统通知]",
                screens.heard.toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pushInTheFirstSecondsIsHandledAfterTheDelay() {
        TestScheduler clock = new TestScheduler();
        // Delayed work now runs only when advanceTimeBy moves the virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            Screens screens = new Screens();
            EventBus.getDefault().register(screens);
            app().setAppStartMillis(System.currentTimeMillis());
            JPushInterface.deliverMessage(pushPayload(13));
            settle();
            assertTrue(screens.heard.isEmpty());

            app().setAppStartMillis(System.currentTimeMillis() - 3000);
            // With the start three seconds back, eight virtual seconds release the held push as a
            // refresh.
            clock.advanceTimeBy(8, TimeUnit.SECONDS);
            idleUntil(() -> !screens.heard.isEmpty());
            assertEquals("[refresh]", screens.heard.toString());
        } finally {
            // Runs even when an assertion fails, so later tests do not use the frozen clock.
            RxJavaPlugins.reset();
        }
    }
}

/*
 * Tests the settlement screen end to end against the test server. Each test first moves an order
 * to arrival at its destination through repository calls and logs in the driver's IM session. It
 * then opens the screen with the order's trip item, slides to confirm and picks the payer in the
 * payment type popup. When the driver pays, an option is picked in the driver's pay popup. The
 * assertions read the order's status and pay status, the wallet balance and the last IM command
 * back from the server.
 */
package com.dravibex.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.dravibex.driver.R;
import com.dravibex.driver.common.popup.DriverPayPopup2;
import com.dravibex.driver.common.popup.PaymentTypePopup2;
import com.dravibex.driver.databinding.OrderSettlementBinding;

import org.junit.Before;
import org.junit.Test;

import backend.DriverJobState;

/** Settle the fare at the destination: the passenger pays later, or the driver pays (the balance only). */
public class OrderSettlementActivityTest extends TripTestBase {

    /** Each test pays for one of the seeded orders, from the seeded wallet. */
    @Before
    public void seeded() throws Exception {
        // Restores the seeded orders and wallets, so a payment made in one test does not leave the
        // order paid or the balance changed for the next.
        DriverJobState.reseed(server);
    }

    private static OrderSettlementActivity open(long orderId) {
        Bundle b = new Bundle();
        // The screen reads the order from this extra, in the form the trip lists hand it over.
        b.putParcelable("PARM_UNFINISHED_ORDER_ITEM_BEAN", tripItem(orderId));
        OrderSettlementActivity screen = start(OrderSettlementActivity.class, b);
        OrderSettlementBinding binding = binding(screen);
        // The slider only shows the fare prompt once the screen has loaded the order.
        idleUntil(() -> binding.tvSlideText.getText().toString().startsWith("确认费用("));
        return screen;
    }

    /** Slides to confirm the fare and picks who pays: the passenger (stv_passengers_pay) or the driver. */
    private static void confirm(OrderSettlementActivity screen, int payer) {
        slide(((OrderSettlementBinding) binding(screen)).horizontalScrollView);
        PaymentTypePopup2 who = field(screen, "paymentTypePopup");
        assertTrue(who.h());
        who.l().findViewById(payer).performClick();
        settle();
    }

    /** In the driver's pay popup: an option (R.id.iva balance, ivb WeChat, ivc Alipay), then pay. */
    private static void driverPays(OrderSettlementActivity screen, int option) {
        // The driver's pay popup exists only after the driver has been picked as payer, so this
        // waits for the field to be set.
        idleUntil(() -> field(screen, "driverPayPopup") != null);
        DriverPayPopup2 pay = field(screen, "driverPayPopup");
        pay.l().findViewById(option).performClick();
        pay.l().findViewById(R.id.tv_pay).performClick();
        settle();
    }

    @Test
    public void thePassengerPaysTheFareTheServerWorkedOut() {
        loginAs(PHONE, PASSWORD);
        // Runs the trip steps in their required order; each must return code 200 or ok() fails the
        // test.
        ok(repo().acceptOrder(30101L));
        ok(repo().pickUpPassengers(30101L));
        ok(repo().arrivedStart(30101L));
        ok(repo().goToEndLocation(30101L));
        ok(repo().arrivedEnd(30101L));
        // The screen reports status changes to the passenger over IM, and lastCommand() reads
        // those commands back.
        imSession(PHONE);
        OrderSettlementActivity screen = open(30101);
        OrderSettlementBinding b = binding(screen);
        double fare = order(30101).getActuralPrice();
        // The text is built from Java's double formatting of the server's fare, so a fare of 68.5
        // must read 确认费用(68.5元).
        assertEquals("确认费用(" + fare + "元)", b.tvSlideText.getText().toString());
        assertTrue(b.tvAmount.getText().toString(), b.tvAmount.getText().toString().startsWith(String.valueOf(fare)));

        confirm(screen, R.id.stv_passengers_pay);
        idleUntil(screen::isFinishing);
        assertEquals("waiting for the passenger to pay", 61, order(30101).getStatus());
        assertEquals(0, order(30101).getPayStatus());
        // The IM command must carry status 61 and the same fare as the amount.
        assertTrue(lastCommand(), lastCommand().contains("\"status\":61") && lastCommand().contains("\"amount\":" + fare));
    }

    @Test
    public void theDriverPaysByBalanceWhileWeChatLeavesTheFareUnpaid() {
        loginAs("13800000004", "222222");
        // Order 30008 belongs to this driver and only needs the arrival step.
        ok(repo().arrivedEnd(30008L));
        imSession("13800000004");
        double before = balance();
        OrderSettlementActivity screen = open(30008);

        confirm(screen, R.id.stv_driver_pay);
        // Choosing WeChat with no WeChat installed only shows a toast. The screen stays open, the
        // order stays unpaid and the balance is untouched.
        driverPays(screen, R.id.ivb);
        toast("请先安装微信");
        assertFalse(screen.isFinishing());
        assertEquals(0, order(30008).getPayStatus());
        assertEquals(before, balance(), 0.001);

        // After the failed WeChat attempt the driver starts again from the slider.
        confirm(screen, R.id.stv_driver_pay);
        driverPays(screen, R.id.iva);
        idleUntil(screen::isFinishing);
        assertEquals(71, order(30008).getStatus());
        assertEquals(1, order(30008).getPayStatus());
        double fare = order(30008).getActuralPrice();
        // With a balance of 100 and a fare of 40 the expected balance is 100 - 40 + 34 = 94,
        // within 0.02.
        assertEquals("the fare from the balance, the driver's share back", before - fare + fare * 0.85, balance(), 0.02);
        assertTrue(lastCommand(), lastCommand().contains("\"status\":71"));
    }

    @Test
    public void aBalanceJustCoveringTheFarePaysIt() {
        loginAs("13800000004", "222222");
        ok(repo().arrivedEnd(30008L));
        imSession("13800000004");
        // Sets the wallet balance to exactly the fare, the boundary where the balance still covers
        // it.
        DriverJobState.driver(server, "13800000004").getAsJsonObject("wallet").addProperty("balance", order(30008).getActuralPrice());
        OrderSettlementActivity screen = open(30008);

        confirm(screen, R.id.stv_driver_pay);
        driverPays(screen, R.id.iva);
        idleUntil(screen::isFinishing);
        assertEquals(1, order(30008).getPayStatus());
    }
}

/*
 * Takes an order from the server's accepted-order list and opens its map screen with it. It then
 * accepts the order while online. The accept must start the carpool journey holding that same
 * order at status 11.
 */
package com.dravibex.driver.module.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.entity.AcceptedOrderItemBean;
import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.databinding.ActOrderDetailsBinding;
import com.dravibex.driver.module.my.set.Screens;

import org.junit.Test;

/** (Nothing starts it but the hall.) A hall order on the map; an online driver takes it and goes to the trip. */
public class OrderHallOrderDetailsActivityTest extends Screens {

    @Test
    public void showsTheOrderAndTakesIt() {
        loginAs(PHONE, PASSWORD);
        AcceptedOrderItemBean order = null;
        // Reads page 1 with 10 orders per page and keeps order 30103; if that order is not on the
        // page, order stays null and the screen gets no order.
        for (AcceptedOrderItemBean o : await(RepositoryProvider.getDataRepository().getAcceptedOrder(1, 10)).getData().getShowList()) {
            if (o.getOrderId() == 30103) order = o;
        }
        Bundle extras = new Bundle();
        extras.putParcelable("PARAM_ACCEPTEDORDERITEMBEAN", order);
        ActOrderDetailsBinding b = binding(start(OrderHallOrderDetailsActivity.class, extras));
        assertEquals("潮州汽车客运站", b.tvStartAddress.getText().toString());
        assertEquals("揭阳潮汕国际机场", b.tvEndAddress.getText().toString());
        assertEquals("35.00元", b.tvPrice.getText().toString());

        AppApplication.getInstance().setmIsOnline(true);
        b.tvAcceptOrder.performClick();
        Intent trip = nextScreen();
        // The trip that opens is the carpool journey, not OrderJourneyActivity, and its first
        // order is the one just taken.
        assertEquals(CarpoolingJourneyActivity.class.getName(), trip.getComponent().getClassName());
        UnfinishedOrderBean bean = trip.getParcelableExtra("PARM_UNFINISHEDORDER_BEAN");
        assertEquals(30103, bean.getOrderList().get(0).getOrderId());
        assertEquals(11, bean.getOrderList().get(0).getStatus());
    }
}

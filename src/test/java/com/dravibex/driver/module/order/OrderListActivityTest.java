/*
 * Tests the order history screen against the test server. The first test adds four cancelled
 * orders that depart just before seeded order 30007. It then checks the first page, a second page
 * that lands under the existing last day header, an empty third page, and that tapping a row opens
 * the order's details. The second test logs in as a driver with no orders and waits for the empty
 * page. Every check compares against shown(), which flattens the day headers into order ids in
 * display order.
 */
package com.dravibex.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.common.flexibleadapter.MainOrderSubItem;
import com.dravibex.driver.common.flexibleadapter.OrderHeaderItem;
import com.dravibex.driver.databinding.RefreshListBinding2;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/** The driver's orders by day, ten a page; the next page joins the day it continues. */
public class OrderListActivityTest extends TripTestBase {

    private static List<Long> shown(OrderListActivity screen) {
        List<Long> ids = new ArrayList<>();
        // Walks the headers in order and each header's orders in order, so an index here matches
        // the row's position across all days.
        for (OrderHeaderItem day : screen.sections) for (MainOrderSubItem o : day.getSubItems()) ids.add(o.getOrderItem().getOrderId());
        return ids;
    }

    /** A designated-driver order the driver created and cancelled, departing at the given time. */
    private static long pastOrder(long departure) {
        ok(repo().createDjOrder("13900005678", 116.6412, 23.6629, 116.605, 23.626, "牌坊街", "潮州站", "", "",
                21, 2, departure, 39, 6.8, 15, "", "", "445100"));
        // Relies on the newly created order being first in the driver's unfinished list.
        long id = ok(repo().getUnflishedOrder()).getOrderList().get(0).getOrderId();
        // Cancelling ends the order, so it shows up among the driver's past orders.
        ok(repo().cancelOrder(id, "乘客要求取消"));
        return id;
    }

    @Test
    public void pagesAppendAndAPageContinuingADayJoinsIt() {
        loginAs(PHONE, PASSWORD);
        long oldest = order(30007).getDepartureTime();
        List<Long> created = new ArrayList<>();
        // For i = 1 to 4 the departures are 1000, 2000, 3000 and 4000 ms before 30007, so
        // created.get(3) is the oldest and sorts last.
        for (int i = 1; i <= 4; i++) created.add(pastOrder(oldest - i * 1000L));

        OrderListActivity screen = start(OrderListActivity.class, null);
        idleUntil(() -> shown(screen).size() == 10);
        assertEquals("newest first", 30006L, (long) shown(screen).get(0));

        RefreshListBinding2 b = binding(screen);
        b.refreshLayout.autoLoadMore();
        idleUntil(() -> shown(screen).size() == 11);
        // Ten rows came before this page, so the single new row at index 10 is the oldest created
        // order.
        assertEquals(created.get(3), shown(screen).get(10));
        Set<String> days = new HashSet<>();
        // HashSet.add returns false for a header text already seen, which would mean the page
        // opened a second header for the same day.
        for (OrderHeaderItem day : screen.sections) assertTrue("one header a day: " + day, days.add(day.toString()));
        OrderHeaderItem last = screen.sections.get(screen.sections.size() - 1);
        assertEquals("30007 and the four after it share the day", 5, last.getSubItems().size());

        b.refreshLayout.autoLoadMore();
        settle();
        assertEquals("an empty page adds nothing", 11, shown(screen).size());

        // a row opens the order's details
        RecyclerView list = b.recyclerView;
        // Without measure and layout the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        FlexibleAdapter<?> adapter = (FlexibleAdapter<?>) list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Header items come first in the adapter; the first order row is the newest, 30006.
            if (adapter.getItem(i) instanceof MainOrderSubItem) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                Intent details = nextScreen();
                assertEquals(OrderDetailsActivity.class.getName(), details.getComponent().getClassName());
                assertEquals(30006, details.getLongExtra("PARM_ORDER_ID", 0));
                return;
            }
        }
        throw new AssertionError("no order row");
    }

    @Test
    public void aDriverWithoutOrdersSeesTheNoOrderPage() {
        loginAs("13800000003", "111111");
        OrderListActivity screen = start(OrderListActivity.class, null);
        // Polls the window's view tree until the no-order text appears.
        idleUntil(() -> withText(screen.getWindow().getDecorView(), "暂无订单") != null);
        assertTrue(shown(screen).isEmpty());
    }
}

/*
 * Checks the order history page of MainActivity. openOrders takes the OrderFragment and its
 * binding. shownOrders flattens the fragment's orderItems, a list of day headers each holding
 * order sub-items, into order ids. Tests compare those ids and the drawn rows with the server's
 * orders: the first page, a load-more page joined onto it, and the empty page for an account
 * without orders. The tall window qualifier lets more rows lay out at once.
 */
package com.dravibex.driver.module.main.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.common.flexibleadapter.MainOrderSubItem;
import com.dravibex.driver.common.flexibleadapter.OrderHeaderItem;
import com.dravibex.driver.databinding.OrderFragmentBinding;
import com.dravibex.driver.module.main.DriverJobBase;
import com.dravibex.driver.module.main.MainActivity;
import com.dravibex.driver.module.main.PageState;
import com.dravibex.driver.module.order.OrderDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The order history, by day, ten orders a page, more on load-more. */
@Config(qualifiers = "w400dp-h2400dp")
public class OrderFragmentTest extends DriverJobBase {

    /**
     * Set by openOrders; the tests log in before calling it.
     */
    private OrderFragment history;
    private OrderFragmentBinding views;

    private void openOrders() {
        history = fragment(start(MainActivity.class, null), OrderFragment.class);
        views = views(history);
    }

    /**
     * Ids come out header by header in display order. Duplicates are kept, so comparing the list
     * with a HashSet of it can reveal an order shown twice.
     */
    private List<String> shownOrders() {
        List<String> ids = new ArrayList<>();
        for (OrderHeaderItem day : history.orderItems) {
            for (MainOrderSubItem o : day.getSubItems()) ids.add(String.valueOf(o.getOrderItem().getOrderId()));
        }
        return ids;
    }

    @Test
    public void historyByDayOpensAnOrder() {
        driverLogsIn();
        openOrders();
        // The default driver has seven orders, fewer than one page of ten, so all of them are
        // shown.
        assertEquals(7, shownOrders().size());
        RecyclerView list = views.recyclerView;
        assertNotNull(row(list, "开元寺"));
        // a booking not yet due, a cancelled trip
        assertTrue(shows(row(list, "潮州宾馆"), "待出发"));
        assertTrue(shows(row(list, "潮州万达广场"), "已取消"));
        row(list, "牌坊街").performClick();
        // The details screen gets the order id as a long extra. A missing extra would read as the
        // default 0 and fail the check.
        assertEquals(30002L, next(OrderDetailsActivity.class).getLongExtra("PARM_ORDER_ID", 0));
    }

    @Test
    public void loadMoreJoinsTheDayThePageEndedOn() {
        // Twelve copies of order 30001 get ids 31001 to 31012 and departure times 20 minutes plus
        // i seconds before now. For example, copy 3 is 1,203,000 ms ago, so the copies sort one
        // second apart. Added to the seven seeded orders this makes 19.
        long now = System.currentTimeMillis();
        for (int i = 1; i <= 12; i++) {
            JsonObject o = order(30001).deepCopy();
            o.addProperty("orderId", 31000 + i);
            o.addProperty("departureTime", now - 20 * 60000 - i * 1000);
            o.addProperty("startAddress", "第" + i + "单");
            orders().add(o);
        }
        driverLogsIn();
        openOrders();
        // Only the first page of ten is shown before load-more.
        assertEquals(10, shownOrders().size());
        int days = history.orderItems.size();

        views.refreshLayout.autoLoadMore();
        settle();
        // Load-more brings the remaining nine: 10 + 9 = 19.
        assertEquals(19, shownOrders().size());
        // Nineteen distinct ids means no order repeated across the page boundary.
        assertEquals(19, new HashSet<>(shownOrders()).size());
        Set<String> titles = new HashSet<>();
        // Each header's title must be new. Orders from the second page that fall on the first
        // page's last day join that header instead of opening a second one.
        for (OrderHeaderItem day : history.orderItems) assertTrue("one header a day", titles.add(day.getTitle2()));
        // The older seeded orders still add new day headers.
        assertTrue(history.orderItems.size() > days);
        assertEquals(false, field(views.refreshLayout, "loading"));
    }

    @Test
    public void noOrdersShowsTheEmptyPage() {
        // This account has no orders, so the fragment shows its empty page instead of a list.
        driverLogsIn("13800000003", "111111");
        openOrders();
        // PageState.of gives the name of the page state the fragment shows.
        assertEquals("NoOrderCallback", PageState.of(history));
    }
}

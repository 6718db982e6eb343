/*
 * Tests the home page fragment inside the main screen, reading its RecyclerView rows through row()
 * and comparing them with the server's data. Orders and messages are changed on the server before
 * openHome(), so the page loads them on start. Rows are then clicked and the started intents
 * checked with next(). Unfinished orders make the page show a confirm dialog, read with
 * dialogMessage() and confirmed with confirmDialog(). The tall screen qualifier lets many rows be
 * laid out at once.
 */
package com.dravibex.driver.module.main.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.entity.IndexPageBaseDataBean;
import com.dravibex.driver.data.entity.IndexPageDriverDispatchBean;
import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.databinding.FragmentMainBinding;
import com.dravibex.driver.module.driver.NearByDriversActivity;
import com.dravibex.driver.module.driver.dispatch.DriverDispatchActivity;
import com.dravibex.driver.module.main.DriverJobBase;
import com.dravibex.driver.module.main.MainActivity;
import com.dravibex.driver.module.my.msg.SystemMsgDetailsActivity;
import com.dravibex.driver.module.order.CreateDjOrderActivity;
import com.dravibex.driver.module.order.OrderDetailsActivity;
import com.dravibex.driver.module.order.OrderJourneyActivity;
import com.dravibex.driver.module.order.OrderJourneyListActivity;
import com.dravibex.driver.module.order.OrderSettlementActivity;
import com.dravibex.driver.widget.webview.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The home page shows today's figures, the bookings due, the dispatch and the messages, and takes the driver back into an unfinished order. */
@Config(qualifiers = "w400dp-h2400dp")
public class MainFragmentTest extends DriverJobBase {

    private MainActivity main;
    private MainFragment home;
    private RecyclerView list;

    /**
     * Logs in, starts the main screen and takes the home fragment and its list; tests that change
     * server data do so before calling this.
     */
    private void openHome() {
        driverLogsIn();
        main = start(MainActivity.class, null);
        home = fragment(main, MainFragment.class);
        list = ((FragmentMainBinding) views(home)).recyclerView;
    }

    private static boolean online() {
        // Online only when the server record has the property and it is true.
        return me().has("online") && me().get("online").getAsBoolean();
    }

    @Test
    public void dashboardShowsTheServersDay() {
        // the device's last fix, which no screen has heard yet
        fix(23.654, 116.629);
        // Booking 30006 is set 20 minutes ahead so that it counts as due.
        order(30006).addProperty("departureTime", System.currentTimeMillis() + 20 * 60000);
        order(30102).addProperty("driverId", 10001);
        order(30102).addProperty("status", 12);
        openHome();
        // The day's figures are fetched through the repository, so the header is compared with the
        // same data the page loaded.
        IndexPageBaseDataBean day = await(RepositoryProvider.getDataRepository().getIndexPageData()).getData().getBaseData();
        View header = list.getChildAt(0);
        assertEquals(String.valueOf(day.getOrderNum()), text(header, R.id.tv_complete_order));
        assertEquals(String.valueOf(day.getOrderAmount()), text(header, R.id.tv_daily_order_amount));
        // Online time is in seconds and shown as hours.minutes; for example 5400 s gives 5400/3600
        // = 1 and 5400/60 % 60 = 30, so "1.30".
        assertEquals(String.format("%d.%02d", day.getOnLineTime() / 3600, day.getOnLineTime() / 60 % 60), text(header, R.id.tv_order_online));

        // the booking due in 20 minutes shows, the one in 3 hours does not
        assertNotNull(row(list, "潮州宾馆"));
        assertNull(row(list, "潮州市中心医院"));
        // the dispatch: its destination and the distance left from where the driver is
        View dispatch = row(list, "潮州站");
        // The distance text ends in km. Stripping the unit leaves a number, which must be within
        // 0.6 of 3.9 km from the fix set at the start.
        String left = text(dispatch, R.id.tv_sylc);
        double km = Double.parseDouble(left.replace("km", ""));
        assertEquals(3.9, km, 0.6);
        assertNotNull(row(list, "系统升级通知"));
    }

    @Test
    public void rowsOpenTheirScreens() {
        // Ten minutes ahead, so the booking row shows.
        order(30006).addProperty("departureTime", System.currentTimeMillis() + 10 * 60000);
        openHome();
        row(list, "潮州站").performClick();
        IndexPageDriverDispatchBean dispatch = next(DriverDispatchActivity.class).getParcelableExtra("PARM_INDEXPAGEDRIVERDISPATCH_BEAN");
        assertEquals("D0002", dispatch.getDriverDispatchId());

        row(list, "潮州宾馆").performClick();
        assertEquals(30006L, next(OrderDetailsActivity.class).getLongExtra("PARM_ORDER_ID", 0));
        // The create-order tap below only opens its screen when the driver is online, so the test
        // waits until the server holds the driver online.
        idleUntil(MainFragmentTest::online);

        row(list, "附近司机").findViewById(R.id.cl_nearby_driver).performClick();
        next(NearByDriversActivity.class);
        // The create-order entry sits in the header, which is the list's first child.
        list.getChildAt(0).findViewById(R.id.cl_createOrder).performClick();
        next(CreateDjOrderActivity.class);
    }

    @Test
    public void creatingAnOrderNeedsTheDriverOnline() {
        openHome();
        list.getChildAt(0).findViewById(R.id.cl_createOrder).performClick();
        settle();
        // With the driver offline, the tap only shows a toast and starts no screen.
        assertEquals("请上线后再创建订单", toast());
        assertNull(shadowOf(main.getApplication()).getNextStartedActivity());
    }

    @Test
    public void messagesAreReadAndDeletedOnTheServer() {
        openHome();
        row(list, "系统升级通知").performClick();
        Intent details = next(SystemMsgDetailsActivity.class);
        assertEquals("今晚02:00-04:00系统升级，期间暂停派单。", details.getStringExtra("PARM_SYSTEM_MSG_CONTENT"));
        // Opening a message marks it read on the server; the test waits for the read property to
        // appear.
        idleUntil(() -> message(41001).has("read"));

        row(list, "节假日服务费调整").performClick();
        // A message with a link opens the web view at that URL instead of the details screen.
        assertEquals("https://h5.host.example/notice?id=40002", next(WebViewActivity.class).getStringExtra("PARM_URL"));

        row(list, "冲单奖励到账").findViewById(R.id.iv_main_sys_delete).performClick();
        settle();
        // The row is removed from the list at once, while the server records the deletion
        // asynchronously.
        assertNull(row(list, "冲单奖励到账"));
        idleUntil(() -> message(41004).has("deleted"));
    }

    @Test
    public void unfinishedOrderTakesTheDriverBack() {
        order(30101).addProperty("driverId", 10001);
        order(30101).addProperty("status", 21);
        openHome();
        // Order 30101 assigned to this driver with status 21 makes the page ask on opening.
        assertEquals("您有行程正在进行中", dialogMessage());
        assertEquals("进入行程", confirmDialog());
        UnfinishedOrderItemBean trip = next(OrderJourneyActivity.class).getParcelableExtra("PARM_UNFINISHED_ORDER_ITEM_BEAN");
        assertEquals(30101L, trip.getOrderId());
        // Entering the trip also puts the driver online on the server.
        idleUntil(MainFragmentTest::online);

        // at the destination the order waits for settlement; coming back to the page asks again
        order(30101).addProperty("status", 51);
        // onResume is called directly to stand in for returning to the page, which fetches the
        // unfinished order again.
        home.onResume();
        settle();
        assertEquals("您有一个未结算订单", dialogMessage());
        assertEquals("前往结算", confirmDialog());
        // With status 51 the order goes to settlement instead of the trip screen, and the item
        // passed on carries that status.
        trip = next(OrderSettlementActivity.class).getParcelableExtra("PARM_UNFINISHED_ORDER_ITEM_BEAN");
        assertEquals(51, trip.getStatus());
    }

    @Test
    public void unfinishedCarpoolOpensTheTripList() {
        // Two orders assigned with status 11 come back as one batch, B20001, so the page opens the
        // trip list for the batch instead of a single trip.
        for (long id : new long[]{30103, 30104}) {
            order(id).addProperty("driverId", 10001);
            order(id).addProperty("status", 11);
        }
        openHome();
        assertEquals("您有行程正在进行中", dialogMessage());
        confirmDialog();
        UnfinishedOrderBean batch = next(OrderJourneyListActivity.class).getParcelableExtra("PARM_UNFINISHEDORDER_BEAN");
        assertEquals("B20001", batch.getBatchNo());
        assertEquals(2, batch.getOrderList().size());
    }

    /**
     * Finds a message by its detail id in the server record; a missing id fails the test.
     */
    private static JsonObject message(long detailId) {
        for (com.google.gson.JsonElement m : me().getAsJsonArray("messages")) {
            if (m.getAsJsonObject().get("driverMessageDetailId").getAsLong() == detailId) return m.getAsJsonObject();
        }
        throw new AssertionError("no message " + detailId);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

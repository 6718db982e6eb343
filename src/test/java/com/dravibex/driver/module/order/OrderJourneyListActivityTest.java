/*
 * Drives a batch trip screen holding two orders. The header picks every passenger up at once;
 * after that, each row's step button moves only its own order. Rows are found by order id through
 * the adapter data, because header rows shift the positions. distanceAfterFix posts the location
 * event itself and waits for the row text to change. tap clicks a row's button, waits for its next
 * label, then checks the server and the last command. The screen stayed open while 30104 was still
 * on board and finished after that order's last step.
 */
package com.dravibex.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dravibex.driver.R;
import com.dravibex.driver.common.event.location.LocationChangeEvent;
import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.databinding.AbstractNaviBinding;
import com.dravibex.driver.databinding.TripleColumnBinding;
import com.dravibex.driver.module.order.adapter.OrderJourneyListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** A batch trip (small type 61): all passengers picked up at once, then each order its own steps to the end. */
public class OrderJourneyListActivityTest extends TripTestBase {

    /** The row of one order, as laid out in the list. */
    private static View row(OrderJourneyListActivity screen, long orderId) {
        RecyclerView list = ((AbstractNaviBinding) binding(screen)).recyclerView;
        OrderJourneyListAdapter adapter = (OrderJourneyListAdapter) list.getAdapter();
        // An order id missing from the data leaves -1.
        int row = -1;
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Adapter positions count header rows first: data index 1 behind one header is
            // position 2.
            if (((UnfinishedOrderItemBean) adapter.getData().get(i)).getOrderId() == orderId) row = i + adapter.getHeaderLayoutCount();
        }
        // laid out where it is and as wide as it is, only tall enough to hold every row
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + 6000);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    private static TextView stepButton(OrderJourneyListActivity screen, long orderId) {
        return row(screen, orderId).findViewById(R.id.tv_changestate);
    }

    /** The distance the row shows after a fix, as MainActivityVM announces it while the list is on top. */
    private static String distanceAfterFix(OrderJourneyListActivity screen, double lat, double lon, String before) {
        fix(lat, lon, 0);
        // The event is posted here by hand, in place of the announcement the app's view model
        // makes for a fix.
        EventBus.getDefault().post(new LocationChangeEvent());
        TextView distance = row(screen, 30103).findViewById(R.id.tv_startpoint_distance);
        // before is the previous text; the first call passes an empty string, so any shown
        // distance ends the wait.
        idleUntil(() -> !distance.getText().toString().equals(before));
        return distance.getText().toString();
    }

    private static void tap(OrderJourneyListActivity screen, long orderId, int status, String next) {
        stepButton(screen, orderId).performClick();
        idleUntil(() -> next.equals(stepButton(screen, orderId).getText().toString()));
        assertEquals(status, order(orderId).getStatus());
        // The trailing comma stops, for example, status 5 from matching "status":51, and the
        // quoted id ties the command to this order.
        assertTrue(lastCommand(), lastCommand().contains("\"status\":" + status + ",") && lastCommand().contains("\"" + orderId + "\""));
    }

    @Test
    public void eachOrderOfTheBatchTakesItsOwnStepsAndTheLastArrivalEndsTheTrip() throws Exception {
        loginAs(PHONE, PASSWORD);
        ok(repo().acceptOrder("B20001"));
        UnfinishedOrderBean trip = ok(repo().getUnflishedOrder());
        assertEquals(61, trip.getSmallType());
        Bundle extras = new Bundle();
        extras.putParcelable("PARM_UNFINISHEDORDER_BEAN", trip);
        OrderJourneyListActivity screen = start(OrderJourneyListActivity.class, extras);
        // a second start (main screen, order details) reaches the open list, as its launch mode has Android do
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, screen.getPackageManager().getActivityInfo(screen.getComponentName(), 0).launchMode);
        UnfinishedOrderBean again = ok(repo().getUnflishedOrder());
        // Delivers a second start carrying a fresh bean; assertSame proves the screen now holds
        // that exact object.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen,
                new Intent(screen, OrderJourneyListActivity.class).putExtra("PARM_UNFINISHEDORDER_BEAN", again));
        assertSame(again, field(screen, "unfinishedOrder"));
        // the distance column follows the driver's fixes
        String near = distanceAfterFix(screen, 23.6550, 116.6320, "");
        // A farther fix must change the distance shown.
        assertNotEquals(near, distanceAfterFix(screen, 23.6400, 116.6200, near));
        TripleColumnBinding header = field(screen, "panelHeaderBinding");
        assertEquals("pick up all first", View.VISIBLE, header.thirdLayout.getVisibility());

        header.thirdLayout.performClick();
        // The pick-up-all block hiding is the sign that the batch step has finished.
        idleUntil(() -> header.thirdLayout.getVisibility() == View.GONE);
        assertTrue(order(30103).getStatus() == 21 && order(30104).getStatus() == 21);
        assertEquals("到达上车地点", stepButton(screen, 30103).getText().toString());

        tap(screen, 30103, 31, "乘客已上车");
        tap(screen, 30103, 41, "到达目的地");
        tap(screen, 30104, 31, "乘客已上车");
        tap(screen, 30104, 41, "到达目的地");
        // Finishing 30103 alone leaves the screen open.
        tap(screen, 30103, 51, "已完成");
        assertEquals("one order still on board", 41, order(30104).getStatus());
        assertTrue(!screen.isFinishing());

        stepButton(screen, 30104).performClick();
        // The last order's final step settles both orders at 71, and only then does the screen
        // finish.
        idleUntil(() -> order(30104).getStatus() == 71 && order(30103).getStatus() == 71);
        idleUntil(screen::isFinishing);
    }
}

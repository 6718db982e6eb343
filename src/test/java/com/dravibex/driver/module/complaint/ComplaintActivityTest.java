/*
 * Each test opens ComplaintActivity through open with an order id and a form type. The tests use 1
 * for a complaint and 2 for a cancellation. The reason list is read by laying the RecyclerView out
 * at a fixed size, so its rows exist as child views. choose clicks a row by its title. The
 * commit's effect is then checked through order(id), and for a cancellation also through the last
 * command sent.
 */
package com.dravibex.driver.module.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.databinding.ComplaintActivityBinding;
import com.dravibex.driver.module.order.OrderJourneyActivity;
import com.dravibex.driver.module.order.TripTestBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Complain about the passenger (reasons and a note), or cancel the trip with a reason, which closes it. */
public class ComplaintActivityTest extends TripTestBase {

    /**
     * Both tests pass big type 2 and area "445100". open waits until the reason list has an
     * adapter, because the reasons arrive after the screen starts.
     */
    private static ComplaintActivity open(long orderId, int formType) {
        Bundle b = extras("PARM_ORDER_ID", orderId);
        b.putInt("PARM_FORM_TYPE", formType);
        b.putInt("PARM_BIGTYPE_ID", 2);
        b.putString("PARM_AREA_ID", "445100");
        ComplaintActivity screen = start(ComplaintActivity.class, b);
        idleUntil(() -> ((ComplaintActivityBinding) binding(screen)).rlvComplaint.getAdapter() != null);
        return screen;
    }

    /**
     * A RecyclerView makes row views only after measure and layout. The tests expect every reason
     * (four or five) to be a child within this 1080 by 3000 area.
     */
    private static RecyclerView reasons(ComplaintActivity screen) {
        RecyclerView list = ((ComplaintActivityBinding) binding(screen)).rlvComplaint;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 3000);
        return list;
    }

    /**
     * Titles come from the laid-out children in order, so only rows that fit the measured area are
     * listed.
     */
    private static List<String> shownReasons(ComplaintActivity screen) {
        RecyclerView list = reasons(screen);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_choiceTitle)).getText().toString());
        list.requestLayout();
        return titles;
    }

    /**
     * Matches the title exactly and clicks the row's rl_choice view. An unknown title fails the
     * test instead of being skipped.
     */
    private static void choose(ComplaintActivity screen, String reason) {
        RecyclerView list = reasons(screen);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (reason.equals(((TextView) row.findViewById(R.id.tv_choiceTitle)).getText().toString())) {
                row.findViewById(R.id.rl_choice).performClick();
                return;
            }
        }
        throw new AssertionError("no reason " + reason);
    }

    @Test
    public void aComplaintSendsTheChosenReasonsAndTheNote() {
        loginAs(PHONE, PASSWORD);
        ComplaintActivity screen = open(30001, 1);
        ComplaintActivityBinding b = binding(screen);
        assertEquals("请选择投诉该乘客的原因", b.tvTip.getText().toString());
        assertEquals("the reasons to complain about a passenger on this line",
                "[乘客醉酒无法沟通, 乘客迟到, 乘客要求违规驾驶, 其他]", shownReasons(screen).toString());

        // Committing with nothing chosen must show the toast and leave the complain flag at "N".
        b.tvCommit.performClick();
        toast("请选择或输入投诉原因");
        assertEquals("nothing sent", "N", order(30001).getIsComplainFlag());

        choose(screen, "乘客迟到");
        choose(screen, "乘客要求违规驾驶");
        b.etContent.setText("多次催促");
        b.tvCommit.performClick();
        idleUntil(screen::isFinishing);
        String complaint = order(30001).getComplainId();
        assertEquals("Y", order(30001).getIsComplainFlag());
        // The saved content is the chosen reasons in click order, followed by the note, all joined
        // by commas.
        assertEquals("乘客迟到,乘客要求违规驾驶,多次催促", ok(repo().getComplainLogInfo(complaint)).getContent());
    }

    @Test
    public void cancellingWithAReasonCancelsTheOrderAndClosesItsTrip() {
        loginAs(PHONE, PASSWORD);
        // The trip screen is started before the form so the test can check that cancelling closes
        // it as well.
        imSession(PHONE);
        Bundle trip = new Bundle();
        trip.putParcelable("PARM_UNFINISHED_ORDER_ITEM_BEAN", tripItem(30006));
        OrderJourneyActivity journey = launch(OrderJourneyActivity.class, new Intent(app(), OrderJourneyActivity.class).putExtras(trip)).get();
        ComplaintActivity screen = open(30006, 2);
        assertEquals("[乘客联系不上, 乘客要求取消, 车辆故障, 路况原因无法到达, 其他]", shownReasons(screen).toString());

        choose(screen, "乘客要求取消");
        choose(screen, "车辆故障");
        ((ComplaintActivityBinding) binding(screen)).tvCommit.performClick();
        dialogWith("订单已取消");
        assertTrue("the trip screen closes", journey.isFinishing());
        assertEquals(97, order(30006).getStatus());
        // Two reasons were clicked, yet the stored reason holds only the last one, followed by a
        // comma; on this form the rows act as a single choice.
        assertEquals("one reason: the last chosen", "车辆故障,", order(30006).getCancelReason());
        // lastCommand doubles as the failure message, so a mismatch prints the whole command.
        assertTrue(lastCommand(), lastCommand().contains("\"status\":97"));
        clickInDialog("知道了");
        assertTrue(screen.isFinishing());
    }
}

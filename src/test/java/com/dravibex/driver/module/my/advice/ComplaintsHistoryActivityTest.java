/*
 * Checks the history list of feedback (form type 2) or complaints (form type 1). list digs the
 * RecyclerView out of the screen's binding, and text reads a TextView in a laid-out row. openFirst
 * clicks row 0 and checks that the intent it starts is for ComplaintsDetailsActivity. The tests
 * check that the form type travels from the opening screen to the history and on to the details,
 * and that an account with no complaints sees a placeholder.
 */
package com.dravibex.driver.module.my.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.databinding.AdviceFeedBackBindingBase;
import com.dravibex.driver.databinding.ComplaintsHistoryBindingBase;
import com.dravibex.driver.module.my.set.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The feedback (2) or complaint (1) history; a row opens its record. */
public class ComplaintsHistoryActivityTest extends Screens {

    private static RecyclerView list(ComplaintsHistoryActivity screen) {
        return ((ComplaintsHistoryBindingBase) binding(screen)).recyclerRefresh.recyclerView;
    }

    /**
     * findViewByPosition returns null for a row not laid out, which would throw here. Callers
     * therefore wait for row 0 first.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    /** Opens the first row; the details screen it asks for. */
    private static Intent openFirst(RecyclerView list) {
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent details = nextScreen();
        assertEquals(ComplaintsDetailsActivity.class.getName(), details.getComponent().getClassName());
        return details;
    }

    @Test
    public void feedbackHistoryFromTheFeedbackScreenOpensARecord() {
        loginAs(PHONE, PASSWORD);
        AdviceFeedBackActivity advice = start(AdviceFeedBackActivity.class, null);
        ViewGroup bar = ((AdviceFeedBackBindingBase) binding(advice)).titleLayout.titleBar;
        // The history icon is taken by its child index in the title bar, so a change in the bar's
        // layout moves it.
        bar.getChildAt(2).performClick(); // the title bar's right item: the history icon
        Intent history = nextScreen();
        assertEquals(2, history.getIntExtra("PARM_FORM_TYPE", 0));
        // Building the activity from the intent the feedback screen started means PARM_FORM_TYPE 2
        // arrives exactly as the app sent it.
        ComplaintsHistoryActivity screen = Robolectric.buildActivity(ComplaintsHistoryActivity.class, history).setup().get();
        // The list fills after its request answers, so the test waits for row 0.
        idleUntil(() -> list(screen).getLayoutManager().findViewByPosition(0) != null);
        assertEquals("导航偶尔定位偏移", text(list(screen), 0, R.id.tv_title));
        assertEquals("已处理", text(list(screen), 0, R.id.tv_status));
        Intent details = openFirst(list(screen));
        assertEquals("70001", details.getStringExtra("PARM_COMPLAINTS_DETAILS_ID"));
        assertEquals(2, details.getIntExtra("PARM_FORM_TYPE", 0));
    }

    @Test
    public void complaintHistoryOpensAComplaintAndAnEmptyHistoryShowsThePlaceholder() {
        loginAs(PHONE, PASSWORD);
        Bundle complaints = new Bundle();
        complaints.putInt("PARM_FORM_TYPE", 1);
        ComplaintsHistoryActivity screen = start(ComplaintsHistoryActivity.class, complaints);
        idleUntil(() -> list(screen).getLayoutManager().findViewByPosition(0) != null);
        assertEquals("乘客临时取消且态度恶劣", text(list(screen), 0, R.id.tv_title));
        Intent details = openFirst(list(screen));
        assertEquals("60001", details.getStringExtra("PARM_COMPLAINTS_DETAILS_ID"));
        assertEquals(1, details.getIntExtra("PARM_FORM_TYPE", 0));

        // Logs in as the account that has no complaints. The same extras then open an empty
        // history.
        loginAs("13800000003", "111111");
        ComplaintsHistoryActivity none = start(ComplaintsHistoryActivity.class, complaints);
        View refresh = ((ComplaintsHistoryBindingBase) binding(none)).recyclerRefresh.refreshLayout;
        // isShown is false when the refresh layout or any parent is hidden, which is how the
        // placeholder shows in its place.
        assertFalse("the placeholder replaces the list", refresh.isShown());
    }
}

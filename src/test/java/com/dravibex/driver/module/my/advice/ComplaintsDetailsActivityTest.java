package com.dravibex.driver.module.my.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.DataRepository;
import com.dravibex.driver.databinding.ExpandableOrderBinding;
import com.dravibex.driver.module.my.set.Screens;

import org.junit.Test;

/** Job 57: one complaint or feedback record with its status, its reply and its photos. */
public class ComplaintsDetailsActivityTest extends Screens {

    private static ExpandableOrderBinding open(int type, String id) {
        Bundle extras = new Bundle();
        extras.putInt("PARM_FORM_TYPE", type);
        extras.putString("PARM_COMPLAINTS_DETAILS_ID", id);
        return binding(start(ComplaintsDetailsActivity.class, extras));
    }

    @Test
    public void anOpenFeedbackShowsItsTextAndPhotosWithoutAReply() {
        loginAs(PHONE, PASSWORD);
        DataRepository repo = RepositoryProvider.getDataRepository();
        assertEquals(200, await(repo.submitFeedback("夜间地图太暗", "upload/photo/1.jpg,upload/photo/2.jpg")).getCode());
        String id = await(repo.findDriverFeedbackLogList()).getData().getFeedbackLogList().get(0).getFeedbackLogId();

        ExpandableOrderBinding b = open(2, id);
        idleUntil(() -> b.contentTextView.getText().length() > 0);
        assertEquals("夜间地图太暗", b.contentTextView.getText().toString());
        assertEquals("处理中...", b.statusTextView.getText().toString());
        assertTrue(b.statusTextView.isSelected());
        assertTrue(b.replyLayout.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, b.picRecyclerView.getVisibility());
        assertEquals(2, b.picRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void aHandledComplaintShowsTheReply() {
        loginAs(PHONE, PASSWORD);
        ExpandableOrderBinding b = open(1, "60001");
        idleUntil(() -> b.contentTextView.getText().length() > 0);
        assertEquals("乘客临时取消且态度恶劣", b.contentTextView.getText().toString());
        assertEquals("已处理", b.statusTextView.getText().toString());
        assertEquals(View.VISIBLE, b.replyLayout.getVisibility());
        assertEquals("已核实，已提醒乘客文明出行。", b.replyContentTextView.getText().toString());
    }
}

/*
 * Checks the details screen for one complaint (form type 1) or feedback (form type 2). open puts
 * the form type and record id into extras, starts ComplaintsDetailsActivity and returns its
 * binding. The feedback test first creates its own record through DataRepository: it uploads a
 * blank JPEG and submits text naming that upload twice. It then opens the newest record. The
 * complaint test opens the server's handled complaint 60001.
 */
package com.dravibex.driver.module.my.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.Request;
import com.dravibex.driver.R;

import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.DataRepository;
import com.dravibex.driver.databinding.ExpandableOrderBinding;
import com.dravibex.driver.module.my.set.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** One complaint or feedback record with its status, its reply and its photos. */
public class ComplaintsDetailsActivityTest extends Screens {

    /**
     * The screen reads the record id as a string extra, even for numeric ids like 60001.
     */
    private static ExpandableOrderBinding open(int type, String id) {
        Bundle extras = new Bundle();
        extras.putInt("PARM_FORM_TYPE", type);
        extras.putString("PARM_COMPLAINTS_DETAILS_ID", id);
        return binding(start(ComplaintsDetailsActivity.class, extras));
    }

    @Test
    public void anOpenFeedbackShowsItsTextAndPhotosWithoutAReply() throws Exception {
        loginAs(PHONE, PASSWORD);
        DataRepository repo = RepositoryProvider.getDataRepository();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "night.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The upload's answer gives the server path that the feedback then refers to.
        String url = await(repo.uploadPhoto(photo, null)).getData().getPath();
        // The photo field is comma-separated, so naming the same path twice gives the record two
        // pictures.
        assertEquals(200, await(repo.submitFeedback("夜间地图太暗", url + "," + url)).getCode());
        String id = await(repo.findDriverFeedbackLogList()).getData().getFeedbackLogList().get(0).getFeedbackLogId();

        ExpandableOrderBinding b = open(2, id);
        // The details arrive asynchronously, so the test waits until the content text is no longer
        // empty.
        idleUntil(() -> b.contentTextView.getText().length() > 0);
        assertEquals("夜间地图太暗", b.contentTextView.getText().toString());
        assertEquals("处理中...", b.statusTextView.getText().toString());
        // For an open record the status view is in the selected state, and the reply area stays
        // hidden.
        assertTrue(b.statusTextView.isSelected());
        assertTrue(b.replyLayout.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, b.picRecyclerView.getVisibility());
        assertEquals(2, b.picRecyclerView.getAdapter().getItemCount());
        // the photo is fetched from the stand-in at its upload's URL and drawn
        ImageView pic = b.picRecyclerView.getChildAt(0).findViewById(R.id.iv_photo);
        // Glide stores its request in the view's tag. Waiting for isComplete waits until the image
        // at the uploaded path has loaded.
        idleUntil(() -> ((Request) pic.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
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

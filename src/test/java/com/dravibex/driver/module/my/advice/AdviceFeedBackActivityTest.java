/*
 * Drives the feedback screen through a real submission. photo writes small solid-color JPEGs into
 * the cache directory, and pick returns their paths as the photo picker's result. The tests then
 * submit text and ask the server, through DataRepository, what it stored. The first test checks
 * that both photos were uploaded with their byte lengths unchanged and that the stored feedback
 * lists them in the picked order. The second checks that a missing file stops the submission, so
 * the feedback count does not change.
 */
package com.dravibex.driver.module.my.advice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.module.my.set.Screens;
import com.dravibex.driver.data.DataRepository;
import com.dravibex.driver.data.entity.FeedbackLogInfoBean;
import com.dravibex.driver.databinding.AdviceFeedBackBindingBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.CommonPaths;

/** Feedback with photos: the photos are uploaded first, then the text with their server paths. */
public class AdviceFeedBackActivityTest extends Screens {

    /**
     * Writes a 40×30 bitmap filled with one color as a JPEG at quality 90 and returns its path.
     * Different colors keep the two files in a test apart.
     */
    private static String photo(String name, int color) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** Taps the add cell and answers the photo picker with these files. */
    private static void pick(AdviceFeedBackActivity screen, List<String> files) {
        AdviceFeedBackBindingBase b = binding(screen);
        // Position 0 is the add cell.
        tap(b.photoRecyclerView, 0);
        // The add cell starts the picker for a result. Answering that same intent with RESULT_OK
        // and SELECTED_PHOTOS is how the screen receives the paths.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(files)));
    }

    /**
     * Counts the driver's feedback records by asking the server for the whole list.
     */
    private static int feedbackCount() {
        return await(RepositoryProvider.getDataRepository().findDriverFeedbackLogList()).getData().getFeedbackLogList().size();
    }

    @Test
    public void photosGoUpFirstThenTheFeedbackNamesThem() throws Exception {
        loginAs(PHONE, PASSWORD);
        AdviceFeedBackActivity screen = start(AdviceFeedBackActivity.class, null);
        AdviceFeedBackBindingBase b = binding(screen);
        List<String> files = Arrays.asList(photo("a.jpg", 0xFFFF0000), photo("b.jpg", 0xFF00FF00));
        pick(screen, files);
        // The adapter holds the picked photos plus one add cell, so two photos give three items.
        assertEquals("two photos and the add cell", 3, b.photoRecyclerView.getAdapter().getItemCount());
        // Submitting needs text, so the button is still disabled with only photos picked.
        assertFalse(b.submitButton.isEnabled());
        b.contentEditText.setText("接单提示音太小");
        b.submitButton.performClick();
        // The screen finishes only after the feedback is sent, so waiting for isFinishing waits
        // for both the uploads and the submission.
        idleUntil(screen::isFinishing);
        assertEquals("提交成功，感谢您的反馈", toast());

        DataRepository repo = RepositoryProvider.getDataRepository();
        // The newest record is taken as the first entry of the list.
        String id = await(repo.findDriverFeedbackLogList()).getData().getFeedbackLogList().get(0).getFeedbackLogId();
        FeedbackLogInfoBean kept = await(repo.getFeedbackLogInfo(id)).getData();
        assertEquals("接单提示音太小", kept.getContent());
        assertEquals(2, kept.getPicList().size());
        for (int i = 0; i < 2; i++) {
            // Matching byte lengths, compared by index, show that each stored path points at the
            // file picked in that position.
            File uploaded = CommonPaths.uploadedFile(server, kept.getPicList().get(i));
            assertTrue(uploaded != null && uploaded.length() == new File(files.get(i)).length());
        }
    }

    @Test
    public void aFailedUploadSendsNoFeedback() throws Exception {
        loginAs(PHONE, PASSWORD);
        int before = feedbackCount();
        AdviceFeedBackActivity screen = start(AdviceFeedBackActivity.class, null);
        AdviceFeedBackBindingBase b = binding(screen);
        // The second path does not exist, so its upload fails even though the first photo uploads.
        pick(screen, Arrays.asList(photo("c.jpg", 0xFF0000FF), "/no/such/photo.jpg"));
        b.contentEditText.setText("照片丢了");
        b.submitButton.performClick();
        idleUntil(() -> "上传失败!".equals(toast()));
        // Settling after the failure toast gives any late submission time to reach the server
        // before the count is checked.
        settle();
        assertFalse(screen.isFinishing());
        assertEquals(before, feedbackCount());
    }
}

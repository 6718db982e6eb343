/*
 * Opens RecordDetailActivity with a record id in its extras and reads the screen's private binding
 * to check its fields. The cases are a failed record, a pending one, and an id the server does not
 * know.
 */
package com.dravibex.driver.module.my.wallet;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import com.dravibex.driver.databinding.RecordDetailBinding;
import com.dravibex.driver.module.my.MyScreens;

import org.junit.Before;
import org.junit.Test;

/** One withdrawal: amount, fee, card, and its state (under review, or failed with the reason). */
public class RecordDetailActivityTest extends MyScreens {

    @Before
    public void driver() {
        signIn(PHONE, PASSWORD);
    }

    /**
     * The id goes in under PARM_RECORD_ID, the same key the record list uses when it opens this
     * screen.
     */
    private static RecordDetailBinding detail(long recordId) {
        Bundle extras = new Bundle();
        extras.putLong("PARM_RECORD_ID", recordId);
        return field(start(RecordDetailActivity.class, extras), "binding");
    }

    @Test
    public void failedWithdrawalShowsItsReasonAndReview() {
        RecordDetailBinding b = detail(50002);
        // A failed state carries its reason in full-width brackets after the status.
        assertEquals("审核失败（户名与卡号不符）", b.statusText.getText().toString());
        assertEquals(View.VISIBLE, b.reviewInfoLayout.getVisibility());
        assertEquals("300.00", b.moneyText.getText().toString());
        assertEquals("2.00", b.feeText.getText().toString());
        assertEquals("6217000011223344556", b.cardNoText.getText().toString());
        assertEquals("张伟", b.accountNameText.getText().toString());
    }

    @Test
    public void pendingWithdrawalHasNoReviewYet() {
        RecordDetailBinding b = detail(50003);
        assertEquals("待审核", b.statusText.getText().toString());
        // The review block is hidden while the record still waits for review.
        assertEquals(View.GONE, b.reviewInfoLayout.getVisibility());
    }

    @Test
    public void unknownRecordShowsTheServerMessage() {
        RecordDetailBinding b = detail(1);
        assertEquals("提现记录不存在", toast());
        // When the server answers with an error, its message is toasted and no status is filled
        // in.
        assertEquals("", b.statusText.getText().toString());
    }
}

/*
 * Opens WalletActivity at a fixed Joda time to check the balance and links it shows, and when its
 * withdraw button is enabled. openAt freezes the clock before the screen is created. realClock
 * puts the system clock back after each test, so a frozen time never carries into the next test.
 */
package com.dravibex.driver.module.my.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dravibex.driver.module.my.MyScreens;
import com.dravibex.driver.R;
import com.dravibex.driver.module.my.bill.BillActivity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Test;

/** The wallet shows the server's balance; withdrawing opens only from Monday 9:00 to Tuesday 18:00. */
public class WalletActivityTest extends MyScreens {

    @After
    public void realClock() {
        DateTimeUtils.setCurrentMillisSystem();
    }

    private static WalletActivity openAt(DateTime time) {
        DateTimeUtils.setCurrentMillisFixed(time.getMillis());
        return start(WalletActivity.class, null);
    }

    @Test
    public void showsBalanceAndLeadsToWithdrawBillAndRecords() {
        signIn(PHONE, PASSWORD);
        // withDayOfWeek(1) is the ISO Monday of the current week, and 10:00 lies inside the
        // window.
        WalletActivity wallet = openAt(new DateTime().withDayOfWeek(1).withTime(10, 0, 0, 0));
        assertEquals("1286.50", ((TextView) view(wallet, R.id.tv_balance)).getText().toString());
        assertTrue(view(wallet, R.id.btn_tixian).isEnabled());
        view(wallet, R.id.btn_tixian).performClick();
        // nextScreen is read after each tap, so each link is checked against the screen it
        // started.
        assertEquals(WithDrawActivity.class.getName(), nextScreen().getComponent().getClassName());
        view(wallet, R.id.tv_bill).performClick();
        assertEquals(BillActivity.class.getName(), nextScreen().getComponent().getClassName());
        view(wallet, R.id.tv_present_record).performClick();
        assertEquals(PresentRecordActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void withdrawClosedOutsideTheWeeklyWindow() {
        signIn(PHONE, PASSWORD);
        DateTime monday = new DateTime().withDayOfWeek(1);
        // These are the window's edges: Monday 8:59:59 is shut, Tuesday 17:59 is open, and Tuesday
        // 18:00 is shut, so the end is exclusive. Sunday noon (Monday plus six days) is also shut.
        assertFalse(view(openAt(monday.withTime(8, 59, 59, 0)), R.id.btn_tixian).isEnabled());
        assertTrue(view(openAt(monday.plusDays(1).withTime(17, 59, 0, 0)), R.id.btn_tixian).isEnabled());
        assertFalse(view(openAt(monday.plusDays(1).withTime(18, 0, 0, 0)), R.id.btn_tixian).isEnabled());
        assertFalse(view(openAt(monday.plusDays(6).withTime(12, 0, 0, 0)), R.id.btn_tixian).isEnabled());
    }
}

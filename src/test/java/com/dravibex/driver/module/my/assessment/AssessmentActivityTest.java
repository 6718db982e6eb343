/*
 * Checks the service statistics screen against the server. shown reads ten row values from the
 * binding and server fetches the same figures for a period through DataRepository. Both join them
 * with "|" in the same order, so one assertEquals compares everything. signIn runs before each
 * test. The tests switch between week, month and day with the tab indicator and step periods with
 * the arrow icons.
 */
package com.dravibex.driver.module.my.assessment;

import static org.junit.Assert.assertEquals;

import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.entity.AssessmentBean;
import com.dravibex.driver.databinding.AssessmentBindingBase;
import com.dravibex.driver.module.my.MyScreens;
import com.dravibex.driver.module.my.bill.BillActivity;
import com.dravibex.driver.module.order.OrderListActivity;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;

/** Service statistics of the week (first), the month or the day; periods step back, not past now. */
public class AssessmentActivityTest extends MyScreens {

    /**
     * Runs before every test, so each screen opens with a session.
     */
    @Before
    public void driver() {
        signIn(PHONE, PASSWORD);
    }

    /** What the screen shows: accepted, finished, rate, rejected, ..., order capital, income. */
    private static String shown(AssessmentBindingBase b) {
        return value(b.itemText1) + "|" + value(b.itemText2) + "|" + value(b.itemText3) + "|" + value(b.itemText4) + "|"
                + value(b.itemText7) + "|" + value(b.itemText8) + "|" + value(b.itemText9) + "|" + value(b.itemText11) + "|"
                + value(b.itemText12) + "|" + value(b.itemText13);
    }

    /**
     * Asks the server for a period given in epoch milliseconds. The end is the last second of the
     * period, so a whole day is from its midnight up to one second before the next midnight.
     */
    private static String server(DateTime from, DateTime to) {
        AssessmentBean a = await(RepositoryProvider.getDataRepository().getAssessment(from.getMillis(), to.getMillis())).getData();
        return a.getOrder().getAcceptOrderNum() + "|" + a.getOrder().getTotalFinishedOrderNum() + "|" + a.getOrder().getRateOfSuccess()
                + "|" + a.getOrder().getRejectOrderNum() + "|" + a.getWork().getServiceTime() + "|" + a.getWork().getServiceDistance()
                + "|" + a.getService().getAvgGrade() + "|" + a.getService().getCancelOrderNum() + "|"
                + a.getCapital().getOrderCapital() + "|" + a.getCapital().getIncomeCapital();
    }

    @Test
    public void weekThenMonthAsTheServerCountsThem() {
        AssessmentActivity screen = start(AssessmentActivity.class, null);
        AssessmentBindingBase b = field(screen, "binding");
        // In Joda, day 1 of the week is Monday. The shown week runs Monday to Monday plus six
        // days, and the request ends at the next Monday minus one second.
        DateTime monday = new DateTime().withDayOfWeek(1).withTimeAtStartOfDay();
        assertEquals(monday.toString("yyyy-MM-dd") + "到" + monday.plusDays(6).toString("yyyy-MM-dd"), b.dateText.getText().toString());
        assertEquals(server(monday, monday.plusDays(7).minusSeconds(1)), shown(b));

        click(withText(b.magicIndicator, "月"));
        DateTime first = new DateTime().withDayOfMonth(1).withTimeAtStartOfDay();
        // The last shown day is the first of next month minus one day. For example, a 30-day month
        // ends on its 30th.
        assertEquals(first.toString("yyyy-MM-dd") + "到" + first.plusMonths(1).minusDays(1).toString("yyyy-MM-dd"), b.dateText.getText().toString());
        assertEquals(server(first, first.plusMonths(1).minusSeconds(1)), shown(b));

        click(b.orderLayout);
        assertEquals(OrderListActivity.class.getName(), nextScreen().getComponent().getClassName());
        click(b.cllsLayout);
        assertEquals(BillActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void theOpeningWeekStepsBackAWeek() {
        AssessmentActivity screen = start(AssessmentActivity.class, null);
        AssessmentBindingBase b = field(screen, "binding");
        // nextIcon steps back one period, so the week shown becomes the previous Monday to Sunday.
        click(b.nextIcon);
        DateTime monday = new DateTime().withDayOfWeek(1).withTimeAtStartOfDay().minusWeeks(1);
        assertEquals(monday.toString("yyyy-MM-dd") + "到" + monday.plusDays(6).toString("yyyy-MM-dd"), b.dateText.getText().toString());
    }

    @Test
    public void daysStepBackButNotPastToday() {
        AssessmentActivity screen = start(AssessmentActivity.class, null);
        AssessmentBindingBase b = field(screen, "binding");
        click(withText(b.magicIndicator, "日"));
        DateTime today = new DateTime().withTimeAtStartOfDay();
        assertEquals(today.toString("yyyy-MM-dd"), b.dateText.getText().toString());
        // preIcon would step forward past today. The screen refuses with a toast and leaves the
        // date unchanged.
        click(b.preIcon);
        assertEquals("后面没有啦！", toast());
        assertEquals(today.toString("yyyy-MM-dd"), b.dateText.getText().toString());

        click(b.nextIcon);
        DateTime yesterday = today.minusDays(1);
        assertEquals(yesterday.toString("yyyy-MM-dd"), b.dateText.getText().toString());
        // Yesterday's figures are requested from its midnight to one second before today's
        // midnight.
        assertEquals(server(yesterday, today.minusSeconds(1)), shown(b));
    }
}

/*
 * Checks the bill screen against the repository's own capital-detail data for the current month:
 * the month label, the income and expense totals and the list rows. Two helpers read the adapter's
 * sticky-head items. rows turns each header (item type 2) into its day label and every other item
 * into "title amount", while amounts keeps only the amounts of type-1 items. The second test
 * switches tabs and months, then checks three things: the tab's sign filter still holds after a
 * month change, the pinned header follows the refreshed list, and stepping past the current month
 * is refused with a toast.
 */
package com.dravibex.driver.module.my.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.dravibex.driver.R;
import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.entity.BillInfo;
import com.dravibex.driver.data.entity.CapitalDetailListItemBean;
import com.dravibex.driver.data.entity.DayCapitalListBean;
import com.dravibex.driver.data.entity.DayCapitalListItemBean;
import com.dravibex.driver.data.entity.StickyHeadEntity;
import com.dravibex.driver.databinding.BillActivityBaseBinding;
import com.dravibex.driver.module.my.MyScreens;
import com.dravibex.driver.module.my.bill.adapter.BillAdapter;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The bill of a month by tab (all, income, expense), grouped by day; months step back, not past now. */
public class BillActivityTest extends MyScreens {

    /**
     * Each test runs signed in, so both the screen and the direct repository calls it is compared
     * with use that account.
     */
    @Before
    public void driver() {
        signIn(PHONE, PASSWORD);
    }

    /** The rows shown: "day label" for a day's header, "name amount" for its lines. */
    private static List<String> rows(BillActivity screen) {
        BillActivityBaseBinding binding = field(screen, "binding");
        List<String> rows = new ArrayList<>();
        for (StickyHeadEntity<BillInfo> row : ((BillAdapter) binding.recyclerView.getAdapter()).getItems()) {
            BillInfo info = row.getData();
            // Item type 2 is a day header and is written as its label. Any other type is written
            // as title, a space, then the double's string form, so a line "X" of 12.5 becomes "X
            // 12.5".
            rows.add(info.getItemType() == 2 ? info.getStickyHeadName() : info.getTitle() + " " + info.getAmount());
        }
        return rows;
    }

    private static List<Double> amounts(BillActivity screen) {
        BillActivityBaseBinding binding = field(screen, "binding");
        List<Double> amounts = new ArrayList<>();
        for (StickyHeadEntity<BillInfo> row : ((BillAdapter) binding.recyclerView.getAdapter()).getItems()) {
            // Only type-1 items count as money lines and headers are skipped, so a month with no
            // lines gives an empty list.
            if (row.getItemType() == 1) amounts.add(row.getData().getAmount());
        }
        return amounts;
    }

    @Test
    public void monthShowsTheServerTotalsAndDaysWithTheirLines() {
        // This is the first instant of the current month in local time. For example, any day of a
        // month becomes day 1 at 00:00. Its millis are what the repository query is given.
        DateTime month = new DateTime().withDayOfMonth(1).withTimeAtStartOfDay();
        // The totals and the day list come straight from the repository for the same month, so the
        // screen is compared with whatever the server returns and not with fixed values.
        CapitalDetailListItemBean server = await(RepositoryProvider.getDataRepository()
                .getCapitalDetailList(0, month.getMillis(), 1, 10)).getData().getCapital();
        BillActivity screen = start(BillActivity.class, null);
        BillActivityBaseBinding binding = field(screen, "binding");

        // The month label is not zero-padded, so month 3 shows as "3月". The totals must match
        // String.format with two decimals, e.g. 8.5 becomes "8.50".
        assertEquals(month.getYear() + "年" + month.getMonthOfYear() + "月", binding.date.getText().toString());
        assertEquals(String.format("%.2f", server.getIncomeAmount()), binding.allIncome.getText().toString());
        assertEquals(String.format("%.2f", server.getPayAmount()), binding.allExpend.getText().toString());
        List<String> expected = new ArrayList<>();
        for (DayCapitalListBean day : server.getDayList()) {
            // Day headers use a zero-padded pattern, unlike the month label, so day 5 of month 3
            // is written "03月05日".
            expected.add(new DateTime(day.getDayTime()).toString("yyyy年MM月dd日"));
            for (DayCapitalListItemBean line : day.getDayCapitalDetailList()) expected.add(line.getName() + " " + line.getAmount());
        }
        // Each day's header comes first, followed by its lines, day by day in the server's order.
        // The whole list is compared, so an extra, missing or reordered row fails.
        assertEquals(expected, rows(screen));
    }

    private static String pinnedDay(BillActivityBaseBinding binding) {
        // Reads the date text inside the sticky-head overlay, which is the header currently pinned
        // at the top rather than a row in the list.
        return ((TextView) binding.stickyHead.findViewById(R.id.tv_bill_date)).getText().toString();
    }

    @Test
    public void tabsFilterAndKeepTheirFilterOverMonths() {
        BillActivity screen = start(BillActivity.class, null);
        BillActivityBaseBinding binding = field(screen, "binding");
        String thisMonth = binding.date.getText().toString();
        draw(screen);

        click(withText(binding.magicIndicator, "收入"));
        click(binding.nextIcon); // the month before
        // The expected label is built the same unpadded way as the screen's month label, one month
        // back from now.
        DateTime before = new DateTime().minusMonths(1);
        assertEquals(before.getYear() + "年" + before.getMonthOfYear() + "月", binding.date.getText().toString());
        assertFalse(amounts(screen).isEmpty());
        // Every income amount must be strictly positive. The isEmpty check above keeps this loop
        // from passing on an empty list.
        for (double amount : amounts(screen)) assertTrue("income only: " + amount, amount > 0);
        for (String row : rows(screen)) {
            // Only header rows contain "日", and each must start with the previous month's padded
            // year and month. This shows the list was reloaded for the new month and not reused.
            if (row.contains("日")) assertTrue(row, row.startsWith(before.toString("yyyy年MM月")));
        }
        draw(screen);
        // After a redraw, the pinned header must match the first row of the new month's list.
        assertEquals("the month's first day pinned anew", rows(screen).get(0), pinnedDay(binding));

        click(withText(binding.magicIndicator, "支出"));
        assertFalse(amounts(screen).isEmpty());
        // Switching to the expense tab keeps the previous month and shows only strictly negative
        // amounts.
        for (double amount : amounts(screen)) assertTrue("expense only: " + amount, amount < 0);

        // preIcon steps toward the current month. The first click returns to it; the second is
        // refused with the toast, and the label stays unchanged.
        click(binding.preIcon);
        assertEquals(thisMonth, binding.date.getText().toString());
        click(binding.preIcon);
        assertEquals("后面没有啦！", toast());
        assertEquals(thisMonth, binding.date.getText().toString());
    }
}

/*
 * Checks PresentRecordActivity against the repository's own withdrawal list, signing in before
 * each test. The screen's first page must match the server's first page of 10, and its top row
 * must show the newest amount. Tapping that row must open RecordDetailActivity with the record's
 * id. Loading more or refreshing must change the row count by whole pages.
 */
package com.dravibex.driver.module.my.wallet;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.DataRepository;
import com.dravibex.driver.data.entity.WithdrawListItemBean;
import com.dravibex.driver.module.my.MyScreens;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

/** Withdrawal records page by page, newest first; a record opens its detail. */
public class PresentRecordActivityTest extends MyScreens {
    private final DataRepository repo = RepositoryProvider.getDataRepository();

    @Before
    public void driver() {
        signIn(PHONE, PASSWORD);
    }

    /**
     * Counts the adapter's items, which grow as pages are appended.
     */
    private static int rows(PresentRecordActivity screen) {
        return ((RecyclerView) view(screen, R.id.xrv)).getAdapter().getItemCount();
    }

    @Test
    public void newestRecordOpensItsDetail() {
        List<WithdrawListItemBean> server = await(repo.getWithdrawList(1, 10)).getData().getWithdrawList();
        PresentRecordActivity screen = start(PresentRecordActivity.class, null);
        assertEquals(server.size(), rows(screen));
        RecyclerView list = (RecyclerView) view(screen, R.id.xrv);
        // The title shows the amount to two places, so 150 becomes 提现150.00元.
        assertEquals(String.format("提现%.2f元", server.get(0).getAmount()),
                ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        clickRow(list, 0);
        RecordDetailActivity detail = open(nextScreen());
        // -1 is what comes back when the extra is absent, so a missing id fails here.
        assertEquals(server.get(0).getDriverWithdrawDetailId(), detail.getIntent().getLongExtra("PARM_RECORD_ID", -1));
        assertEquals(String.format("%.2f", server.get(0).getAmount()),
                ((TextView) view(detail, R.id.tv_money)).getText().toString());
    }

    @Test
    public void morePagesAppendAndRefreshStartsOver() {
        // Adds 50-yuan withdrawals until the server holds at least 13 records, counted through a
        // page of 20; 13 is one full page of 10 plus 3.
        while (await(repo.getWithdrawList(1, 20)).getData().getWithdrawList().size() < 13) {
            await(repo.submitWithdraw(WithDrawActivityTest.ICBC_CARD, "中国工商银行", "工商银行潮州分行", "50"));
        }
        PresentRecordActivity screen = start(PresentRecordActivity.class, null);
        SmartRefreshLayout refresh = (SmartRefreshLayout) view(screen, R.id.refreshLayout);
        // The screen's first page holds 10 rows.
        assertEquals(10, rows(screen));
        refresh.autoLoadMore();
        idle(1000);
        // The second page adds the remaining 3.
        assertEquals(13, rows(screen));
        refresh.autoLoadMore(); // an empty third page keeps the rows and the page
        idle(1000);
        assertEquals(13, rows(screen));
        refresh.autoRefresh();
        idle(1000);
        // Refreshing reloads only the first page, which drops the appended rows.
        assertEquals(10, rows(screen));
    }
}

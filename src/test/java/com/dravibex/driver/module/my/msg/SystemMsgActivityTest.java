/*
 * Opens the message list for an account and checks it against the repository. There must be one
 * day header for each message on the first page of getDriverMessage. A message opened from the
 * list must drop out of the home screen's unread ids. messagesOf signs in, starts the screen and
 * stores its binding and adapter in the fields that rowOf and the tests share, so it must run
 * first in each test. A text message opens the detail screen with its title, content and send
 * time; a message with a link opens the web view. An account with no messages hides the refresh
 * layout and shows the placeholder.
 */
package com.dravibex.driver.module.my.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.common.flexibleadapter.SystemInfoHeaderItem;
import com.dravibex.driver.common.flexibleadapter.SystemInfoSubItem;
import com.dravibex.driver.data.entity.IndexPageDriverMessagesBean;
import com.dravibex.driver.databinding.RefreshListBinding;
import com.dravibex.driver.databinding.SystemMsgDetailsBinding;
import com.dravibex.driver.module.my.MyScreens;
import com.dravibex.driver.widget.webview.WebViewActivity;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import org.joda.time.DateTime;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** System messages by day; opening one marks it read on the server and shows it (or its page). */
public class SystemMsgActivityTest extends MyScreens {
    /**
     * Both fields are set by messagesOf and stay null until it runs.
     */
    private RefreshListBinding list;
    private FlexibleAdapter<?> adapter;

    private void messagesOf(String phone, String password) {
        signIn(phone, password);
        list = field(start(SystemMsgActivity.class, null), "binding");
        adapter = (FlexibleAdapter<?>) list.recyclerView.getAdapter();
    }

    private int rowOf(long detailId) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only sub items hold a message, so headers are skipped before the cast.
            if (adapter.getItem(i) instanceof SystemInfoSubItem
                    && ((SystemInfoSubItem) adapter.getItem(i)).getMessage().getDriverMessageDetailId() == detailId) return i;
        }
        // Failing here names the detail id that is missing from the list.
        throw new AssertionError("no row " + detailId);
    }

    /** The unread messages the server gives the home screen. */
    private static List<Long> unread() {
        List<Long> ids = new ArrayList<>();
        // Each call fetches the index page afresh, so calls before and after opening a message
        // each see the server's state at that moment.
        for (IndexPageDriverMessagesBean m : await(RepositoryProvider.getDataRepository().getIndexPageData()).getData().getDriverMessages()) {
            ids.add(m.getDriverMessageDetailId());
        }
        return ids;
    }

    @Test
    public void messageGroupedByDayOpensItsDetailAndIsRead() {
        messagesOf(PHONE, PASSWORD);
        int days = 0;
        // Counts day headers only; message rows are skipped.
        for (int i = 0; i < adapter.getItemCount(); i++) if (adapter.getItem(i) instanceof SystemInfoHeaderItem) days++;
        // The counts are equal only when every message on the first page falls on a day of its
        // own.
        assertEquals("a group a day", await(RepositoryProvider.getDataRepository().getDriverMessage(1, 10)).getData()
                .getDriverMessages().size(), days);
        // Message 41001 must be unread before it is opened, so its absence afterwards shows that
        // opening it marked it read.
        assertTrue(unread().contains(41001L));

        // The bean is taken before the click so its send time can be formatted for comparison.
        IndexPageDriverMessagesBean message = ((SystemInfoSubItem) adapter.getItem(rowOf(41001))).getMessage();
        clickRow(list.recyclerView, rowOf(41001));
        SystemMsgDetailsBinding detail = field(open(nextScreen()), "binding");
        assertEquals("系统升级通知", detail.titleView.getText().toString());
        assertEquals("今晚02:00-04:00系统升级，期间暂停派单。", detail.contentView.getText().toString());
        // The detail shows the send time as "yyyy-MM-dd HH:mm:ss", in local time.
        assertEquals(new DateTime(message.getSendTime()).toString("yyyy-MM-dd HH:mm:ss"), detail.timeView.getText().toString());
        assertFalse(unread().contains(41001L));
    }

    @Test
    public void messageWithALinkOpensThePage() {
        messagesOf(PHONE, PASSWORD);
        clickRow(list.recyclerView, rowOf(41002));
        Intent page = nextScreen();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.host.example/notice?id=40002", page.getStringExtra("PARM_URL"));
        // A message with a link is also marked read, even though it opens a web page and not the
        // detail screen.
        assertFalse(unread().contains(41002L));
    }

    @Test
    public void noMessagesShowThePlaceholder() {
        messagesOf("13800000003", "111111");
        // isShown is false when the refresh layout or any of its ancestors is not visible.
        assertFalse(list.refreshLayout.isShown());
        assertNotNull(withText(list.getRoot(), "暂无数据"));
    }
}

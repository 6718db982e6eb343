/*
 * Walks the help screen's flexible adapter to check the FAQ groups and what a tapped question
 * opens. Group headers are collected in adapter order and compared as one string, so a renamed,
 * missing or reordered group fails. rowOf finds a question's adapter position by its title. A
 * question with a text answer opens the message-detail screen with that title and content. A
 * question with a link opens the web view with the URL in the PARM_URL extra. The text item below
 * the list opens the order-detection screen.
 */
package com.dravibex.driver.module.my.help;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.dravibex.driver.common.flexibleadapter.ExpandableHeaderItem;
import com.dravibex.driver.common.flexibleadapter.ExpandableSubItem;
import com.dravibex.driver.databinding.HelpBindingBase;
import com.dravibex.driver.databinding.SystemMsgDetailsBinding;
import com.dravibex.driver.module.my.MyScreens;
import com.dravibex.driver.module.my.msg.SystemMsgDetailsActivity;
import com.dravibex.driver.widget.webview.WebViewActivity;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The FAQ by group; a question opens its web page, or its answer in the message detail. */
public class HelpActivityTest extends MyScreens {

    private static int rowOf(FlexibleAdapter<?> adapter, String question) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Only sub items carry a question, so headers are skipped before the cast.
            if (adapter.getItem(i) instanceof ExpandableSubItem
                    && question.equals(((ExpandableSubItem) adapter.getItem(i)).getQuestionBean().getTitle())) return i;
        }
        // Failing here names the missing title instead of clicking a position that does not exist.
        throw new AssertionError("no row " + question);
    }

    @Test
    public void questionsOpenTheirAnswerOrTheirPage() {
        signIn(PHONE, PASSWORD);
        HelpBindingBase b = field(start(HelpActivity.class, null), "binding");
        FlexibleAdapter<?> adapter = (FlexibleAdapter<?>) b.recyclerView.getAdapter();
        List<String> groups = new ArrayList<>();
        // Only headers are collected, so their order follows the adapter.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof ExpandableHeaderItem) groups.add(((ExpandableHeaderItem) adapter.getItem(i)).getTitle2());
        }
        assertEquals("[接单问题, 费用问题, 账户问题]", groups.toString());

        clickRow(b.recyclerView, rowOf(adapter, "如何设置听单模式？"));
        SystemMsgDetailsActivity answer = open(nextScreen());
        SystemMsgDetailsBinding d = field(answer, "binding");
        assertEquals("如何设置听单模式？", d.titleView.getText().toString());
        assertEquals("出车后在听单设置中选择全部、实时或预约订单。", d.contentView.getText().toString());

        clickRow(b.recyclerView, rowOf(adapter, "车费是如何计算的？"));
        Intent page = nextScreen();
        // The page is checked by the target class and the exact URL extra, query values included.
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.host.example/valuationRule?areaId=445100&bigTypeId=2", page.getStringExtra("PARM_URL"));

        click(b.textItem);
        assertEquals(OrderDetectionActivity.class.getName(), nextScreen().getComponent().getClassName());
    }
}

/*
 * Opens the fare screen for a seeded order with a fixed area and big type, and waits for the total
 * to be filled. It then reads the fare rows as drawn. rows() forces a tall layout so that every
 * row becomes a child view. The first test also follows the total to the pricing-rule web page,
 * whose URL must carry the area and the type.
 */
package com.dravibex.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.databinding.OrderCostDetailsBindingBase;
import com.dravibex.driver.widget.webview.WebViewActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** An order's fare line by line, and its pricing rule page. */
public class OrderCostDetailsActivityTest extends TripTestBase {

    private static OrderCostDetailsActivity open(long orderId) {
        Bundle b = extras("PARM_ORDER_ID", orderId);
        b.putString("PARM_AREA_ID", "445100");
        b.putInt("PARM_BIGTYPE_ID", 2);
        OrderCostDetailsActivity screen = start(OrderCostDetailsActivity.class, b);
        // A non-empty total is the sign that the order's fare has arrived, so the rows are read
        // only after this.
        idleUntil(() -> ((OrderCostDetailsBindingBase) binding(screen)).tvAmount.length() > 0);
        return screen;
    }

    /** The rows as drawn: "name（note）value". */
    private static List<String> rows(OrderCostDetailsActivity screen) {
        RecyclerView list = ((OrderCostDetailsBindingBase) binding(screen)).recyclerView;
        // laid out where it is and as wide as it is, only tall enough to hold every row
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + 3000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The empty string turns the first + into a String concatenation; Java cannot join two
            // CharSequence values with +.
            rows.add(((TextView) row.findViewById(R.id.tv_title)).getText() + "" + ((TextView) row.findViewById(R.id.tv_AmountText)).getText()
                    + ((TextView) row.findViewById(R.id.tv_content)).getText());
        }
        return rows;
    }

    @Test
    public void aFinishedOrderShowsItsFareLinesAndOpensThePricingRule() {
        loginAs(PHONE, PASSWORD);
        OrderCostDetailsActivity screen = open(30001);
        OrderCostDetailsBindingBase b = binding(screen);
        // The starting fare of 39 plus the distance fee of 18 gives the 57 the total must start
        // with.
        assertTrue(b.tvAmount.getText().toString(), b.tvAmount.getText().toString().startsWith("57"));
        List<String> rows = rows(screen);
        assertEquals(rows.toString(), 2, rows.size());
        assertTrue(rows.toString(), rows.get(0).startsWith("起步价（含10公里）39") && rows.get(1).startsWith("里程费（6.0公里）18"));

        screen.findViewById(R.id.stv_cost_total).performClick();
        Intent rule = nextScreen();
        assertEquals(WebViewActivity.class.getName(), rule.getComponent().getClassName());
        String url = rule.getStringExtra("PARM_URL");
        // The rule page URL must name both the area id and the big type passed in open().
        assertTrue(url, url.contains("445100") && url.contains("2"));
    }

    @Test
    public void aCancelledOrderAddsItsCancellationFee() {
        loginAs(PHONE, PASSWORD);
        OrderCostDetailsActivity screen = open(30005);
        assertTrue(((OrderCostDetailsBindingBase) binding(screen)).tvAmount.getText().toString().startsWith("5"));
        List<String> rows = rows(screen);
        assertEquals(rows.toString(), 2, rows.size());
        // For a cancelled order the second row is the cancellation fee of 5, and the total also
        // starts with 5.
        assertTrue(rows.toString(), rows.get(0).startsWith("起步价") && rows.get(1).startsWith("取消费5"));
    }
}

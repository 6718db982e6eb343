package com.dravibex.driver.module.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.AcceptedOrderItemBean;
import com.dravibex.driver.databinding.OrderHallBinding;
import com.dravibex.driver.module.my.set.Screens;

import org.junit.Test;

/** (Nothing starts it.) The order hall lists the untaken orders of the driver's types; a row opens its details. */
public class OrderHallActivityTest extends Screens {

    @Test
    public void listsTheOrdersTheDriverMayTake() {
        loginAs(PHONE, PASSWORD);
        RecyclerView list = ((OrderHallBinding) binding(start(OrderHallActivity.class, null))).recyclerView;
        // the seed's open orders of types 2 and 6, earliest first; 30102 is of type 1, which this driver lacks
        idleUntil(() -> list.getAdapter().getItemCount() == 3 && list.getLayoutManager().findViewByPosition(0) != null);
        TextView start = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_start_address);
        assertEquals("牌坊街", start.getText().toString());
        TextView price = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_price);
        assertEquals("39.00元", price.getText().toString());

        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent details = nextScreen();
        assertEquals(OrderHallOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(30101, ((AcceptedOrderItemBean) details.getParcelableExtra("PARAM_ACCEPTEDORDERITEMBEAN")).getOrderId());
    }
}

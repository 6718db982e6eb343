/*
 * Drives the order-creation screen against a test server. One test scans the QR image for the link
 * it encodes; the others fill the input tab and compare what the server stored. openInputTab logs
 * in, sets a location fix and waits for the start field to fill from it. pick then sets the end
 * field by walking the address screen, and the confirm tap sends the order. ServerPeek reads the
 * server's stored orders so each test can check exactly what the screen sent.
 */
package com.dravibex.driver.module.order;



import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.DeviceTestBase;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.dravibex.driver.module.order.frag.DjInputInfoFragment;
import com.dravibex.driver.module.pickaddress.PickAddressActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zdkj.utils.PreferenceHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.ServerPeek;

/** The driver shows a QR code, or creates an order for a passenger. */
public class CreateDjOrderActivityTest extends DeviceTestBase {

    /**
     * Finds the input tab by fragment type rather than by position, so the tab order does not
     * matter. It fails the test when the activity holds no such fragment, and returns that
     * fragment's view for the callers to search.
     */
    private static View inputTab(CreateDjOrderActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DjInputInfoFragment) return f.getView();
        }
        throw new AssertionError("no input tab");
    }

    /** Picks a place for the start or end field through the address screen: types the name, taps the first row. */
    private static void pick(View field, String name, int formType) {
        field.performClick();
        Intent intent = nextScreen();
        // The field must open the address screen with the form type the caller expects; every
        // caller here passes 4 for the end field.
        assertEquals(PickAddressActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(formType, intent.getIntExtra("PARM_FORM_TYPE", 0));
        PickAddressActivity picker = Robolectric.buildActivity(PickAddressActivity.class, intent).setup().get();
        ((EditText) picker.findViewById(R.id.et_search)).setText(name);
        RecyclerView rows = picker.findViewById(R.id.rv_address);
        // Waits until the first row both exists and carries the typed name, so the tap below lands
        // on a search result and not on a row left from an earlier list.
        idleUntil(() -> rows.getAdapter().getItemCount() > 0 && rows.findViewHolderForAdapterPosition(0) != null
                && name.equals(((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString()));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Choosing a row must close the picker; settle() then runs before the caller reads the
        // filled field.
        assertTrue(picker.isFinishing());
        settle();
    }

    @Test
    public void scanTabShowsTheDriversQrCode() throws Exception {
        loginAs(PHONE, PASSWORD);
        // The QR link is built from this preference, so the asserted link carries 10001.
        PreferenceHelper.getInstance().put("driverId", "10001");
        CreateDjOrderActivity activity = start(CreateDjOrderActivity.class, null);
        assertEquals("https://page.example/index?driverId=10001&bigType=2",
                scanQr((ImageView) activity.findViewById(R.id.qrcode_iv)));
    }

    @Test
    public void orderForPassengerIsCreatedOnServerAndOpensTheJourney() {
        View tab = openInputTab(PHONE, PASSWORD);
        TextView to = tab.findViewById(R.id.tv_end_location);
        pick(to, "潮州站", 4);
        assertEquals("潮州站", to.getText().toString());
        TextView amount = tab.findViewById(R.id.tv_amount);
        // The estimate block appears only once the fare for the chosen trip has arrived, so the
        // amount is read after that.
        idleUntil(() -> tab.findViewById(R.id.rl_estimate).getVisibility() == View.VISIBLE);
        assertEquals("预计 ￥39.00", amount.getText().toString());

        ((EditText) tab.findViewById(R.id.et_order_phone)).setText("13912345678");
        View confirm = tab.findViewById(R.id.btn_confirm);
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        Intent journey = nextScreen();
        assertEquals(OrderJourneyActivity.class.getName(), journey.getComponent().getClassName());
        UnfinishedOrderItemBean item = journey.getParcelableExtra("PARM_UNFINISHED_ORDER_ITEM_BEAN");
        JsonObject order = null;
        // The server may hold other orders, so the one created here is found by the order number
        // handed to the journey screen.
        for (JsonElement e : ServerPeek.orders(server)) {
            if (e.getAsJsonObject().get("orderNo").getAsString().equals(item.getOrderNo())) order = e.getAsJsonObject();
        }
        assertNotNull(order);
        assertEquals("13912345678", order.get("memberPhone").getAsString());
        assertEquals("广济桥", order.get("startAddress").getAsString());
        assertEquals("潮州站", order.get("endAddress").getAsString());
        assertEquals(10001, order.get("driverId").getAsLong());
        // Distance and longitude are doubles, so they are compared within a tolerance; the start
        // longitude must match the fix set in openInputTab.
        assertEquals(5.827, order.get("estimateDistance").getAsDouble(), 0.001);
        assertEquals(116.6453, order.get("startLongitude").getAsDouble(), 1e-6);
    }

    /** Opens the input tab with the driver standing at 广济桥 and waits for the start to be filled from the fix. */
    private View openInputTab(String phone, String password) {
        loginAs(phone, password);
        fix(23.6632, 116.6453);
        View tab = inputTab(start(CreateDjOrderActivity.class, null));
        idleUntil(() -> "广济桥".equals(((TextView) tab.findViewById(R.id.tv_start_location)).getText().toString()));
        return tab;
    }

    @Test
    public void incompleteOrderIsRefusedBeforeTheServer() {
        View tab = openInputTab(PHONE, PASSWORD);
        // Counted first so the last assert can prove that none of the refused attempts reached the
        // server.
        int orders = ServerPeek.orders(server).size();
        EditText phone = tab.findViewById(R.id.et_order_phone);
        View confirm = tab.findViewById(R.id.btn_confirm);
        // Seven digits keep the confirm button disabled, and eleven enable it, so the tap that
        // follows reaches the missing-end check.
        phone.setText("1391234");
        assertFalse(confirm.isEnabled());
        phone.setText("13912345678");
        confirm.performClick();
        settle();
        assertEquals("未设置终点地址", toast());

        // Picking the start point again as the end is refused with a toast, and no estimate is
        // shown.
        pick(tab.findViewById(R.id.tv_end_location), "广济桥", 4);
        assertEquals("行程信息不全，请重新选择起终点", toast());
        assertEquals(View.GONE, tab.findViewById(R.id.rl_estimate).getVisibility());

        pick(tab.findViewById(R.id.tv_end_location), "潮州站", 4);
        // The number has eleven digits, yet the phone check refuses it as soon as it is typed.
        phone.setText("12345678901");
        settle();
        assertEquals("请输入正确的手机号", toast());
        // Cleared so the next toast read comes from the confirm tap and not from typing the
        // number.
        ShadowToast.reset();
        confirm.performClick();
        settle();
        assertEquals("请输入正确的手机号", toast());
        assertEquals(orders, ServerPeek.orders(server).size());
    }

    @Test
    public void serverRefusalIsShownAndNoJourneyOpens() {
        // A second seeded account, which the server refuses for this kind of order.
        View tab = openInputTab("13800000004", "222222");
        pick(tab.findViewById(R.id.tv_end_location), "潮州站", 4);
        ((EditText) tab.findViewById(R.id.et_order_phone)).setText("13912345678");
        tab.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> "您未开通该业务".equals(toast()));
        // No activity was started after the refusal, so no journey screen opens.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}

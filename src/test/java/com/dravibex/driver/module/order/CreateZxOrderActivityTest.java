/*
 * Logs in and opens the line-choosing screen, then waits for the server's lines to be bound. The
 * tests check the row texts, that only one row is selected, and the QR dialog. That dialog encodes
 * the driver id together with the chosen line's id. row() reads bound view holders, so a position
 * with no holder would throw NullPointerException, and this is why the @Before wait matters.
 */
package com.dravibex.driver.module.order;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.DeviceTestBase;

import com.dravibex.driver.R;
import com.zdkj.utils.PreferenceHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The driver of a dedicated line chooses one of the server's lines and shows its QR code to passengers. */
public class CreateZxOrderActivityTest extends DeviceTestBase {
    private CreateZxOrderActivity activity;
    private RecyclerView lines;

    @Before
    public void openScreen() {
        loginAs(PHONE, PASSWORD);
        PreferenceHelper.getInstance().put("driverId", "10001");
        activity = start(CreateZxOrderActivity.class, null);
        lines = activity.findViewById(R.id.recyclerview);
        // Both conditions are needed, because a count above zero does not yet mean the first row's
        // holder is bound.
        idleUntil(() -> lines.getAdapter().getItemCount() > 0 && lines.findViewHolderForAdapterPosition(0) != null);
    }

    private String row(int position, int id) {
        return ((TextView) lines.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenLineIsShownAsQrCode() throws Exception {
        assertEquals(2, lines.getAdapter().getItemCount());
        assertEquals("潮州", row(0, R.id.tv_start_station));
        assertEquals("潮安", row(0, R.id.tv_center_station));
        assertEquals("揭阳潮汕机场", row(0, R.id.tv_end_station));
        assertEquals("汕头", row(1, R.id.tv_end_station2));

        // Tapping the second row must select it and clear the first, so only one line is chosen at
        // a time.
        lines.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertTrue(lines.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_root).isSelected());
        assertFalse(lines.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cl_root).isSelected());

        activity.findViewById(R.id.cl_create_order).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The link carries the driverId set in openScreen and the id of the second line, the one
        // tapped.
        assertEquals("https://orders.example/firmOrder?driverId=10001&lineId=L002&canChartered=0",
                scanQr((ImageView) dialog.findViewById(R.id.iv_qrcode)));

        dialog.findViewById(R.id.iv_qrcode_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noQrCodeBeforeALineIsChosen() {
        activity.findViewById(R.id.cl_create_order).performClick();
        settle();
        // Every shown dialog is checked, so a QR dialog hidden behind another one would still fail
        // the test.
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertNull(shown.findViewById(R.id.iv_qrcode));
        assertEquals("请选择一条线路", toast());
    }
}

/*
 * Opens the details screen with complaint log id "60001", then reads the TitleBar inside the
 * binding's appTitlebar. Child 0 is read as the title text and child 1 is clicked as the back
 * control, so both checks depend on the bar keeping that child order.
 */
package com.dravibex.driver.module.complaint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.dravibex.driver.databinding.ExpandableOrderBinding;
import com.dravibex.driver.module.order.TripTestBase;
import com.zdkj.titlebar.TitleBar;

import org.junit.Test;

/** A complaint's details page (its title only, as the app has it); the back arrow closes it. */
public class ComplaintDetailsActivityTest extends TripTestBase {

    @Test
    public void showsTheComplaintDetailsTitleAndGoesBack() {
        loginAs(PHONE, PASSWORD);
        Bundle b = new Bundle();
        b.putString("PARM_COMPLAINLOG_ID", "60001");
        ComplaintDetailsActivity screen = start(ComplaintDetailsActivity.class, b);
        TitleBar bar = ((ExpandableOrderBinding) binding(screen)).appTitlebar.titleBar;
        assertEquals("投诉详情", ((TextView) bar.getChildAt(0)).getText().toString());
        bar.getChildAt(1).performClick();
        assertTrue(screen.isFinishing());
    }
}

/*
 * Tests the address picker. The test either hands a GPS fix to LocationHelper before opening the
 * screen, or opens it with no fix and supplies one afterwards. It reads row titles from the list's
 * laid-out children and types into the search box to switch from nearby places to input tips. The
 * tapped tip arrives as a PickAddressEvent on the EventBus, caught by a Caller registered
 * beforehand.
 */
package com.dravibex.driver.module.pickaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.dravibex.driver.DeviceTestBase;
import com.dravibex.driver.R;
import com.dravibex.driver.common.event.address.PickAddressEvent;
import com.dravibex.driver.common.map.report.LocationHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Places near the driver, then input tips as the driver types; the picked place goes back to the caller. */
public class PickAddressActivityTest extends DeviceTestBase {

    /** The screen that opened the picker, waiting for the answer. */
    public static class Caller {
        /**
         * Events in the order they were posted.
         */
        final List<PickAddressEvent> picked = new ArrayList<>();

        @Subscribe
        public void onPicked(PickAddressEvent event) {
            picked.add(event);
        }
    }

    /**
     * The form type goes in as an extra and comes back in the picked event.
     */
    private static PickAddressActivity open(int formType) {
        Bundle extras = new Bundle();
        extras.putInt("PARM_FORM_TYPE", formType);
        return start(PickAddressActivity.class, extras);
    }

    /**
     * Reads only the children laid out on screen, not every adapter item.
     */
    private static List<String> titles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    @Test
    public void nearbyPlacesThenTipsAndThePickGoesBack() throws Exception {
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(23.6632);
        fix.setLongitude(116.6453);
        // Giving LocationHelper the fix first lets the screen search nearby places at once.
        LocationHelper.getInstance().handleLocation(fix);
        Caller caller = new Caller();
        // A default @Subscribe method runs on the posting thread, so the event is in picked as
        // soon as the click returns.
        EventBus.getDefault().register(caller);

        PickAddressActivity picker = open(1);
        RecyclerView rows = picker.findViewById(R.id.rv_address);
        idleUntil(() -> rows.getChildCount() > 0);
        assertEquals("潮州市", ((TextView) picker.findViewById(R.id.tv_city)).getText().toString());
        List<String> nearby = titles(rows);
        assertEquals("广济桥", nearby.get(0));
        assertEquals("广济门城楼", nearby.get(1));
        // The station lies outside the places listed near this fix.
        assertTrue(nearby.toString(), !nearby.contains("潮州站"));

        ((EditText) picker.findViewById(R.id.et_search)).setText("医院");
        // Typing replaces the nearby places with tips; exactly two match this text.
        idleUntil(() -> titles(rows).size() == 2 && titles(rows).contains("潮州市人民医院"));
        int row = titles(rows).indexOf("潮州市人民医院");
        rows.getChildAt(row).performClick();

        assertEquals(1, caller.picked.size());
        PickAddressEvent event = caller.picked.get(0);
        assertEquals(1, event.getFormType());
        assertEquals("B0FFF5A015", event.getPoiId());
        assertEquals("445102", event.getAdCode());
        assertEquals(23.642, event.getLatitude(), 1e-6);
        assertEquals(116.626, event.getLongitude(), 1e-6);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void withoutAKnownLocationTheScreenLocatesFirst() {
        // No fix has been handed over in this test, so the list starts empty.
        PickAddressActivity picker = open(5);
        RecyclerView rows = picker.findViewById(R.id.rv_address);
        assertEquals(0, rows.getAdapter().getItemCount());

        // After this fix the screen lists places and LocationHelper keeps the location.
        fix(23.6260, 116.6050);
        idleUntil(() -> rows.getChildCount() > 0);
        assertEquals("潮州站", titles(rows).get(0));
        assertEquals(23.626, LocationHelper.getInstance().getLocation().getLatitude(), 1e-6);
    }
}

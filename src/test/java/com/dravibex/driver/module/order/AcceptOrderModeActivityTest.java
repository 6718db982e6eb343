/*
 * Checks AcceptOrderModeActivity against the listenModel object kept in me(). openMode stores a
 * model there, logs in and opens the screen, and the tab shown must match the model's
 * listenModelType: types 1, 2 and 3 open on tabs 0, 1 and 2. save taps the action and waits; each
 * test then polls until the screen's write appears in that same object. The appointment test turns
 * the time wheels with drags, the all-orders test picks a place in PickAddressActivity, and the
 * real-time test clears a destination.
 */
package com.dravibex.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.services.core.PoiItem;
import com.dravibex.driver.common.flexibleadapter.PickAddressItem;
import com.dravibex.driver.databinding.AcceptOrderModeAllFragmentBinding;
import com.dravibex.driver.databinding.AcceptOrderModeAppointmentBinding;
import com.dravibex.driver.databinding.AcceptOrderModeBindingBase;
import com.dravibex.driver.databinding.AcceptOrderModeOptionalBinding;
import com.dravibex.driver.databinding.PickAddressBinding;
import com.dravibex.driver.module.main.DriverJobBase;
import com.dravibex.driver.module.order.frag.AcceptOrderModeAllFragment;
import com.dravibex.driver.module.order.frag.AcceptOrderModeAppointmentFragment;
import com.dravibex.driver.module.order.frag.AcceptOrderModeOptionalFragment;
import com.dravibex.driver.module.pickaddress.PickAddressActivity;
import com.dravibex.driver.widget.picker.wheelpicker.widget.WheelView;
import com.google.gson.JsonObject;

import org.joda.time.DateTime;
import org.junit.Test;

import java.util.Calendar;

/** The listening mode is read from the server, opens on its tab, and each tab saves its own settings. */
public class AcceptOrderModeActivityTest extends DriverJobBase {

    private AcceptOrderModeActivity mode;

    /**
     * The model is stored before logging in and starting the screen, which then opens on the tab
     * the model names.
     */
    private void openMode(JsonObject saved) {
        me().add("listenModel", saved);
        driverLogsIn();
        mode = start(AcceptOrderModeActivity.class, null);
    }

    private void save() {
        ((AcceptOrderModeBindingBase) views(mode)).actionText.performClick();
        settle();
    }

    private static JsonObject saved() {
        return me().getAsJsonObject("listenModel");
    }

    /**
     * Today's date at the given local hour and minute, as epoch milliseconds.
     */
    private static long today(int hour, int minute) {
        return new DateTime().withTimeAtStartOfDay().withHourOfDay(hour).withMinuteOfHour(minute).getMillis();
    }

    private static JsonObject model(int type, String address, double lat, double lon, long start, long end) {
        JsonObject m = new JsonObject();
        m.addProperty("listenModelType", type);
        m.addProperty("listenAddress", address);
        m.addProperty("listenAddressLat", lat);
        m.addProperty("listenAddressLon", lon);
        m.addProperty("advanceStartTime", start);
        m.addProperty("advanceEndTime", end);
        return m;
    }

    /** Drags a wheel by whole rows, as a finger would: positive rows bring later items up. */
    private static void spin(WheelView wheel, int rows) {
        // A row is taken as 2.2 times the wheel's text size. With a 20px text a row is 44px, so
        // spin(wheel, 2) drags from y 500 up to 412.
        float row = ((android.graphics.Paint) field(wheel, "paint")).getTextSize() * 2.2f;
        long t = SystemClock.uptimeMillis();
        float y = 500;
        // All three events carry the same down time, as one finger's gesture does.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, y - rows * row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, y - rows * row, 0));
    }

    /**
     * Reads the wheel's private selected index rather than its label.
     */
    private static int shown(WheelView wheel) {
        return field(wheel, "selectedIndex");
    }

    /**
     * Uses the default time zone, the same one today builds times in, so today(8, 30) reads back
     * as 8 and 30.
     */
    private static int[] hourMinute(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return new int[]{c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
    }

    @Test
    public void appointmentTabOpensOnTheSavedWindowAndSavesTheNewOne() {
        openMode(model(3, "", 0, 0, today(8, 30), today(18, 45)));
        assertEquals(2, ((AcceptOrderModeBindingBase) views(mode)).viewPager.getCurrentItem());
        AcceptOrderModeAppointmentBinding wheels = views(fragment(mode, AcceptOrderModeAppointmentFragment.class));
        assertEquals(View.VISIBLE, wheels.layoutContent.getVisibility());
        // Hours sit at the index of their value; minutes 30 and 45 sit at indexes 2 and 3, which
        // matches a quarter-hour step.
        assertEquals(8, shown(wheels.wvStartHour));
        assertEquals(2, shown(wheels.wvStartMinute));
        assertEquals(18, shown(wheels.wvEndHour));
        assertEquals(3, shown(wheels.wvEndMinute));

        // an end before the start is refused and the wheel goes back
        spin(wheels.wvEndHour, -11);
        settle();
        assertEquals("结束时间不能小于开始时间", toast());
        assertEquals(18, shown(wheels.wvEndHour));

        // a new start moves the end along with it
        spin(wheels.wvStartHour, 2);
        // Moving the start from 8 to 10 pulls the end from 18 down to 10.
        assertEquals(10, shown(wheels.wvEndHour));
        spin(wheels.wvEndHour, 3);
        save();
        // Waits for the save to reach me(); the start keeps its 30 minutes, making it 10:30.
        idleUntil(() -> hourMinute(saved().get("advanceStartTime").getAsLong())[0] == 10);
        assertEquals(3, saved().get("listenModelType").getAsInt());
        assertEquals(30, hourMinute(saved().get("advanceStartTime").getAsLong())[1]);
        int[] end = hourMinute(saved().get("advanceEndTime").getAsLong());
        // The end moved to 10 with the start, then three rows on to 13, and it took the start's 30
        // minutes in place of its old 45.
        assertEquals(13, end[0]);
        assertEquals(30, end[1]);
    }

    @Test
    public void allTabSavesThePickedPlace() {
        knownPosition(23.654, 116.629);
        openMode(model(1, "", 0, 0, 0, 0));
        assertEquals(0, ((AcceptOrderModeBindingBase) views(mode)).viewPager.getCurrentItem());
        AcceptOrderModeAllFragmentBinding all = views(fragment(mode, AcceptOrderModeAllFragment.class));
        all.tvAddress.performClick();
        // The picker is started from the intent the address tap sent.
        PickAddressActivity picker = follow(next(PickAddressActivity.class), PickAddressActivity.class);
        PickAddressBinding places = views(picker);
        idleUntil(() -> places.rvAddress.getChildCount() > 0);
        // The first listed item's place is kept so its title and coordinates can be compared with
        // what gets saved.
        PoiItem place = ((PickAddressItem) ((eu.davidea.flexibleadapter.FlexibleAdapter<?>) places.rvAddress.getAdapter()).getItem(0)).getPoiItem();
        places.rvAddress.getChildAt(0).performClick();
        settle();
        assertTrue(picker.isFinishing());
        assertEquals(place.getTitle(), all.tvAddress.getText().toString());

        save();
        idleUntil(() -> place.getTitle().equals(saved().get("listenAddress").getAsString()));
        assertEquals(1, saved().get("listenModelType").getAsInt());
        // Coordinates must come through unchanged, within 1e-9.
        assertEquals(place.getLatLonPoint().getLatitude(), saved().get("listenAddressLat").getAsDouble(), 1e-9);
        assertEquals(place.getLatLonPoint().getLongitude(), saved().get("listenAddressLon").getAsDouble(), 1e-9);
    }

    @Test
    public void realTimeTabClearsItsDestination() {
        openMode(model(2, "潮州站", 23.626, 116.605, 0, 0));
        assertEquals(1, ((AcceptOrderModeBindingBase) views(mode)).viewPager.getCurrentItem());
        AcceptOrderModeOptionalBinding realTime = views(fragment(mode, AcceptOrderModeOptionalFragment.class));
        assertEquals("潮州站", realTime.tvDestination.getText().toString());
        realTime.ivClearDestination.performClick();
        save();
        // Clearing the destination saves an empty address and a latitude of 0.
        idleUntil(() -> saved().get("listenAddress").getAsString().isEmpty());
        assertEquals(2, saved().get("listenModelType").getAsInt());
        assertEquals(0, saved().get("listenAddressLat").getAsDouble(), 0);
    }
}

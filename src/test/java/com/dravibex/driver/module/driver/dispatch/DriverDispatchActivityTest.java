/*
 * openGuidance makes the driver online with a known position, starts MainActivity, taps the
 * dispatch row and follows to DriverDispatchActivity. It keeps the home list in a field for later
 * checks. dispatch(id) reads the server's record, whose status the tests compare: 1 while the
 * dispatch goes on, 2 once it has ended. Both ways of ending, reaching the area and tapping end,
 * must set status 2 and close the guidance.
 */
package com.dravibex.driver.module.driver.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.databinding.FragmentMainBinding;
import com.dravibex.driver.databinding.NaviBinding;
import com.dravibex.driver.module.main.DriverJobBase;
import com.dravibex.driver.module.main.MainActivity;
import com.dravibex.driver.module.main.frag.MainFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

/** A dispatch leads the driver to an area; reaching it ends the dispatch on the server and closes the guidance. */
public class DriverDispatchActivityTest extends DriverJobBase {

    /**
     * Looks the dispatch up by driverDispatchId in the driver's dispatches array; an unknown id
     * fails the test instead of returning null.
     */
    private static JsonObject dispatch(String id) {
        for (JsonElement d : me().getAsJsonArray("dispatches")) {
            if (d.getAsJsonObject().get("driverDispatchId").getAsString().equals(id)) return d.getAsJsonObject();
        }
        throw new AssertionError("no dispatch " + id);
    }

    /**
     * Set by openGuidance, so the first test can later check that the dispatch row has left the
     * home page.
     */
    private RecyclerView list;

    /** The online driver opens the dispatch row of the home page. */
    private DriverDispatchActivity openGuidance() {
        knownPosition(23.654, 116.629);
        // Set on the driver's record before login and before the main screen starts.
        me().addProperty("online", true);
        me().addProperty("onlineSince", System.currentTimeMillis());
        driverLogsIn();
        MainActivity main = start(MainActivity.class, null);
        list = ((FragmentMainBinding) views(fragment(main, MainFragment.class))).recyclerView;
        row(list, "潮州站").performClick();
        return follow(next(DriverDispatchActivity.class), DriverDispatchActivity.class);
    }

    @Test
    public void guidedToTheAreaUntilTheDispatchEnds() {
        DriverDispatchActivity guidance = openGuidance();
        NaviBinding navi = views(guidance);
        assertEquals("潮州站", navi.tvEndAddress.getText().toString());
        // Positions are sent only after the distance-and-time line shows its prefix.
        idleUntil(() -> navi.tvDistanceTime.getText().toString().startsWith("距目的地"));

        // the main screen asks for a position every few seconds: a kilometre short of the end the dispatch goes on,
        // within its range (300 m) it ends
        wait(5500);
        fix(23.6350, 116.6050);
        settle();
        // About a kilometre short of the end, the status stays 1 and the guidance stays open.
        assertEquals(1, dispatch("D0002").get("status").getAsInt());
        assertTrue(!guidance.isFinishing());
        wait(5500);
        // Within 300 m of the end: the server status turns 2, the guidance finishes, a dialog
        // shows, and the row leaves the home list.
        fix(23.6265, 116.6052);
        idleUntil(() -> dispatch("D0002").get("status").getAsInt() == 2);
        settle();
        assertTrue(guidance.isFinishing());
        idleUntil(() -> dialogShowing("调度结束"));
        idleUntil(() -> row(list, "潮州站") == null);
    }

    @Test
    public void endDispatchEndsItOnTheServerAndClosesTheGuidance() {
        DriverDispatchActivity guidance = openGuidance();
        ((NaviBinding) views(guidance)).tvEndDispatch.performClick();
        idleUntil(() -> dispatch("D0002").get("status").getAsInt() == 2);
        assertTrue(guidance.isFinishing());
    }

    /**
     * True only for a dialog that was recorded last, is still showing and has the text somewhere
     * in its window.
     */
    private static boolean dialogShowing(String text) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && shows(d.getWindow().getDecorView(), text);
    }
}

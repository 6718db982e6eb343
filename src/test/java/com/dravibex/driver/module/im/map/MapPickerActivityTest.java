/*
 * Opens the place picker with no extras and feeds it a GPS fix, then waits for the nearby places
 * to fill the list. It taps the first row and then the confirm item in the title bar. The screen
 * must finish with RESULT_OK and an intent carrying the place name, its latitude and a non-null
 * path.
 */
package com.dravibex.driver.module.im.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.databinding.LocationHomeBinding;
import com.dravibex.driver.module.my.set.Screens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** (Nothing starts this screen.) Pick a place near the driver's position and hand it back to the caller. */
public class MapPickerActivityTest extends Screens {

    @Test
    public void placesAroundTheFixAreListedAndTheChosenOneReturned() {
        MapPickerActivity screen = start(MapPickerActivity.class, null);
        LocationHomeBinding b = binding(screen);
        fix(23.6658, 116.6405); // at 开元寺
        RecyclerView list = b.recyclerView;
        // The list has no rows until the fix has been turned into nearby places; waiting for a
        // title view avoids reading an unbound list.
        idleUntil(() -> list.findViewById(R.id.tv_title) != null);
        assertEquals("开元寺", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());

        list.getLayoutManager().findViewByPosition(0).performClick();
        ((ViewGroup) b.titlebar.titleBar).getChildAt(2).performClick(); // the title bar's right item: confirm
        // Confirm finishes the screen asynchronously, so the result code and intent are read only
        // once it is finishing.
        idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("开元寺", result.getStringExtra("street"));
        // The tolerance of 1e-4 degrees means the returned latitude need only match the fix to
        // about four decimals.
        assertEquals(23.6658, result.getDoubleExtra("latitude", 0), 1e-4);
        assertTrue(result.getStringExtra("path") != null);
    }
}

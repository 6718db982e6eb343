/*
 * Each test logs the driver in through open, starts NearByDriversActivity, and reaches into its
 * list fragment or its map fragment. The list tests set a known position before opening, so the
 * first query uses it. The map test instead sends a fix after opening and counts the markers the
 * map holds. Rows are found by the driver name they show. driver(phone) returns the server's
 * record of a driver, which the retry test edits.
 */
package com.dravibex.driver.module.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.dravibex.driver.R;
import com.dravibex.driver.databinding.NearByDriverListFragmentBinding;
import com.dravibex.driver.databinding.NearByDriverMapFragmentBinding;
import com.dravibex.driver.module.driver.frag.NearByDriverListFragment;
import com.dravibex.driver.module.driver.frag.NearByDriverMapFragment;
import com.dravibex.driver.module.main.DriverJobBase;
import com.dravibex.driver.module.main.PageState;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

/** Drivers of the same service near the driver, as a list (with a call) and on a map that reloads when panned. */
public class NearByDriversActivityTest extends DriverJobBase {

    /**
     * Logs in before the screen starts; every test opens the screen this way.
     */
    private NearByDriversActivity open() {
        driverLogsIn();
        return start(NearByDriversActivity.class, null);
    }

    @Test
    public void listShowsNearDriversAndCallsOne() {
        // A position close to the online drivers, so the first list query finds them.
        knownPosition(23.654, 116.629);
        NearByDriversActivity nearby = open();
        RecyclerView list = ((NearByDriverListFragmentBinding) views(fragment(nearby, NearByDriverListFragment.class))).recyclerView;
        // the two online designated drivers within reach, nearest first; the chauffeur (another service) is not shown
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(row(list, "王师傅"));
        assertNotNull(row(list, "黄师傅"));
        assertNull(row(list, "陈师傅"));

        // The phone icon first shows a dialog whose message is the number. Only after it is
        // confirmed is an ACTION_CALL started with a tel: URI for that number.
        row(list, "黄师傅").findViewById(R.id.iv_phone).performClick();
        settle();
        assertEquals("13800000005", dialogMessage());
        confirmDialog();
        Intent call = nextScreen();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:13800000005"), call.getData());
    }

    @Test
    public void noDriverNearThenRetry() {
        // 23.90, 116.90 lies far north-east of the drivers near 23.65, so the list page shows the
        // NoNearbyDriverCallback state.
        knownPosition(23.90, 116.90);
        NearByDriversActivity nearby = open();
        NearByDriverListFragment listPage = fragment(nearby, NearByDriverListFragment.class);
        assertEquals("NoNearbyDriverCallback", PageState.of(listPage));

        // a driver comes online near by; the retry asks again
        JsonObject other = driver("13800000005");
        // Puts the driver's record close to the known position. Nothing reloads until retry is
        // clicked.
        other.add("location", location(23.91, 116.90));
        // The retry button sits in the callback page that loadService placed in its loadLayout, so
        // the test takes that layout's first child instead of searching the fragment's own views.
        android.view.View page = ((android.widget.FrameLayout) field(field(listPage, "loadService"), "loadLayout")).getChildAt(0);
        page.findViewById(R.id.tv_retry).performClick();
        settle();
        // A null PageState means the callback page is gone and the list shows again.
        assertNull(PageState.of(listPage));
        RecyclerView list = ((NearByDriverListFragmentBinding) views(listPage)).recyclerView;
        assertNotNull(row(list, "黄师傅"));
    }

    @Test
    public void mapMarksDriversAndReloadsWhereItIsPanned() {
        NearByDriversActivity nearby = open();
        NearByDriverMapFragment mapPage = fragment(nearby, NearByDriverMapFragment.class);
        AMap map = ((NearByDriverMapFragmentBinding) views(mapPage)).textureMapView.getMap();
        fix(23.654, 116.629);
        settle();
        // the driver's own marker and one for each near driver
        assertEquals(3, markers(map).size());
        // The camera centres on the fix.
        assertEquals(23.654, map.getCameraPosition().target.latitude, 1e-6);

        // panned four kilometres south: only the driver there is within reach
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(23.606, 116.626)));
        settle();
        // Two markers remain: the driver's own and the one driver within reach of the new centre.
        assertEquals(2, markers(map).size());
    }

    /**
     * The markers list is the map object's own markers field.
     */
    private static List<?> markers(AMap map) {
        return field(map, "markers");
    }

    /**
     * Returns the server's JsonObject for that phone; the retry test adds a location to it and
     * expects the next query to find that driver.
     */
    private static JsonObject driver(String phone) {
        return backend.DriverJobState.driver(server, phone);
    }

    private static JsonObject location(double lat, double lon) {
        JsonObject at = new JsonObject();
        at.addProperty("lat", lat);
        at.addProperty("lon", lon);
        return at;
    }
}

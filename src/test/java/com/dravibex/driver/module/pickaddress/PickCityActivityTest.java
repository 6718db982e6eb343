/*
 * Tests the city picker. The test object registers itself on the EventBus before each test and
 * unregisters after, collecting the city of every PickCityResponseEvent. Each test opens the
 * screen with a service type, reads the rows of the indexable list, and taps rows by text. tapRow
 * returns false when no row has that text. Searching hides the index, shows the result fragment,
 * and puts the index back when the search text is blank.
 */
package com.dravibex.driver.module.pickaddress;

import static com.dravibex.driver.module.my.wallet.ChooseBankActivityTest.rows;
import static com.dravibex.driver.module.register.Ui.tapRow;
import static com.dravibex.driver.module.register.Ui.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.AppTestBase;
import com.dravibex.driver.R;
import com.dravibex.driver.common.event.city.PickCityResponseEvent;
import com.dravibex.driver.data.entity.CitysBean;
import com.dravibex.driver.databinding.PickCityBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The cities a service line runs in, indexed and searchable; the pick goes out as a PickCityEvent. */
public class PickCityActivityTest extends AppTestBase {
    /**
     * JUnit makes a new instance for each test, so this starts empty in every test.
     */
    private final List<CitysBean> picked = new ArrayList<>();

    @Subscribe
    public void onCity(PickCityResponseEvent event) {
        picked.add(event.getCity());
    }

    @Before
    public void listen() {
        // Registered before the screen opens so the pick is caught. Unregistering afterwards keeps
        // later tests' events from reaching this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    private static PickCityActivity open(int type) {
        Bundle extras = new Bundle();
        // Type 2 lists three cities, while type 0 in the search test also offers 深圳市 and 潮州市 as
        // search candidates.
        extras.putInt("PARM_MAX_BIGTYPE_ID", type);
        return start(PickCityActivity.class, extras);
    }

    @Test
    public void pickedCityOfTheLineReachesTheSubscriber() {
        PickCityActivity screen = open(2);
        View list = ((PickCityBinding) views(screen)).indexableLayout;
        // The layout's first child is the RecyclerView, whose rows interleave each letter header
        // with its cities.
        assertEquals("[C, 潮州市, J, 揭阳市, S, 汕头市]", rows((RecyclerView) ((ViewGroup) list).getChildAt(0)).toString());
        // False means the list has no row for that city.
        assertFalse("广州 runs no 代驾", tapRow(list, "广州市"));
        assertTrue(tapRow(list, "揭阳市"));
        assertEquals(1, picked.size());
        assertEquals("445200", picked.get(0).getAreaId());
        assertEquals("C001", picked.get(0).getCompanyId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void searchSwapsTheIndexForMatchesAndBack() {
        PickCityActivity screen = open(0);
        PickCityBinding v = views(screen);
        PickCitySearchResultFragment results = (PickCitySearchResultFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.search_fragment);
        // Any non-blank text hides the index and shows the results fragment.
        v.etSearch.setText("汕");
        settle();
        assertEquals(View.GONE, v.indexableLayout.getVisibility());
        assertFalse(results.isHidden());
        assertFalse(tapRow(results.getView(), "深圳市"));

        // A single space counts as blank, so the index comes back and the results hide.
        v.etSearch.setText(" ");
        settle();
        assertEquals(View.VISIBLE, v.indexableLayout.getVisibility());
        assertTrue(results.isHidden());

        // S matches cities by their first letter, so 汕头市 is found and 潮州市 is not.
        v.etSearch.setText("S");
        settle();
        assertFalse("by first letter", tapRow(results.getView(), "潮州市"));
        assertTrue(tapRow(results.getView(), "汕头市"));
        assertEquals("440500", picked.get(0).getAreaId());
        assertTrue(screen.isFinishing());
    }
}

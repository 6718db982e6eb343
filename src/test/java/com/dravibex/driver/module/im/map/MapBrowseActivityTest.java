/*
 * Starts the place-viewing screen with a coordinate and a name as intent extras. The name shows as
 * the title at once, while the address below it is filled in only after an asynchronous lookup.
 */
package com.dravibex.driver.module.im.map;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.amap.api.maps.model.LatLng;
import com.dravibex.driver.databinding.MapLocationBinding;
import com.dravibex.driver.module.my.set.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A place received in chat, with its name and the address of the nearest place (nothing starts this screen). */
public class MapBrowseActivityTest extends Screens {

    @Test
    public void showsThePlaceAndItsAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapBrowseActivity.class)
                .putExtra("latLng", new LatLng(23.6629, 116.6412)).putExtra("address", "牌坊街");
        MapLocationBinding b = binding(Robolectric.buildActivity(MapBrowseActivity.class, intent).setup().get());
        assertEquals("牌坊街", b.tvTitle.getText().toString());
        // Asserting before the lookup answers would read empty text, so the test idles until the
        // address is non-empty.
        idleUntil(() -> b.tvAddress.getText().length() > 0);
        assertEquals("广东省潮州市湘桥区太平路", b.tvAddress.getText().toString());
    }
}

/*
 * Tests the car picker: a brand tapped in the index or in the hot-brand tags opens a popup of its
 * models, and the chosen model opens a popup of colours. The colour finishes the screen with
 * RESULT_OK and a bundle holding brand, model and colour beans, each keyed by its class name.
 * tapPopup and choose are reused by RegisterInfoActivityTest.
 */
package com.dravibex.driver.module.register;

import static com.dravibex.driver.module.register.Ui.tapRow;
import static com.dravibex.driver.module.register.Ui.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dravibex.driver.AppTestBase;
import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.AllCarItemBean;
import com.dravibex.driver.data.entity.CarColorBean;
import com.dravibex.driver.data.entity.CarModelListItemBean;
import com.dravibex.driver.databinding.PickAddressBaseBinding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Brand -> model -> colour, handed back to the car page that asked. */
public class RegisterCarActivityTest extends AppTestBase {

    /** Taps the row of the popup on top that shows the text. */
    static void tapPopup(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView list = popup.getContentView().findViewById(R.id.popup_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built from the adapter instead of the laid-out children, so a matching row
            // is found even if it was never drawn.
            View row = list.getAdapter().getView(i, null, list);
            if (withText(row, text) != null) {
                list.performItemClick(row, i, i);
                // Settling lets the next popup or the result appear before the caller continues.
                AppTestBase.settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The user's choice on the car screen: a brand of the index, one of its models, a colour. */
    static void choose(RegisterCarActivity screen, String brand, String model, String colour) {
        // tapRow reports whether the brand row was found, so a missing brand fails here.
        assertTrue(tapRow(((PickAddressBaseBinding) views(screen)).indexLayout, brand));
        tapPopup(model);
        tapPopup(colour);
    }

    @Test
    public void chosenBrandModelAndColourGoBackToTheCaller() {
        RegisterCarActivity screen = start(RegisterCarActivity.class, null);
        PickAddressBaseBinding v = views(screen);
        // Five hot-brand tags are expected.
        assertEquals(5, v.tagFlowLayout.getChildCount());
        assertNotNull(withText(v.tagFlowLayout, "比亚迪"));

        choose(screen, "丰田", "凯美瑞", "白色");
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The result Intent carries one bundle under Bundle's class name, and each bean inside it
        // sits under its own class name.
        Bundle result = shadowOf(screen).getResultIntent().getBundleExtra(Bundle.class.getName());
        assertEquals("丰田", ((AllCarItemBean) result.getSerializable(AllCarItemBean.class.getName())).getBrand());
        assertEquals("凯美瑞", ((CarModelListItemBean) result.getSerializable(CarModelListItemBean.class.getName())).getModel());
        assertEquals("白色", ((CarColorBean) result.getSerializable(CarColorBean.class.getName())).getColorText());
    }

    @Test
    public void hotBrandOpensItsModels() {
        RegisterCarActivity screen = start(RegisterCarActivity.class, null);
        // A hot-brand tag skips the index and goes straight to the model popup.
        withText(((PickAddressBaseBinding) views(screen)).tagFlowLayout, "本田").performClick();
        settle();
        tapPopup("飞度");
        tapPopup("黑色");
        Bundle result = shadowOf(screen).getResultIntent().getBundleExtra(Bundle.class.getName());
        assertEquals("本田", ((AllCarItemBean) result.getSerializable(AllCarItemBean.class.getName())).getBrand());
    }
}

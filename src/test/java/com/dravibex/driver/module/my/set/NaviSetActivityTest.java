/*
 * Checks that the navigation settings screen writes its choices through PreferenceHelper and
 * restores them on a new instance. The defaults are car-up and automatic night mode. Choosing the
 * second orientation and the third road-condition button, and turning the traffic switch off,
 * stores HEAD_DIRECTION 1, NIGHT_MODE 1 and NAVI_TRAFFIC false. A fresh screen shows the same
 * choices, and the second road-condition button stores 0.
 */
package com.dravibex.driver.module.my.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Switch;

import com.dravibex.driver.R;
import com.dravibex.driver.databinding.NaviSetBinding;
import com.zdkj.utils.PreferenceHelper;

import org.junit.Test;

/** Navigation preferences (orientation, night mode, traffic) are kept under the names navigation reads. */
public class NaviSetActivityTest extends Screens {

    @Test
    public void choicesAreKeptAndShownAgain() {
        loginAs(PHONE, PASSWORD);
        NaviSetBinding b = binding(start(NaviSetActivity.class, null));
        assertEquals("car up by default", R.id.rt11, b.headDirectionGroup.getCheckedRadioButtonId());
        assertEquals("automatic night mode by default", R.id.rt21, b.roadConditionGroup.getCheckedRadioButtonId());
        b.headDirection2Button.performClick();
        b.roadCondition3Button.performClick();
        find(b.startRoadConditionItem, Switch.class).performClick();

        PreferenceHelper prefs = PreferenceHelper.getInstance();
        // Each default passed differs from the expected value, so a key that was never written
        // fails the check instead of passing by chance.
        assertEquals(1, prefs.getInt("HEAD_DIRECTION", 0));
        assertEquals(1, prefs.getInt("NIGHT_MODE", 2));
        assertFalse(prefs.getBoolean("NAVI_TRAFFIC", true));

        // A second, fresh instance must read the stored choices back into its radio groups and
        // switch.
        NaviSetBinding again = binding(start(NaviSetActivity.class, null));
        assertEquals(R.id.rt12, again.headDirectionGroup.getCheckedRadioButtonId());
        assertEquals(R.id.rt23, again.roadConditionGroup.getCheckedRadioButtonId());
        assertFalse(find(again.startRoadConditionItem, Switch.class).isChecked());
        again.roadCondition2Button.performClick();
        assertEquals("day is 0", 0, prefs.getInt("NIGHT_MODE", 2));
    }
}

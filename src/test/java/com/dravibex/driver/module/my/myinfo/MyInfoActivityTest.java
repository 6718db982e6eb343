/*
 * Reaches the profile screen the way the app does, from the Me tab of the main screen, and checks
 * which fields each kind of driver sees. profileFromMeTab finds the MyFragment among the main
 * screen's fragments and waits until its myInfo field is set. It then taps the profile row and
 * skips started activities until one targets MyInfoActivity, which it opens. A designated driver
 * sees the masked ID, the licence date and the service type, with car and plate hidden. A car
 * driver sees the car and the plate.
 */
package com.dravibex.driver.module.my.myinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dravibex.driver.databinding.ActivityMyInfoBinding;
import com.dravibex.driver.databinding.MyFragmentBinding;
import com.dravibex.driver.module.main.MainActivity;
import com.dravibex.driver.module.main.frag.MyFragment;
import com.dravibex.driver.module.my.MyScreens;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The read-only profile, from the bean the "Me" tab loaded and hands over. */
public class MyInfoActivityTest extends MyScreens {

    /** The profile screen as the "Me" tab of the main screen opens it, once its profile has loaded. */
    private static ActivityMyInfoBinding profileFromMeTab() {
        MainActivity main = start(MainActivity.class, null);
        MyFragment me = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MyFragment) me = (MyFragment) f;
        // me is reassigned in the loop, so it is copied to a final local that the lambda below can
        // capture.
        MyFragment tab = me;
        // Waiting for myInfo keeps the click from happening before the tab has its profile.
        idleUntil(() -> field(tab, "myInfo") != null);
        MyFragmentBinding b = field(tab, "binding");
        click(b.myInfoLayout);
        Intent next;
        // The main screen may have started other activities first, so intents are drained until
        // one targets MyInfoActivity. The loop also stops when the queue is empty and next is
        // null.
        do next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (next != null && !MyInfoActivity.class.getName().equals(next.getComponent().getClassName()));
        return field(open(next), "binding");
    }

    @Test
    public void designatedDriverSeesNameCardLicenceAndNoCar() {
        signIn(PHONE, PASSWORD);
        ActivityMyInfoBinding info = profileFromMeTab();
        assertEquals("张伟", value(info.realName));
        assertEquals("445***********1234", value(info.idCard));
        // The expected licence date is today minus 3650 days, formatted as "yyyy-MM-dd".
        assertEquals(new DateTime().minusDays(3650).toString("yyyy-MM-dd"), value(info.driverDate));
        assertEquals("代驾", value(info.onlineType));
        assertEquals(View.GONE, info.carInfo.getVisibility());
        assertEquals(View.GONE, info.plateNo.getVisibility());
    }

    @Test
    public void carDriverSeesTheCarAndPlate() {
        signIn("13800000004", "222222");
        ActivityMyInfoBinding info = profileFromMeTab();
        assertEquals("专车", value(info.onlineType));
        assertEquals(View.VISIBLE, info.carInfo.getVisibility());
        assertEquals("本田-雅阁 银色", value(info.carInfo));
        assertEquals("粤U·C9012", value(info.plateNo));
    }
}

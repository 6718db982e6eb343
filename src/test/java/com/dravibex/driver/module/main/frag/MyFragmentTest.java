/*
 * Checks the driver's profile page inside MainActivity. openMe logs the driver in, starts
 * MainActivity, and takes its MyFragment and that fragment's view binding. Each test then checks
 * what the views show, what was written to PreferenceHelper, and which screen a click starts.
 * Every test calls openMe first, because it is what sets the two fields the assertions read.
 */
package com.dravibex.driver.module.main.frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.bumptech.glide.request.Request;
import com.dravibex.driver.data.entity.MyInfoBean;
import com.dravibex.driver.databinding.MyFragmentBinding;
import com.dravibex.driver.module.main.DriverJobBase;
import com.dravibex.driver.module.main.MainActivity;
import com.dravibex.driver.module.my.myinfo.MyInfoActivity;
import com.dravibex.driver.module.my.assessment.AssessmentActivity;
import com.dravibex.driver.module.my.evaluate.MyEvaluateActivity;
import com.dravibex.driver.module.my.help.HelpActivity;
import com.dravibex.driver.module.my.msg.SystemMsgActivity;
import com.dravibex.driver.module.my.set.SetActivity;
import com.dravibex.driver.module.my.wallet.WalletActivity;
import com.zdkj.utils.PreferenceHelper;

import org.junit.Test;


/** The "me" page shows the driver's profile from the server, keeps it for the other screens, and opens the menu. */
public class MyFragmentTest extends DriverJobBase {

    /**
     * Set by openMe. It stays null in a test that has not called it.
     */
    private MyFragment my;
    private MyFragmentBinding views;

    /**
     * The login comes before MainActivity is built, so the profile the fragment loads belongs to
     * the signed-in account.
     */
    private void openMe() {
        driverLogsIn();
        my = fragment(start(MainActivity.class, null), MyFragment.class);
        views = views(my);
    }

    @Test
    public void profileFromTheServer() throws Exception {
        openMe();
        assertEquals("张伟", views.realNameText.getText().toString());
        assertEquals("代驾", views.onLineTypeText.getText().toString());
        // a designated driver has no car: the phone, masked, takes the plate's place
        assertEquals("138****0001", views.plateText.getText().toString());
        // Preferences keep the profile's ids as strings. Other screens therefore read "10001" and
        // "2", not numbers.
        assertEquals("10001", PreferenceHelper.getInstance().getString("driverId"));
        assertEquals("2", PreferenceHelper.getInstance().getString("onLineType"));

        views.myInfoLayout.performClick();
        // The info screen gets the whole profile as a serializable extra under PARM_MYINFO, so the
        // test reads the ID card field from that copy and not from the server.
        MyInfoBean info = (MyInfoBean) next(MyInfoActivity.class).getSerializableExtra("PARM_MYINFO");
        assertEquals("445102198805061234", info.getIdCardNo());

        // the head photo is fetched from the stand-in at the URL the profile gives and drawn
        idleUntil(() -> ((Request) views.headPortraitImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
    }

    @Test
    public void refreshShowsTheCarOfTheLineService() {
        openMe();
        // Setting onLineType to 6 before the pull-to-refresh makes the next profile answer
        // describe a line-service driver. The type label, the plate, the car line and the
        // maxBigType preference should then all change to match it.
        me().addProperty("onLineType", 6);
        views.refreshLayout.autoRefresh();
        // Lets the refresh's request come back before the views are read.
        settle();
        assertEquals("专线", views.onLineTypeText.getText().toString());
        assertEquals("粤U·A1234", views.plateText.getText().toString());
        assertEquals(View.VISIBLE, views.carInfoText.getVisibility());
        assertEquals("丰田-汉兰达 白色", views.carInfoText.getText().toString());
        assertEquals("6", PreferenceHelper.getInstance().getString("maxBigType"));
        // The refreshLayout's private refreshing flag is read by reflection. False means the
        // fragment finished the refresh after the answer arrived.
        assertFalse("the refresh ends", (Boolean) field(views.refreshLayout, "refreshing"));
    }

    @Test
    public void menuOpensItsScreens() {
        openMe();
        // The two arrays are paired by index. A new menu entry needs its screen class at the same
        // position in the second array.
        View[] entries = {views.walletLayout, views.assessmentLayout, views.evaluateLayout, views.helpLayout, views.systemMsgLayout, views.settingLayout};
        Class<?>[] screens = {WalletActivity.class, AssessmentActivity.class, MyEvaluateActivity.class, HelpActivity.class, SystemMsgActivity.class, SetActivity.class};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            // Only the class name of the started intent's component is compared. The extras the
            // click passes are not checked.
            assertEquals(screens[i].getName(), nextScreen().getComponent().getClassName());
        }
    }
}

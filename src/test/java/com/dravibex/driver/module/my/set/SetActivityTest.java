/*
 * Covers the settings screen: the keep-screen-on switch, the version check and logout. The test
 * class subscribes to ScreenLightEvent on the default EventBus and records each keepOn value. It
 * registers only around the switch test and unregisters in finally. The switch writes SCREEN_LIGHT
 * as soon as it is clicked, but the event is recorded only after the screen is paused and stopped.
 * The update check shows a confirm dialog only after the test server's version is raised. Logout
 * clears the task into the phone-input screen and ends both the session and the IM conversation.
 */
package com.dravibex.driver.module.my.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Switch;

import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.common.event.ScreenLightEvent;
import com.dravibex.driver.databinding.SetBinding;
import com.dravibex.driver.module.login.InputPhoneActivity;
import com.zdkj.utils.PreferenceHelper;
import com.zhengdiankeji.cydjsj.im.client.ImClient;
import com.zhengdiankeji.dialog.ConfirmDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.ServerPeek;
import cn.jpush.im.android.api.JMessageClient;

/** Settings: the keep-screen-on switch, the update check, logout to the login screen. */
public class SetActivityTest extends Screens {
    /**
     * Filled by onScreenLight. As an instance field it starts empty in each test.
     */
    private final List<Boolean> screenLight = new ArrayList<>();

    @Subscribe
    public void onScreenLight(ScreenLightEvent event) {
        screenLight.add(event.isKeepOn());
    }

    @Test
    public void screenLightSwitchIsKeptAndAnnouncedWhenLeaving() {
        loginAs(PHONE, PASSWORD);
        // Built through an ActivityController so the test can pause and stop the screen itself.
        ActivityController<SetActivity> screen = Robolectric.buildActivity(SetActivity.class).setup();
        // The switch is the first Switch found under changePhoneItem.
        Switch light = find(((SetBinding) binding(screen.get())).changePhoneItem, Switch.class);
        assertTrue("on by default", light.isChecked());
        EventBus.getDefault().register(this);
        try {
            light.performClick();
            assertFalse(PreferenceHelper.getInstance().getBoolean("SCREEN_LIGHT", true));
            assertTrue("nothing announced while the screen is open", screenLight.isEmpty());
            // Pausing and stopping must produce exactly one event, carrying false.
            screen.pause().stop();
            assertEquals(List.of(false), screenLight);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // the next visit shows the kept choice
        assertFalse(find(((SetBinding) binding(start(SetActivity.class, null))).changePhoneItem, Switch.class).isChecked());
    }

    @Test
    public void updateCheckOffersOnlyANewerVersionThanTheApps() {
        loginAs(PHONE, PASSWORD);
        SetBinding b = binding(start(SetActivity.class, null));
        b.versionItem.performClick();
        idleUntil(() -> "没有新版本".equals(toast()));
        // With the server's version unchanged, no confirm dialog may appear.
        assertFalse("the same version as the app's", ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        // Raising the test server's stored version to 2 makes the next check offer an update.
        ServerPeek.appVersion(server).addProperty("version", 2);
        b.versionItem.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "发现新版本") != null);
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        loginAs(PHONE, PASSWORD);
        // The IM login comes first so there is a conversation for logout to close. Its callback is
        // ignored.
        ImClient.getInstance().login(PHONE, (code, msg) -> { });
        SetActivity screen = start(SetActivity.class, null);
        assertTrue(JMessageClient.conversation("user00006666", "im_SD30006") != null);
        ((SetBinding) binding(screen)).logoutButton.performClick();
        clickInDialog("退出登录");
        Intent next = nextScreen();
        assertEquals(InputPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The flag is tested as a bit in the intent's flags, so other flags may be set as well.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // After logout the repository's isLogin answers with code 4001.
        assertEquals(4001, await(RepositoryProvider.getDataRepository().isLogin()).getCode());
        assertNull("the IM connection is closed too", JMessageClient.conversation("user00006666", "im_SD30006"));
    }
}

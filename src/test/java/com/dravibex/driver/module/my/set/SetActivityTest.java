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
import com.zhouyou.http.a_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Job 50: settings: the keep-screen-on switch, the update check, logout to the login screen. */
public class SetActivityTest extends Screens {
    private final List<Boolean> screenLight = new ArrayList<>();

    @Subscribe
    public void onScreenLight(ScreenLightEvent event) {
        screenLight.add(event.isKeepOn());
    }

    @Test
    public void screenLightSwitchIsKeptAndAnnouncedWhenLeaving() {
        loginAs(PHONE, PASSWORD);
        ActivityController<SetActivity> screen = Robolectric.buildActivity(SetActivity.class).setup();
        Switch light = find(((SetBinding) binding(screen.get())).changePhoneItem, Switch.class);
        assertTrue("on by default", light.isChecked());
        EventBus.getDefault().register(this);
        try {
            light.performClick();
            assertFalse(PreferenceHelper.getInstance().getBoolean("SCREEN_LIGHT", true));
            assertTrue("nothing announced while the screen is open", screenLight.isEmpty());
            screen.pause().stop();
            assertEquals(List.of(false), screenLight);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // the next visit shows the kept choice
        assertFalse(find(((SetBinding) binding(start(SetActivity.class, null))).changePhoneItem, Switch.class).isChecked());
    }

    @Test
    public void updateCheckSaysThereIsNoNewVersion() throws Exception {
        loginAs(PHONE, PASSWORD);
        routeUpdateHostToServer();
        SetActivity screen = start(SetActivity.class, null);
        ((SetBinding) binding(screen)).versionItem.performClick();
        idleUntil(() -> "没有新版本".equals(toast()));
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() {
        loginAs(PHONE, PASSWORD);
        ImClient.getInstance().login(PHONE, (code, msg) -> { });
        SetActivity screen = start(SetActivity.class, null);
        assertTrue(JMessageClient.conversation("user00006666", "im_SD30006") != null);
        ((SetBinding) binding(screen)).logoutButton.performClick();
        clickInDialog("退出登录");
        Intent next = nextScreen();
        assertEquals(InputPhoneActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(4001, await(RepositoryProvider.getDataRepository().isLogin()).getCode());
        assertNull("the IM connection is closed too", JMessageClient.conversation("user00006666", "im_SD30006"));
    }

    /** The app asks its own update host; the host's network sends that host to the stand-in, which answers the path. */
    private static void routeUpdateHostToServer() throws Exception {
        HttpUrl api = HttpUrl.get(a_2.a().getBaseUrl());
        OkHttpClient routed = a_2.a().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            Request r = chain.request();
            if (!r.url().host().equals("update.example")) return chain.proceed(r);
            return chain.proceed(r.newBuilder().url(r.url().newBuilder().scheme("http").host(api.host()).port(api.port()).build()).build());
        }).build();
        Field client = a_2.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(a_2.a(), routed);
    }
}

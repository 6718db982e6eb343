package com.dravibex.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.PowerManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dravibex.driver.R;
import com.dravibex.driver.common.map.track.MapSdkInitializer;
import com.dravibex.driver.common.map.track.TrackManager;
import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.DataRepository;
import com.dravibex.driver.data.entity.UnfinishedOrderBean;
import com.dravibex.driver.databinding.InputPwdBinding;
import com.dravibex.driver.databinding.ModuleOrderCarpoolingJourneyBinding;
import com.dravibex.driver.module.login.InputPwdActivity;
import com.dravibex.driver.module.main.MainActivity;
import com.dravibex.driver.module.my.set.Screens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

import java.lang.reflect.Field;

import backend.DriverJobState;

/**
 * (Nothing starts it but the hall's order details.) The trip list of a dedicated-line batch, after a fresh
 * log-in with the main screen online: the distance column follows the driver's fixes, and the distance driven
 * (the track gathered under the driver's terminal) reaches the server when the last passenger is dropped off; a
 * second start hands the next order to the open screen.
 */
public class CarpoolingJourneyActivityTest extends Screens {

    /** The seeded orders, and a fresh track client: it is app-wide, and one that an earlier test left gathering would
     * listen to that test's device. */
    @Before
    public void seededOrdersAndFreshTrackClient() throws Exception {
        DriverJobState.reseed(server);
        for (Class<?> c : new Class<?>[]{TrackManager.class, MapSdkInitializer.class}) {
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    private static String text(RecyclerView list, int id) {
        TextView view = list.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Taps the row's step button and waits for the next step it offers. */
    private static void step(RecyclerView list, String next) {
        list.findViewById(R.id.tv_changestate).performClick();
        idleUntil(() -> next.equals(text(list, R.id.tv_changestate)));
    }

    @Test
    public void aTripAfterAFreshLogInShowsItsOrdersFollowsTheDriverAndUploadsTheDistanceDriven() {
        Bundle phone = new Bundle();
        phone.putString("PARAM_PHONE", PHONE);
        InputPwdBinding login = binding(start(InputPwdActivity.class, phone));
        login.pwdEdit.setText(PASSWORD);
        login.loginButton.performClick();
        Intent main = nextScreen();
        DataRepository repo = RepositoryProvider.getDataRepository();
        assertEquals(200, await(repo.onLine(116.64, 23.66, 0)).getCode());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        idleUntil(app()::ismIsOnline);
        assertEquals(200, await(repo.acceptOrder(30103)).getCode());
        UnfinishedOrderBean trip = await(repo.getTripOrder(3, "B20001", "")).getData();
        Bundle extras = new Bundle();
        extras.putParcelable("PARM_UNFINISHEDORDER_BEAN", trip);
        ModuleOrderCarpoolingJourneyBinding screen = binding(start(CarpoolingJourneyActivity.class, extras));
        RecyclerView list = screen.recyclerView;
        idleUntil(() -> list.findViewById(R.id.tv_up_address) != null);
        assertEquals("潮州汽车客运站", text(list, R.id.tv_up_address));
        assertEquals("揭阳潮汕国际机场", text(list, R.id.tv_down_address));

        screen.btnConvertZx.performClick();
        idleUntil(() -> "到达上车地点".equals(text(list, R.id.tv_changestate)));
        // 1.5 km short of the pick-up point
        fix(23.66, 116.64, 10);
        idleUntil(() -> "1.51km".equals(text(list, R.id.tv_startpoint_distance)));
        fix(23.65, 116.63, 10);
        step(list, "乘客已上车");
        step(list, "到达目的地");
        fix(23.65, 116.48, 10);
        fix(23.552, 116.48, 10);
        fix(23.552, 116.503, 10);
        // the last drop-off uploads the track gathered since the pick-up: 30.03 km along the fixes
        list.findViewById(R.id.tv_changestate).performClick();
        idleUntil(() -> DriverJobState.order(server, 30103).has("zxTotalDistance"));
        assertEquals(30.03, DriverJobState.order(server, 30103).get("zxTotalDistance").getAsDouble(), 0.05);
    }

    @Test
    public void aSecondStartHandsTheNextOrderToTheOpenScreen() throws Exception {
        loginAs(PHONE, PASSWORD);
        DataRepository repo = RepositoryProvider.getDataRepository();
        assertEquals(200, await(repo.acceptOrder(30103)).getCode());
        Bundle extras = new Bundle();
        extras.putParcelable("PARM_UNFINISHEDORDER_BEAN", await(repo.getTripOrder(3, "B20001", "")).getData());
        CarpoolingJourneyActivity screen = start(CarpoolingJourneyActivity.class, extras);
        RecyclerView list = ((ModuleOrderCarpoolingJourneyBinding) binding(screen)).recyclerView;
        idleUntil(() -> list.findViewById(R.id.tv_up_address) != null);

        // the next order taken in the hall starts the screen again: its launch mode hands the intent to the open one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, screen.getPackageManager().getActivityInfo(screen.getComponentName(), 0).launchMode);
        assertEquals(200, await(repo.cancelOrder(30103, "乘客联系不上")).getCode());
        assertEquals(200, await(repo.acceptOrder(30104)).getCode());
        extras.putParcelable("PARM_UNFINISHEDORDER_BEAN", await(repo.getTripOrder(3, "B20001", "")).getData());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen, new Intent(screen, CarpoolingJourneyActivity.class).putExtras(extras));
        idleUntil(() -> withText(list, "潮州市人民医院") != null);
    }

    @Test
    public void aStartWithoutATripSaysSo() {
        loginAs(PHONE, PASSWORD);
        start(CarpoolingJourneyActivity.class, new Bundle());
        assertEquals("无行程数据！", toast());
    }

    @Test
    public void theScreenKeptLitIsLetGoWhenTheTripScreenCloses() {
        loginAs(PHONE, PASSWORD);
        DataRepository repo = RepositoryProvider.getDataRepository();
        assertEquals(200, await(repo.acceptOrder(30103)).getCode());
        Bundle extras = new Bundle();
        extras.putParcelable("PARM_UNFINISHEDORDER_BEAN", await(repo.getTripOrder(3, "B20001", "")).getData());
        ActivityController<CarpoolingJourneyActivity> screen = Robolectric.buildActivity(CarpoolingJourneyActivity.class,
                new Intent(app(), CarpoolingJourneyActivity.class).putExtras(extras)).setup();
        settle();
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        screen.pause().stop().destroy();
        assertFalse(lock.isHeld());
    }
}

package com.dravibex.driver.module.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravibex.driver.AppTestBase;
import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.DataRepository;
import com.dravibex.driver.data.entity.OrderAllDetailBean;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.zhengdiankeji.cydjsj.im.client.ImClient;
import com.zhouyou.http.model.ApiResult;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import io.reactivex.Observable;
import me.goldze.mvvmhabit.base.BaseActivity;

/** What the trip tests share: the screen's binding and view model, server steps, the slider, GPS fixes. */
public abstract class TripTestBase extends AppTestBase {
    private static final List<ActivityController<?>> SCREENS = new ArrayList<>();

    /** A fresh app-wide bus: the screens of earlier tests are never destroyed and would still hear (and post) events. */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Starts a screen as AppTestBase does, keeping it to be closed after the test. */
    protected static <A extends Activity> A start(Class<A> screen, Bundle extras) {
        Intent intent = new Intent(app(), screen);
        if (extras != null) intent.putExtras(extras);
        return launch(screen, intent).get();
    }

    protected static <A extends Activity> ActivityController<A> launch(Class<A> screen, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        SCREENS.add(controller);
        settle();
        return controller;
    }

    /** Closes the test's screens, so their timers and view models do not go on into the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> c : SCREENS) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished and destroyed by the test itself
            }
        }
        SCREENS.clear();
    }

    /** The screen's binding (BaseActivity's t). */
    protected static <T> T binding(Activity screen) {
        return field(screen, "binding");
    }

    protected static DataRepository repo() {
        return RepositoryProvider.getDataRepository();
    }

    /** A server step that must succeed. */
    protected static <T> T ok(Observable<ApiResult<T>> call) {
        ApiResult<T> result = await(call);
        assertEquals(result.getMsg(), 200, result.getCode());
        return result.getData();
    }

    /** The order as the server has it now. */
    protected static OrderAllDetailBean order(long orderId) {
        return ok(repo().getOrderAllDetail(orderId));
    }

    protected static double balance() {
        return ok(repo().getAccountBalance()).getBalance();
    }

    /** The order as the driver's current or booked trip lists it (what the screens pass each other). */
    protected static UnfinishedOrderItemBean tripItem(long orderId) {
        for (UnfinishedOrderItemBean item : ok(repo().getUnflishedOrder()).getOrderList()) {
            if (item.getOrderId() == orderId) return item;
        }
        for (UnfinishedOrderItemBean item : ok(repo().getAppointmentOrder()).getOrderList()) {
            if (item.getOrderId() == orderId) return item;
        }
        throw new AssertionError("order " + orderId + " is not in the trip");
    }

    /** The intent as the started screen gets it on a device: through a Parcel, so its beans are copies. */
    protected static Intent parceled(Intent intent) {
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        copy.setExtrasClassLoader(TripTestBase.class.getClassLoader());
        return copy;
    }

    protected static Bundle extras(String key, long orderId) {
        Bundle b = new Bundle();
        b.putLong(key, orderId);
        return b;
    }

    /** Waits for this toast (the one ToastUtils shows last). */
    protected static void toast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for a dialog showing this text to be the one shown last. */
    protected static Dialog dialogWith(String text) {
        idleUntil(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && withText(dialog.getWindow().getDecorView(), text) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the button of the dialog shown last that reads this text. */
    protected static void clickInDialog(String text) {
        withText(dialogWith(text).getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The driver's IM session, as the trip screens leave it (they log in when they open). */
    protected static void imSession(String phone) {
        ImClient.getInstance().login(phone, (code, msg) -> assertEquals(msg, 0, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last IM command the app sent (the order status to the passenger). */
    protected static String lastCommand() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> sent = JMessageClient.getSentCommands();
        return sent.isEmpty() ? "" : sent.get(sent.size() - 1);
    }

    /** Drags the slider 400 px to the right and lets it go, as the driver confirms a step; waits out the bounce. */
    protected static void slide(View slider) {
        long t = SystemClock.uptimeMillis();
        float[] xs = {100, 150, 300, 500};
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], 10, 0));
        for (int i = 1; i < xs.length; i++) slider.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, xs[i], 10, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, xs[xs.length - 1], 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

}

package com.dravibex.driver.module.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.zhengdiankeji.dialog.ConfirmDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravibex.driver.AppTestBase;
import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.common.map.report.LocationHelper;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import backend.DriverJobState;

/** What the tests of the driver's working screens share: a logged-in driver, GPS fixes, the screens' insides. */
public abstract class DriverJobBase extends AppTestBase {

    @Before
    public void seededServerAndFreshViewModels() throws Exception {
        DriverJobState.reseed(server);
        noFixYet();
        // the view-model factory is a singleton holding the first test's application; view models would reach the
        // system services of an application that is gone
        java.lang.reflect.Field f = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * The seeded approved driver logs in. The app's start-up request (push id) shares the session cookie: when its
     * answer comes after the login's, it brings a session nobody logged in, so the login is repeated until it holds.
     */
    protected static void driverLogsIn() {
        driverLogsIn(PHONE, PASSWORD);
    }

    protected static void driverLogsIn(String phone, String password) {
        for (int i = 0; i < 5; i++) {
            settle();
            loginAs(phone, password);
            settle();
            if (await(RepositoryProvider.getDataRepository().isLogin()).getCode() == 200) return;
        }
        throw new AssertionError("the login does not hold");
    }

    /** The driver as the server holds it. */
    protected static JsonObject me() {
        return DriverJobState.driver(server, PHONE);
    }

    protected static com.google.gson.JsonArray orders() {
        return DriverJobState.orders(server);
    }

    protected static JsonObject order(long orderId) {
        return DriverJobState.order(server, orderId);
    }

    /** A good fix the app already holds (LocationHelper keeps the last one app-wide). */
    protected static void knownPosition(double lat, double lon) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        com.amap.api.location.AMapLocation known = new com.amap.api.location.AMapLocation(l);
        known.setLocationType(com.amap.api.location.AMapLocation.LOCATION_TYPE_GPS);
        LocationHelper.getInstance().handleLocation(known);
    }

    /** Forgets the fix the app keeps app-wide (a singleton that outlives one test's application). */
    private static void noFixYet() {
        try {
            java.lang.reflect.Field f = LocationHelper.class.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the given time pass, on the clock and for real (the app's Rx timers run on real time). */
    protected static void wait(int millis) {
        for (int t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The screen's or fragment's binding. */
    @SuppressWarnings("unchecked")
    protected static <B> B views(Object screen) {
        return (B) field(screen, "binding");
    }

    /** The screen's or fragment's view model. */
    @SuppressWarnings("unchecked")
    protected static <M> M model(Object screen) {
        return (M) field(screen, "viewModel");
    }

    /** A pager's fragment of the given class. */
    protected static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list row (laid out child of the list) that shows the text, scrolling to it; null when no row shows it. */
    protected static View row(RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Whether the view or one below it is a shown TextView with exactly this text. */
    protected static boolean shows(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView) return text.equals(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The message of the confirm dialog showing last, or null when none shows. */
    protected static String dialogMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof ConfirmDialog && d.isShowing() ? ((TextView) field(d, "contentView")).getText().toString() : null;
    }

    /** Taps the confirm (right) button of the confirm dialog showing last; returns its text. */
    protected static String confirmDialog() {
        TextView button = field(ShadowDialog.getLatestDialog(), "rightButton");
        String text = button.getText().toString();
        button.performClick();
        settle();
        return text;
    }

    /** Runs the screen the app started, after checking it is the expected one. */
    protected static <A extends Activity> A follow(Intent intent, Class<A> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return activity;
    }

    /** The next screen started, which must be of the given class. */
    protected static Intent next(Class<? extends Activity> expected) {
        Intent intent = nextScreen();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}

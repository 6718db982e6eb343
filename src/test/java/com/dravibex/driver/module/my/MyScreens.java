package com.dravibex.driver.module.my;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.AppTestBase;
import com.dravibex.driver.app.RepositoryProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** What the tests of the "Me" screens share: sign in, open a started screen, type as a user, click a row, read toasts. */
public abstract class MyScreens extends AppTestBase {

    /**
     * Logs a driver in. The app's start-up push-id upload, sent logged out, can answer after the login and replace its
     * session cookie (the cookie jar keeps one per host); then the login is made again.
     */
    protected static void signIn(String phone, String password) {
        settle();
        loginAs(phone, password);
        settle();
        if (await(RepositoryProvider.getDataRepository().isLogin()).getCode() != 200) loginAs(phone, password);
    }

    /** Runs the screen an intent names, as Android would for the intent the app started. */
    public static <A extends Activity> A open(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            @SuppressWarnings("unchecked")
            A activity = (A) Robolectric.buildActivity(cls, intent).setup().get();
            idle(1000);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types text key by key at the end of a field, as a keyboard does, each key firing the field's listeners. */
    public static void type(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.getText().append(c);
            idle(0);
        }
        idle(300);
    }

    /** Deletes a field's text key by key. */
    public static void erase(EditText field) {
        while (field.length() > 0) field.getText().delete(field.length() - 1, field.length());
        idle(300);
    }

    /** Clicks the row at an adapter position, scrolling to it first. */
    public static void clickRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(100);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row at " + position, holder);
        holder.itemView.performClick();
        idle(300);
    }

    /** Clicks a view, as a tap does, and lets what it starts come back. */
    public static void click(View v) {
        v.performClick();
        idle(300);
    }

    /** Draws a screen as the display would (item decorations such as sticky headers work while drawing). */
    public static void draw(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888)));
        idle(100);
    }

    /** Runs the main looper for a while, letting requests in flight to the stand-in come back. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
    }

    public static View view(Activity activity, int id) {
        View v = activity.findViewById(id);
        assertNotNull(v);
        return v;
    }

    /** The text a row view (SuperTextView) shows last: its value. */
    public static String value(View root) {
        String last = null;
        if (root instanceof TextView) last = ((TextView) root).getText().toString();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                String v = value(((ViewGroup) root).getChildAt(i));
                if (v != null && !v.isEmpty()) last = v;
            }
        }
        return last;
    }
}

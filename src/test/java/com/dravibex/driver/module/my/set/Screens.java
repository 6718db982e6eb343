package com.dravibex.driver.module.my.set;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.dravibex.driver.AppTestBase;

import java.lang.reflect.Field;

import me.goldze.mvvmhabit.base.BaseActivity;

/** What the tests of the settings, feedback, hall, dedicated-line trip and chat map screens share: a screen's binding and view model, views found by class or text. */
public abstract class Screens extends AppTestBase {

    /** The screen's binding (BaseActivity's t). */
    public static <T> T binding(Activity activity) {
        return field(activity, "binding");
    }

    /** The screen's view model. */
    public static <T> T viewModel(Activity activity) {
        return field(activity, "viewModel");
    }

    /** The first view of a class under root, depth first; null when none. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps a RecyclerView's item as a finger would (down and up at its centre), for touch-based item listeners. */
    public static void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        View item = list.getLayoutManager().findViewByPosition(position);
        if (item == null) throw new AssertionError("no item " + position + " on screen");
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /** Clicks the button of the dialog shown last that reads this text. */
    public static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView button = withText(dialog.getWindow().getDecorView(), text);
        if (button == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

}

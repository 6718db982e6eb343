package com.dravibex.driver.module.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.ocr.ui.camera.CameraActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** What the job tests of the login and registration screens do as a user: follow, tap, answer the camera and picker. */
public final class Ui {
    private Ui() {
    }

    /** Runs the screen an intent names, as Android would after the app started it. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A follow(Intent intent, Class<A> expected) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(expected, intent).setup().get();
        settleMain();
        return activity;
    }

    /** The screen's (or fragment's) binding: BaseActivity keeps it in t, BaseFragment in d. */
    @SuppressWarnings("unchecked")
    public static <B> B views(Object screen) {
        return (B) field(screen, screen instanceof Activity ? "t" : "d");
    }

    /** The screen's (or fragment's) view model. */
    @SuppressWarnings("unchecked")
    public static <M> M model(Object screen) {
        return (M) field(screen, "viewModel");
    }

    private static Object field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the base class
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    private static void settleMain() {
        for (int i = 0; i < 20; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static int toasts() {
        return ShadowToast.shownToastCount();
    }

    /** The view under root showing exactly this text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row of a list (a RecyclerView, or a layout holding one) that shows the text; false when none does. */
    public static boolean tapRow(View list, String text) {
        androidx.recyclerview.widget.RecyclerView rv = recycler(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (withText(rv.getChildAt(i), text) != null) {
                rv.getChildAt(i).performClick();
                settleMain();
                return true;
            }
        }
        return false;
    }

    private static androidx.recyclerview.widget.RecyclerView recycler(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView rv = recycler(((ViewGroup) view).getChildAt(i));
            if (rv != null) return rv;
        }
        return null;
    }

    /** Taps a button of the dialog on top. */
    public static void tapDialog(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = withText(dialog.getWindow().getDecorView(), button);
        assertNotNull("no button " + button, view);
        view.performClick();
    }

    /** A GPS fix the device reports. */
    public static void fix(double lat, double lon) {
        android.location.Location l = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(l);
        settleMain();
    }

    /** A card photo: the lines drawn in black on white (Robolectric's native graphics draws CJK with its Noto fonts). */
    public static File card(String name, String... lines) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(1200, 80 + 70 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(44);
        for (int i = 0; i < lines.length; i++) canvas.drawText(lines[i], 30, 80 + 70 * i, paint);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The camera screen the app opened takes this picture; its result goes back to the screen that asked. */
    public static void shoot(Activity host, File picture) {
        Intent asked = asked();
        assertEquals(CameraActivity.class.getName(), asked.getComponent().getClassName());
        CameraActivity.handPicture(picture);
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, asked).create().get();
        shadowOf(host).receiveResult(asked, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    private static Intent asked() {
        for (int i = 0; i < 50; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) return next;
            settleMain();
        }
        throw new AssertionError("nothing was opened");
    }

    /** The picker the app opened returns this file. */
    public static void pick(Activity host, File picture) {
        Intent asked = asked();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}

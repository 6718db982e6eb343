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
import com.dravibex.driver.AppTestBase;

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
        AppTestBase.settle();
        return activity;
    }

    /** The screen's (or fragment's) binding: BaseActivity keeps it in t, BaseFragment in d. */
    public static <B> B views(Object screen) {
        return AppTestBase.field(screen, "binding");
    }

    /** The screen's (or fragment's) view model. */
    public static <M> M model(Object screen) {
        return AppTestBase.field(screen, "viewModel");
    }

    public static int toasts() {
        return ShadowToast.shownToastCount();
    }

    /** Taps the row of a list (a RecyclerView, or a layout holding one) that shows the text; false when none does. */
    public static boolean tapRow(View list, String text) {
        androidx.recyclerview.widget.RecyclerView rv = recycler(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (AppTestBase.withText(rv.getChildAt(i), text) != null) {
                rv.getChildAt(i).performClick();
                AppTestBase.settle();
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
        View view = AppTestBase.withText(dialog.getWindow().getDecorView(), button);
        assertNotNull("no button " + button, view);
        view.performClick();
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
            AppTestBase.settle();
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

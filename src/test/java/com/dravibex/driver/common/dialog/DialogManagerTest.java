/*
 * The test drives one DialogManager on a bare Robolectric activity through three dialog kinds in
 * turn, each shown, confirmed, then shown again for a new caller. shownText and confirm always act
 * on the dialog ShadowDialog recorded last, so each step reads or clicks whatever the previous
 * call put up. heard and executor append to one shared list, so the final string records which
 * callbacks fired, and in what order.
 */
package com.dravibex.driver.common.dialog;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.dravibex.driver.AppTestBase;
import com.yanzhenjie.permission.RequestExecutor;
import com.zhengdiankeji.dialog.ConfirmDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A dialog that the manager shows again, after the first was closed, carries the new call's text and answers that call. */
public class DialogManagerTest extends AppTestBase {

    /**
     * Reads the text of the view that the latest dialog holds as contentView.
     */
    private static String shownText() {
        return ((TextView) field(ShadowDialog.getLatestDialog(), "contentView")).getText().toString();
    }

    /**
     * Clicks the view the latest dialog holds as rightButton, which this test treats as the
     * positive answer.
     */
    private static void confirm() {
        ((TextView) field(ShadowDialog.getLatestDialog(), "rightButton")).performClick();
    }

    /**
     * Records its own name when clicked, so the test can tell which of two listeners the second
     * dialog answered.
     */
    private static ConfirmDialog.ConfirmDialogListener heard(List<String> heard, String name) {
        return new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onPositiveClick(ConfirmDialog dialog) {
                heard.add(name);
            }
        };
    }

    /**
     * execute records "asks" and cancel records "gives up"; the final list has no "gives up", so
     * confirming must reach execute only.
     */
    private static RequestExecutor executor(List<String> heard, String name) {
        return new RequestExecutor() {
            @Override
            public void execute() {
                heard.add(name + " asks");
            }

            @Override
            public void cancel() {
                heard.add(name + " gives up");
            }
        };
    }

    @Test
    public void aSecondCallShowsItsOwnTextAndAnswersItsOwnCaller() {
        DialogManager dialogs = new DialogManager(Robolectric.buildActivity(Activity.class).setup().get());
        List<String> heard = new ArrayList<>();

        // After the first notice is confirmed, the second call must show its own text rather than
        // the first one's.
        dialogs.showNoticeDialog("调度结束");
        confirm();
        dialogs.showNoticeDialog("调度结束，调度里程12.5公里");
        assertEquals("调度结束，调度里程12.5公里", shownText());

        dialogs.showTipDialog("采集行驶轨迹失败(错误码：2016)", "继续采集", heard(heard, "first trip"));
        confirm();
        dialogs.showTipDialog("采集行驶轨迹失败(错误码：3002)", "继续采集", heard(heard, "second trip"));
        assertEquals("采集行驶轨迹失败(错误码：3002)", shownText());
        confirm();

        List<String> location = Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION);
        dialogs.showPermissionRationaleDialog(location, executor(heard, "first request"));
        confirm();
        dialogs.showPermissionRationaleDialog(location, executor(heard, "second request"));
        confirm();
        // Each tip listener and each executor appears exactly once, in call order; a second dialog
        // still wired to the first caller would show "first trip" twice.
        assertEquals("[first trip, second trip, first request asks, second request asks]", heard.toString());
    }
}

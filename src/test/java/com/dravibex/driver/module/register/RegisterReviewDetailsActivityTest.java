/*
 * Opens the review screen for the driver's type-1 line after newDriver(1) has submitted it. It
 * checks the pending view, the approved view, which moves to MainActivity on refresh, and the
 * rejected view, which shows the remark and offers edit. The server's audit is changed with
 * RegisterPaths.audit, and the screen learns of it through a refresh or a new intent.
 */
package com.dravibex.driver.module.register;

import static com.dravibex.driver.module.register.Ui.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.entity.RegistedTypeItemBean;
import com.dravibex.driver.data.entity.RegisterInfoBean;
import com.dravibex.driver.databinding.ApplyStatusBindingBase;
import com.dravibex.driver.module.main.MainActivity;

import org.junit.Before;
import org.junit.Test;

import backend.RegisterPaths;

/** The review of a registration: pending, approved (-> main) or rejected (edit, or back to the lines). */
public class RegisterReviewDetailsActivityTest extends RegisterTestBase {
    private String phone;

    @Before
    public void submitted() {
        phone = newDriver(1);
    }

    /** The review screen of the driver's first line, as the splash opens it. */
    static RegisterReviewDetailsActivity openReview() {
        RegistedTypeItemBean item = await(RepositoryProvider.getDataRepository().getRegistedType()).getData().getTypeList().get(0);
        Bundle extras = new Bundle();
        extras.putParcelable("PARM_REGISTEDTYPE_ITEM_BEAN", item);
        return start(RegisterReviewDetailsActivity.class, extras);
    }

    @Test
    public void pendingShowsProgressAndApprovalOpensMain() {
        RegisterReviewDetailsActivity screen = openReview();
        ApplyStatusBindingBase v = views(screen);
        assertEquals("审核中", v.statusText.getText().toString());
        assertEquals("您提交的专车司机申请正在审核中，请耐心等待", v.statusDescText.getText().toString());
        assertEquals("王磊", v.realNameText.getText().toString());
        assertEquals(phone, v.phoneText.getText().toString());
        // Editing is offered only after a rejection.
        assertEquals(View.GONE, v.editInfoButton.getVisibility());

        RegisterPaths.audit(server, phone, 1, true, "资料齐全");
        v.refreshLayout.autoRefresh();
        // A refresh that finds the approval opens the main screen and finishes the review.
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rejectedShowsTheRemarkOffersEditAndBackGoesToTheLines() {
        RegisterPaths.audit(server, phone, 1, false, "驾驶证照片模糊");
        RegisterReviewDetailsActivity screen = openReview();
        ApplyStatusBindingBase v = views(screen);
        assertEquals("未通过", v.statusText.getText().toString());
        assertEquals("驾驶证照片模糊", v.auditRemarkText.getText().toString());
        assertEquals(View.VISIBLE, v.auditTimeText.getVisibility());

        v.editInfoButton.performClick();
        Intent edit = nextScreen();
        assertEquals(RegisterInfoActivity.class.getName(), edit.getComponent().getClassName());
        RegisterInfoBean info = edit.getParcelableExtra("PARM_REGISTERINFO_BEAN");
        assertEquals("王磊", info.getRealName());
        // The edit bean joins brand, model and colour with hyphens, not with the middle dots the
        // form displays.
        assertEquals("比亚迪-汉-黑色", info.getPpxh());
        assertEquals(1, ((RegistedTypeItemBean) edit.getParcelableExtra("PARM_REGISTEDTYPE_ITEM_BEAN")).getType());

        screen.onBackPressed();
        // Back from a rejected review returns to the list of lines.
        assertEquals(DriversRegisterActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void aSecondStartReloadsTheOpenReview() throws Exception {
        RegisterReviewDetailsActivity screen = openReview();
        // singleTask means a second start reaches this instance through onNewIntent instead of
        // creating another screen.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, screen.getPackageManager().getActivityInfo(screen.getComponentName(), 0).launchMode);
        RegisterPaths.audit(server, phone, 1, false, "驾驶证照片模糊");
        // Simulates that second start, so the screen must reload and show the rejection made just
        // before.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen, screen.getIntent());
        settle();
        assertEquals("未通过", ((ApplyStatusBindingBase) views(screen)).statusText.getText().toString());
    }
}

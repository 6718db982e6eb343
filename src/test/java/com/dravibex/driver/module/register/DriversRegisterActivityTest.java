/*
 * Exercises DriversRegisterActivity for a driver who, before each test, has already submitted one
 * line. It checks the four rows and their statuses, and that a tap opens the form or the review.
 * It also checks that a pull-to-refresh shows an audit made on the server through
 * RegisterPaths.audit, that the area banner opens a web page and that back logs out. The list,
 * text and tapRow helpers reach the RecyclerView inside the HomeBannerBinding.
 */
package com.dravibex.driver.module.register;

import static com.dravibex.driver.module.register.Ui.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.RegistedTypeItemBean;
import com.dravibex.driver.databinding.HomeBannerBinding;
import com.dravibex.driver.module.login.InputPhoneActivity;
import com.dravibex.driver.widget.webview.WebViewActivity;

import org.junit.Before;
import org.junit.Test;

import backend.RegisterPaths;

/** The service lines a driver can register for, with their status, under the area's recruiting banner. */
public class DriversRegisterActivityTest extends RegisterTestBase {
    private String phone;

    @Before
    public void submitted() {
        // The argument makes the type-1 line already submitted, which is why row 0 reads as under
        // review.
        phone = newDriver(1);
    }

    private static RecyclerView list(DriversRegisterActivity screen) {
        return ((HomeBannerBinding) views(screen)).appSmartRefreshOfRecyclerview.recyclerView;
    }

    private static String text(RecyclerView list, int row, int id) {
        // RecyclerView binds view holders only during layout, so without this measure and layout
        // findViewHolderForAdapterPosition would find no holder. A zero spec is UNSPECIFIED.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private static Intent tapRow(RecyclerView list, int row) {
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        return nextScreen();
    }

    @Test
    public void typeNotRegisteredOpensTheFormAndTypeUnderReviewItsReview() {
        DriversRegisterActivity screen = start(DriversRegisterActivity.class, null);
        RecyclerView list = list(screen);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("专车司机", text(list, 0, R.id.tv_title));
        assertEquals("审核中", text(list, 0, R.id.tv_status));
        assertEquals("代驾司机", text(list, 1, R.id.tv_title));

        // Row 1 has never been submitted, so the form gets its type, 2, and no saved registration
        // info.
        Intent form = tapRow(list, 1);
        assertEquals(RegisterInfoActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(2, ((RegistedTypeItemBean) form.getParcelableExtra("PARM_REGISTEDTYPE_ITEM_BEAN")).getType());
        assertNull(form.getParcelableExtra("PARM_REGISTERINFO_BEAN"));

        Intent review = tapRow(list, 0);
        assertEquals(RegisterReviewDetailsActivity.class.getName(), review.getComponent().getClassName());
        assertEquals(1, ((RegistedTypeItemBean) review.getParcelableExtra("PARM_REGISTEDTYPE_ITEM_BEAN")).getType());
    }

    @Test
    public void refreshShowsTheReviewOutcomeInPlace() {
        DriversRegisterActivity screen = start(DriversRegisterActivity.class, null);
        // The server's status changes here, but the screen shows it only after the refresh below.
        RegisterPaths.audit(server, phone, 1, true, "资料齐全");
        ((HomeBannerBinding) views(screen)).appSmartRefreshOfRecyclerview.refreshLayout.autoRefresh();
        settle();
        RecyclerView list = list(screen);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("审核通过", text(list, 0, R.id.tv_status));
    }

    @Test
    public void bannerShowsTheAdsOfTheAreaAndOpensTheirPage() {
        DriversRegisterActivity screen = start(DriversRegisterActivity.class, null);
        // The location fix chooses the area whose ads the banner loads, and the expected page link
        // carries that area's code.
        fix(23.657, 116.622); // 潮州
        settle();
        ViewPager pager = (ViewPager) ((HomeBannerBinding) views(screen)).banner.getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1, false);
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 400);
        View page = null;
        // ViewPager children are not kept in page order, so the visible page is the child whose
        // left edge equals the scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        page.performClick();
        Intent web = nextScreen();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.host.example/recruit?city=445100", web.getStringExtra("PARM_URL"));
    }

    @Test
    public void backAsksToLogOutAndGoesToLogin() {
        DriversRegisterActivity screen = start(DriversRegisterActivity.class, null);
        screen.onBackPressed();
        // Back only shows the confirmation dialog, and the screen finishes once it is confirmed.
        assertFalse(screen.isFinishing());
        Ui.tapDialog("确定");
        assertEquals(InputPhoneActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}

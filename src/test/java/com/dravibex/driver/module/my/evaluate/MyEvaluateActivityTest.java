/*
 * Compares the ratings screen with the repository's evaluation info for a driver who has ratings,
 * and checks the empty state for an account with none. The recent average appears both as text and
 * on the rating bar; the overall order count and average are shown as the server gives them. The
 * tag layout must hold four tags with the empty hint hidden. For the account without ratings, the
 * recent title counts zero orders, the tag layout is hidden and the hint is visible.
 */
package com.dravibex.driver.module.my.evaluate;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dravibex.driver.app.RepositoryProvider;
import com.dravibex.driver.data.entity.EvaluateInfoBean;
import com.dravibex.driver.databinding.ModuleMyActEvaluateBinding;
import com.dravibex.driver.module.my.MyScreens;

import org.junit.Test;

/** The driver's ratings: recent and overall averages, and the passengers' tags. */
public class MyEvaluateActivityTest extends MyScreens {

    @Test
    public void ratingsAndTagsAsTheServerCountsThem() {
        signIn(PHONE, PASSWORD);
        EvaluateInfoBean server = await(RepositoryProvider.getDataRepository().getEvaluate()).getData().getEvaluateInfo();
        ModuleMyActEvaluateBinding b = field(start(MyEvaluateActivity.class, null), "binding");
        assertEquals("近6单平均评分", b.tvRecentTitle.getText().toString());
        assertEquals(String.valueOf(server.getAvgGradeForRecently()), b.tvRecentGrade.getText().toString());
        // The rating bar may differ from the server's recent average by up to 0.5.
        assertEquals(server.getAvgGradeForRecently(), b.ratingBar.getRating(), 0.5f);
        assertEquals(server.getOrderNumAccumulate(), b.tvTotalOrderNum.getText().toString());
        assertEquals(server.getAvgGradeForAccumulate(), b.tvTotalGrade.getText().toString());
        // The expected count comes from splitting a fixed four-tag list on ", ", so the layout
        // must have exactly four children.
        assertEquals("准时到达, 驾驶平稳, 服务热情, 车内整洁".split(", ").length, b.tagFlowLayout.getChildCount());
        assertEquals(View.GONE, b.tvEmpty.getVisibility());
    }

    @Test
    public void noRatingsShowTheEmptyHint() {
        signIn("13800000003", "111111");
        ModuleMyActEvaluateBinding b = field(start(MyEvaluateActivity.class, null), "binding");
        assertEquals("近0单平均评分", b.tvRecentTitle.getText().toString());
        assertEquals(View.GONE, b.tagFlowLayout.getVisibility());
        assertEquals(View.VISIBLE, b.tvEmpty.getVisibility());
    }
}

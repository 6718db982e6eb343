/*
 * Supplies two guide pages built in code. Each is a full-size frame with the launch background and
 * one white 22sp line of text from PAGES, placed bottom-center. The object returned for a page is
 * the page view itself, which is why isViewFromObject compares by identity and destroyItem removes
 * that same object.
 */
package com.dravibex.driver.module.guide.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dravibex.driver.R;

/**
 * 引导页的两页：启动页背景上、标志之下一句引导语。GuideActivity 的游标和"登录/注册"按钮按两页计算。
 */
public class GuidePagerAdapter extends PagerAdapter {

    /**
     * The page count comes from this array's length, and the position indexes it.
     */
    private static final int[] PAGES = {R.string.guide_page_1, R.string.guide_page_2};

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(container.getContext());
        page.setBackgroundResource(R.drawable.launchpage_bg);
        TextView slogan = new TextView(container.getContext());
        slogan.setTextColor(Color.WHITE);
        slogan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        slogan.setText(PAGES[position]);
        // Below the logo and above the indicator and 登录/注册.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // 96dp in pixels, truncated: at density 3 the margin is 288px.
        lp.bottomMargin = (int) (96 * container.getResources().getDisplayMetrics().density);
        page.addView(slogan, lp);
        // Pages are created anew on each call and added at full size; nothing is reused after
        // destroyItem.
        container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

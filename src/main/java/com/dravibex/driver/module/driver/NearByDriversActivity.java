/*
 * Shows nearby drivers on a two-page screen, a list page and a map page, switched by swiping a
 * ViewPager or by tapping a tab strip above it. The tab strip (a MagicIndicator with a
 * CommonNavigator) builds one clipped title for each entry of titleList, and ViewPagerHelper keeps
 * the strip's highlight in step with the pager. initData builds the strip first and then fills the
 * pager with its fragments. Tab index i and page i refer to the same item only while titleList and
 * fragments keep the same order and length.
 */
package com.dravibex.driver.module.driver;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dravibex.driver.R;
import com.dravibex.driver.common.adapter.TitledFragmentAdapter;
import com.dravibex.driver.databinding.NearByDriversBinding;
import com.dravibex.driver.module.driver.frag.NearByDriverListFragment;
import com.dravibex.driver.module.driver.frag.NearByDriverMapFragment;
import com.zdkj.titlebar.TitleBarListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class NearByDriversActivity extends BaseActivity<NearByDriversBinding, NearByDriversActivityVM> {
    /**
     * The order here must match the order in which initViewPager adds fragments: index 0 is the
     * list page and index 1 is the map page.
     */
    private static final String[] TAB_TITLES = {"列表", "地图"};

    private List<String> titleList = Arrays.asList(TAB_TITLES);

    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void l() {
        super.l();
        // This override sets the title text and makes the left title-bar button close the screen;
        // the other two buttons do nothing.
        binding.appTitlebar.titleBar.setTitle(R.string.fjsj);

        binding.appTitlebar.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }


    @Override
    public void initData() {
        super.initData();

        // Both parts use the same indices, but the tab count comes from titleList, not from
        // fragments, so the two lists must stay the same length.
        initMagicIndicator();
        initViewPager();
    }


    private void initMagicIndicator() {
        binding.magicIndicator.setBackgroundResource(R.drawable.nearbydriver_round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(getApplicationContext());
        // Adjust mode stretches the titles to share the strip width; because getTitleWeight
        // returns 1.0 for each title, the two tabs get equal halves.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {

                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titleList.get(index));
                clipPagerTitleView.setTextColor(Color.WHITE);
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The captured index makes a tap jump the pager to the matching page; the
                        // indicator then follows through the ViewPagerHelper binding.
                        binding.vpContent.setCurrentItem(index);
                    }
                });


                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.activity_nearby_driver_MagicIndicator_height);
                float borderWidth = UIUtil.dip2px(context, 1.0);
                // The pill fills the strip height minus a 1dp border at top and bottom. For
                // example, a 36px-high strip at density 3 gives borderWidth 3px, lineHeight 36 - 6
                // = 30px, a 15px corner radius for fully round ends, and a 3px Y offset so the
                // pill sits inside the border.
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#5A88E7"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });
        // All three callbacks are empty, so page changes are handled only by the ViewPagerHelper
        // binding below.
        binding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.magicIndicator, binding.vpContent);
    }


    private void initViewPager() {

        fragments.add(NearByDriverListFragment.newInstance());
        fragments.add(NearByDriverMapFragment.newInstance());

        // With two fragments the limit is 1, so the page beside the current one is kept alive and
        // switching between list and map does not rebuild either fragment.
        binding.vpContent.setOffscreenPageLimit(fragments.size() - 1);

        // The adapter serves pages from the fragments list in order, so it must be created after
        // both fragments are added.
        TitledFragmentAdapter titledFragmentAdapter = new TitledFragmentAdapter(getSupportFragmentManager(), fragments);
        binding.vpContent.setAdapter(titledFragmentAdapter);
    }


    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_driver_act_nearbydrivers;
    }


}

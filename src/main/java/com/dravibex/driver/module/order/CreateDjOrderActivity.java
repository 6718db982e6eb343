/*
 * Shows two ways of creating an order for a passenger: the passenger scans a code, or the driver
 * enters the details. Each is a fragment in a ViewPager, with a MagicIndicator tab strip above it.
 * initData builds the pager first and the strip second, and the strip is then bound to the pager
 * so tab taps and swipes stay in step. The activity keeps no order data of its own.
 */
package com.dravibex.driver.module.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dravibex.driver.R;
import com.dravibex.driver.common.adapter.FragmentListAdapter;
import com.dravibex.driver.databinding.CreateDjOrderBindingBase;
import com.dravibex.driver.module.order.frag.DjInputInfoFragment;
import com.dravibex.driver.module.order.frag.DjScanQrcodeFragment;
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

/**
 * 创建订单
 */
public class CreateDjOrderActivity extends BaseActivity<CreateDjOrderBindingBase, CreateDjOrderActivityVM> {

    /**
     * Tab labels, in the same order as the fragments added in initViewPager; getCount and
     * getTitleView read them by index.
     */
    private static final String[] TAB_TITLES = {"乘客扫码下单", "代乘客下单"};
    private List<String> tabTitles = Arrays.asList(TAB_TITLES);
    private FragmentListAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void l() {
        super.l();
        binding.includedTitleBar.titleBar.setTitle(R.string.cjdd);
        // The left button closes the screen, while title and right clicks do nothing.
        binding.includedTitleBar.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_order_act_createdjorder;
    }

    @Override
    public void initData() {
        super.initData();
        initViewPager();
        initMagicIndicator();
    }

    private void initViewPager() {
        fragments.add(DjScanQrcodeFragment.newInstance());
        fragments.add(DjInputInfoFragment.newInstance());
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(),fragments);
        // size - 1 is 1 here, so the off-screen page stays alive and neither fragment is rebuilt
        // on a tab switch.
        binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        binding.viewPager.setAdapter(pagerAdapter);
    }

    private void initMagicIndicator() {
        // Only the strip's background is set here; the selected-tab pill comes from getIndicator.
        binding.indicator.setBackgroundResource(R.drawable.nearbydriver_round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(tabTitles.get(index));
                clipPagerTitleView.setTextColor(Color.WHITE);
                // The clip colour equals the text colour, so a title looks the same whether or not
                // the indicator is under it.
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The pill is inset by the gap on all four sides through both offsets. A 30px
                // strip with a 3px gap gives a 24px line with a 12px radius, 3px in from the
                // edges.
                float lineHeight = context.getResources().getDimension(R.dimen.activity_nearby_driver_MagicIndicator_height);
                float gap = UIUtil.dip2px(context, 1d);
                indicator.setLineHeight(lineHeight - gap * 2);
                indicator.setRoundRadius((lineHeight - gap * 2) / 2);
                indicator.setYOffset(gap);
                indicator.setXOffset(gap);
                indicator.setColors(Color.parseColor("#5A88E7"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        binding.indicator.setNavigator(commonNavigator);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Empty because page changes need no extra handling here; the indicator gets its
            // updates from the binding below.
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Added after the listener above, so the strip learns of page changes from this binding
        // rather than from that listener.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }

}

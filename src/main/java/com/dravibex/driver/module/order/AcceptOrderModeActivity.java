/*
 * Lets the driver choose which orders to receive through three tabs (all, real-time only and
 * appointment only), each backed by its own fragment in a ViewPager bound to a MagicIndicator tab
 * strip. initData builds the pager and the strip, then asks the view model for the saved mode.
 * When the mode arrives, the pager jumps to its tab and the mode is broadcast on the EventBus. Tab
 * index and mode type differ by one in both directions: type = index + 1. Once the saved mode is
 * shown, later page changes are spoken aloud through TtsController.
 */
package com.dravibex.driver.module.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.dravibex.driver.R;
import com.dravibex.driver.common.adapter.FragmentListAdapter;
import com.dravibex.driver.common.event.listenmodel.ListenModelEvent;
import com.dravibex.driver.common.event.listenmodel.ListenModelUpdateEvent;
import com.dravibex.driver.common.manager.TtsController;
import com.dravibex.driver.data.entity.ListenModelBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.AcceptOrderModeBindingBase;
import com.dravibex.driver.module.order.frag.AcceptOrderModeAllFragment;
import com.dravibex.driver.module.order.frag.AcceptOrderModeAppointmentFragment;
import com.dravibex.driver.module.order.frag.AcceptOrderModeOptionalFragment;
import com.dravibex.driver.utils.ResourceUtils;
import com.zdkj.titlebar.TitleBarListener;

import org.greenrobot.eventbus.EventBus;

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
 * 接单模式
 */
public class AcceptOrderModeActivity extends BaseActivity<AcceptOrderModeBindingBase, AcceptOrderModeActivityVM> {

    private static final String[] TAB_TITLES = {"全部", "实时", "预约"};
    private List<String> tabTitles = Arrays.asList(TAB_TITLES);
    private FragmentListAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Spoken text for each tab, in the same order as TAB_TITLES, so onPageSelected can index it
     * with the page position.
     */
    private String[] modeDescriptions = {"接听所有实时及预约订单", "仅接听实时订单", "仅接听预约订单"};
    /**
     * -1 means the saved mode has not been applied yet; while it holds, page changes are not
     * spoken.
     */
    private int lastPosition = -1;

    @Override
    protected void l() {
        super.l();
        binding.includedTitleBar.titleBar.setTitle(R.string.activity_accept_order_mode_title);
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
        return R.layout.module_order_act_acceptordermode;
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initViewPager();
        initMagicIndicator();
        viewModel.loadListenModel();
    }

    private void initViewPager() {
        fragments.add(AcceptOrderModeAllFragment.newInstance());
        fragments.add(AcceptOrderModeOptionalFragment.newInstance());
        fragments.add(AcceptOrderModeAppointmentFragment.newInstance());
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        // A limit of size - 1 (2 for three pages) keeps every fragment alive, so switching tabs
        // never recreates one.
        binding.viewPager.setOffscreenPageLimit(fragments.size() - 1);
        binding.viewPager.setAdapter(pagerAdapter);
    }

    private void initMagicIndicator() {
        binding.indicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields no tabs rather than a crash.
                return tabTitles == null ? 0 : tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(tabTitles.get(index));
                clipPagerTitleView.setTextColor(Color.WHITE);
                clipPagerTitleView.setClipColor(ResourceUtils.getColor(R.color.color_5A88E7));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the strip then follows through the
                        // ViewPagerHelper binding below.
                        binding.viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The pill sits inside the strip with a gap above and below. With a 30px strip and
                // a 3px gap (1dp at density 3), the line is 24px tall, its 12px radius makes the
                // ends fully round, and the 3px Y offset lifts it off the bottom edge.
                float lineHeight = context.getResources().getDimension(R.dimen.activity_accept_order_mode_MagicIndicator_height);
                float gap = UIUtil.dip2px(context, 1d);
                indicator.setLineHeight(lineHeight - gap * 2);
                indicator.setRoundRadius((lineHeight - gap * 2) / 2);
                indicator.setYOffset(gap);
                indicator.setColors(Color.WHITE);
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1;
            }
        });
        binding.indicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection to the strip, so the indicator moves
        // with swipes.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The first selection is silent, including the one the loaded mode triggers; only
                // changes after lastPosition is set are announced.
                if (lastPosition != -1) {
                    TtsController.getInstance().speak(modeDescriptions[position]);
                }
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.listenLiveData.observe(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                handleListenModel((CYBaseLiveData<ListenModelBean>) data);
            }

            protected void handleListenModel(CYBaseLiveData<ListenModelBean> data) {
                final ListenModelBean listenModelBean = data.getData();
                // Mode types start at 1 and tab indexes at 0, so type 2 selects tab 1. When the
                // tab changes here, onPageSelected runs while lastPosition is still -1 and stays
                // silent.
                binding.viewPager.setCurrentItem(listenModelBean.getListenModelType() - 1);
                // Set here as well because selecting the tab already shown (type 1 on first load)
                // fires no onPageSelected, which would otherwise leave lastPosition at -1 and mute
                // the next change.
                lastPosition = binding.viewPager.getCurrentItem();
                // Broadcasts the loaded bean to any EventBus subscribers.
                EventBus.getDefault().post(new ListenModelEvent(listenModelBean));
            }
        });
        viewModel.switchLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // Fired when the view model's link command triggers switchLiveData. The shown tab
                // becomes the new mode, so tab 2 posts type 3.
                EventBus.getDefault().post(new ListenModelUpdateEvent(binding.viewPager.getCurrentItem() + 1));
            }
        });
    }

}

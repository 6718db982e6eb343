/*
 * Shows the swipeable guide pages and moves the user toward sign-in. Each page change resizes a
 * progress cursor and toggles the login/register button. The login/register button and the skip
 * button run the same branching: without a stored phone number the phone-entry screen is chosen;
 * otherwise GuideActivityVM.checkLogin decides the next screen from the server's answers.
 */
package com.dravibex.driver.module.guide;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dravibex.driver.R;
import com.dravibex.driver.databinding.GuideBinding;
import com.dravibex.driver.common.statusbar.StatusBarUtils;
import com.dravibex.driver.module.guide.adapter.GuidePagerAdapter;
import com.dravibex.driver.module.login.InputPhoneActivity;
import com.zdkj.utils.PreferenceHelper;
import com.zdkj.utils.util.LogUtils;

import me.goldze.mvvmhabit.base.BaseActivity;

public class GuideActivity extends BaseActivity<GuideBinding, GuideActivityVM> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_guide_act_guide;
    }

    @Override
    public int initVariableId() {
        return 2;
    }


    @Override
    public void initData() {
        super.initData();
        StatusBarUtils.setTransparent(this);

        // The pager must have its adapter before the listener is attached, because onPageSelected
        // depends on the page positions it supplies.
        GuidePagerAdapter adapter = new GuidePagerAdapter();
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //更新游标
                int width = binding.indicatorTrack.getMeasuredWidth() * (position+1) / 2;
                LogUtils.e("width: " +width);
                // The cursor width is the track's measured width times (position + 1) / 2. For
                // example, a 300 px track gives 150 px on page 0 and 300 px on page 1. The cursor
                // therefore grows by half the track per page.
                ViewGroup.LayoutParams layoutParams = binding.indicatorCursor.getLayoutParams();
                layoutParams.width = width;
                binding.indicatorCursor.setLayoutParams(layoutParams);

                //控制登录注册按钮的显隐
                if (position == 1){
                    binding.btnLoginRegister.setVisibility(View.VISIBLE);
                }else {
                    binding.btnLoginRegister.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        binding.btnLoginRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the preference "phone" is empty or missing, InputPhoneActivity.class is
                // passed to b. Otherwise the stored number counts as a prior login, and the view
                // model asks the server whether that session is still valid.
                if (TextUtils.isEmpty(PreferenceHelper.getInstance().getString("phone"))) {
                    b(InputPhoneActivity.class);
                } else {
                    viewModel.checkLogin();
                }
            }
        });

        binding.btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping uses exactly the same branch as the login/register button, so skipping
                // still ends on phone entry or on the server check.
                if (TextUtils.isEmpty(PreferenceHelper.getInstance().getString("phone"))) {
                    b(InputPhoneActivity.class);
                } else {
                    viewModel.checkLogin();
                }
            }
        });
    }

}

/*
 * Lets the user pick the map heading, the night mode and the in-navigation traffic prompt, and
 * stores each choice in PreferenceHelper under HEAD_DIRECTION, NIGHT_MODE and NAVI_TRAFFIC.
 * initData first reads the stored values and paints the radio groups and the traffic item, then
 * calls n() to attach the change listeners. Each radio listener stores an int and calls the same
 * update method that restoring uses. That method checks the matching button, colors it white and
 * colors the others blue. The two int fields hold the values read at restore time, and the
 * listeners write preferences without updating them.
 */
package com.dravibex.driver.module.my.set;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.allen.library.SuperTextView;
import com.dravibex.driver.R;
import com.dravibex.driver.databinding.NaviSetBinding;
import com.dravibex.driver.utils.ResourceUtils;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.PreferenceHelper;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 导航设置
 */
public class NaviSetActivity extends BaseActivity<NaviSetBinding, NaviSetActivityVM> {
    /**
     * Filled from preferences in restoreSettings; the listeners in n() do not update it.
     */
    private int headDirection = 0;
    private int nightMode = 0;

    @Override
    protected void l() {
        super.l();
        binding.titlebar.titleBar.setTitle(R.string.dhsz);
        // Only the left title-bar button acts, and it closes the screen; title and right clicks
        // are ignored.
        binding.titlebar.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                //返回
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
    public void initData() {
        super.initData();
        // 读取设置
        restoreSettings();
        // Listeners are attached only after restoreSettings, so the check() calls made while
        // restoring run with no listener in place and store nothing.
        n();
    }

    /**
     * 恢复之前导航设置的内容
     */
    private void restoreSettings() {
        // Stored value 0 selects rt11 and 1 selects rt12, and a missing key gives 0. The >= 0 test
        // drops negatives, and any value above 1 falls to the switch default, leaving the group as
        // the layout set it.
        headDirection = PreferenceHelper.getInstance().getInt("HEAD_DIRECTION", 0);
        if (headDirection >= 0) {
            updateHeadDirectionView(headDirection);
        }

        // Night mode defaults to 2, which maps to rt21, while 0 maps to rt22 and 1 to rt23, so
        // with nothing stored rt21 is shown checked.
        nightMode = PreferenceHelper.getInstance().getInt("NIGHT_MODE", 2);
        if (nightMode >= 0) {
            updateNightModeView(nightMode);
        }
        // The traffic prompt defaults to true when never saved, and the value goes to the item
        // with no range check.
        boolean traffic = PreferenceHelper.getInstance().getBoolean("NAVI_TRAFFIC", true);
        binding.startRoadConditionItem.a(traffic);
    }

    /**
     * Checks the button for the given value and colors it white and the other one blue; for
     * example, 1 checks rt12 and whitens headDirection2Button. Any value other than 0 or 1 changes
     * nothing.
     */
    private void updateHeadDirectionView(int headDirection) {
        switch (headDirection) {
            case 0:
                binding.headDirectionGroup.check(R.id.rt11);
                binding.headDirection1Button.setTextColor(ResourceUtils.getColor(R.color.color_white));
                binding.headDirection2Button.setTextColor(ResourceUtils.getColor(R.color.color_app_text_color_blue));
                break;
            case 1:
                binding.headDirectionGroup.check(R.id.rt12);
                binding.headDirection1Button.setTextColor(ResourceUtils.getColor(R.color.color_app_text_color_blue));
                binding.headDirection2Button.setTextColor(ResourceUtils.getColor(R.color.color_white));
                break;
            default:
                break;
        }

    }


    /**
     * Follows the same scheme over three buttons, with values 2, 0 and 1 mapping to rt21, rt22 and
     * rt23; for example, 0 checks rt22 and whitens only roadCondition2Button.
     */
    private void updateNightModeView(int nightMode) {
        switch (nightMode) {
            case 0:
                binding.roadConditionGroup.check(R.id.rt22);
                binding.roadCondition1Button.setTextColor(ResourceUtils.getColor(R.color.color_app_text_color_blue));
                binding.roadCondition2Button.setTextColor(ResourceUtils.getColor(R.color.color_white));
                binding.roadCondition3Button.setTextColor(ResourceUtils.getColor(R.color.color_app_text_color_blue));
                break;
            case 1:
                binding.roadConditionGroup.check(R.id.rt23);
                binding.roadCondition1Button.setTextColor(ResourceUtils.getColor(R.color.color_app_text_color_blue));
                binding.roadCondition2Button.setTextColor(ResourceUtils.getColor(R.color.color_app_text_color_blue));
                binding.roadCondition3Button.setTextColor(ResourceUtils.getColor(R.color.color_white));
                break;
            case 2:
                binding.roadConditionGroup.check(R.id.rt21);
                binding.roadCondition1Button.setTextColor(ResourceUtils.getColor(R.color.color_white));
                binding.roadCondition2Button.setTextColor(ResourceUtils.getColor(R.color.color_app_text_color_blue));
                binding.roadCondition3Button.setTextColor(ResourceUtils.getColor(R.color.color_app_text_color_blue));
                break;
            default:
                break;
        }
    }


    @Override
    protected void n() {
        super.n();
        // 地图朝向
        binding.headDirectionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only rt11 stores 0, and any other checked id, including rt12, stores 1. The
                // check() inside updateHeadDirectionView targets the id that is already checked,
                // so RadioGroup returns early and this listener is not fired a second time.
                switch (checkedId) {
                    case R.id.rt11:
                        PreferenceHelper.getInstance().put("HEAD_DIRECTION", 0);
                        updateHeadDirectionView(0);
                        break;
                    default:
                        PreferenceHelper.getInstance().put("HEAD_DIRECTION", 1);
                        updateHeadDirectionView(1);
                        break;
                }
            }
        });


        // 夜间模式
        binding.roadConditionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rt21 stores 2 and rt22 stores 0, and every other id stores 1, which matches the
                // mapping read back in restoreSettings.
                switch (checkedId) {
                    case R.id.rt21:
                        PreferenceHelper.getInstance().put("NIGHT_MODE", 2);
                        updateNightModeView(2);
                        break;
                    case R.id.rt22:
                        PreferenceHelper.getInstance().put("NIGHT_MODE", 0);
                        updateNightModeView(0);
                        break;
                    default:
                        PreferenceHelper.getInstance().put("NIGHT_MODE", 1);
                        updateNightModeView(1);
                        break;
                }
            }
        });


        // 导航中路况提示
        binding.startRoadConditionItem.a(new SuperTextView.l() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the preference is written; nothing else on this screen reads NAVI_TRAFFIC
                // after restore.
                PreferenceHelper.getInstance().put("NAVI_TRAFFIC", isChecked);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_my_set_act_naviset;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}

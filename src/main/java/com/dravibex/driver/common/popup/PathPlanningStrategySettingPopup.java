/*
 * Shows five route-planning options in a four-column grid and lets the user toggle them, starting
 * from the boolean array the application returns. A click flips the tapped bean and the matching
 * slot of currentStrategies, then enforces that slots 1 and 2 exclude slot 3. savedStrategies is a
 * snapshot taken when the content is built or refreshed. The listener's a() compares the two
 * arrays: it posts a PathStrategyEvent with 1 or 2 when slot 4 changed, or with 0 when any of
 * slots 0–3 changed. refreshData reloads both arrays and updates only the last bean.
 */
package com.dravibex.driver.common.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravibex.driver.R;
import com.dravibex.driver.app.AppApplication;
import com.dravibex.driver.common.event.PathStrategyEvent;
import com.dravibex.driver.common.popup.adapter.PathPlanningStrategySettingAdapter;
import com.dravibex.driver.data.entity.app.PathPlanningStrategyBean;
import com.zdkj.utils.util.LogUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class PathPlanningStrategySettingPopup extends BasePopupWindow {
    /**
     * Index i matches position i in beans; only the click handler and refreshData write it.
     */
    private boolean[] currentStrategies;//当前显示的值
    /**
     * Kept as a separate clone so toggles on currentStrategies show up as differences when the two
     * arrays are compared.
     */
    private boolean[] savedStrategies;//已保存的值
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private PathPlanningStrategySettingAdapter adapter;
    private List<PathPlanningStrategyBean> beans;

    public PathPlanningStrategySettingPopup(Context context) {
        super(context);
    }

    /**
     * Returns a 250 ms set that grows from half to full size while fading from 0.3 to opaque; the
     * four-argument ScaleAnimation pivots at the view's top-left corner, and AnimationSet(true)
     * shares one interpolator between both parts.
     */
    @Override
    protected Animation d() {
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation scale = new ScaleAnimation(
                0.5f,
                1.0f,
                0.5f,
                1.0f
        );
        AlphaAnimation alpha = new AlphaAnimation(0.3f, 1f);
        set.addAnimation(scale);
        set.addAnimation(alpha);
        set.setDuration(250L);
        return set;
    }

    /**
     * Mirror of d(): shrinks from full to half size and fades from opaque to 0.3 over the same 250
     * ms.
     */
    @Override
    protected Animation e() {
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation scale = new ScaleAnimation(
                1.0f,
                0.5f,
                1.0f,
                0.5f
        );
        AlphaAnimation alpha = new AlphaAnimation(1f, 0.3f);
        set.addAnimation(scale);
        set.addAnimation(alpha);
        set.setDuration(250L);
        return set;
    }


    @Override
    public View a() {
        // ButterKnife.bind must run before recyclerview is used, since the field stays null until
        // bound.
        View contentView = b(R.layout.popup_path_planning_strategy_setting);
        ButterKnife.bind(this, contentView);
        // The array must hold at least five entries or the index [4] below throws
        // ArrayIndexOutOfBoundsException.
        currentStrategies = AppApplication.getInstance().getPathPlanningStrategies();
        savedStrategies = currentStrategies.clone();

        LogUtils.e(currentStrategies);
        recyclerview.setLayoutManager(new GridLayoutManager(k(), 4));
        beans = new ArrayList<>();
        // The order of these adds fixes the index mapping that the exclusion switch and the change
        // check rely on, so reordering them changes which slots conflict and which slot posts 1 or
        // 2.
        beans.add(new PathPlanningStrategyBean(
                R.string.avoid_congestion,
                R.drawable.avoid_congestion_selected,
                R.drawable.avoid_congestion,
                currentStrategies[0])
        );
        beans.add(new PathPlanningStrategyBean(
                R.string.avoid_charges,
                R.drawable.avoid_charges_selected,
                R.drawable.avoid_charges,
                currentStrategies[1])
        );
        beans.add(new PathPlanningStrategyBean(
                R.string.do_not_take_high_speed,
                R.drawable.do_not_take_hight_speed_selected,
                R.drawable.do_not_take_hight_speed,
                currentStrategies[2])
        );
        beans.add(new PathPlanningStrategyBean(
                R.string.high_speed_priority,
                R.drawable.hight_speed_priority_selected,
                R.drawable.hight_speed_priority,
                currentStrategies[3])
        );
        beans.add(new PathPlanningStrategyBean(
                R.string.widget_navigation,
                R.drawable.widget_navigation_selected,
                R.drawable.widget_navigation,
                currentStrategies[4])
        );
        adapter = new PathPlanningStrategySettingAdapter(beans);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //改变图标
                PathPlanningStrategyBean bean = beans.get(position);
                // Toggle, e.g. tapping an unselected item at position 3 makes it selected and sets
                // currentStrategies[3] to true.
                bean.setSelect(!bean.isSelect());
                currentStrategies[position] = bean.isSelect();

                //如果选中，需要处理互斥问题
                if (bean.isSelect()) {
                    // Only a newly selected item clears others. Example: with slot 3 on, tapping
                    // slot 1 turns 1 on and 3 off; tapping 3 again turns 3 on and clears 1 and 2.
                    // Slots 0 and 4 never affect others.
                    switch (position) {
                        case 1:
                        case 2:
                            beans.get(3).setSelect(false);
                            currentStrategies[3] = false;
                            break;
                        case 3:
                            beans.get(1).setSelect(false);
                            beans.get(2).setSelect(false);
                            currentStrategies[1] = false;
                            currentStrategies[2] = false;
                            break;
                        default:
                            break;
                    }
                }
                // A full refresh is used because one tap can change up to three items.
                adapter.notifyDataSetChanged();
            }
        });
        recyclerview.setAdapter(adapter);

        a(new OnDismissListener() {
            @Override
            public void onDismiss() {

            }

            @Override
            public boolean a() {
                //专门为导航，写了开关
                if (currentStrategies[4] != savedStrategies[4]) {
                    savedStrategies = currentStrategies.clone();
                    //发送通知
                    EventBus.getDefault().post(new PathStrategyEvent(
                            currentStrategies[4] ? 1 : 2));
                    return super.a();
                }

                //检测是否有改变，如果有偏移，就刷新一次
                boolean changed = false;
                // Stops before the last slot, which the branch above already handled. Example:
                // saved [F,F,F,F,T], current [T,F,F,F,T] gives a difference at i=0, so event 0 is
                // posted.
                for (int i = 0; i < currentStrategies.length - 1; i++) {
                    if (currentStrategies[i] != savedStrategies[i]) {
                        changed = true;
                        break;
                    }
                }
                // The snapshot is replaced whether or not anything changed, so the next check
                // compares against this state.
                savedStrategies = currentStrategies.clone();
                if (changed) {
                    LogUtils.e("刷新配置");
                    EventBus.getDefault().post(new PathStrategyEvent(0));
                }
                return super.a();
            }
        });

        return contentView;
    }


    /**
     * 刷新数据
     */
    public void refreshData() {
        currentStrategies = AppApplication.getInstance().getPathPlanningStrategies();
        savedStrategies = currentStrategies.clone();
        beans.get(beans.size() - 1).setSelect(currentStrategies[4]);
        adapter.setNewData(beans);
    }
}

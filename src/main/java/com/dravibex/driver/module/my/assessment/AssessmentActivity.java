/*
 * Shows assessment statistics for one month, week or day. A three-tab indicator picks the period
 * type, and two icons step the period back or forward. Every change follows the same path: reset
 * or move dateCursor, call updateDateRange to fill startTime and endTime, write the date label,
 * then ask the view model to load that range. The result returns through the view model's live
 * data, whose success callback passes it to bindAssessment to fill thirteen value views. The week
 * tab is selected at start.
 */
package com.dravibex.driver.module.my.assessment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import com.dravibex.driver.R;
import com.dravibex.driver.databinding.AssessmentBindingBase;
import com.dravibex.driver.data.entity.AssessmentBean;
import com.dravibex.driver.data.entity.AssessmentCapitalBean;
import com.dravibex.driver.data.entity.AssessmentOrderBean;
import com.dravibex.driver.data.entity.AssessmentServiceBean;
import com.dravibex.driver.data.entity.AssessmentWorkBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.module.my.bill.BillActivity;
import com.dravibex.driver.module.order.OrderListActivity;
import com.dravibex.driver.widget.ScaleTransitionPagerTitleView;
import com.hjq.toast.ToastUtils;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.TimeUtils;

import java.util.Arrays;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.joda.time.DateTime;

public class AssessmentActivity extends BaseActivity<AssessmentBindingBase, AssessmentActivityVM> {
    /**
     * Selected tab: 0 month, 1 week, 2 day, matching the cases in updateDateRange. It starts at 1
     * so it agrees with the indicator selection and the range set in initData.
     */
    private int tabIndex = 1;
    private String[] tabTitles = {"月", "周", "日"};
    /**
     * Fixed-size list view over tabTitles; the adapter's getCount and titles come from it, so the
     * tab count is three.
     */
    private List<String> tabTitleList = Arrays.asList(tabTitles);
    /**
     * Anchor date of the shown period. The icons move it by whole months, weeks or days, and tab
     * clicks reset it to now. It is null until initData runs.
     */
    private DateTime dateCursor;
    /**
     * Epoch-millisecond bounds sent to loadAssessment. Only updateDateRange writes them, so it
     * must run before each load.
     */
    private long startTime;
    private long endTime;

    @Override
    protected void l() {
        super.l();
        binding.titleBar.titleBar.setTitle(R.string.khtj);
        binding.titleBar.titleBar.setOnTitleBarListener(new TitleBarListener() {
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
        // Builds the tabs and wires the icons before dateCursor exists; this works because their
        // listeners only read dateCursor when clicked.
        initMagicIndicator();
        n();

        dateCursor = new DateTime();
        updateDateRange(1);
        // The label runs from Monday to Sunday of the current week, since Joda's ISO day-of-week
        // goes from Monday (1) to Sunday (7).
        binding.dateText.setText(String.format("%s到%s", dateCursor.dayOfWeek().withMinimumValue().toString("yyyy-MM-dd"), dateCursor.dayOfWeek().withMaximumValue().toString("yyyy-MM-dd")));
        viewModel.loadAssessment(startTime, endTime);
    }

    private void initMagicIndicator() {
        final FragmentContainerHelper pagerHelper = new FragmentContainerHelper(binding.magicIndicator);
        pagerHelper.setInterpolator(new OvershootInterpolator(2.0f));
        pagerHelper.setDuration(300);
        // Preselects index 1 so the indicator agrees with the initial tabIndex and week range.
        pagerHelper.handlePageSelected(1);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width, and getTitleWeight gives each an
        // equal share.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.WHITE);
                // Both colors are white, so text color does not mark the selected tab; the line
                // indicator under it does.
                titleView.setSelectedColor(Color.WHITE);
                titleView.setText(tabTitleList.get(index));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No pager is attached, so the helper is told of the selection by hand to
                        // move the indicator.
                        pagerHelper.handlePageSelected(index);
                        tabIndex = index;

                        // Each tab click resets the cursor to now, so switching tabs drops any
                        // stepping done on the previous tab.
                        switch (tabIndex) {
                            case 0:
                                dateCursor = new DateTime();
                                updateDateRange(0);
                                binding.dateText.setText(String.format("%s到%s", dateCursor.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd"), dateCursor.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")));
                                break;
                            case 1:
                                dateCursor = new DateTime();
                                updateDateRange(1);
                                binding.dateText.setText(String.format("%s到%s", dateCursor.dayOfWeek().withMinimumValue().toString("yyyy-MM-dd"), dateCursor.dayOfWeek().withMaximumValue().toString("yyyy-MM-dd")));
                                break;
                            case 2:
                                dateCursor = new DateTime();
                                updateDateRange(2);
                                // The day tab shows a single date instead of a range.
                                binding.dateText.setText(dateCursor.toString("yyyy-MM-dd"));
                                break;
                            default:
                        }

                        viewModel.loadAssessment(startTime, endTime);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Exact mode draws the line at a fixed 15 dp width under the selected title rather
                // than spanning the title.
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setColors(Color.WHITE);
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1f;
            }

        });
        binding.magicIndicator.setNavigator(commonNavigator);

        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A ColorDrawable with no color set draws nothing, so this acts as a 15 dp transparent gap
        // between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(AssessmentActivity.this, 15);
            }
        });
    }

    /**
     * Derives startTime and endTime from dateCursor for the type: 0 is the whole month, 1 the
     * Monday-to-Sunday week, 2 a single day. Each range runs from 00:00:00 on the first day to
     * 23:59:59 on the last. Example: with the cursor on a Wednesday and type 1, start is that
     * week's Monday at 00:00:00 and end is its Sunday at 23:59:59. Any other type leaves both
     * fields unchanged.
     */
    private void updateDateRange(int type) {
        switch (type) {
            case 0:
                startTime = dateCursor.dayOfMonth().withMinimumValue().withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).toDate().getTime();
                endTime = dateCursor.dayOfMonth().withMaximumValue().withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).toDate().getTime();
                break;
            case 1:
                startTime = dateCursor.dayOfWeek().withMinimumValue().withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).toDate().getTime();
                endTime = dateCursor.dayOfWeek().withMaximumValue().withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).toDate().getTime();
                break;
            case 2:
                // The minimum of millisOfDay is already midnight and the maximum is 23:59:59.999;
                // the hour, minute and second setters keep these bounds in the same form as the
                // other cases.
                startTime = dateCursor.millisOfDay().withMinimumValue().withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).toDate().getTime();
                endTime = dateCursor.millisOfDay().withMaximumValue().withHourOfDay(23).withMinuteOfHour(59).withSecondOfMinute(59).toDate().getTime();
                break;

        }
    }

    @Override
    protected void n() {
        super.n();
        // This icon steps the cursor one period earlier for the current tab, with no lower limit.
        binding.nextIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (tabIndex) {
                    case 0:
                        dateCursor = dateCursor.minusMonths(1);
                        updateDateRange(0);
                        binding.dateText.setText(String.format("%s到%s", dateCursor.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd"), dateCursor.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")));
                        break;
                    case 1:
                        dateCursor = dateCursor.minusWeeks(1);
                        updateDateRange(1);
                        binding.dateText.setText(String.format("%s到%s", dateCursor.dayOfWeek().withMinimumValue().toString("yyyy-MM-dd"), dateCursor.dayOfWeek().withMaximumValue().toString("yyyy-MM-dd")));
                        break;
                    case 2:
                        dateCursor = dateCursor.minusDays(1);
                        updateDateRange(2);
                        binding.dateText.setText(dateCursor.toString("yyyy-MM-dd"));
                        break;
                    default:
                }
                viewModel.loadAssessment(startTime, endTime);
            }
        });

        // This icon steps one period later, but only after checking the candidate date against
        // now.
        binding.preIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (tabIndex) {
                    case 0:
                        DateTime today = new DateTime();
                        DateTime nextDate = dateCursor.plusMonths(1);
                        // When compareDate returns 1 for the candidate against today, the step is
                        // refused with a toast. The return skips the range update and the load, so
                        // cursor, label and data stay as they were.
                        if (TimeUtils.compareDate(nextDate.toDate(), today.toDate()) == 1) {
                            ToastUtils.show("后面没有啦！");
                            return;
                        }
                        dateCursor = nextDate;
                        updateDateRange(0);
                        binding.dateText.setText(String.format("%s到%s", dateCursor.dayOfMonth().withMinimumValue().toString("yyyy-MM-dd"), dateCursor.dayOfMonth().withMaximumValue().toString("yyyy-MM-dd")));

                        break;
                    case 1:
                        today = new DateTime();
                        nextDate = dateCursor.plusWeeks(1);
                        if (TimeUtils.compareDate(nextDate.toDate(), today.toDate()) == 1) {
                            ToastUtils.show("后面没有啦！");
                            return;
                        }

                        dateCursor = nextDate;
                        updateDateRange(1);
                        binding.dateText.setText(String.format("%s到%s", dateCursor.dayOfWeek().withMinimumValue().toString("yyyy-MM-dd"), dateCursor.dayOfWeek().withMaximumValue().toString("yyyy-MM-dd")));

                        break;
                    case 2:
                        today = new DateTime();
                        nextDate = dateCursor.plusDays(1);
                        if (TimeUtils.compareDate(nextDate.toDate(), today.toDate()) == 1) {
                            ToastUtils.show("后面没有啦！");
                            return;
                        }

                        dateCursor = nextDate;
                        updateDateRange(2);
                        binding.dateText.setText(dateCursor.toString("yyyy-MM-dd"));
                        break;
                    default:
                }
                viewModel.loadAssessment(startTime, endTime);
            }
        });

        binding.orderLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(OrderListActivity.class);
            }
        });

        binding.cllsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BillActivity.class);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Success responses from the view model's live data arrive here. The cast relies on
        // loadAssessment publishing CYBaseLiveData of AssessmentBean.
        viewModel.assessmentLiveData.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                bindAssessment((CYBaseLiveData<AssessmentBean>) data);
            }
        });
    }

    /**
     * Copies the response into thirteen value views, grouped as order, work, service and capital
     * figures. The four sections are read without null checks, so a response missing any of them
     * throws a NullPointerException.
     */
    protected void bindAssessment(CYBaseLiveData<AssessmentBean> data) {
        AssessmentBean assessment = data.getData();
        AssessmentCapitalBean capital = assessment.getCapital();
        AssessmentOrderBean order = assessment.getOrder();
        AssessmentServiceBean service = assessment.getService();
        AssessmentWorkBean work = assessment.getWork();

        binding.itemText1.setValue(order.getAcceptOrderNum());
        binding.itemText2.setValue(order.getTotalFinishedOrderNum());
        binding.itemText3.setValue(order.getRateOfSuccess());
        binding.itemText4.setValue(order.getRejectOrderNum());

        binding.itemText5.setValue(work.getOnlineTime());
        binding.itemText6.setValue(work.getOnlineDistance());
        binding.itemText7.setValue(work.getServiceTime());
        binding.itemText8.setValue(work.getServiceDistance());

        binding.itemText9.setValue(service.getAvgGrade());
        binding.itemText10.setValue(service.getComplainNum());
        binding.itemText11.setValue(service.getCancelOrderNum());

        binding.itemText12.setValue(capital.getOrderCapital());
        binding.itemText13.setValue(capital.getIncomeCapital());
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_my_assessment_act_assessment;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}

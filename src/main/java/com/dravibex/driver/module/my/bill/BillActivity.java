/*
 * Shows one month of a driver's bill: income and expense totals above a day-grouped list of
 * entries with a pinned date header. initData sets up the list, the three filter tabs and the
 * click handlers, then seeds the selected year and month from today and calls refreshData. Each
 * request sent through BillActivityVM.loadCapitalDetailList combines the tab's filterType with
 * queryTime, and only refreshData recomputes queryTime, so tab clicks reuse the month already
 * shown. Results come back through the capitalLiveData observer registered in initViewObservable,
 * which rewrites the totals and replaces the adapter's rows.
 */
package com.dravibex.driver.module.my.bill;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravibex.driver.R;
import com.dravibex.driver.utils.DistanceFormatter;
import com.dravibex.driver.data.entity.BillInfo;
import com.dravibex.driver.data.entity.CapitalDetailListBean;
import com.dravibex.driver.data.entity.CapitalDetailListItemBean;
import com.dravibex.driver.data.entity.DayCapitalListBean;
import com.dravibex.driver.data.entity.DayCapitalListItemBean;
import com.dravibex.driver.data.entity.StickyHeadEntity;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.BillActivityBaseBinding;
import com.dravibex.driver.module.my.bill.adapter.BillAdapter;
import com.dravibex.driver.widget.ScaleTransitionPagerTitleView;
import com.hjq.toast.ToastUtils;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;
import com.zdkj.titlebar.TitleBarListener;
import com.zdkj.utils.util.ObjectUtils;
import com.zdkj.utils.util.TimeUtils;
import com.zhengdiankeji.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.joda.time.DateTime;

public class BillActivity extends BaseActivity<BillActivityBaseBinding, BillActivityVM> {
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Selected tab: 0 for all, 1 for income, 2 for expense. It is kept when the month changes, so
     * refreshData reloads with the same filter.
     */
    private int filterType = 0;
    private int selectedMonth;//所选日期月份
    /**
     * Value returned by TimeUtils.getStringToDate for midnight on the first day of the selected
     * month; refreshData is the only place it is set.
     */
    private long queryTime;//所选日期转成查询时间
    /**
     * currentMonth and currentYear are the upper bound for stepping forward through months.
     */
    private int currentMonth;//当前日期月份
    private int currentYear;//当前日期年份
    private int selectedYear;//所选日期年份
    private BillAdapter adapter;

    @Override
    public void initData() {
        super.initData();


        initRecyclerView();
        initMagicIndicator();
        n();

        // Must run before refreshData, which builds the label and queryTime from selectedYear and
        // selectedMonth; until then both are still 0.
        selectedMonth = currentMonth = TimeUtils.getCurMonthNum();
        selectedYear = currentYear = TimeUtils.getCurYearNum();
        refreshData();
    }

    @Override
    protected void l() {
        super.l();
        binding.titleBar.titleBarView.setTitle(R.string.zd);
        // Only the left button acts, and it closes the screen; title and right clicks do nothing.
        binding.titleBar.titleBarView.setOnTitleBarListener(new TitleBarListener() {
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
    protected void n() {
        super.n();
        binding.allIncomeTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showIncomeDefinitionDialog();
            }
        });
        binding.allExpendTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExpenseDefinitionDialog();
            }
        });
        //上一月
        binding.nextIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stepping back from January wraps to December of the year before, e.g. month 1 of
                // year Y becomes month 12 of Y-1; there is no lower limit.
                if (selectedMonth == 1) {
                    selectedMonth = 12;
                    selectedYear--;
                } else selectedMonth--;
                refreshData();
            }
        });
        //下一月
        binding.preIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forward stepping stops at today's year and month, so a future month can never be
                // selected.
                if (selectedYear == currentYear && selectedMonth == currentMonth) {
                    ToastUtils.show("后面没有啦！");
                    return;
                }
                // Wraps December to January of the next year before reloading.
                if (selectedMonth == 12) {
                    selectedMonth = 1;
                    selectedYear++;

                } else selectedMonth++;
                refreshData();
            }
        });
    }

    private void initRecyclerView() {
        // Starts with no rows; the capitalLiveData observer supplies them later through setItems.
        adapter = new BillAdapter(null);

        //设置RecyclerView属性;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setHasFixedSize(true);
        // When a row's header is pinned, casts that adapter row to a StickyHeadEntity holding a
        // BillInfo and copies its sticky head name into the pinned header's date text.
        binding.stickyHeadContainer.setDataCallback(new StickyHeadContainer.a_2() {
            @Override
            public void a(int pos) {
                StickyHeadEntity headEntity = (StickyHeadEntity) adapter.getItems().get(pos);
                BillInfo billInfo = (BillInfo) headEntity.getData();
                TextView tvBillDate = binding.stickyHead.findViewById(R.id.tv_bill_date);
                tvBillDate.setText(billInfo.getStickyHeadName());
            }
        });
        // 2 is the item type of the date header rows
        com.oubowu.stickyitemdecoration.b_2 stickyDecoration = new com.oubowu.stickyitemdecoration.b_2(binding.stickyHeadContainer, 2);
        // On becoming sticky the container is passed the position and made visible; the other
        // callback hides it with INVISIBLE, which keeps its layout space.
        stickyDecoration.setOnStickyChangeListener(new com.oubowu.stickyitemdecoration.a_2() {
            @Override
            public void a(int adapterPos) {
                binding.stickyHeadContainer.a(adapterPos);
                binding.stickyHeadContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void a() {
                binding.stickyHeadContainer.a();
                binding.stickyHeadContainer.setVisibility(View.INVISIBLE);
            }
        });
        binding.recyclerView.addItemDecoration(stickyDecoration);
        // The divider builder takes the adapter cast to three interfaces, so BillAdapter must
        // implement each of them or these casts fail at runtime.
        binding.recyclerView.addItemDecoration(new com.yqritc.recyclerviewflexibledivider.b_2.a_2(this)
                .a((com.yqritc.recyclerviewflexibledivider.a_2.e) adapter)
                .a((com.yqritc.recyclerviewflexibledivider.a_2.g) adapter)
                .a((com.yqritc.recyclerviewflexibledivider.b_2.b_3) adapter)
                .b());
        binding.recyclerView.setAdapter(adapter);
    }

    private void initMagicIndicator() {
        tabTitles.add("全部");
        tabTitles.add("收入");
        tabTitles.add("支出");
        final net.lucode.hackware.magicindicator.FragmentContainerHelper indicatorHelper = new net.lucode.hackware.magicindicator.FragmentContainerHelper(binding.magicIndicator);
        // Marks the first tab as selected at the start, matching the initial filterType of 0;
        // switching tabs animates with an overshoot over 300 ms.
        indicatorHelper.setInterpolator(new OvershootInterpolator(2));
        indicatorHelper.setDuration(300);
        indicatorHelper.handlePageSelected(0);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.WHITE);
                simplePagerTitleView.setSelectedColor(Color.WHITE);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        indicatorHelper.handlePageSelected(index);

                        // Tab index maps directly to filterType, and any index above 1 falls to 2.
                        switch (index) {
                            case 0:
                                filterType = 0;
                                break;
                            case 1:
                                filterType = 1;
                                break;
                            default:
                                filterType = 2;
                                break;
                        }
                        // Reloads page 1 with 10 rows, using the stored queryTime so the month
                        // shown does not change.
                        viewModel.loadCapitalDetailList(filterType, queryTime, 1, 10);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(2);
                linePagerIndicator.setLineWidth(net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 15));
                linePagerIndicator.setColors(Color.WHITE);
                return linePagerIndicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Every tab gets weight 1, so the three titles share the bar equally.
                switch (index) {
                    case 0:
                        return 1.0f;
                    case 1:
                        return 1.0f;
                    default:
                        return 1.0f;
                }
            }
        });

        binding.magicIndicator.setNavigator(navigator);

        LinearLayout titleContainer = navigator.getTitleContainer();
        // A plain ColorDrawable reports no intrinsic width, so overriding getIntrinsicWidth is
        // what makes the divider leave a 15dp gap between titles.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(BillActivity.this, 15);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Casts each successful result to CYBaseLiveData<CapitalDetailListBean>, the type
        // BillActivityVM posts into capitalLiveData.
        viewModel.capitalLiveData.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                showCapitalDetail((CYBaseLiveData<CapitalDetailListBean>) data);
            }

            protected void showCapitalDetail(CYBaseLiveData<CapitalDetailListBean> data) {
                CapitalDetailListItemBean capital = data.getData().getCapital();
                // A total is overwritten only when the response has one; if it is empty, the
                // previous figure stays on screen.
                if (ObjectUtils.isNotEmpty(capital.getIncomeAmount()))
                    binding.allIncome.setText(DistanceFormatter.formatAmount(capital.getIncomeAmount()));
                if (ObjectUtils.isNotEmpty(capital.getPayAmount()))
                    binding.allExpend.setText(DistanceFormatter.formatAmount(capital.getPayAmount()));
                List<DayCapitalListBean> dayCapitalList = capital.getDayList();
                List<StickyHeadEntity<BillInfo>> billList = new ArrayList<>();
                // Flattens the day list into one row list. For example, two days with 3 entries
                // and 1 entry become 6 rows: header, 3 entries, header, 1 entry.
                if (ObjectUtils.isNotEmpty(dayCapitalList)) {
                    TextView tvBillDate = binding.stickyHead.findViewById(R.id.tv_bill_date);
                    // Clears the pinned header's text before the new rows replace the old ones.
                    tvBillDate.setText("");
                    List<BillInfo> billInfos = new ArrayList<>();
                    for (DayCapitalListBean dayCapitalListBean : dayCapitalList) {
                        // Type 2 marks a day header, matching the header type passed to the sticky
                        // decoration. The header carries the day's date, formatted as year, month
                        // and day, and that day's amount.
                        billInfos.add(new BillInfo(2, new DateTime(dayCapitalListBean.getDayTime()).toString("yyyy年MM月dd日"), dayCapitalListBean.getDayAmount()));
                        for (DayCapitalListItemBean dayCapitalListItemBean : dayCapitalListBean.getDayCapitalDetailList()) {
                            // Type 1 rows are single entries with name, amount and creation time.
                            billInfos.add(new BillInfo(1, dayCapitalListItemBean.getName(), dayCapitalListItemBean.getAmount(), dayCapitalListItemBean.getCreatedTime()));
                        }
                    }
                    for (BillInfo billInfo : billInfos) {
                        // Wraps each BillInfo with its item type and sticky head name, which the
                        // sticky callback reads back for the pinned header.
                        billList.add(new StickyHeadEntity(billInfo, billInfo.getItemType(), billInfo.getStickyHeadName()));
                    }

                    adapter.setItems(billList);
                } else
                    adapter.setItems(billList);
            }
        });
    }

    /**
     * Both definition dialogs only dismiss, whichever button is pressed, and an outside touch does
     * not close them. This one says total income covers order commission and reward amounts.
     */
    private void showIncomeDefinitionDialog() {
        ConfirmDialog dialog = new ConfirmDialog(BillActivity.this, 2, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                b(dialogInterface);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitleText("总收入定义");
        dialog.setMessageText("总收入包括订单提成及奖励金额");
        dialog.setConfirmText("知道了");
        dialog.show();
        a((DialogInterface)dialog);
    }

    /**
     * Same dialog as the income one; its text says total expense covers withdrawals, payments made
     * on another's behalf and penalties.
     */
    private void showExpenseDefinitionDialog() {
        ConfirmDialog dialog = new ConfirmDialog(BillActivity.this, 2, new ConfirmDialog.ConfirmDialogListener() {
            @Override
            public void onCancel(ConfirmDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                b(dialogInterface);
            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitleText("总支出定义");
        dialog.setMessageText("总支出包括提现支出，代付支出及惩罚支出");
        dialog.setConfirmText("知道了");
        dialog.show();
        a((DialogInterface)dialog);
    }


    private void refreshData() {
        // The label shows the month unpadded, while the query string pads it to two digits. For
        // example, month 3 of year Y gives a label of Y年3月 and a query string of Y-03-01 00:00:00.
        String dateStr = selectedYear + "年" + selectedMonth + "月";
        binding.date.setText(dateStr);
        queryTime = TimeUtils.getStringToDate(selectedYear + "-" + (selectedMonth < 10 ? "0" + selectedMonth : selectedMonth) + "-01 00:00:00");
        // Every month change asks for page 1 with 10 rows and the current filterType.
        viewModel.loadCapitalDetailList(filterType, queryTime, 1, 10);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.module_bill_act_bill;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}

/*
 * Lets the driver pick a daily time window for accepting reservation orders, using four wheels for
 * start hour, start minute, end hour and end minute. Registration with the event bus runs from
 * onCreate to onDestroy. A ListenModelEvent fills the option lists, places the wheels (at the
 * server's window when the mode is 3) and reveals the content. The wheel listeners keep the end no
 * earlier than the start. A ListenModelUpdateEvent for mode 3 turns the chosen strings into
 * timestamps and sends them through the view model, whose success is reported through the observer
 * set up in initViewObservable.
 */
package com.dravibex.driver.module.order.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravibex.driver.R;
import com.dravibex.driver.common.event.listenmodel.ListenModelEvent;
import com.dravibex.driver.common.event.listenmodel.ListenModelUpdateEvent;
import com.dravibex.driver.data.entity.ListenModelBean;
import com.dravibex.driver.data.source.http.service.CYBaseLiveData;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.AcceptOrderModeAppointmentBinding;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.widget.picker.wheelpicker.widget.WheelView;
import com.hjq.toast.ToastUtils;
import com.zdkj.utils.util.ObjectUtils;

import java.util.ArrayList;

import me.goldze.mvvmhabit.base.BaseFragment;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * 预约单抢单设置
 */
public class AcceptOrderModeAppointmentFragment extends BaseFragment<AcceptOrderModeAppointmentBinding, AcceptOrderModeAppointmentFragmentVM> {

    //  小时选项(00 - 23)
    ArrayList<String> hours = new ArrayList<>();
    //  分钟选项(00, 15, 30, 45, 55)
    ArrayList<String> minutes = new ArrayList<>();
    /**
     * 挂载传入的时间
     */
    private DateTime advanceStart;
    /**
     * Like advanceStart, this is set only by a ListenModelEvent whose mode is 3, and is rebuilt
     * from the wheel strings when an update is sent.
     */
    private DateTime advanceEnd;
    /**
     * 开始时间 - 时
     */
    private String startHour = "0";
    /**
     * 开始时间 - 分
     */
    private String startMinute = "0";
    /**
     * 结束时间 - 时
     */
    private String endHour = "0";
    /**
     * 结束时间 - 分
     */
    private String endMinute = "0";

    /**
     * 开始时间选择器中的index
     */
    private int startHourIndex = 0;
    /**
     * 开始时间分钟(具体到刻度) 选择器 index
     */
    private int startMinuteIndex = 0;
    /**
     * 结束时间:时选择器 index
     */
    private int endHourIndex = 0;
    /**
     * 结束时间:分钟(具体到刻度) 选择器 index
     */
    private int endMinuteIndex = 0;


    /**
     * The argument bundle is left empty; all data arrives later through bus events.
     */
    public static AcceptOrderModeAppointmentFragment newInstance() {
        Bundle args = new Bundle();
        AcceptOrderModeAppointmentFragment fragment = new AcceptOrderModeAppointmentFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The bus subscribers below write to binding, so they depend on registration lasting only as
     * long as the fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除事件总线
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        super.initData();
    }


    /**
     * 1.填充24小时数组
     * 2.填充分钟刻度数组
     */
    private void populateTimeOptions() {
        // Each ListenModelEvent calls this again, so the lists are cleared first to avoid doubled
        // entries.
        hours.clear();
        minutes.clear();
        //数据源一
        for (int i = 0; i <= 23; i++) {
            // Single digits are padded so entries match Joda's "HH" output, for example 7 becomes
            // "07" and compares equal to advanceStart.toString("HH").
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add(i + "");
            }

        }
        //数据源二
        minutes.add("00");
        // Lookup below matches minutes exactly, so a server time such as 10:20 finds no entry and
        // the minute index keeps its earlier value, which starts at 0.
        minutes.add("15");
        minutes.add("30");
        minutes.add("45");
        minutes.add("55");
    }

    /**
     * 初始化时间选择
     */
    private void setupWheelViews() {

        // One divider configuration is shared by all four wheels.
        WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();
        dividerConfig.setColor(ResourceUtils.getColor(R.color.accept_order_mode_wheelview_linecolor));
        dividerConfig.setAlpha(255);


        //根据服务器获取的时间设置滚轮的位置
        if (ObjectUtils.isNotEmpty(advanceStart) && ObjectUtils.isNotEmpty(advanceEnd)) {
            // Hours and minutes are formatted in the DateTime's own zone, which is the device
            // default because the values come from new DateTime().withMillis.
            try {
                //从服务器获取指定的时间到滚轮中展示
                startHour = advanceStart.toString("HH");
                startMinute = advanceStart.toString("mm");
                endHour = advanceEnd.toString("HH");
                endMinute = advanceEnd.toString("mm");

                //根据服务器获取的时间设置滚轮的位置
                for (int i = 0; i < hours.size(); i++) {
                    // One pass finds both the start and the end hour, since both use the same
                    // list.
                    if (hours.get(i).equals(startHour)) {
                        startHourIndex = i;
                    }
                    if (hours.get(i).equals(endHour)) {
                        endHourIndex = i;
                    }
                }
                for (int i = 0; i < minutes.size(); i++) {
                    if (minutes.get(i).equals(startMinute)) {
                        startMinuteIndex = i;
                    }
                    if (minutes.get(i).equals(endMinute)) {
                        endMinuteIndex = i;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        //设置开始时间的选择
        //设置列表
        binding.wvStartHour.setItems(hours, 0);

        // Only the hour wheels leave their visible item count at its default until after setItems;
        // the minute wheels set it first.
        binding.wvStartHour.setTextColor(ResourceUtils.getColor(R.color.accept_order_mode_wheelview_colorNormal), ResourceUtils.getColor(R.color.accept_order_mode_wheelview_colorFocus));

        binding.wvStartHour.setTextSize(18);
        binding.wvStartHour.setVisibleItemCount(5);
        binding.wvStartHour.setDividerConfig(dividerConfig);
        // Selection is applied after setItems, which placed the wheel at index 0, so the server's
        // position wins.
        binding.wvStartHour.setSelectedIndex(startHourIndex);
        //设置滚动监听
        binding.wvStartHour.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // Changing the start hour snaps the end to the start, so the end can never sit
                // before it; for example, choosing start 08 with start minute 30 moves the end
                // wheels to 08:30.
                startHourIndex = index;
                startHour = hours.get(index);
                endHourIndex = startHourIndex;
                endMinuteIndex = startMinuteIndex;
                endHour = startHour;
                endMinute = startMinute;
                binding.wvEndHour.setSelectedIndex(startHourIndex);
                binding.wvEndMinute.setSelectedIndex(startMinuteIndex);
            }
        });

        //设置结束时间的选择
        binding.wvEndHour.setItems(hours, 0);
        binding.wvEndHour.setTextColor(ResourceUtils.getColor(R.color.accept_order_mode_wheelview_colorNormal), ResourceUtils.getColor(R.color.accept_order_mode_wheelview_colorFocus));
        binding.wvEndHour.setTextSize(18);
        //设置默认时间
        binding.wvEndHour.setSelectedIndex(endHourIndex);
        binding.wvEndHour.setVisibleItemCount(5);
        binding.wvEndHour.setDividerConfig(dividerConfig);
        binding.wvEndHour.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // The lists are sorted ascending, so comparing indexes compares times. If the new
                // end hour is before the start hour, or equal to it while the end minute is before
                // the start minute, the previous index is restored and the wheel moved back. For
                // example, with start 10:30, picking end hour 09 shows a toast and returns the
                // wheel to its old hour.
                int tempEndHourIndex = endHourIndex;
                endHourIndex = index;
                if (startHourIndex > endHourIndex) {
                    ToastUtils.show("结束时间不能小于开始时间");
                    endHourIndex = tempEndHourIndex;
                    binding.wvEndHour.setSelectedIndex(tempEndHourIndex);
                } else if (startHourIndex == endHourIndex) {
                    if (startMinuteIndex > endMinuteIndex) {
                        ToastUtils.show("结束时间不能小于开始时间");
                        endHourIndex = tempEndHourIndex;
                        binding.wvEndHour.setSelectedIndex(tempEndHourIndex);
                    }
                }

                //设置结束时间为选中的时
                endHour   = hours.get(endHourIndex);
            }
        });


        //设置开始时间分钟(精确到刻度)的选择
        binding.wvStartMinute.setVisibleItemCount(5);
        binding.wvStartMinute.setItems(minutes, 0);
        binding.wvStartMinute.setTextColor(ResourceUtils.getColor(R.color.accept_order_mode_wheelview_colorNormal), ResourceUtils.getColor(R.color.accept_order_mode_wheelview_colorFocus));
        binding.wvStartMinute.setTextSize(18);
        binding.wvStartMinute.setDividerConfig(dividerConfig);
        //设置默认时间
        binding.wvStartMinute.setSelectedIndex(startMinuteIndex);
        binding.wvStartMinute.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // Same snapping as the start hour wheel: the end follows any new start minute,
                // keeping end equal to start.
                startMinuteIndex = index;
                startMinute = minutes.get(index);
                endHourIndex = startHourIndex;
                endMinuteIndex = startMinuteIndex;
                endMinute = startMinute;
                endHour = startHour;

                binding.wvEndHour.setSelectedIndex(startHourIndex);
                binding.wvEndMinute.setSelectedIndex(startMinuteIndex);
            }
        });
        //设置结束时间分钟(精确到刻度)的选择
        binding.wvEndMinute.setVisibleItemCount(5);
        binding.wvEndMinute.setItems(minutes, 0);
        binding.wvEndMinute.setTextColor(ResourceUtils.getColor(R.color.accept_order_mode_wheelview_colorNormal), ResourceUtils.getColor(R.color.accept_order_mode_wheelview_colorFocus));
        binding.wvEndMinute.setTextSize(18);
        binding.wvEndMinute.setSelectedIndex(endMinuteIndex);
        binding.wvEndMinute.setDividerConfig(dividerConfig);
        binding.wvEndMinute.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int index) {
                // Same rule as the end hour wheel, applied to minutes: with start 10:30 and end
                // hour 10, picking 00 (index 0, below index 2) is rejected and the wheel returns
                // to its previous minute.
                int tempEndMinuteIndex = endMinuteIndex;
                endMinuteIndex = index;
                if (startHourIndex > endHourIndex) {
                    ToastUtils.show("结束时间不能小于开始时间");
                    endMinuteIndex = tempEndMinuteIndex;
                    binding.wvEndMinute.setSelectedIndex(tempEndMinuteIndex);
                } else if (startHourIndex == endHourIndex) {
                    if (startMinuteIndex > endMinuteIndex) {
                        ToastUtils.show("结束时间不能小于开始时间");
                        endMinuteIndex = tempEndMinuteIndex;
                        binding.wvEndMinute.setSelectedIndex(tempEndMinuteIndex);
                    }
                }


                // Reads from the kept index, so after a rejected pick the string still matches
                // what the wheel shows.
                endMinute = minutes.get(endMinuteIndex);
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // A successful update only leads to showSuccessMessage; nothing else in this fragment
        // reacts to the result.
        viewModel.updateListenModelLiveData.observe(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                // The observer receives the generic HttpLiveData and casts it to the typed result
                // before handling.
                handleSuccess((CYBaseLiveData<Object>) data);
            }

            protected void handleSuccess(CYBaseLiveData<Object> data) {
                //成功完成操作
                showSuccessMessage();
            }
        });
    }




    /**
     * 给与更新成功的提示
     */
    private void showSuccessMessage() {
        // Passes the completion text to the view model, which decides how it is shown.
        viewModel.chooseAddress("完成设置");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetListenModelEvent(ListenModelEvent event) {
        // Mode 3 is the only case that loads the server window; for any other mode the wheels open
        // at their current indexes, which start at 0.
        ListenModelBean  bean = event.getListenModelBean();
        if (bean.getListenModelType() == 3) {
            advanceStart = new DateTime().withMillis(bean.getAdvanceStartTime());
            advanceEnd = new DateTime().withMillis(bean.getAdvanceEndTime());
        }
        // 01.初始化 24小时滚轮数据
        populateTimeOptions();
        // 02.设置滚轮
        setupWheelViews();
        // The content stays hidden until the wheels have been filled at least once.
        binding.layoutContent.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListenModelEvent(ListenModelUpdateEvent event) {
        // Times are built from the current moment with only hour and minute replaced, so the date,
        // seconds and milliseconds come from now, and they are sent as epoch milliseconds with
        // zero coordinates and an empty address.
        if (event.getListenModelType() == 3) {
            //单位是ms
            advanceStart = new DateTime().withHourOfDay(java.lang.Integer.parseInt(startHour)).withMinuteOfHour(java.lang.Integer.parseInt(startMinute));
            advanceEnd = new DateTime().withHourOfDay(java.lang.Integer.parseInt(endHour)).withMinuteOfHour(java.lang.Integer.parseInt(endMinute));
            viewModel.updateListenModel(0.0,0.0,"",3, advanceStart.toDate().getTime(), advanceEnd.toDate().getTime());
        }
    }


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout inflated by the base fragment for this screen.
        return R.layout.module_order_frag_accept_order_mode_appointment;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}

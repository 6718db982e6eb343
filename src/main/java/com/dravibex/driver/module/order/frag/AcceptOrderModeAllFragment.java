/*
 * Lets the driver set the all-orders listen mode: an optional destination address plus a start and
 * end time picked on four wheels. Data arrives over EventBus. A type 1 ListenModelEvent fills the
 * address and times, rebuilds the hour and minute lists and the wheels, and shows the content. A
 * form type 1 PickAddressEvent replaces the address. A type 1 ListenModelUpdateEvent turns the
 * chosen hour and minute strings into today's timestamps and asks the view model to save them. The
 * wheel listeners share the index and string fields so that the end time stays no earlier than the
 * start, and a successful save, seen through the view model's live data, leads to a spoken
 * confirmation.
 */
package com.dravibex.driver.module.order.frag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dravibex.driver.R;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.common.event.listenmodel.ListenModelEvent;
import com.dravibex.driver.common.event.listenmodel.ListenModelUpdateEvent;
import com.dravibex.driver.common.event.address.PickAddressEvent;
import com.dravibex.driver.data.entity.ListenModelBean;
import com.dravibex.driver.data.source.http.service.CYBaseObserver;
import com.dravibex.driver.data.source.http.service.HttpLiveData;
import com.dravibex.driver.databinding.AcceptOrderModeAllFragmentBinding;
import com.dravibex.driver.module.pickaddress.PickAddressActivity;
import com.dravibex.driver.widget.picker.wheelpicker.widget.WheelView;
import com.hjq.toast.ToastUtils;
import com.zdkj.utils.util.ObjectUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * des:接单模式-全部接单
 */
public class AcceptOrderModeAllFragment extends me.goldze.mvvmhabit.base.BaseFragment<AcceptOrderModeAllFragmentBinding, AcceptOrderModeAllFragmentVM> {

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static AcceptOrderModeAllFragment newInstance() {
        Bundle bundle = new Bundle();
        AcceptOrderModeAllFragment fragment = new AcceptOrderModeAllFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.module_order_frag_accept_order_mode_all;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration covers the whole fragment lifetime, not just its view, and is undone in
        // onDestroy; the three @Subscribe handlers below run on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Calls the override below, which attaches the address and clear-address click listeners.
        f();
    }

    /**
     * 点击监听
     */
    @Override
    protected void f() {
        super.f();
        // Tapping the address passes PickAddressActivity and a bundle with a page title and form
        // type 1 to a(...); form type 1 is the value onPickAddressResponseEvent checks, so only
        // picks tagged 1 update this screen.
        binding.tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("PARM_PAGE_TITLE", ResourceUtils.getString(R.string.mdd));
                bundle.putInt("PARM_FORM_TYPE", 1);
                a(PickAddressActivity.class, bundle);
            }
        });

        binding.btnClearAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text, name and coordinates are reset together, so a later save sends an empty
                // address with coordinates 0, 0.
                binding.tvAddress.setText("");
                address = "";
                addressLatitude=0;
                addressLongitude=0;
            }
        });
    }

    /**
     * The address and coordinates that onUpdateListenModelEvent sends. They are filled from a
     * ListenModelEvent or a PickAddressEvent and reset by the clear button.
     */
    private String address;
    private double addressLatitude;
    private double addressLongitude;
    /**
     * These stay null until a type 1 ListenModelEvent arrives and are only read to preset the
     * wheels.
     */
    private DateTime departureTime;
    private DateTime arrivalTime;

    ArrayList<String> hourList = new ArrayList<>();
    ArrayList<String> minuteList = new ArrayList<>();

    /**
     * Two-digit strings for the current selection, parsed with Integer.parseInt when saving; the
     * default "0" parses to 0.
     */
    private String startHour = "0";
    private String startMinute = "0";
    private String endHour = "0";
    private String endMinute = "0";

    /**
     * Wheel positions. The end listeners compare these, not the strings, to keep the end at or
     * after the start.
     */
    private int startHourIndex = 0;
    private int startMinuteIndex = 0;
    private int endHourIndex = 0;
    private int endMinuteIndex = 0;

    //初始化时间
    private void initTimeData() {
        // Cleared first because every ListenModelEvent calls this again, and appending would
        // repeat the entries.
        hourList.clear();
        minuteList.clear();
        //小时
        for (int i = 0; i <= 23; i++) {
            // Zero-padding matches the "HH" format used in initWheelViews, so hour 8 becomes "08"
            // and can equal departureTime.toString("HH").
            if (i < 10) {
                hourList.add("0" + i);
            } else {
                hourList.add("" + i);
            }
        }
        //分钟
        minuteList.add("00");
        minuteList.add("15");
        minuteList.add("30");
        minuteList.add("45");
        minuteList.add("55");

    }

    private void initWheelViews() {
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(ResourceUtils.getColor(R.color.accept_order_mode_wheelview_linecolor));
        config.setAlpha(255);

        // Skipped when either time is null, which leaves the index fields at their earlier values
        // (0 at first).
        if (ObjectUtils.isNotEmpty(departureTime) && ObjectUtils.isNotEmpty(arrivalTime)) {
            try {
                startHour = departureTime.toString("HH");
                startMinute = departureTime.toString("mm");
                endHour = arrivalTime.toString("HH");
                endMinute = arrivalTime.toString("mm");
                // Example: a departure of 08:30 formats to "08" and "30", giving startHourIndex 8
                // and startMinuteIndex 2; a value missing from the list leaves its index
                // unchanged.
                for (int i = 0; i < hourList.size(); i++) {
                    if (hourList.get(i).equals(startHour)) {
                        startHourIndex = i;
                    }
                    if (hourList.get(i).equals(endHour)) {
                        endHourIndex = i;
                    }
                }

                for (int i = 0; i < minuteList.size(); i++) {
                    if (minuteList.get(i).equals(startMinute)) {
                        startMinuteIndex = i;
                    }
                    if (minuteList.get(i).equals(endMinute)) {
                        endMinuteIndex = i;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Items are set at index 0 first; the saved index is applied a few lines later.
        binding.wheelStartHour.setItems(hourList, 0);//开始时
        binding.wheelStartHour.setTextColor(ResourceUtils.getColor(R.color.accept_order_mode_wheelview_colorNormal), ResourceUtils.getColor(R.color.accept_order_mode_wheelview_colorFocus));
        binding.wheelStartHour.setTextSize(18);
        binding.wheelStartHour.setVisibleItemCount(5);
        binding.wheelStartHour.setDividerConfig(config);
        binding.wheelStartHour.setSelectedIndex(startHourIndex);
        binding.wheelStartHour.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int i) {
                // Picking a start hour moves the end, in both the fields and the wheels, to the
                // same hour and minute as the start, so the end can't lag behind the new start.
                startHourIndex = i;
                startHour = endHour = hourList.get(i);
                endMinute = startMinute;
                endHourIndex = startHourIndex;
                endMinuteIndex = startMinuteIndex;
                binding.wheelEndHour.setSelectedIndex(startHourIndex);
                binding.wheelEndMinute.setSelectedIndex(startMinuteIndex);

            }
        });


        binding.wheelEndHour.setItems(hourList, 0);//结束时
        binding.wheelEndHour.setTextColor(ResourceUtils.getColor(R.color.accept_order_mode_wheelview_colorNormal), ResourceUtils.getColor(R.color.accept_order_mode_wheelview_colorFocus));
        binding.wheelEndHour.setTextSize(18);
        binding.wheelEndHour.setSelectedIndex(endHourIndex);
        binding.wheelEndHour.setVisibleItemCount(5);
        binding.wheelEndHour.setDividerConfig(config);
        binding.wheelEndHour.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int i) {
                // x keeps the previous end hour so an invalid pick can be undone. Example: with a
                // start of 10:30 (indices 10 and 2), choosing end hour 9 gives 10 > 9, so a toast
                // shows and the wheel returns to x. Choosing 10 while the end minute index is 1
                // fails the same-hour check, because 2 > 1.
                int x = endHourIndex;
                endHourIndex = i;
                if (startHourIndex > endHourIndex) {
                    ToastUtils.show("结束时间不能小于开始时间");
                    endHourIndex = x;
                    binding.wheelEndHour.setSelectedIndex(x);
                } else if (startHourIndex == endHourIndex && startMinuteIndex > endMinuteIndex) {
                    ToastUtils.show("结束时间不能小于开始时间");
                    endHourIndex = x;
                    binding.wheelEndHour.setSelectedIndex(x);
                }
                // This runs after both valid and reverted picks, so endHour matches endHourIndex
                // either way.
                endHour = hourList.get(endHourIndex);
            }
        });


        binding.wheelStartMinute.setVisibleItemCount(5);
        binding.wheelStartMinute.setItems(minuteList, 0);//开始分
        binding.wheelStartMinute.setTextColor(ResourceUtils.getColor(R.color.accept_order_mode_wheelview_colorNormal), ResourceUtils.getColor(R.color.accept_order_mode_wheelview_colorFocus));
        binding.wheelStartMinute.setTextSize(18);
        binding.wheelStartMinute.setDividerConfig(config);
        binding.wheelStartMinute.setSelectedIndex(startMinuteIndex);
        binding.wheelStartMinute.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int i) {
                // As with the start hour, a new start minute resets the end to equal the start.
                startMinuteIndex = i;
                startMinute = endMinute = minuteList.get(i);
                endHour = startHour;
                endHourIndex = startHourIndex;
                endMinuteIndex = startMinuteIndex;
                binding.wheelEndHour.setSelectedIndex(startHourIndex);
                binding.wheelEndMinute.setSelectedIndex(startMinuteIndex);
            }
        });

        binding.wheelEndMinute.setVisibleItemCount(5);
        binding.wheelEndMinute.setItems(minuteList, 0);//结束分
        binding.wheelEndMinute.setTextColor(ResourceUtils.getColor(R.color.accept_order_mode_wheelview_colorNormal), ResourceUtils.getColor(R.color.accept_order_mode_wheelview_colorFocus));
        binding.wheelEndMinute.setTextSize(18);
        binding.wheelEndMinute.setSelectedIndex(endMinuteIndex);
        binding.wheelEndMinute.setDividerConfig(config);
        binding.wheelEndMinute.setOnItemSelectListener(new WheelView.OnItemSelectListener() {
            @Override
            public void onSelected(int i) {
                // Same validation as the end hour wheel, but only the minute is reverted when it
                // fails.
                int x = endMinuteIndex;
                endMinuteIndex = i;
                if (startHourIndex > endHourIndex) {
                    ToastUtils.show("结束时间不能小于开始时间");
                    endMinuteIndex = x;
                    binding.wheelEndMinute.setSelectedIndex(x);
                } else if (startHourIndex == endHourIndex && startMinuteIndex > endMinuteIndex) {
                    ToastUtils.show("结束时间不能小于开始时间");
                    endMinuteIndex = x;
                    binding.wheelEndMinute.setSelectedIndex(x);
                }
                endMinute = minuteList.get(endMinuteIndex);
            }
        });

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Only the success reply is handled here, and it leads to showSetSuccess.
        viewModel.updateListenModelLiveData.a(this, new CYBaseObserver() {
            @Override
            protected void onSuccess(HttpLiveData data) {
                showSetSuccess();
            }
        });
    }

    private void showSetSuccess() {
        // Speaks "完成设置", and once the speech ends the view model's chooseAddress calls finish().
        viewModel.chooseAddress("完成设置");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetListenModelEvent(ListenModelEvent event) {
        ListenModelBean bean = event.getListenModelBean();
        // Only type 1 carries data for this screen. For other types the fields keep what they had,
        // yet the wheels are still built and the content is shown.
        if (bean.getListenModelType() == 1) {
            address = bean.getListenAddress();
            addressLatitude = bean.getListenAddressLat();
            addressLongitude = bean.getListenAddressLon();
            binding.tvAddress.setText(address);
            // A new DateTime uses the default zone, so the stored epoch millis are read as local
            // hours and minutes.
            departureTime = new DateTime().withMillis(bean.getAdvanceStartTime());
            arrivalTime = new DateTime().withMillis(bean.getAdvanceEndTime());
        }
        initTimeData();
        initWheelViews();
        binding.layoutContent.setVisibility(View.VISIBLE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateListenModelEvent(ListenModelUpdateEvent event) {
        if (event.getListenModelType() == 1) {
            // Starts from now and replaces only the hour and minute, so the save uses today's date
            // and the current seconds and millis; for example, "08" and "30" give 08:30 today.
            departureTime = new DateTime().withHourOfDay(Integer.parseInt(startHour)).withMinuteOfHour(Integer.parseInt(startMinute));
            arrivalTime = new DateTime().withHourOfDay(Integer.parseInt(endHour)).withMinuteOfHour(Integer.parseInt(endMinute));
            // Longitude goes before latitude, matching updateListenModel2's order; mode 1 is
            // passed as listenGoOffSet and the times as epoch millis.
            viewModel.updateListenModel2(addressLongitude, addressLatitude, address, 1, departureTime.toDate().getTime(), arrivalTime.toDate().getTime());

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPickAddressResponseEvent(PickAddressEvent event) {
        // Form type 1 matches the bundle the address click sends; other pick replies are ignored.
        if (event.getFormType() == 1) {
            binding.tvAddress.setText(event.getAddress());
            address = event.getAddress();
            addressLatitude = event.getLat();
            addressLongitude = event.getLon();

        }
    }


}

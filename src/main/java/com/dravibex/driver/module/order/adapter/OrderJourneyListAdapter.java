/*
 * Renders the driver's order list, one row per UnfinishedOrderItemBean. A full bind sets the
 * departure time, seat count, new-order label, an optional note toggle and a masked passenger
 * label. The order status then picks the state button's text, colour and background, and which
 * distance to show. A partial refresh carrying code 899 redraws only the distance views, using the
 * same status-to-distance mapping as the full bind. That code is the payload
 * OrderJourneyDiffCallback returns when distance changes. One NumberFormat, set to at most two
 * fraction digits, formats every distance.
 */
package com.dravibex.driver.module.order.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravibex.driver.R;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.data.entity.UnfinishedOrderItemBean;
import com.zdkj.utils.util.TimeUtils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class OrderJourneyListAdapter extends BaseQuickAdapter {

    /**
     * 格式化距离信息
     */
    private NumberFormat numberFormat = NumberFormat.getNumberInstance();

    /**
     * Full bind path; every item must be an UnfinishedOrderItemBean because the cast is unchecked.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindOrderItem(baseViewHolder, (UnfinishedOrderItemBean) o);
    }

    /**
     * Partial refresh path: only the payload codes are applied, so the rest of the row keeps what
     * the last full bind set.
     */
    @Override
    protected void convertPayloads(BaseViewHolder helper, Object item, List payloads) {
        applyPayloads(helper, (UnfinishedOrderItemBean) item, payloads);
    }

    /**
     * 构造方法
     */
    public OrderJourneyListAdapter(int layoutResId, List data) {
        // The shared formatter is set up once here, before any row is bound.
        super(layoutResId, data);
        //距离保留两位小数
        numberFormat.setMaximumFractionDigits(2);
    }

    /**
     * 局部刷新
     */
    protected void applyPayloads(BaseViewHolder baseViewHolder, UnfinishedOrderItemBean item, List<Object> payloads) {

        // Every payload must be an Integer, such as the 899 OrderJourneyDiffCallback returns; the
        // raw-list cast fails on any other type. Any other code is ignored.
        for (Integer code : (List<Integer>) (List) payloads) {
            //距离更新
            if(code == 899){
                // Mirrors the distance mode chosen in bindOrderItem. Statuses 1, 11, 21 and 31
                // show start distance, 41 shows destination distance, and 51, 61, 71 and 91 to 96
                // hide both. Any other status leaves the distance views unchanged.
                switch (item.getStatus()) {
                    case 1:
                    case 11:
                        //待出发
                        bindDistance(baseViewHolder, item, numberFormat, 1);
                        break;
                    case 21:
                        bindDistance(baseViewHolder, item, numberFormat, 1);
                        break;
                    case 31:
                        bindDistance(baseViewHolder, item, numberFormat, 1);
                        break;
                    case 41:
                        //行程中
                        bindDistance(baseViewHolder, item, numberFormat, 2);
                        break;
                    case 51:
                        bindDistance(baseViewHolder, item, numberFormat, 3);
                        break;
                    case 61:
                    case 71:
                        //已完成
                        bindDistance(baseViewHolder, item, numberFormat, 3);
                        break;
                    case 91:
                    case 92:
                    case 93:
                    case 94:
                    case 95:
                    case 96:
                        //已取消
                        bindDistance(baseViewHolder, item, numberFormat, 3);
                        break;
                }
            }

        }


    }

    /**
     * Rebinds every view of a possibly recycled row. Each visibility and listener is reset before
     * being set, so nothing from the previous item carries over.
     */
    protected void bindOrderItem(BaseViewHolder baseViewHolder, UnfinishedOrderItemBean item) {
        ConstraintLayout scl_note = baseViewHolder.getView(R.id.cl_note);
        TextView stv_note = baseViewHolder.getView(R.id.tv_note);
        TextView stv_time = baseViewHolder.getView(R.id.tv_time);
        TextView stv_passenger_num = baseViewHolder.getView(R.id.tv_passenger_num);
        TextView stv_label = baseViewHolder.getView(R.id.tv_label);
        ConstraintLayout scl_passenger_info = baseViewHolder.getView(R.id.cl_passenger_info);
        CheckBox scb_note = baseViewHolder.getView(R.id.cb_note);
        LinearLayout sll_stick = baseViewHolder.getView(R.id.ll_stick);
        TextView stv_changestate = baseViewHolder.getView(R.id.tv_changestate);
        TextView stv_passenger_name = baseViewHolder.getView(R.id.tv_passenger_name);
        TextView stv_up_address = baseViewHolder.getView(R.id.tv_up_address);
        TextView stv_down_address = baseViewHolder.getView(R.id.tv_down_address);

        // Registers the state button, stick area and call area as child clicks, so the adapter's
        // child-click listener receives those taps.
        baseViewHolder.addOnClickListener(R.id.tv_changestate);
        baseViewHolder.addOnClickListener(R.id.ll_stick);
        baseViewHolder.addOnClickListener(R.id.ll_call);

        //订单出发时间
        stv_time.setText(formatDepartureTime(item.getDepartureTime()));

        //乘车人数
        stv_passenger_num.setText(item.getPeople()+"人");


        //"是否展示新接订单标签",Y是。
        if (item.isNew().equals("Y")) {
            stv_label.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the row layout does not shift
            // between new and old orders.
            stv_label.setVisibility(View.INVISIBLE);
        }
        // The listener is cleared before unchecking. Otherwise resetting a recycled row would fire
        // the previous item's listener and swap panels it captured.
        scb_note.setOnCheckedChangeListener(null);
        scb_note.setChecked(false);
        // Starts from the unchecked state: passenger info shown, note panel hidden, matching the
        // reset checkbox.
        scl_passenger_info.setVisibility(View.VISIBLE);
        scl_note.setVisibility(View.GONE);
        // With no message the checkbox is hidden and gets no listener, so the note panel stays
        // GONE.
        if (TextUtils.isEmpty(item.getMessageToDriver())) {
            scb_note.setVisibility(View.INVISIBLE);
        } else {
            scb_note.setVisibility(View.VISIBLE);
            stv_note.setText(item.getMessageToDriver());
            // The listener captures this row's views. Checking hides passenger info as INVISIBLE,
            // keeping its space, and shows the note. Unchecking restores the default.
            scb_note.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {//true,选中按钮
                        scl_note.setVisibility(View.VISIBLE);
                        scl_passenger_info.setVisibility(View.INVISIBLE);
                    } else  {//false 不选择框中显示乘客信息
                        scl_note.setVisibility(View.GONE);
                        scl_passenger_info.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // Shown by default because completed and cancelled statuses hide it below, and a recycled
        // row must not keep that.
        sll_stick.setVisibility(View.VISIBLE);
        // Shows the last four characters of the actual passenger phone after the label. A phone
        // ending in 5678 gives 乘客5678. The phone must be non-null and at least four characters
        // long.
        String substring = "乘客" + item.getAutcalPassengerPhone().substring(item.getAutcalPassengerPhone().length() - 4);
        // The status chooses button text, colour, background, and distance mode. A status outside
        // these cases sets none of the button, name, address or distance views.
        switch (item.getStatus()) {
            case 1:
            case 11:
                //待出发
                stv_changestate.setText("待出发");
                stv_changestate.setTextColor(ResourceUtils.getColor(R.color.orderjourneylist_btn_text0));
                stv_changestate.setBackground(ResourceUtils.getDrawable(R.drawable.orderjourneylist_changestate_btn_bg0));
                stv_passenger_name.setText(substring);
                stv_up_address.setText(item.getStartAddress());
                stv_down_address.setText(item.getEndAddress());

                //显示起点距离
                bindDistance(baseViewHolder, item, numberFormat, 1);
                break;
            case 21:
                stv_changestate.setText("到达上车地点");
                stv_changestate.setTextColor(ResourceUtils.getColor(R.color.orderjourneylist_btn_text1));
                stv_changestate.setBackground(ResourceUtils.getDrawable(R.drawable.orderjourneylist_changestate_btn_bg1));
                stv_passenger_name.setText(substring);
                stv_up_address.setText(item.getStartAddress());
                stv_down_address.setText(item.getEndAddress());

                //显示起点距离
                bindDistance(baseViewHolder, item, numberFormat, 1);
                break;
            case 31:
                stv_changestate.setText("乘客已上车");
                stv_changestate.setTextColor(ResourceUtils.getColor(R.color.orderjourneylist_btn_text1));
                stv_changestate.setBackground(ResourceUtils.getDrawable(R.drawable.orderjourneylist_changestate_btn_bg2));
                stv_passenger_name.setText(substring);
                stv_up_address.setText(item.getStartAddress());
                stv_down_address.setText(item.getEndAddress());

                //显示起点距离
                bindDistance(baseViewHolder, item, numberFormat, 1);
                break;
            case 41:
                //行程中
                stv_changestate.setText("到达目的地");
                stv_changestate.setTextColor(ResourceUtils.getColor(R.color.orderjourneylist_btn_text1));
                stv_changestate.setBackground(ResourceUtils.getDrawable(R.drawable.orderjourneylist_changestate_btn_bg3));
                stv_passenger_name.setText(substring);
                stv_up_address.setText(item.getStartAddress());
                stv_down_address.setText(item.getEndAddress());

                //显示终点距离
                bindDistance(baseViewHolder, item, numberFormat, 2);
                break;
            case 51:
                stv_changestate.setText("已完成");
                stv_changestate.setTextColor(ResourceUtils.getColor(R.color.orderjourneylist_btn_text0));
                stv_changestate.setBackground(ResourceUtils.getDrawable(R.drawable.orderjourneylist_changestate_btn_bg0));
                stv_passenger_name.setText(substring);
                stv_up_address.setText(item.getStartAddress());
                stv_down_address.setText(item.getEndAddress());
                // Completed orders hide the stick area.
                sll_stick.setVisibility(View.INVISIBLE);

                //隐藏距离
                bindDistance(baseViewHolder, item, numberFormat, 3);
                break;
            case 61:
            case 71:
                //已完成
                stv_changestate.setText("已完成");
                stv_changestate.setTextColor(ResourceUtils.getColor(R.color.orderjourneylist_btn_text0));
                stv_passenger_name.setText(substring);
                stv_up_address.setText(item.getStartAddress());
                stv_down_address.setText(item.getEndAddress());
                stv_changestate.setBackground(ResourceUtils.getDrawable(R.drawable.orderjourneylist_changestate_btn_bg0));
                // Completed statuses 61 and 71 hide the stick area like 51, and hide the distance.
                sll_stick.setVisibility(View.INVISIBLE);

                //隐藏距离
                bindDistance(baseViewHolder, item, numberFormat, 3);
                break;
            case 91:
            case 92:
            case 93:
            case 94:
            case 95:
            case 96:
                //已取消
                stv_changestate.setText("已取消");
                stv_changestate.setTextColor(ResourceUtils.getColor(R.color.orderjourneylist_btn_text0));
                stv_changestate.setBackground(ResourceUtils.getDrawable(R.drawable.orderjourneylist_changestate_btn_bg0));
                stv_passenger_name.setText(substring);
                stv_up_address.setText(item.getStartAddress());
                stv_down_address.setText(item.getEndAddress());
                // Cancelled orders also hide the stick area.
                sll_stick.setVisibility(View.INVISIBLE);

                //隐藏距离
                bindDistance(baseViewHolder, item, numberFormat, 3);
                break;
        }
    }

    /**
     * 格式化出发时间
     */
    private String formatDepartureTime(long time){
        // The departure instant is split into year, month and day in the default time zone for
        // comparison with now.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        int taskYear = c.get(Calendar.YEAR);
        int taskMonth = c.get(Calendar.MONTH);
        int taskDay = c.get(Calendar.DATE);

        Calendar c2 = Calendar.getInstance();
        int nowYear = c2.get(Calendar.YEAR);
        int nowMonth = c2.get(Calendar.MONTH);
        int nowDay = c2.get(Calendar.DATE);
        // Only a departure in the current year and month can get a relative label; anything else
        // gets the full month-day form.
        if(taskYear == nowYear && taskMonth == nowMonth){
            if(taskDay == nowDay){
                return "今天 "+ TimeUtils.millis2String(time, new SimpleDateFormat("HH:mm", Locale.getDefault()));
            }else if(taskDay == nowDay+1){
                return "明天 "+TimeUtils.millis2String(time, new SimpleDateFormat("HH:mm", Locale.getDefault()));
            } else {
                // Other days in the current month use the same full format as other months.
                return TimeUtils.millis2String(time, new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault()));
            }
        }else{
            return TimeUtils.millis2String(time, new SimpleDateFormat("MM月dd日 HH:mm", Locale.getDefault()));
        }
    }

    /**
     * 设置订单距离
     * @param item 订单信息
     * @param numberFormat 格式化距离
     * @param source 设置类型：1，显示起点距离；2，显示终点距离；其他，隐藏距离
     */
    private void bindDistance(BaseViewHolder baseViewHolder, UnfinishedOrderItemBean item, NumberFormat numberFormat, int source) {
        // Views are looked up on each call, so this works from both the full bind and the payload
        // path.
        TextView stv_startpoint_distance = baseViewHolder.getView(R.id.tv_startpoint_distance);
        TextView stv_destination_distance = baseViewHolder.getView(R.id.tv_destination_distance);

        // At most one distance view is visible; source 1 or 2 selects which one.
        if (source == 1) {
            stv_startpoint_distance.setVisibility(View.VISIBLE);
            stv_destination_distance.setVisibility(View.GONE);
            // Distance is divided by 1000 and given a km suffix, so 1500 becomes 1.5km. With no
            // minimum fraction digits, 2000 becomes 2km.
            stv_startpoint_distance.setText(numberFormat.format(item.getDistance() / 1000.0F) + "km");
        } else if (source == 2) {
            stv_destination_distance.setVisibility(View.VISIBLE);
            stv_startpoint_distance.setVisibility(View.GONE);
            stv_destination_distance.setText(numberFormat.format(item.getDistance() / 1000.0F) + "km");
        } else {
            stv_destination_distance.setVisibility(View.GONE);
            stv_startpoint_distance.setVisibility(View.GONE);
        }
    }

}

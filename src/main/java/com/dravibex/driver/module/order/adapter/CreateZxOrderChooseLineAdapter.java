/*
 * Binds each route choice in a list row. The row is marked selected from the bean's check flag. It
 * shows a three-station or a two-station layout depending on whether a middle area name is
 * present.
 */
package com.dravibex.driver.module.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.CreateZxOrderLineBean;
import com.zdkj.utils.util.ObjectUtils;

import java.util.List;

public class CreateZxOrderChooseLineAdapter extends BaseQuickAdapter {


    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Items are cast without a check, so the data list must hold only CreateZxOrderLineBean
        // objects.
        bindChooseLine(baseViewHolder, (CreateZxOrderLineBean) o);
    }

    public CreateZxOrderChooseLineAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindChooseLine(BaseViewHolder baseViewHolder, CreateZxOrderLineBean item) {

        ConstraintLayout cl_root = baseViewHolder.getView(R.id.cl_root);
        ConstraintLayout cl_three_station = baseViewHolder.getView(R.id.cl_three_station);
        ConstraintLayout cl_two_station = baseViewHolder.getView(R.id.cl_two_station);
        TextView tv_start_station = baseViewHolder.getView(R.id.tv_start_station);
        TextView tv_end_station = baseViewHolder.getView(R.id.tv_end_station);
        TextView tv_center_station = baseViewHolder.getView(R.id.tv_center_station);


        TextView tv_start_station2 = baseViewHolder.getView(R.id.tv_start_station2);
        TextView tv_end_station2 = baseViewHolder.getView(R.id.tv_end_station2);


        // The row's selected look follows the bean flag and is reapplied each time a recycled row
        // is rebound.
        cl_root.setSelected(item.isCheck());


        // The two tests are complements, so exactly one layout is visible: a non-empty middle name
        // gives three stations, otherwise two.
        cl_three_station.setVisibility(ObjectUtils.isNotEmpty(item.getMiddleAreaName())?View.VISIBLE:View.GONE);
        cl_two_station.setVisibility(ObjectUtils.isEmpty(item.getMiddleAreaName())?View.VISIBLE:View.GONE);

        // Start and end go into both layouts so whichever one is visible has text.
        tv_start_station.setText(item.getStartAreaName());
        tv_start_station2.setText(item.getStartAreaName());
        tv_end_station.setText(item.getEndAreaName());
        tv_end_station2.setText(item.getEndAreaName());
        tv_center_station.setText(item.getMiddleAreaName());


    }
}

/*
 * Grid adapter for the route-planning popup. It inflates the item layout for each bean, and
 * convert delegates to bindItem. bindItem picks the selected or unselected icon from the bean's
 * flag, sets the text view's selected state from the same flag, and sets the text from the bean's
 * string resource.
 */
package com.dravibex.driver.common.popup.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dravibex.driver.R;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.data.entity.app.PathPlanningStrategyBean;

import java.util.List;

public class PathPlanningStrategySettingAdapter extends BaseQuickAdapter<PathPlanningStrategyBean, BaseViewHolder> {


    public PathPlanningStrategySettingAdapter(@Nullable List<PathPlanningStrategyBean> data) {
        super(R.layout.item_path_planning_strategy_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PathPlanningStrategyBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder holder, PathPlanningStrategyBean bean) {
        holder.setImageResource(
                R.id.iv_img,
                bean.isSelect() ? bean.getImgResSelected() : bean.getImgResUnSelected());
        // The selected state is set here so that any state-based colour on the label follows the
        // icon choice.
        holder.getView(R.id.tv_text).setSelected(bean.isSelect());
        holder.setText(R.id.tv_text, ResourceUtils.getString(bean.getTextRes()));
    }
}

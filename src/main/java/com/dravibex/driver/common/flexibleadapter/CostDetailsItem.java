/*
 * Shows one cost line out of a list of amount entries, in one of three row layouts picked by
 * layoutType: 0 gives item_cost_details, 1 gives item_cost_details2, and any other value gives
 * item_cost_details3. bindViewHolder treats layout 2 as a bare row that shows only the name, the
 * raw value with its unit, and an optional note. The other two layouts also hide the divider on
 * the last row, build a background whose shape depends on whether the row is first, last, only or
 * in between, and pass the value through DistanceFormatter.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravibex.driver.R;
import com.dravibex.driver.utils.DistanceFormatter;
import com.dravibex.driver.utils.ResourceUtils;
import com.dravibex.driver.data.entity.AmountItemBean;
import com.noober.background.drawable.DrawableCreator;
import com.noober.background.view.BLConstraintLayout;
import com.zdkj.utils.util.ConvertUtils;
import com.zdkj.utils.util.ObjectUtils;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

/** 费用详情 */
public class CostDetailsItem extends SimpleTitledItem<CostDetailsItem.ViewHolder> {

    /**
     * One item holds the whole list, and bindViewHolder takes the entry whose index equals the
     * adapter position, so that position must be a valid index into this list.
     */
    List<AmountItemBean> amounts;

    private int layoutType;

    /**
     * layoutType keeps its default of 0 here, which selects item_cost_details.
     */
    public CostDetailsItem(List<AmountItemBean> amounts) {
        this.amounts = amounts;
    }

    public CostDetailsItem(List<AmountItemBean> amounts, int layoutType) {
        this.amounts = amounts;
        this.layoutType = layoutType;
    }

    @Override
    public int getLayoutRes() {
        if (layoutType == 0) {
            return R.layout.item_cost_details;
        } else if (layoutType == 1) {
            return R.layout.item_cost_details2;
        } else {
            return R.layout.item_cost_details3;
        }
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new ViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ViewHolder holder, int position, List<Object> payloads) {
        AmountItemBean bean = amounts.get(position);
        // Layout 2 returns early, before any divider or background handling, so its rows keep
        // whatever their layout defines for these.
        if (layoutType == 2) {
            holder.tvTitle.setText(bean.getAmountName());
            holder.tvContent.setText(bean.getAmountValue() + bean.getAmountUnit());
            if (ObjectUtils.isNotEmpty(bean.getAmountText())) {
                holder.tvAmountText.setText("（" + bean.getAmountText() + "）");
            } else {
                holder.tvAmountText.setText("");
            }
            return;
        }
        // The divider is set explicitly in both cases because recycled views may have had it
        // hidden earlier.
        if (position == amounts.size() - 1) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }

        // The background color is white for layout 0 and color_3F4455 for layout 1.
        int bgColor = R.color.color_ffffff;
        if (layoutType == 1){
            bgColor=R.color.color_3F4455;
        }

        // A single-entry list is both first and last, so it must be tested before the position-0
        // branch. It gets four 5dp values, while first rows get 0,0,5dp,5dp and last rows
        // 5dp,5dp,0,0. With three entries, positions 0, 1 and 2 take the first-row, middle (single
        // 0) and last-row builders.
        if (position == 0 && amounts.size() == 1) {
            Drawable drawable = new DrawableCreator.Builder()
                    .a(ConvertUtils.dp2px(5), ConvertUtils.dp2px(5), ConvertUtils.dp2px(5), ConvertUtils.dp2px(5))
                    .a(ResourceUtils.getColor(bgColor))
                    .a();
            holder.clItem.setBackground(drawable);
        } else if (position == 0) {
            Drawable drawable = new DrawableCreator.Builder()
                    .a(0.0F, 0.0F, ConvertUtils.dp2px(5), ConvertUtils.dp2px(5))
                    .a(ResourceUtils.getColor(bgColor))
                    .a();
            holder.clItem.setBackground(drawable);
        } else if (position == amounts.size() - 1) {
            Drawable drawable = new DrawableCreator.Builder()
                    .a(ConvertUtils.dp2px(5), ConvertUtils.dp2px(5), 0.0F, 0.0F)
                    .a(ResourceUtils.getColor(bgColor))
                    .a();
            holder.clItem.setBackground(drawable);
        } else {
            Drawable drawable = new DrawableCreator.Builder()
                    .a(0.0F)
                    .a(ResourceUtils.getColor(bgColor))
                    .a();
            holder.clItem.setBackground(drawable);
        }

        holder.tvTitle.setText(bean.getAmountName());
        // Unlike layout 2, the value is passed through DistanceFormatter.format before the unit is
        // appended.
        holder.tvContent.setText(DistanceFormatter.format(bean.getAmountValue()) + bean.getAmountUnit());
        // The note is written, wrapped in full-width parentheses, when it is non-empty, and cleared otherwise.
        if (ObjectUtils.isNotEmpty(bean.getAmountText())) {
            holder.tvAmountText.setText("（" + bean.getAmountText() + "）");
        } else {
            holder.tvAmountText.setText("");
        }
    }

    public static final class ViewHolder extends FlexibleViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_AmountText)
        TextView tvAmountText;
        @BindView(R.id.cl_item)
        BLConstraintLayout clItem;
        @BindView(R.id.v_line)
        View vLine;

        public ViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }

}

/*
 * Shows one registration type as a row in a FlexibleAdapter list, with the bean's title and
 * remark, an optional bottom gap and a review status label. The constructor fixes the bean and the
 * gap flag. bindViewHolder writes them into the three text views that LabelViewHolder gets through
 * ButterKnife, and getItem hands the bean back to callers.
 */
package com.dravibex.driver.common.flexibleadapter.register;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.RegistedTypeItemBean;
import com.dravibex.driver.utils.ResourceUtils;
import com.zdkj.utils.util.ConvertUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

public class RegisterTypeItem extends AbstractFlexibleItem<RegisterTypeItem.LabelViewHolder> {

    RegistedTypeItemBean item;
    /**
     * When true the row gets a 20dp bottom margin; the choice is made once per item, at
     * construction.
     */
    private boolean showBottomMargin;

    public RegistedTypeItemBean getItem() {
        return item;
    }

    public RegisterTypeItem(RegistedTypeItemBean item, boolean showBottomMargin) {
        this.item = item;
        this.showBottomMargin = showBottomMargin;
    }


    /**
     * Returns false for every argument, the item itself included.
     */
    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_driver_type;
    }

    @Override
    public LabelViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new LabelViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, LabelViewHolder holder,
                               int position, List<Object> payloads) {
        holder.tvTitle.setText(item.getTitle());
        holder.tvRemark.setText(item.getRemark());
        // Both branches write the margin because holders are recycled; a reused row would keep a
        // 20dp margin unless it is reset to 0.
        if (showBottomMargin){
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin= ConvertUtils.dp2px(20f);
        }else {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).bottomMargin=0;
        }
        // Status 0 shows 审核中 (under review), 1 shows 审核通过 (approved) and 2 shows 审核不通过 (rejected),
        // each with its own colour resource. Any other value leaves the text and colour as the
        // last bind set them.
        switch (item.getStatus()) {
            case 0:
                holder.tvStatus.setText("审核中");
                holder.tvStatus.setTextColor(ResourceUtils.getColor(R.color.color_ffffff));
                break;
            case 1:
                holder.tvStatus.setText("审核通过");
                holder.tvStatus.setTextColor(ResourceUtils.getColor(R.color.color_5A88E7));
                break;
            case 2:
                holder.tvStatus.setText("审核不通过");
                holder.tvStatus.setTextColor(ResourceUtils.getColor(R.color.color_FA6060));
                break;
        }
    }


    public static class LabelViewHolder extends FlexibleViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public LabelViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            // Fills the three @BindView fields from the row view before bindViewHolder reads them.
            ButterKnife.bind(this, view);


        }
    }
}

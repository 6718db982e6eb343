/*
 * Shows one dispatch entry as a list row. The two-argument constructor stores the dispatch bean,
 * and the adapter later calls createViewHolder and bindViewHolder, which write a fixed status
 * label, the end address and a distance text. Because bindViewHolder dereferences dispatch, an
 * item made with the no-argument constructor cannot be bound. The two title fields are bound but
 * never written here, so they keep their layout text.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.IndexPageDriverDispatchBean;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

public class DriverDispatchItem extends AbstractFlexibleItem<DriverDispatchItem.LabelViewHolder> {

    private IndexPageDriverDispatchBean dispatch;
    private Activity activity;

    public DriverDispatchItem() {
    }

    public DriverDispatchItem(Activity activity, IndexPageDriverDispatchBean dispatch) {
        this.dispatch = dispatch;
        this.activity = activity;
    }

    public IndexPageDriverDispatchBean getDispatch() {
        return dispatch;
    }

    /**
     * Returns false for every argument, including this same instance, so no comparison through
     * equals ever reports a match for this item.
     */
    @Override
    public boolean equals(Object o) {
        return false;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_main_cy_dispatch;
    }

    @Override
    public LabelViewHolder createViewHolder(final View view, FlexibleAdapter<IFlexible> adapter) {
        return new LabelViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, LabelViewHolder holder, int position, List<Object> payloads) {
        holder.tvStatus.setText("调度中");
        holder.tvMmd.setText(dispatch.getEndAddress());
        // TextUtils.isEmpty treats both null and "" as missing, and in either case the placeholder
        // text is shown instead.
        if (TextUtils.isEmpty(dispatch.getSyDistance())){
            holder.tvSylc.setText("暂无数据");
        }else {
            holder.tvSylc.setText(dispatch.getSyDistance());
        }
    }

    public static class LabelViewHolder extends FlexibleViewHolder {
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_title1)
        TextView tvTitle1;
        @BindView(R.id.tv_mmd)
        TextView tvMmd;
        @BindView(R.id.tv_title2)
        TextView tvTitle2;

        @BindView(R.id.tv_sylc)
        TextView tvSylc;

        public LabelViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ButterKnife.bind(this, view);
        }
    }
}

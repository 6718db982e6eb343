/*
 * Supplies the row views that the IndexableAdapter base asks for. setItems hands over the brand
 * list, then the base calls the create methods for each row kind and the bind methods with either
 * the group title or the brand plus its place in the group.
 */
package com.dravibex.driver.module.register.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.AllCarItemBean;

import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 车辆品牌索引列表：按品牌名首字母分组，每组前一行字母标题；组内最后一个品牌不画分割线
 */
public class CarBrandAdapter extends IndexableAdapter<AllCarItemBean> {

    private final LayoutInflater inflater;

    public CarBrandAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<AllCarItemBean> items) {
        setDatas(items, null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row; no view
        // lookups are cached.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_car_brand_index, parent, false)) {
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_car_brand, parent, false)) {
        };
    }

    /**
     * The cast requires item_car_brand_index to have a TextView as its root view.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((TextView) holder.itemView).setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, AllCarItemBean entity, int originalPosition,
                                        boolean isFirst, boolean isLast) {
        ((TextView) holder.itemView.findViewById(R.id.tv_brand)).setText(entity.getBrand());
        // Only the last brand in a group hides the divider; because rows are recycled, the visible
        // case has to be set as well.
        holder.itemView.findViewById(R.id.v_line).setVisibility(isLast ? View.GONE : View.VISIBLE);
    }
}

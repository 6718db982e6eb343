/*
 * Provides a RecyclerView adapter over a list of entries that each carry a data object and an item
 * type, and leaves layout choice and field binding to subclasses. onCreateViewHolder inflates the
 * layout that getLayoutResId gives for the view type and wraps it in a BaseViewHolder2.
 * onBindViewHolder then passes the entry's type, position and data to onBindItem. The item list
 * and the click listener are shared state, and the listener must be set before holders are created
 * because it is attached only then.
 */
package com.dravibex.driver.module.my.bill.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.data.entity.StickyHeadEntity;

import java.util.List;

public abstract class BaseStickyAdapter<T, V extends StickyHeadEntity<T>> extends RecyclerView.Adapter {

    protected List<V> items;

    protected ItemClickListener<T> itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds every holder through createItemHolder,
        // which only returns BaseViewHolder2 instances.
        bindItemHolder((BaseViewHolder2) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BaseStickyAdapter(List<V> items) {
        this.items = items;
    }

    public abstract int getLayoutResId(int viewType);

    public BaseViewHolder2 createItemHolder(ViewGroup parent, final int viewType) {
        final BaseViewHolder2 holder = new BaseViewHolder2(parent.getContext(),
                LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(viewType), parent, false));
        // With no listener set at creation time, this holder never gets a click handler, even if
        // setItemClickListener is called later.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the holder is created,
                    // because a recycled holder shows different rows over its life.
                    int position = holder.getLayoutPosition();
                    itemClickListener.onItemClick(v, getItems().get(position).getData(), position);
                }
            });
        }
        return holder;
    }

    public abstract void onBindItem(BaseViewHolder2 holder, int itemType, int position, T itemData);

    public void bindItemHolder(BaseViewHolder2 holder, int position) {
        onBindItem(holder, getItemViewType(position), position, items.get(position).getData());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be built before any data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemType();
    }

    public List<V> getItems() {
        return items;
    }

    public void setItems(List<V> items) {
        this.items = items;
        // The whole list is refreshed with no per-item diffing, so every visible row is bound
        // again.
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}

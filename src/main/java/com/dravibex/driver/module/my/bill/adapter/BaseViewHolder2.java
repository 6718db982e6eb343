/*
 * Wraps an item view and caches child views by id in a SparseArray, so each id is looked up with
 * findViewById only once per holder; setText2 reads through that cache and returns the holder so
 * calls can be chained.
 */
package com.dravibex.driver.module.my.bill.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    protected Context context;

    protected SparseArray<View> views;

    public BaseViewHolder2(Context context, View itemView) {
        super(itemView);
        this.context = context;
        views = new SparseArray<>();
    }

    private <T extends View> T getView(int id) {
        View view = views.get(id);
        // On a cache miss the lookup result is stored under the id, so later calls for that id
        // skip findViewById.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }

    public BaseViewHolder2 setText2(int id, String text) {
        TextView tvTheme = getView(id);
        tvTheme.setText(text);
        return this;
    }
}

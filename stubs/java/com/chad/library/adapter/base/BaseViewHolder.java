// Stand-in for BaseRecyclerViewAdapterHelper 2.9.4x (com.chad.library.adapter.base.BaseViewHolder): not served;
// written from its callers.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /** 子 view 的点击交给 adapter 的 OnItemChildClickListener */
    public BaseViewHolder addOnClickListener(int... viewIds) {
        for (int id : viewIds) {
            // Unlike the library, which skips an id it cannot find in the item, this stub calls
            // setOnClickListener on the lookup result directly, so such an id throws
            // NullPointerException.
            getView(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition() - adapter.getHeaderLayoutCount();
                    if (adapter.onItemChildClickListener != null && position >= 0) {
                        adapter.onItemChildClickListener.onItemChildClick(adapter, v, position);
                    }
                }
            });
        }
        return this;
    }
}

package com.dravibex.driver.common.flexibleadapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 可折叠头部
 */
public class OrderHeaderItem
        extends TitledItem
        implements eu.davidea.flexibleadapter.a.b_2, eu.davidea.flexibleadapter.a.e {

    // Items
    private List<MainOrderSubItem> subItems;
    /**
     * The constructor's a(true) overrides this, so order headers start expanded.
     */
    private boolean expanded = false;

    @Override
    public void a(eu.davidea.flexibleadapter.b_2 adapter, RecyclerView.w holder, int position, List payloads) {
        bindItemViewHolder(adapter, (OrderHeaderViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.w b(View view, eu.davidea.flexibleadapter.b_2 adapter) {
        return newViewHolder(view, adapter);
    }

    public OrderHeaderItem(String id) {
        super(id);
        this.b(false);
        a(true);
        c(false);
    }


    public OrderHeaderViewHolder newViewHolder(View view,
            eu.davidea.flexibleadapter.b_2<eu.davidea.flexibleadapter.a.d_2> adapter) {
        return new OrderHeaderViewHolder(view, adapter);
    }

    public void bindItemViewHolder(eu.davidea.flexibleadapter.b_2<eu.davidea.flexibleadapter.a.d_2> adapter,
            OrderHeaderViewHolder holder, int position, List<Object> payloads) {
        // The title is shown as the date label. Only this text is rebound, and nothing here
        // changes with the expansion state.
        holder.dateView.setText(getTitle2());
    }

    @Override
    public boolean c() {
        return this.expanded;
    }

    @Override
    public void a(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<MainOrderSubItem> e() {
        // Null, not empty, until addSubItem is first called.
        return this.subItems;
    }

    /**
     * Creates the list lazily. Duplicates are not checked, so the same sub item can appear twice.
     */
    public void addSubItem(MainOrderSubItem subItem) {
        if (this.subItems == null) {
            subItems = new ArrayList<>();
        }
        this.subItems.add(subItem);
    }

    @Override
    public String toString() {
        // This label text is the same as ExpandableHeaderItem's and does not name this class.
        return "VisitorManageExpandableHeaderItem[" + super.toString() + "//SubItems" + subItems + "]";
    }

    @Override
    public int d() {
        return 0;
    }

    @Override
    public int i_() {
        return R.layout.item_order_title;
    }

    static class OrderHeaderViewHolder
            extends eu.davidea.a.c_2 {

        TextView dateView;

        public OrderHeaderViewHolder(View view, eu.davidea.flexibleadapter.b_2 adapter) {
            super(view, adapter, true);
            dateView = (TextView) view.findViewById(R.id.tv_order_date);
            a(true);
        }

        @Override
        protected boolean b() {
            return true;
        }

        @Override
        protected boolean c() {
            return true;
        }

        @Override
        protected boolean j_() {
            return true;
        }
    }
}

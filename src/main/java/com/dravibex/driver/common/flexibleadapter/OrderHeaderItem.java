/*
 * Models a collapsible header row that shows its title as a date above a group of MainOrderSubItem
 * rows in an order list. The constructor opens the section, and the adapter builds an
 * OrderHeaderViewHolder that finds a single text view. Each bind writes the title into that view.
 * Children are appended with addSubItem and read back by the adapter through getSubItems.
 */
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
        implements eu.davidea.flexibleadapter.items.IExpandable, eu.davidea.flexibleadapter.items.IHeader {

    // Items
    private List<MainOrderSubItem> subItems;
    /**
     * The constructor replaces this with true, so groups start open.
     */
    private boolean expanded = false;

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemViewHolder(adapter, (OrderHeaderViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        return newViewHolder(view, adapter);
    }

    public OrderHeaderItem(String id) {
        super(id);
        this.setHidden(false);
        setExpanded(true);
        setSelectable(false);
    }


    public OrderHeaderViewHolder newViewHolder(View view,
            eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter) {
        return new OrderHeaderViewHolder(view, adapter);
    }

    public void bindItemViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter,
            OrderHeaderViewHolder holder, int position, List<Object> payloads) {
        // The title is shown as the date text; a null title leaves the view empty.
        holder.dateView.setText(getTitle2());
    }

    @Override
    public boolean isExpanded() {
        return this.expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public List<MainOrderSubItem> getSubItems() {
        // Null until the first addSubItem call.
        return this.subItems;
    }

    public void addSubItem(MainOrderSubItem subItem) {
        if (this.subItems == null) {
            subItems = new ArrayList<>();
        }
        // The list keeps insertion order and does not reject duplicates.
        this.subItems.add(subItem);
    }

    @Override
    public String toString() {
        return "VisitorManageExpandableHeaderItem[" + super.toString() + "//SubItems" + subItems + "]";
    }

    @Override
    public int getExpansionLevel() {
        // Level 0 marks this as a top-level header.
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_order_title;
    }

    static class OrderHeaderViewHolder
            extends eu.davidea.viewholders.ExpandableViewHolder {

        TextView dateView;

        public OrderHeaderViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter, true);
            dateView = (TextView) view.findViewById(R.id.tv_order_date);
            // Makes the header span the full row width when a staggered grid layout is used,
            // instead of sitting in a single column.
            setFullSpan(true);
        }

        /**
         * This method and the two below return true, so taps expand or collapse the group and long
         * taps collapse it.
         */
        @Override
        protected boolean isViewExpandableOnClick() {
            return true;
        }

        @Override
        protected boolean isViewCollapsibleOnClick() {
            return true;
        }

        @Override
        protected boolean isViewCollapsibleOnLongClick() {
            return true;
        }
    }
}

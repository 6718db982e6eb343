/*
 * Models a header row for system messages that shows its title in a date text view and groups
 * SystemInfoSubItem rows beneath it. The constructor marks it expanded, the adapter builds a
 * SystemInfoHeaderViewHolder, and each bind copies the title into the view. Unlike the other
 * expandable headers here, its holder replaces the expand, collapse and toggle methods with empty
 * bodies. As a result, taps do not change the section's state through the holder.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 系统消息Header
 */
public class SystemInfoHeaderItem
        extends TitledItem
        implements eu.davidea.flexibleadapter.items.IExpandable, eu.davidea.flexibleadapter.items.IHeader {

    // Items
    private List<SystemInfoSubItem> subItems;
    /**
     * The constructor sets this to true, and the holder never toggles it, so it stays true unless
     * something calls setExpanded directly.
     */
    private boolean expanded = false;

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemViewHolder(adapter, (SystemInfoHeaderViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        return newViewHolder(view, adapter);
    }

    public SystemInfoHeaderItem(String id) {
        super(id);
        this.setHidden(false);
        setExpanded(true);
        setSelectable(false);
    }


    public SystemInfoHeaderViewHolder newViewHolder(View view,
            eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter) {
        return new SystemInfoHeaderViewHolder(view, adapter);
    }

    public void bindItemViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter,
            SystemInfoHeaderViewHolder holder, int position, List<Object> payloads) {
        // A null title leaves the date view empty.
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
    public List<SystemInfoSubItem> getSubItems() {
        // Null until the first addSubItem call.
        return this.subItems;
    }

    public void addSubItem(SystemInfoSubItem subItem) {
        if (this.subItems == null) {
            subItems = new ArrayList<>();
        }
        this.subItems.add(subItem);
    }

    @Override
    public String toString() {
        return "SystemInfoHeaderItem[" + super.toString() + "//SubItems" + subItems + "]";
    }

    @Override
    public int getExpansionLevel() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        // Shares the item_order_title layout and its tv_order_date view with OrderHeaderItem, so
        // both headers look alike.
        return R.layout.item_order_title;
    }

    static class SystemInfoHeaderViewHolder
            extends eu.davidea.viewholders.ExpandableViewHolder {

        TextView dateView;

        public SystemInfoHeaderViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter, true);
            dateView = (TextView) view.findViewById(R.id.tv_order_date);
            // Spans the whole row width in staggered grid layouts.
            setFullSpan(true);
        }

        /**
         * These three flags ask for expansion on click and collapse on click or long click. The
         * base class acts on them through the methods overridden as empty below.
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

        /**
         * No scroll animation is added for this holder.
         */
        @Override
        public void scrollAnimators(List<Animator> list, int i, boolean b) {

        }

        /**
         * This empty body and the two below replace the base class's expand, collapse and toggle
         * logic, so tapping this header neither opens nor closes its group.
         */
        @Override
        protected void expandView(int i) {

        }

        @Override
        protected void collapseView(int i) {

        }

        @Override
        protected void toggleExpansion() {

        }
    }
}

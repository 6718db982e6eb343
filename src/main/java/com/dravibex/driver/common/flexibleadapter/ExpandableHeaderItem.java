/*
 * Models a collapsible section header for a FlexibleAdapter list. Its title comes from TitledItem,
 * and it holds a list of ExpandableSubItem children that the adapter can show beneath it. The
 * adapter builds an ExpandableHeaderViewHolder whose click and long-click flags let taps open and
 * close the section. Each bind styles the title view with a different icon and different arguments
 * depending on the expanded flag. Children are appended through addSubItem, and the list stays
 * null until the first one is added.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.animation.Animator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.dravibex.driver.R;
import com.dravibex.driver.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 可折叠头部
 */
public class ExpandableHeaderItem
        extends TitledItem
        implements eu.davidea.flexibleadapter.items.IExpandable, eu.davidea.flexibleadapter.items.IHeader {

    // Items
    private List<ExpandableSubItem> subItems;
    /**
     * The constructor overwrites this with true, so a new header starts expanded.
     */
    private boolean expanded = false;

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemViewHolder(adapter, (ExpandableHeaderViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        return newViewHolder(view, adapter);
    }

    public ExpandableHeaderItem(String id) {
        super(id);
        this.setHidden(false);
        // Opens the section at creation; taps on the holder then toggle it.
        setExpanded(true);
        // Keeps the header itself out of selection.
        setSelectable(false);
    }


    public ExpandableHeaderViewHolder newViewHolder(View view,
            eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter) {
        return new ExpandableHeaderViewHolder(view, adapter);
    }

    public void bindItemViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter,
            ExpandableHeaderViewHolder holder, int position, List<Object> payloads) {
        // The title text is set first; the branch below only changes the icon and the arguments
        // passed to the view's chained calls.
        holder.titleView.a(getTitle2());

        // The drop_down icon marks an expanded section and drop_up a collapsed one. The expanded
        // branch passes 2 and then 0 for the third and fourth chained values; the collapsed branch
        // passes 0 and then 5 and 5. The three colour arguments are the same in both branches.
        if (isExpanded()) {
            holder.titleView.a(R.drawable.drop_down);
            holder.titleView.b(2);
            holder.titleView.a(5f).b(5f).c(0f).d(0f)
                    .f(ResourceUtils.getColor(R.color.color_app_content_panel))
                    .e(ResourceUtils.getColor(R.color.color_app_content_panel))
                    .d(ResourceUtils.getColor(R.color.color_app_content_panel))
                    .a();
        } else {
            holder.titleView.a(R.drawable.drop_up);
            holder.titleView.b(0);
            holder.titleView.a(5f).b(5f).c(5f).d(5f)
                    .f(ResourceUtils.getColor(R.color.color_app_content_panel))
                    .e(ResourceUtils.getColor(R.color.color_app_content_panel))
                    .d(ResourceUtils.getColor(R.color.color_app_content_panel))
                    .a();
        }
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
    public List<ExpandableSubItem> getSubItems() {
        // Returns null until addSubItem is first called.
        return this.subItems;
    }

    public void addSubItem(ExpandableSubItem subItem) {
        if (this.subItems == null) {
            subItems = new ArrayList<>();
        }
        // Duplicates are not checked, so adding the same child twice lists it twice.
        this.subItems.add(subItem);
    }

    @Override
    public String toString() {
        return "VisitorManageExpandableHeaderItem[" + super.toString() + "//SubItems" + subItems + "]";
    }

    @Override
    public int getExpansionLevel() {
        // Level 0 marks this header as a top-level expandable item.
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.recycler_expandable_header_item_faq;
    }

    static class ExpandableHeaderViewHolder
            extends eu.davidea.viewholders.ExpandableViewHolder {

        SuperTextView titleView;

        public ExpandableHeaderViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter, true);
            titleView = view.findViewById(R.id.stv_title);
        }

        /**
         * This method and the two below return true, so a click expands or collapses the section
         * and a long click collapses it.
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

        @Override
        public void scrollAnimators(List<Animator> animators, int position, boolean isForward) {
        }

        /**
         * This override and the two below only delegate to the base class and keep its behaviour
         * unchanged.
         */
        @Override
        protected void expandView(int position) {
            super.expandView(position);
        }

        @Override
        protected void collapseView(int position) {
            super.collapseView(position);
        }

        @Override
        protected void toggleExpansion() {
            super.toggleExpansion();
        }
    }
}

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
        implements eu.davidea.flexibleadapter.a.b_2, eu.davidea.flexibleadapter.a.e {

    // Items
    private List<ExpandableSubItem> subItems;
    /**
     * The constructor's a(true) overrides this initial false, so headers start expanded.
     */
    private boolean expanded = false;

    @Override
    public void a(eu.davidea.flexibleadapter.b_2 adapter, RecyclerView.w holder, int position, List payloads) {
        bindItemViewHolder(adapter, (ExpandableHeaderViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.w b(View view, eu.davidea.flexibleadapter.b_2 adapter) {
        return newViewHolder(view, adapter);
    }

    public ExpandableHeaderItem(String id) {
        super(id);
        this.b(false);
        // Sets expanded to true through the override below.
        a(true);
        c(false);
    }


    public ExpandableHeaderViewHolder newViewHolder(View view,
            eu.davidea.flexibleadapter.b_2<eu.davidea.flexibleadapter.a.d_2> adapter) {
        return new ExpandableHeaderViewHolder(view, adapter);
    }

    public void bindItemViewHolder(eu.davidea.flexibleadapter.b_2<eu.davidea.flexibleadapter.a.d_2> adapter,
            ExpandableHeaderViewHolder holder, int position, List<Object> payloads) {
        // Every visual property is set again on each bind, so a reused holder keeps nothing from
        // the other expansion state.
        holder.titleView.a(getTitle2());

        // The two states differ in the icon, in the value passed to b() (2 when expanded, 0 when
        // collapsed) and in the last two of the four leading floats (0f vs 5f). All three colours
        // are the same panel colour in both states.
        if (c()) {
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
    public boolean c() {
        return this.expanded;
    }

    @Override
    public void a(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Returns null, not an empty list, until addSubItem is first called.
     */
    @Override
    public List<ExpandableSubItem> e() {
        return this.subItems;
    }

    /**
     * Creates the list lazily. Duplicates are not checked, so adding the same sub item twice lists
     * it twice.
     */
    public void addSubItem(ExpandableSubItem subItem) {
        if (this.subItems == null) {
            subItems = new ArrayList<>();
        }
        this.subItems.add(subItem);
    }

    @Override
    public String toString() {
        return "VisitorManageExpandableHeaderItem[" + super.toString() + "//SubItems" + subItems + "]";
    }

    @Override
    public int d() {
        return 0;
    }

    @Override
    public int i_() {
        return R.layout.recycler_expandable_header_item_faq;
    }

    static class ExpandableHeaderViewHolder
            extends eu.davidea.a.c_2 {

        SuperTextView titleView;

        public ExpandableHeaderViewHolder(View view, eu.davidea.flexibleadapter.b_2 adapter) {
            super(view, adapter, true);
            titleView = view.findViewById(R.id.stv_title);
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

        /**
         * Adds no animators, so this holder contributes nothing to item animations.
         */
        @Override
        public void a(List<Animator> animators, int position, boolean isForward) {
        }

        /**
         * These overrides only call super and change no behaviour.
         */
        @Override
        protected void a(int position) {
            super.a(position);
        }

        @Override
        protected void b(int position) {
            super.b(position);
        }

        @Override
        protected void d() {
            super.d();
        }
    }
}

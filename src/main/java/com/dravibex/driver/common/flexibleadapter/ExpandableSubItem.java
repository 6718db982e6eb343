/*
 * Models one question row under an ExpandableHeaderItem. It keeps a reference to its header and a
 * question bean whose title is shown in the row. The adapter builds a SubItemViewHolder, and each
 * bind first styles the title view from this item's own expanded flag and then sets the text from
 * the bean. filter lets the adapter keep or drop the row by matching search text against the title
 * field. shouldNotifyChange compares titles to decide whether the row needs rebinding.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.animation.Animator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.QuestionListItemBean;
import com.dravibex.driver.utils.ResourceUtils;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 可折叠子Item
 */
public class ExpandableSubItem
        extends TitledItem
        implements eu.davidea.flexibleadapter.items.IFilterable, eu.davidea.flexibleadapter.items.ISectionable {

    // Header
    eu.davidea.flexibleadapter.items.IHeader header;

    // 内容
    QuestionListItemBean questionBean;

    /**
     * This flag is separate from the header's expanded state and only changes through setExpanded.
     * It is false by default, which selects the second branch of the bind.
     */
    private boolean expanded;

    @Override
    public void bindViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemViewHolder(adapter, (SubItemViewHolder) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
        return newViewHolder(view, adapter);
    }

    public ExpandableSubItem(String id) {
        super(id);
    }


    public SubItemViewHolder newViewHolder(View view,
            eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter) {
        return new SubItemViewHolder(view, adapter);
    }


    public void bindItemViewHolder(eu.davidea.flexibleadapter.FlexibleAdapter<eu.davidea.flexibleadapter.items.IFlexible> adapter,
            SubItemViewHolder holder, int position, List<Object> payloads) {
        // The expanded branch passes 0, then 5 and 5 for the third and fourth chained values; the
        // other branch passes 2, then 0 and 0. This mirrors the header's values.
        if (expanded) {
            holder.titleView.b(0);
            holder.titleView.c(5f).d(5f)
                    .f(ResourceUtils.getColor(R.color.color_app_content_panel))
                    .e(ResourceUtils.getColor(R.color.color_app_content_panel))
                    .d(ResourceUtils.getColor(R.color.color_app_content_panel))
                    .a();
        } else {
            holder.titleView.b(2);
            holder.titleView.c(0f).d(0f)
                    .f(ResourceUtils.getColor(R.color.color_app_content_panel))
                    .e(ResourceUtils.getColor(R.color.color_app_content_panel))
                    .d(ResourceUtils.getColor(R.color.color_app_content_panel))
                    .a();
        }
        // The shown text comes from the question bean rather than the title field, so
        // setQuestionBean must be called before binding. filter and shouldNotifyChange still read
        // the title field.
        holder.titleView.a(getQuestionBean().getTitle());
    }

    @Override
    public boolean filter(Serializable constraint) {
        // The title is lowercased and trimmed, but the constraint is used as given, so the caller
        // must pass lowercase text. For example, the title Refund Rules matches refund but not
        // Refund. A null title never matches, and a constraint that is not a CharSequence makes
        // the cast throw.
        return (this.getTitle2() != null && this.getTitle2().toLowerCase().trim().contains((CharSequence) constraint));
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public eu.davidea.flexibleadapter.items.IHeader getHeader() {
        return this.header;
    }

    @Override
    public void setHeader(eu.davidea.flexibleadapter.items.IHeader header) {
        this.header = header;
    }

    @Override
    public boolean shouldNotifyChange(eu.davidea.flexibleadapter.items.IFlexible anotherItem) {
        // The adapter must only compare this item against another ExpandableSubItem, or the cast
        // throws ClassCastException.
        ExpandableSubItem anotherSubItem = (ExpandableSubItem) anotherItem;
        // A change is reported only when the two titles differ.
        return !title.equals(anotherSubItem.getTitle2());
    }

    public QuestionListItemBean getQuestionBean() {
        return questionBean;
    }

    public void setQuestionBean(QuestionListItemBean questionBean) {
        this.questionBean = questionBean;
    }

    @Override
    public String toString() {
        return "VisitorManageSubItem[" + super.toString() + "]";
    }


    @Override
    public int getLayoutRes() {
        return R.layout.recycler_expandable_sub_item_faq;
    }


    public static final class SubItemViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {
        SuperTextView titleView;

        public SubItemViewHolder(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter) {
            super(view, adapter);
            titleView = view.findViewById(R.id.stv_title);
        }

        @Override
        public float getActivationElevation() {
            return com.scwang.smartrefresh.layout.d.b_2.a(4.0F);
        }

        @Override
        public void scrollAnimators(List<Animator> animators, int position, boolean isForward) {
        }
    }


}

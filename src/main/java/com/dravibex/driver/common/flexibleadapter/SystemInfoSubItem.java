/*
 * Renders one system message as a draggable, filterable row that can sit under a section header in
 * a FlexibleAdapter list. The message bean is supplied through setMessage and read in
 * bindViewHolder, which fills title, content and send time into the views that
 * SystemInfoViewHolder looks up once per inflated layout. The header passed to setHeader is only
 * stored and handed back by getHeader. Filtering and change detection both compare title strings
 * inherited from TitledItem.
 */
package com.dravibex.driver.common.flexibleadapter;

import android.animation.Animator;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.data.entity.IndexPageDriverMessagesBean;
import com.zdkj.utils.util.ConvertUtils;
import com.zdkj.utils.util.ObjectUtils;
import com.zdkj.utils.util.TimeUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.io.Serializable;
import java.util.List;

public class SystemInfoSubItem extends TitledItem<SystemInfoSubItem.SystemInfoViewHolder>
        implements eu.davidea.flexibleadapter.items.IFilterable,
        eu.davidea.flexibleadapter.items.ISectionable<SystemInfoSubItem.SystemInfoViewHolder, eu.davidea.flexibleadapter.items.IHeader> {
    /**
     * Stays null until setMessage is called; bindViewHolder dereferences it without a check, so it
     * must be set before the item is bound.
     */
    private IndexPageDriverMessagesBean message;

    eu.davidea.flexibleadapter.items.IHeader listener;

    public SystemInfoSubItem(String title2) {
        super(title2);
        setDraggable(true);
    }
    @Override
    public SystemInfoViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new SystemInfoViewHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, SystemInfoViewHolder holder,
                               int position, List<Object> payloads) {

        // Holders are recycled, so the top margin below is written in both branches; setting it
        // only in the gap case would leave a 10dp gap on a reused row that should have none.
        final IndexPageDriverMessagesBean data = getMessage();

        // Items that follow another item of the same view type get a top gap
        if(adapter.getItemViewType(position-1)==getItemViewType()){
            ((RecyclerView.LayoutParams) holder.root.getLayoutParams()).topMargin= ConvertUtils.dp2px(10f);
        }else {
            ((RecyclerView.LayoutParams) holder.root.getLayoutParams()).topMargin=0;
        }
        holder.title.setText(data.getTitle());
        holder.content.setText(data.getContent());
        // An empty send time leaves the time view untouched, so a reused holder keeps the text
        // from its last bind.
        if (ObjectUtils.isNotEmpty(data.getSendTime())) {
            holder.time.setText(TimeUtils.getHHmm(data.getSendTime()));
        }

    }

    /**
     * Matches when the trimmed, lower-cased title contains the constraint, which is not
     * lower-cased itself, so upper-case input never matches. For example, title "Fee Notice"
     * matches "notice" but not "Notice". A null title gives false, and a constraint that is not a
     * CharSequence throws ClassCastException.
     */
    @Override
    public boolean filter(
            Serializable constraint) {
        return getTitle2() != null && getTitle2().toLowerCase().trim()
                .contains((CharSequence) constraint);
    }

    @Override
    public eu.davidea.flexibleadapter.items.IHeader getHeader() {
        return listener;
    }

    @Override
    public void setHeader(eu.davidea.flexibleadapter.items.IHeader headerItem) {
        listener = headerItem;
    }

    /**
     * Casts without checking, so it expects only SystemInfoSubItem instances; it reports a change
     * when this item's inherited title differs from the other item's getTitle2().
     */
    @Override
    public boolean shouldNotifyChange(IFlexible item) {
        SystemInfoSubItem inBItem = (SystemInfoSubItem) item;
        return !title.equals(inBItem.getTitle2());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_my_sys;
    }

    public IndexPageDriverMessagesBean getMessage() {
        return message;
    }

    public void setMessage(IndexPageDriverMessagesBean message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "SystemInfoSubItem[" + super.toString() + "]";
    }

    public static final class SystemInfoViewHolder extends eu.davidea.viewholders.FlexibleViewHolder {

        TextView title;
        TextView content;
        TextView time;
        ConstraintLayout root;

        public SystemInfoViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            title = view.findViewById(R.id.tv_sys_title);
            time = view.findViewById(R.id.tv_sys_time);
            content = view.findViewById(R.id.tv_sys_content);
            root = view.findViewById(R.id.cl_root);

        }

        /**
         * Adds nothing to the animator list, so rows of this type get no scroll animation.
         */
        @Override
        public void scrollAnimators(List<Animator> animators, int position, boolean isForward) {
        }

        @Override
        public float getActivationElevation() {
            return com.scwang.smartrefresh.layout.d.b_2.a(4.0F);

        }
    }
}

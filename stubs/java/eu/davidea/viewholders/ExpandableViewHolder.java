// Stand-in for FlexibleAdapter 5.1.0 (eu.davidea:flexible-adapter): served only as Java 21 class files; written from its callers.
package eu.davidea.viewholders;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IExpandable;

/** Holder of an expandable item: a click expands or collapses it, as its hooks allow. */
public abstract class ExpandableViewHolder extends FlexibleViewHolder {

    public ExpandableViewHolder(View view, FlexibleAdapter adapter) {
        super(view, adapter);
    }

    public ExpandableViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view, adapter, stickyHeader);
    }

    protected boolean isViewExpandableOnClick() {
        return true;
    }

    protected boolean isViewCollapsibleOnClick() {
        return true;
    }

    protected boolean isViewCollapsibleOnLongClick() {
        return true;
    }

    private boolean isExpanded() {
        Object item = mAdapter.getItem(getFlexibleAdapterPosition());
        return item instanceof IExpandable && ((IExpandable) item).isExpanded();
    }

    protected void toggleExpansion() {
        int position = getFlexibleAdapterPosition();
        if (isExpanded()) {
            if (isViewCollapsibleOnClick()) collapseView(position);
        } else if (isViewExpandableOnClick()) {
            expandView(position);
        }
    }

    protected void expandView(int position) {
        mAdapter.expand(position);
    }

    protected void collapseView(int position) {
        mAdapter.collapse(position);
    }

    @Override
    public void onClick(View view) {
        if (mAdapter.isExpandable(mAdapter.getItem(getFlexibleAdapterPosition()))) toggleExpansion();
        super.onClick(view);
    }

    @Override
    public boolean onLongClick(View view) {
        if (isExpanded() && isViewCollapsibleOnLongClick()) {
            collapseView(getFlexibleAdapterPosition());
            return true;
        }
        return super.onLongClick(view);
    }
}

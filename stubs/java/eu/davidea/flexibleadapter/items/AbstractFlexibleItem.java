// Stand-in for FlexibleAdapter 5.1.0 (eu.davidea:flexible-adapter): served only as Java 21 class files; written from its callers.
package eu.davidea.flexibleadapter.items;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The library declares equals abstract here, so each item must define it; this stub keeps Object's
 * identity equals.
 */
public abstract class AbstractFlexibleItem<VH extends RecyclerView.ViewHolder> implements IFlexible<VH> {
    protected boolean mEnabled = true, mHidden = false, mSelectable = true, mDraggable = false;

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    @Override
    public boolean isHidden() {
        return mHidden;
    }

    @Override
    public void setHidden(boolean hidden) {
        mHidden = hidden;
    }

    @Override
    public boolean isSelectable() {
        return mSelectable;
    }

    @Override
    public void setSelectable(boolean selectable) {
        mSelectable = selectable;
    }

    @Override
    public boolean isDraggable() {
        return mDraggable;
    }

    @Override
    public void setDraggable(boolean draggable) {
        mDraggable = draggable;
    }

    /** Items of one layout share a view type. */
    @Override
    public int getItemViewType() {
        return getLayoutRes();
    }

    @Override
    public boolean shouldNotifyChange(IFlexible newItem) {
        return true;
    }
}

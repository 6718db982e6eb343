// Stand-in for FlexibleAdapter 5.1.0 (eu.davidea:flexible-adapter): served only as Java 21 class files; written from its callers.
package eu.davidea.viewholders;

import android.animation.Animator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/** Holder that hands its clicks to the adapter's OnItemClickListener. */
public abstract class FlexibleViewHolder extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener {
    protected final FlexibleAdapter mAdapter;

    public FlexibleViewHolder(View view, FlexibleAdapter adapter) {
        this(view, adapter, false);
    }

    public FlexibleViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view);
        mAdapter = adapter;
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
    }

    public int getFlexibleAdapterPosition() {
        return getAdapterPosition();
    }

    @Override
    public void onClick(View view) {
        int position = getFlexibleAdapterPosition();
        if (position == RecyclerView.NO_POSITION || mAdapter.getItem(position) == null
                || !mAdapter.getItem(position).isEnabled()) return;
        if (mAdapter.mItemClickListener != null && mAdapter.mItemClickListener.onItemClick(view, position)) {
            itemView.setActivated(mAdapter.isSelected(position));
        }
    }

    @Override
    public boolean onLongClick(View view) {
        return false;
    }

    public void setFullSpan(boolean fullSpan) {
        if (itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams()).setFullSpan(fullSpan);
        }
    }

    /** Elevation of the item while it is activated (selected); 0 keeps it flat. */
    public float getActivationElevation() {
        return 0f;
    }

    /** Adds the animators to run when the item scrolls into view; none by default. */
    public void scrollAnimators(List<Animator> animators, int position, boolean isForward) {
    }
}

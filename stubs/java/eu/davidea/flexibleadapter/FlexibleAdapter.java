// Stand-in for FlexibleAdapter 5.1.0 (eu.davidea:flexible-adapter): Maven Central serves it only as Java 21 class
// files, which JDK 17 cannot read; written from its callers.
package eu.davidea.flexibleadapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import eu.davidea.flexibleadapter.items.IExpandable;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

/** Shows a list of items; expanded items are followed by their sub items, hidden ones are left out. */
public class FlexibleAdapter<T extends IFlexible> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int MODE_IDLE = 0, MODE_SINGLE = 1, MODE_MULTI = 2;

    public interface OnItemClickListener {
        /** @return true to let the clicked item show its activated (selected) state */
        boolean onItemClick(View view, int position);
    }

    public OnItemClickListener mItemClickListener;
    private List<T> source = new ArrayList<>();
    private final List<T> items = new ArrayList<>();
    private final TreeSet<Integer> selected = new TreeSet<>();
    private int mode = MODE_IDLE, animateToLimit = Integer.MAX_VALUE, lastAnimated = -1;
    private boolean animateForward, animateReverse;

    public FlexibleAdapter(List<T> items) {
        this(items, null);
    }

    public FlexibleAdapter(List<T> items, Object listener) {
        this(items, listener, false);
    }

    public FlexibleAdapter(List<T> items, Object listener, boolean stableIds) {
        if (listener instanceof OnItemClickListener) mItemClickListener = (OnItemClickListener) listener;
        setHasStableIds(stableIds);
        if (items != null) source = new ArrayList<>(items);
        rebuild();
    }

    private void rebuild() {
        items.clear();
        for (T item : source) add(item);
    }

    @SuppressWarnings("unchecked")
    private void add(T item) {
        if (item == null || item.isHidden()) return;
        items.add(item);
        if (item instanceof IExpandable && ((IExpandable) item).isExpanded() && ((IExpandable) item).getSubItems() != null) {
            for (Object sub : ((IExpandable) item).getSubItems()) add((T) sub);
        }
    }

    public void updateDataSet(List<T> newItems) {
        source = newItems == null ? new ArrayList<T>() : new ArrayList<>(newItems);
        selected.clear();
        lastAnimated = -1;
        rebuild();
        notifyDataSetChanged();
    }

    public FlexibleAdapter<T> expandItemsAtStartUp() {
        rebuild();
        notifyDataSetChanged();
        return this;
    }

    public boolean isExpandable(T item) {
        return item instanceof IExpandable;
    }

    public void expand(int position) {
        setExpanded(position, true);
    }

    public void collapse(int position) {
        setExpanded(position, false);
    }

    /**
     * The library inserts or removes the sub items with ranged notifications so that they animate;
     * here the whole list is rebuilt and redrawn, and any selection is cleared.
     */
    private void setExpanded(int position, boolean expanded) {
        T item = getItem(position);
        if (!(item instanceof IExpandable) || ((IExpandable) item).isExpanded() == expanded) return;
        ((IExpandable) item).setExpanded(expanded);
        selected.clear();
        rebuild();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        T item = getItem(position);
        return item == null ? RecyclerView.NO_ID : item.hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getItemViewType();
    }

    @SuppressWarnings("unchecked")
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (T item : items) {
            if (item.getItemViewType() == viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(item.getLayoutRes(), parent, false);
                return item.createViewHolder(view, (FlexibleAdapter) this);
            }
        }
        throw new IllegalStateException("No item has view type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        holder.itemView.setActivated(isSelected(position));
        items.get(position).bindViewHolder((FlexibleAdapter) this, holder, position, payloads);
        if (holder instanceof FlexibleViewHolder && position < animateToLimit) {
            boolean forward = position > lastAnimated;
            if (forward ? animateForward : animateReverse) {
                List<Animator> animators = new ArrayList<>();
                ((FlexibleViewHolder) holder).scrollAnimators(animators, position, forward);
                if (!animators.isEmpty()) {
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(animators);
                    set.start();
                }
            }
            lastAnimated = position;
        }
    }

    public FlexibleAdapter<T> setAnimateToLimit(int limit) {
        animateToLimit = limit;
        return this;
    }

    /**
     * The flag is ignored in this stub, which has no filtering to report moves for.
     */
    public FlexibleAdapter<T> setNotifyMoveOfFilteredItems(boolean notify) {
        return this;
    }

    public FlexibleAdapter<T> setAnimationOnForwardScrolling(boolean enabled) {
        animateForward = enabled;
        return this;
    }

    public FlexibleAdapter<T> setAnimationOnReverseScrolling(boolean enabled) {
        animateReverse = enabled;
        return this;
    }

    /** Drag and swipe are not offered by this stand-in; the setters keep the call chains. */
    public FlexibleAdapter<T> setLongPressDragEnabled(boolean enabled) {
        return this;
    }

    public FlexibleAdapter<T> setHandleDragEnabled(boolean enabled) {
        return this;
    }

    public FlexibleAdapter<T> setSwipeEnabled(boolean enabled) {
        return this;
    }

    public void setMode(int mode) {
        this.mode = mode;
        if (mode == MODE_IDLE) clearSelection();
    }

    public int getMode() {
        return mode;
    }

    public void toggleSelection(int position) {
        T item = getItem(position);
        if (item == null || !item.isSelectable()) return;
        if (selected.remove(position)) return;
        if (mode == MODE_SINGLE) selected.clear();
        selected.add(position);
    }

    public boolean isSelected(int position) {
        return selected.contains(position);
    }

    public void clearSelection() {
        List<Integer> was = new ArrayList<>(selected);
        selected.clear();
        for (int position : was) notifyItemChanged(position);
    }

    public int getSelectedItemCount() {
        return selected.size();
    }

    public List<Integer> getSelectedPositions() {
        return new ArrayList<>(selected);
    }
}

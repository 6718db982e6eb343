// Stand-in for FlexibleAdapter 5.1.0 (eu.davidea:flexible-adapter): served only as Java 21 class files; written from its callers.
package eu.davidea.flexibleadapter.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * Unlike the library interface, this one declares no swipe, span-size or unbind methods.
 */
public interface IFlexible<VH extends RecyclerView.ViewHolder> {
    boolean isEnabled();

    boolean isHidden();

    void setHidden(boolean hidden);

    boolean isSelectable();

    void setSelectable(boolean selectable);

    boolean isDraggable();

    void setDraggable(boolean draggable);

    int getLayoutRes();

    int getItemViewType();

    VH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter);

    void bindViewHolder(FlexibleAdapter<IFlexible> adapter, VH holder, int position, List<Object> payloads);

    boolean shouldNotifyChange(IFlexible newItem);
}

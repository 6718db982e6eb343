/*
 * Shows a list of strings as tappable rows and tracks which rows are selected in a Boolean array
 * kept parallel to the list by index. Each bind paints a row's checked state from that array and
 * installs a click handler. The handler flips the row's flag, repaints every row and reports the
 * current selection to the registered listener. When multiSelect is true, all other flags are
 * cleared before the toggle, so at most one item stays selected; when it is false, items toggle
 * independently.
 */
package com.dravibex.driver.common.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiChoiceAdapter extends com.davidecirillo.multichoicerecyclerview.a_2 {
    private List<String> items = new ArrayList<>();

    /**
     * Allocated only for a non-null, non-empty list and sized once at construction, so the list
     * must not change length afterwards.
     */
    private Boolean[] selected;
    private OnSelectChangeListener listener;

    private boolean multiSelect;

    public MultiChoiceAdapter(List<String> items, boolean multiSelect) {
        this.items = items;
        this.multiSelect = multiSelect;

        if (items != null && items.size() > 0) {
            selected = new Boolean[items.size()];
            // A new Boolean array holds nulls, and unboxing one in bindItem would throw, so every
            // slot starts false.
            Arrays.fill(selected, false);
        }
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChoiceHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from createChoiceHolder.
        bindItem((ChoiceViewHolder) holder, position);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public ChoiceViewHolder createChoiceHolder(ViewGroup viewGroup, int viewType) {
        // The row is not attached to the parent here; RecyclerView attaches it itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_order_cancle, viewGroup, false);
        return new ChoiceViewHolder(view);
    }

    public void bindItem(ChoiceViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (!TextUtils.isEmpty(items.get(position))) {
            holder.titleView.setText(items.get(position));
        }
        holder.checkLayout.setSelected(selected[position]);
        holder.checkIcon.setVisibility(selected[position] ? View.VISIBLE : View.GONE);

        holder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 开启时先取消其他项的选中，再切换当前项
                if (multiSelect)
                    deselectOthers(position);
                // Example with A, B, C, multiSelect true and A selected: tapping C clears A, then
                // sets C, and the listener receives [C] with count 1.
                selected[position] = !selected[position];
                holder.checkLayout.setSelected(selected[position]);
                holder.checkIcon.setVisibility(selected[position] ? View.VISIBLE : View.GONE);
                // Redraws all rows, so rows cleared by deselectOthers also drop their check icon.
                notifyDataSetChanged();
                if (listener != null)
                    listener.onSelectChanged(getSelectedItems(), getSelectedCount());
            }
        });

    }

    /**
     * Collects selected items in list order, and returns an empty list when the array was never
     * allocated.
     */
    private ArrayList<String> getSelectedItems() {
        ArrayList<String> list = new ArrayList<>();
        if (selected == null)
            return list;
        for (int i = 0; i < selected.length; i++) {
            if (selected[i])
                list.add(items.get(i));
        }
        return list;
    }

    private void deselectOthers(int pos) {
        if (selected == null)
            return;
        for (int i = 0; i < selected.length; i++) {
            if (pos != i)
                selected[i] = false;
        }
    }

    /**
     * Rebuilds the whole selection list just to count it.
     */
    private int getSelectedCount() {
        return getSelectedItems().size();
    }

    class ChoiceViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout checkLayout;
        TextView titleView;
        ImageView checkIcon;

        ChoiceViewHolder(View itemView) {
            super(itemView);
            checkLayout = itemView.findViewById(R.id.rl_choice);
            titleView = itemView.findViewById(R.id.tv_choiceTitle);
            checkIcon = itemView.findViewById(R.id.iv_choice);
        }
    }

    public interface OnSelectChangeListener {
        void onSelectChanged(ArrayList<String> items, int selectedCount);
    }
}

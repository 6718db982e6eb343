// Stand-in for MultiChoiceRecyclerView 1.x MultiChoiceAdapter (shrunk com.davidecirillo.multichoicerecyclerview.a_2):
// not served; written from its callers. Keeps the selected positions; a bound item shows its state as activated and
// a tap on it toggles it (subclasses may put their own click handling on top).
package com.davidecirillo.multichoicerecyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public abstract class a_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final Set<Integer> selected = new HashSet<>();

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        holder.itemView.setActivated(selected.contains(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int p = holder.getAdapterPosition();
                if (!selected.remove(p)) {
                    selected.add(p);
                }
                v.setActivated(selected.contains(p));
            }
        });
    }
}

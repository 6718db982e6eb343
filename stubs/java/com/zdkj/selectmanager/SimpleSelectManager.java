// Stand-in for the maker's selection library (com.zdkj.selectmanager): not served; written from its callers. In
// SINGLE mode selecting an item unselects the others; the listener hears of every item whose state changes (the
// unselected ones once the new item is the selection).
package com.zdkj.selectmanager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SimpleSelectManager<T> implements SelectManager<T> {
    private SelectMode mode = SelectMode.SINGLE;
    private OnSelectChangeListener<T> listener;
    private final List<T> items = new ArrayList<>();
    private final List<T> selected = new ArrayList<>();

    @Override
    public void setSelectMode(SelectMode mode) {
        this.mode = mode;
    }

    @Override
    public void setOnSelectChangeListener(OnSelectChangeListener<T> listener) {
        this.listener = listener;
    }

    @Override
    public void setItems(T[] items) {
        clearSelection();
        this.items.clear();
        this.items.addAll(Arrays.asList(items));
    }

    @Override
    public void selectAt(int index, boolean select) {
        select(items.get(index), select);
    }

    @Override
    public void select(T item, boolean select) {
        if (!items.contains(item) || selected.contains(item) == select) return;
        // SINGLE: the new item is already the selection when the others hear they were unselected
        List<T> dropped = select && mode == SelectMode.SINGLE ? new ArrayList<>(selected) : new ArrayList<T>();
        selected.removeAll(dropped);
        if (select) selected.add(item);
        else selected.remove(item);
        if (listener != null) for (T other : dropped) listener.onSelectChanged(false, other);
        if (listener != null) listener.onSelectChanged(select, item);
    }

    @Override
    public T getSelected() {
        return selected.isEmpty() ? null : selected.get(0);
    }

    @Override
    public void clearSelection() {
        for (T item : new ArrayList<>(selected)) select(item, false);
    }
}

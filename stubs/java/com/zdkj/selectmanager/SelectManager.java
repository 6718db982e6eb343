// Stand-in for the maker's selection library (com.zdkj.selectmanager): not served; written from its callers (a
// choice among a group of views, e.g. the payment rows).
package com.zdkj.selectmanager;

public interface SelectManager<T> {
    enum SelectMode {
        SINGLE, MULTIPLE
    }

    interface OnSelectChangeListener<T> {
        void onSelectChanged(boolean isSelected, T item);
    }

    void setSelectMode(SelectMode mode);

    void setOnSelectChangeListener(OnSelectChangeListener<T> listener);

    void setItems(T[] items);

    void selectAt(int index, boolean selected);

    void select(T item, boolean selected);

    /** the (first) selected item; null when none */
    T getSelected();

    void clearSelection();
}

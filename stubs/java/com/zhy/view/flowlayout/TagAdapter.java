// Stand-in for FlowLayout 1.1.2 (com.zhy.view.flowlayout): not served; written from its callers.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Gives TagFlowLayout a view per item; a (onSelected) and b (unSelected) are told when a tag is (de)selected. */
public abstract class TagAdapter<T> {
    private final List<T> datas;

    public TagAdapter(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
    }

    public int getCount() {
        return datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** onSelected */
    public void a(int position, View view) {
    }

    /** unSelected */
    public void b(int position, View view) {
    }
}

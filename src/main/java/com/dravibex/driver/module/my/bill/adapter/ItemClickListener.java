/*
 * Gives the clicked view, that row's data object and its adapter position.
 */
package com.dravibex.driver.module.my.bill.adapter;

import android.view.View;

/**
 * Desc 列表点击事件监听
 */

public interface ItemClickListener<T> {

    void onItemClick(View view, T item, int position);
}

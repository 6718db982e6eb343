/*
 * Abstract binding for a refreshable list fragment: a RecyclerView inside a SmartRefreshLayout,
 * plus a view-model reference that NearByDriverListFragmentBindingImpl sets.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.module.driver.frag.NearByDriverListFragmentVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class NearByDriverListFragmentBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until setViewModel stores one; the binding pass never reads it.
   */
  protected NearByDriverListFragmentVM viewModel;

  protected NearByDriverListFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}

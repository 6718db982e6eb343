/*
 * Abstract data binding base for a pull-to-refresh list screen, holding the refresh container, the
 * list view and the included title bar binding that a subclass passes in.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitlebarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  protected RefreshListBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, TitlebarBinding titleBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    // Marking the title bar as contained routes its rebind requests through this parent binding.
    setContainedBinding(this.titleBar);
    this.recyclerView = recyclerView;
  }
}

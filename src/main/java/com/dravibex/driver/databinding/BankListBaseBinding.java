/*
 * Abstract data binding base for the bank list screen, holding the indexable list view and the
 * included title bar binding that a subclass supplies.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import me.yokeyword.indexablerv.IndexableLayout;

public abstract class BankListBaseBinding extends ViewDataBinding {
  @NonNull
  public final IndexableLayout bankIndexLayout;

  @NonNull
  public final TitlebarBinding titleBar;

  protected BankListBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      IndexableLayout bankIndexLayout, TitlebarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankIndexLayout = bankIndexLayout;
    this.titleBar = titleBar;
    // Registering the title bar as contained makes its rebind requests go through this parent
    // binding.
    setContainedBinding(this.titleBar);
  }
}

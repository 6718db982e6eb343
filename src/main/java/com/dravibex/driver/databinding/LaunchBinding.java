/*
 * Abstract binding for a launch layout, holding a single image view and a view-model reference
 * that LaunchBindingImpl sets.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.guide.LaunchActivityVM;

public abstract class LaunchBinding extends ViewDataBinding {

  public final ImageView ivLaunch;

  /**
   * Stays null until setViewModel stores one.
   */
  protected LaunchActivityVM viewModel;

  protected LaunchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLaunch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLaunch = ivLaunch;
  }
}

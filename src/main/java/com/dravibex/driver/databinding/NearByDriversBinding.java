/*
 * Abstract binding for a tabbed screen: an included title bar, a MagicIndicator tab strip and a
 * NoScrollViewPager for the pages, plus a view-model reference. The constructor stores the views
 * and links the title bar binding as a child.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.driver.NearByDriversActivityVM;
import com.dravibex.driver.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class NearByDriversBinding extends ViewDataBinding {

  public final MagicIndicator magicIndicator;

  public final TitlebarBinding appTitlebar;

  public final NoScrollViewPager vpContent;

  protected NearByDriversActivityVM viewModel;

  protected NearByDriversBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, TitlebarBinding appTitlebar, NoScrollViewPager vpContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.appTitlebar = appTitlebar;
    // Passes the field set just above, so it must follow that line.
    setContainedBinding(this.appTitlebar);
    this.vpContent = vpContent;
  }
}

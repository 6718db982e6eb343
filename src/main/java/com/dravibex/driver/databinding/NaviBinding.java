/*
 * Abstract binding for a navigation screen. It holds a map navigation view, an info panel with a
 * destination address, a dot and a divider, a menu panel with distance and time text and icons,
 * and an included title bar. The constructor only stores the resolved views in final fields and
 * links the title bar binding as a child.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.navi.AMapNaviView;
import com.noober.background.view.BLTextView;

public abstract class NaviBinding extends ViewDataBinding {

  public final AMapNaviView naviView;

  public final ConstraintLayout clInfo;

  public final ConstraintLayout clNaviMenu;

  public final ImageView ivLocation;

  public final ImageView ivNavi;

  public final TitlebarBinding appTitlebar;

  public final TextView tvDistanceTime;

  public final BLTextView tvDot;

  public final TextView tvEndAddress;

  public final TextView tvEndDispatch;

  public final View vLine;

  protected NaviBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, AMapNaviView naviView,
      ConstraintLayout clInfo, ConstraintLayout clNaviMenu, ImageView ivLocation,
      ImageView ivNavi, TitlebarBinding appTitlebar, TextView tvDistanceTime, BLTextView tvDot,
      TextView tvEndAddress, TextView tvEndDispatch, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.naviView = naviView;
    this.clInfo = clInfo;
    this.clNaviMenu = clNaviMenu;
    this.ivLocation = ivLocation;
    this.ivNavi = ivNavi;
    this.appTitlebar = appTitlebar;
    // Must come after the appTitlebar assignment, since it passes that field to register the title
    // bar as this binding's child.
    setContainedBinding(this.appTitlebar);
    this.tvDistanceTime = tvDistanceTime;
    this.tvDot = tvDot;
    this.tvEndAddress = tvEndAddress;
    this.tvEndDispatch = tvEndDispatch;
    this.vLine = vLine;
  }
}

/*
 * Abstract binding for a map fragment: a texture map view, a location button, a location bar, the
 * image views ivHead, ivBody and ivFoot, and a ripple view, plus a view-model reference. The
 * constructor only stores the resolved views in final fields. NearByDriverMapFragmentBindingImpl
 * resolves them and sets the model.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.dravibex.driver.module.driver.frag.NearByDriverMapFragmentVM;
import com.noober.background.view.BLView;

public abstract class NearByDriverMapFragmentBinding extends ViewDataBinding {

  public final ConstraintLayout clLocationBar;

  public final ImageView ivBody;

  public final ImageView ivFoot;

  public final ImageView ivHead;

  public final ImageView ivLocation;

  public final TextureMapView textureMapView;

  public final BLView vWaterripple;

  /**
   * Null until setViewModel stores one; the binding pass never reads it.
   */
  protected NearByDriverMapFragmentVM viewModel;

  protected NearByDriverMapFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clLocationBar, ImageView ivBody, ImageView ivFoot, ImageView ivHead,
      ImageView ivLocation, TextureMapView textureMapView, BLView vWaterripple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLocationBar = clLocationBar;
    this.ivBody = ivBody;
    this.ivFoot = ivFoot;
    this.ivHead = ivHead;
    this.ivLocation = ivLocation;
    this.textureMapView = textureMapView;
    this.vWaterripple = vWaterripple;
  }
}

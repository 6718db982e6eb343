/*
 * Abstract data binding base for the vehicle information layout. It exposes one container layout
 * and ten SuperTextView rows as final, non-null public fields that a subclass fills from its
 * mapped view array. There is no included binding, bound variable or observable state here, so
 * screen code only reads these fields after construction.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.allen.library.SuperTextView;

public abstract class CarInfoBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout carInfoLayout;

  @NonNull
  public final SuperTextView cityView;

  @NonNull
  public final SuperTextView clearanceHolderView;

  @NonNull
  public final SuperTextView plateNumberView;

  @NonNull
  public final SuperTextView practiceCertView;

  @NonNull
  public final SuperTextView driverLicenseDateView;

  @NonNull
  public final SuperTextView nameView;

  @NonNull
  public final SuperTextView modelView;

  @NonNull
  public final SuperTextView idNumberView;

  @NonNull
  public final SuperTextView registerDateView;

  @NonNull
  public final SuperTextView licenseClassView;

  /**
   * The subclass must pass the views in exactly this order; because ten parameters share the
   * SuperTextView type, a swapped argument still compiles but puts another row's view under a
   * field's name.
   */
  protected CarInfoBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout carInfoLayout, SuperTextView cityView, SuperTextView clearanceHolderView,
      SuperTextView plateNumberView, SuperTextView practiceCertView,
      SuperTextView driverLicenseDateView, SuperTextView nameView, SuperTextView modelView,
      SuperTextView idNumberView, SuperTextView registerDateView, SuperTextView licenseClassView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carInfoLayout = carInfoLayout;
    this.cityView = cityView;
    this.clearanceHolderView = clearanceHolderView;
    this.plateNumberView = plateNumberView;
    this.practiceCertView = practiceCertView;
    this.driverLicenseDateView = driverLicenseDateView;
    this.nameView = nameView;
    this.modelView = modelView;
    this.idNumberView = idNumberView;
    this.registerDateView = registerDateView;
    this.licenseClassView = licenseClassView;
  }
}

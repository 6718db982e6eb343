/*
 * Abstract data binding base for the withdrawal form. It holds three constraint layout sections,
 * three XEditText inputs, two guidelines, the included title bar binding, ten text views (one of
 * them a BLTextView), five plain views and a protected view model reference. A subclass resolves
 * every view from its mapped slots and passes them through the single constructor, which stores
 * them as final public fields for screen code to read.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.dravibex.driver.module.my.wallet.WithDrawActivityVM;
import com.noober.background.view.BLTextView;
import com.xw.repo.XEditText;

public abstract class WithdrawBaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bankInfoLayout;

  @NonNull
  public final ConstraintLayout inputMoneyLayout;

  @NonNull
  public final ConstraintLayout pickBankLayout;

  @NonNull
  public final XEditText cardNoInput;

  @NonNull
  public final XEditText subBankInput;

  @NonNull
  public final XEditText withdrawMoneyInput;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final TitlebarBinding titleBar;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameKeyText;

  @NonNull
  public final TextView rmbSymbolText;

  @NonNull
  public final TextView tipBigText;

  @NonNull
  public final TextView tipInputMaxMoneyText;

  @NonNull
  public final TextView tipSmallText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final BLTextView withdrawButton;

  @NonNull
  public final TextView withdrawAllMoneyText;

  @NonNull
  public final View centerView;

  @NonNull
  public final View line1View;

  @NonNull
  public final View line2View;

  @NonNull
  public final View line3View;

  @NonNull
  public final View line4View;

  /**
   * Protected and non-final, so the subclass's setter can assign or replace it after construction.
   */
  protected WithDrawActivityVM viewModel;

  /**
   * Twenty-four views arrive in a fixed order, mostly grouped by type; since neighbouring
   * parameters often share a type, a swapped argument still compiles, so this order must match the
   * subclass's casts exactly.
   */
  protected WithdrawBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bankInfoLayout, ConstraintLayout inputMoneyLayout,
      ConstraintLayout pickBankLayout, XEditText cardNoInput, XEditText subBankInput,
      XEditText withdrawMoneyInput, Guideline leftGuideline, Guideline rightGuideline,
      TitlebarBinding titleBar, TextView bankNameText, TextView nameText, TextView nameKeyText,
      TextView rmbSymbolText, TextView tipBigText, TextView tipInputMaxMoneyText,
      TextView tipSmallText, TextView titleText, BLTextView withdrawButton,
      TextView withdrawAllMoneyText, View centerView, View line1View, View line2View,
      View line3View, View line4View) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankInfoLayout = bankInfoLayout;
    this.inputMoneyLayout = inputMoneyLayout;
    this.pickBankLayout = pickBankLayout;
    this.cardNoInput = cardNoInput;
    this.subBankInput = subBankInput;
    this.withdrawMoneyInput = withdrawMoneyInput;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.titleBar = titleBar;
    // Called right after the assignment because it uses the field just set; it routes the title
    // bar's rebind requests through this binding.
    setContainedBinding(this.titleBar);
    this.bankNameText = bankNameText;
    this.nameText = nameText;
    this.nameKeyText = nameKeyText;
    this.rmbSymbolText = rmbSymbolText;
    this.tipBigText = tipBigText;
    this.tipInputMaxMoneyText = tipInputMaxMoneyText;
    this.tipSmallText = tipSmallText;
    this.titleText = titleText;
    this.withdrawButton = withdrawButton;
    this.withdrawAllMoneyText = withdrawAllMoneyText;
    this.centerView = centerView;
    this.line1View = line1View;
    this.line2View = line2View;
    this.line3View = line3View;
    this.line4View = line4View;
  }
}

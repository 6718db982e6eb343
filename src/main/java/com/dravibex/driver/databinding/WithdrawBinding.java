/*
 * Concrete binding for the withdrawal form. The public constructor maps the view tree into 26
 * slots, and the private one casts 24 of them into the base fields while keeping the scroll view
 * and linear layout roots privately. The form has no binding expressions, so a pass only clears
 * the flag word and rebinds the included title bar. The one accepted variable, the view model, is
 * stored without triggering a pass.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.dravibex.driver.R;
import com.dravibex.driver.module.my.wallet.WithDrawActivityVM;
import com.noober.background.view.BLTextView;
import com.xw.repo.XEditText;

public class WithdrawBinding extends WithdrawBaseBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // the title bar layout is included at slot 2, other views by id
  static {
    // There are twenty-six slots: 0 is the scroll view, 1 is the linear layout holding the
    // include, 2 is the title bar binding, and 3 to 25 are views by id; the first argument 1 names
    // that parent slot.
    sIncludes = new IncludedLayouts(26);
    sIncludes.setIncludes(1, new String[] {"app_titlebar"}, new int[] {2}, new int[] {R.layout.app_titlebar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gl_left, 3);
    sViewsWithIds.put(R.id.gl_right, 4);
    sViewsWithIds.put(R.id.tv_name_key, 5);
    sViewsWithIds.put(R.id.tv_name, 6);
    sViewsWithIds.put(R.id.v_line, 7);
    sViewsWithIds.put(R.id.tv_tip_big, 8);
    sViewsWithIds.put(R.id.tv_tip_small, 9);
    sViewsWithIds.put(R.id.v_line2, 10);
    sViewsWithIds.put(R.id.et_card_no, 11);
    sViewsWithIds.put(R.id.v_line4, 12);
    sViewsWithIds.put(R.id.cl_bank_info, 13);
    sViewsWithIds.put(R.id.v_center, 14);
    sViewsWithIds.put(R.id.cl_pick_bank, 15);
    sViewsWithIds.put(R.id.tv_bank_name, 16);
    sViewsWithIds.put(R.id.et_sub_bank, 17);
    sViewsWithIds.put(R.id.tv_title, 18);
    sViewsWithIds.put(R.id.v_line3, 19);
    sViewsWithIds.put(R.id.cl_input_money, 20);
    sViewsWithIds.put(R.id.tv_symbol_rmb, 21);
    sViewsWithIds.put(R.id.et_withdraw_money, 22);
    sViewsWithIds.put(R.id.tv_tip_input_max_money, 23);
    sViewsWithIds.put(R.id.tv_withdraw_all_money, 24);
    sViewsWithIds.put(R.id.tv_withdraw, 25);
  }

  // views
  @NonNull
  private final ScrollView scrollView;

  @NonNull
  private final LinearLayout rootLayout;

  public WithdrawBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private WithdrawBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 for the included title bar. Slots are read in base parameter order, so
    // slot 13 comes first as a constraint layout and slot 2 arrives ninth as the title bar.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[13]
        , (ConstraintLayout) bindings[20]
        , (ConstraintLayout) bindings[15]
        , (XEditText) bindings[11]
        , (XEditText) bindings[17]
        , (XEditText) bindings[22]
        , (Guideline) bindings[3]
        , (Guideline) bindings[4]
        , (TitlebarBinding) bindings[2]
        , (TextView) bindings[16]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[21]
        , (TextView) bindings[8]
        , (TextView) bindings[23]
        , (TextView) bindings[9]
        , (TextView) bindings[18]
        , (BLTextView) bindings[25]
        , (TextView) bindings[24]
        , (View) bindings[14]
        , (View) bindings[7]
        , (View) bindings[10]
        , (View) bindings[19]
        , (View) bindings[12]
        );
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    // Both wrapper layouts have their layout tags cleared, but they are not in the id table and
    // get no public field.
    this.rootLayout = (LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 marks a full invalidation, and the title bar is invalidated in turn so that both
      // rebind.
      mDirtyFlags = 0x4L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      // Only id 2 is accepted, cast to the view model type, so a non-null value of another class
      // throws ClassCastException; every other id returns false.
      if (2 == variableId) {
        setViewModel((com.dravibex.driver.module.my.wallet.WithDrawActivityVM) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  /**
   * Only stores the reference; no dirty bit is set and no rebind is requested, so this call alone
   * refreshes no view.
   */
  public void setViewModel(@Nullable WithDrawActivityVM viewModel) {
    this.viewModel = viewModel;
  }

  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Within the pass, the title bar runs its own pending bindings.
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

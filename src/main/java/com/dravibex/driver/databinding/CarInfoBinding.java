/*
 * Concrete binding for the vehicle information layout, which has no binding expressions. It maps
 * twelve views, hands eleven of them to the base class and keeps the root scroll view privately.
 * Its dirty-flag methods only mark and clear state, so a rebind pass changes no view.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.allen.library.SuperTextView;
import com.dravibex.driver.R;

public class CarInfoBinding extends CarInfoBaseBinding {
  /**
   * With no included layouts, mapBindings receives null here and resolves views only by id.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // view ids mapped to their binding slots
  static {
    // Slot 0 is the root scroll view and slots 1 to 11 come from these ids, which gives the array
    // size 12 used below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.stv_city, 1);
    sViewsWithIds.put(R.id.stv_name, 2);
    sViewsWithIds.put(R.id.stv_sfz, 3);
    sViewsWithIds.put(R.id.stv_jszrq, 4);
    sViewsWithIds.put(R.id.stv_zjcx, 5);
    sViewsWithIds.put(R.id.ll_car_info, 6);
    sViewsWithIds.put(R.id.stv_cyzgz, 7);
    sViewsWithIds.put(R.id.stv_clsyr, 8);
    sViewsWithIds.put(R.id.stv_cph, 9);
    sViewsWithIds.put(R.id.stv_ppxh, 10);
    sViewsWithIds.put(R.id.stv_zcrq, 11);
  }

  // views
  @NonNull
  private final ScrollView scrollView;

  public CarInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private CarInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0, as nothing is observed. Slots are read in the base constructor's
    // parameter order rather than the id table's order, so slot 6 comes first as the container
    // layout.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (SuperTextView) bindings[1]
        , (SuperTextView) bindings[8]
        , (SuperTextView) bindings[9]
        , (SuperTextView) bindings[7]
        , (SuperTextView) bindings[4]
        , (SuperTextView) bindings[2]
        , (SuperTextView) bindings[10]
        , (SuperTextView) bindings[3]
        , (SuperTextView) bindings[11]
        , (SuperTextView) bindings[5]
        );
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Accepts any id and stores nothing, so callers always get true.
   */
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Clearing under the lock makes hasPendingBindings report false until the next
      // invalidateAll.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

/*
 * Concrete binding for the bank list layout, which has no binding expressions. The public
 * constructor maps the inflated tree into a three-slot array, and the private one casts those
 * slots into the base fields. The dirty-flag methods keep this binding and its included title bar
 * invalidated, checked and rebound together.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravibex.driver.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class BankListBinding extends BankListBaseBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // the title bar layout is included at slot 1, other views by id
  static {
    // There are three slots: 0 is the root layout, 1 is the included title bar and 2 is the index
    // layout; the first argument 0 names slot 0 as the parent view that holds the include.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] {"app_titlebar"}, new int[] {1}, new int[] {R.layout.app_titlebar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bankIndexLayout, 2);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public BankListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private BankListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 matches the single included binding, and the slot numbers here must
    // match the tables above or the casts fail.
    super(bindingComponent, root, 1
        , (IndexableLayout) bindings[2]
        , (TitlebarBinding) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    // Invalidating the included binding as well means a full rebind refreshes both.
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

  /**
   * Returns true for any id and stores nothing.
   */
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Snapshot and clear under the lock, so a change made while binding sets fresh bits and
      // schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

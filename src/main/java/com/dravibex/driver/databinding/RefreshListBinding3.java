/*
 * Concrete binding for a refresh list layout with an included title bar. The view tree is mapped
 * into four slots, and the private constructor casts them into the base fields. Invalidation,
 * pending checks and binding passes all reach the title bar's binding as well as this binding's
 * own flag word.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshListBinding3 extends RefreshListBaseBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // the title bar layout is included at slot 1, other views by id
  static {
    // Slot 0 is the root layout and parent of the include, slot 1 the title bar binding, and slots
    // 2 and 3 the refresh layout and the list, so both tables cover four slots.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"app_titlebar"}, new int[] {1}, new int[] {R.layout.app_titlebar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshLayout, 2);
    sViewsWithIds.put(R.id.xrv, 3);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  public RefreshListBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private RefreshListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (SmartRefreshLayout) bindings[2]
        , (TitlebarBinding) bindings[1]
        , (RecyclerView) bindings[3]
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
    // The included binding is invalidated too, so a full rebind refreshes both.
    titleBar.invalidateAll();
    requestRebind();
  }

  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A clean flag word alone is not enough, because pending work in the title bar still counts.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the title bar's pending bindings within this pass, after this binding's flag word has
    // been cleared.
    executeBindingsOn(titleBar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

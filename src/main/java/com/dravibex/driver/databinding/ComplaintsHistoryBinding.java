/*
 * Binds the complaints history screen, whose LinearLayout root holds two included layouts, a title
 * bar and a refreshable recycler, and nothing else. Construction maps three slots, hands both
 * child bindings to the base class and invalidates. invalidateAll, hasPendingBindings and
 * executeBindings each work on this binding's dirty-flag long under a lock and then on both
 * children, title bar first. The view model is only stored.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.dravibex.driver.module.my.advice.ComplaintsHistoryActivityVM;

public class ComplaintsHistoryBinding extends ComplaintsHistoryBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // dirty flags
    private long dirtyFlags = -1L;

    static {
        // Three slots: 0 is the root, 1 is app_titlebar and 2 is app_smartrefresh_of_recyclerview.
        // Both includes sit in the root at slot 0, and the include names, slot numbers and layout
        // ids are matched by position across the three arrays.
        includes = new ViewDataBinding.IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"app_titlebar", "app_smartrefresh_of_recyclerview"}, new int[]{1, 2}, new int[]{R.layout.app_titlebar, R.layout.app_smartrefresh_of_recyclerview});
        // No plain views are mapped by id, so the array holds just the root and the two children.
        viewIds = null;
    }

    public ComplaintsHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private ComplaintsHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2. Slot 2 is cast to RecyclerRefreshBinding and slot 1 to
        // TitlebarBinding, in the base constructor's order.
        super(bindingComponent, root, 2
                , (RecyclerRefreshBinding) bindings[2]
                , (TitlebarBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Instructs binding to recompute all the expressions in this Binding and write them
     * to the associated Views, if changed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        // Both children are invalidated, so a single call refreshes the whole screen.
        this.titleBar.invalidateAll();
        this.recyclerRefresh.invalidateAll();
        requestRebind();
    }

    /**
     * The answer is false only when this binding and both children have no pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.recyclerRefresh.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the children's pending bindings in the same order they were invalidated.
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.recyclerRefresh);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 must carry a ComplaintsHistoryActivityVM or the cast throws. Other ids return
        // false.
        boolean variableSet = true;
        // variable id 2 is the view model
        if (2 == variableId) {
            setViewModel((ComplaintsHistoryActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only; no flag is set and no rebind is requested.
     */
    public void setViewModel(@Nullable ComplaintsHistoryActivityVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

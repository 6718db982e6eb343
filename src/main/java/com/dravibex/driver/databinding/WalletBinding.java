/*
 * Binds the wallet screen, a LinearLayout root with an included title bar and six mapped views.
 * The constructor maps eight slots, passes the typed views to the base class, clears the root's
 * tag and invalidates. One dirty-flag long, locked on this object, is set by invalidateAll,
 * checked by hasPendingBindings and cleared by executeBindings, and each step also reaches the
 * title bar. The view model is stored, but no binding step reads it.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.dravibex.driver.R;
import com.dravibex.driver.module.my.wallet.WalletActivityVM;

public class WalletBinding extends WalletBindingBase  {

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
        // Eight slots: 0 is the root, 1 is the app_titlebar include, and 2 to 7 are the ids below.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"app_titlebar"}, new int[]{1}, new int[]{R.layout.app_titlebar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_symbol_rmb, 2);
        viewIds.put(R.id.tv_balance, 3);
        viewIds.put(R.id.btn_tixian, 4);
        viewIds.put(R.id.tv_bill, 5);
        viewIds.put(R.id.tv_present_record, 6);
        viewIds.put(R.id.tv_rule_description, 7);
    }

    public WalletBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots in the returned array follow the table; for example, btn_tixian is at 4 and
        // tv_balance at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private WalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not slot order: slot 4 becomes btnWithdraw, 3
        // becomes balanceText, 5 to 7 become the three SuperTextViews, and 2 becomes symbolText.
        super(bindingComponent, root, 1
                , (com.noober.background.view.BLTextView) bindings[4]
                , (TitlebarBinding) bindings[1]
                , (TextView) bindings[3]
                , (SuperTextView) bindings[5]
                , (SuperTextView) bindings[6]
                , (SuperTextView) bindings[7]
                , (TextView) bindings[2]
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
        // Nonzero means pending, and the lock keeps a concurrent set from being lost.
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        // The title bar is invalidated together with this binding, so both refresh on one call.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding's flag or the title bar says work is pending.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flag in one locked step, after which only the title bar's bindings
        // run.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 is accepted, and it must hold a WalletActivityVM or the cast throws. Other ids
        // return false.
        boolean variableSet = true;
        // variable id 2 is the view model
        if (2 == variableId) {
            setViewModel((WalletActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference without marking anything dirty, so no rebind follows.
     */
    public void setViewModel(@Nullable WalletActivityVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Concrete binding for the cost details layout. A five-slot mapBindings pass finds the root (0), a
 * cost-total row carrying an expression (1), the included title bar (2), the amount text (3) and
 * the list (4). Setting the view model marks bit 0x2 and requests a rebind. executeBindings then
 * reads ruleClickCommand, passes it with the cost-total row to a_2.a, and runs the title bar's
 * pending bindings.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.dravibex.driver.module.order.OrderCostDetailsActivityVM;

public class OrderCostDetailsBindingImpl extends OrderCostDetailsBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // views
    private final android.widget.LinearLayout rootLayout;
    /**
     * Held here rather than in the base because only this binding's executeBindings uses it.
     */
    private final com.allen.library.SuperTextView stvCostTotal;

    private long mDirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(
                0
                , new String[]{"app_titlebar"}
                , new int[]{2}
                , new int[]{R.layout.app_titlebar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_amount, 3);
        viewsWithIds.put(R.id.rv_cost_item, 4);
    }

    public OrderCostDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
       this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private OrderCostDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (TitlebarBinding) bindings[2]
            , (TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 has no entry in viewsWithIds, so it is found by its binding tag, which is cleared
        // once mapped.
        this.stvCostTotal = (com.allen.library.SuperTextView) bindings[1];
        this.stvCostTotal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includedTitleBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((OrderCostDetailsActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(OrderCostDetailsActivityVM viewModel) {
        this.viewModel = viewModel;
        // Setting 0x2 under the lock before requesting the rebind lets executeBindings see the new
        // view model. notifyPropertyChanged(2) tells listeners on this binding that variable 2
        // changed.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravibex.driver.module.order.OrderCostDetailsActivityVM viewModel = this.viewModel;
        me.goldze.mvvmhabit.a.a.b_2 viewModelRuleClickCommand = null;

        // 0x6 is 0x2 | 0x4, so both a new view model and a full invalidation re-read the command.
        // With a null view model, the command passed on stays null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    viewModelRuleClickCommand = viewModel.ruleClickCommand;
                }
        }
        // bind the view model's click command to the cost total row
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.a.b.a.a_2.a(this.stvCostTotal, viewModelRuleClickCommand, false);
        }
        // The title bar's bindings run after this binding's own, in the same pass.
        executeBindingsOn(includedTitleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

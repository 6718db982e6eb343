/*
 * Binds the order settlement layout to the views declared by OrderSettlementBinding. The public
 * constructor has mapBindings fill 29 slots: the root at 0, the included app_titlebar binding at
 * 1, and the id-mapped views at 2 to 28. The private constructor casts each slot into the
 * superclass parameters. The dirty flag and the titleBar child are invalidated and checked
 * together, and setVm only records the view model.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dravibex.driver.R;

public class OrderSettlementActivityBinding extends OrderSettlementBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // Index 0 (the root) includes app_titlebar, and its binding goes into slot 1.
        sIncludes = new IncludedLayouts(29);
        sIncludes.setIncludes(0, new String[]{"app_titlebar"},
            new int[]{1}, new int[]{R.layout.app_titlebar});
        // For example, R.id.et_amount maps to slot 24, which becomes the EditText stored in
        // etAmount.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top_bar, 2);
        sViewsWithIds.put(R.id.iv_portrait, 3);
        sViewsWithIds.put(R.id.tv_username, 4);
        sViewsWithIds.put(R.id.iv_chat, 5);
        sViewsWithIds.put(R.id.iv_call, 6);
        sViewsWithIds.put(R.id.ll_address, 7);
        sViewsWithIds.put(R.id.cl_start_address, 8);
        sViewsWithIds.put(R.id.iv_start_address, 9);
        sViewsWithIds.put(R.id.tv_start_address, 10);
        sViewsWithIds.put(R.id.cl_end_address, 11);
        sViewsWithIds.put(R.id.iv_end_address, 12);
        sViewsWithIds.put(R.id.tv_end_address, 13);
        sViewsWithIds.put(R.id.ll_bottom_bar, 14);
        sViewsWithIds.put(R.id.tv_amoutn_error, 15);
        sViewsWithIds.put(R.id.fl_root, 16);
        sViewsWithIds.put(R.id.smMenuViewLeft, 17);
        sViewsWithIds.put(R.id.horizontalScrollView, 18);
        sViewsWithIds.put(R.id.smContentView, 19);
        sViewsWithIds.put(R.id.iv_slide, 20);
        sViewsWithIds.put(R.id.tv_slide_text, 21);
        sViewsWithIds.put(R.id.ll_czc, 22);
        sViewsWithIds.put(R.id.cl_edittext, 23);
        sViewsWithIds.put(R.id.et_amount, 24);
        sViewsWithIds.put(R.id.ll_no_czc, 25);
        sViewsWithIds.put(R.id.tv_amount, 26);
        sViewsWithIds.put(R.id.rv_cost_item, 27);
        sViewsWithIds.put(R.id.stv_price_rule, 28);
    }

    /**
     * All bits are set initially; the constructor's invalidateAll changes this to 0x4.
     */
    private long mDirtyFlags = -1L;

    public OrderSettlementActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private OrderSettlementActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The first argument is slot 23 (R.id.cl_edittext), which becomes clEditText, and slot 1
        // (the title bar binding) appears as the 22nd argument. Swapping two arguments of the same
        // type would bind the wrong views without any error.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.EditText) bindings[24]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.HorizontalScrollView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.allen.library.SuperTextView) bindings[28]
            , (com.dravibex.driver.databinding.TitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
        );

        // The root ConstraintLayout, kept only so its tag can be cleared before setRootTag records
        // this binding on the root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The included titleBar has separate dirty flags, so it needs its own invalidation.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included titleBar also keeps this binding pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 2 is the binding variable id of the view model
        if (2 == variableId) {
            // A null argument clears vm, and an object of another type throws ClassCastException.
            setVm((com.dravibex.driver.module.order.OrderSettlementActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.dravibex.driver.module.order.OrderSettlementActivityVM vm) {
        // Assigns the protected field declared in OrderSettlementBinding without marking anything
        // dirty.
        this.vm = vm;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock that invalidateAll and hasPendingBindings also take.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included titleBar in this pass.
        executeBindingsOn(titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds the order details layout to typed view references held in OrderDetailsBindingBase. The
 * public constructor has mapBindings walk the inflated tree into a 35-slot array, using sIncludes
 * for the included title bar and sViewsWithIds for the other views. The private constructor then
 * casts each slot to its view type and passes it up. invalidateAll and hasPendingBindings cover
 * both this binding's dirty flag and the title bar's, and executeBindings forwards to the title
 * bar because this class sets no view values of its own.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dravibex.driver.R;

public class OrderDetailsActivityBinding extends OrderDetailsBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        // Uses the same 35 slots as mapBindings. The entry states that the root at slot 0 includes
        // app_titlebar, and that its binding lands in slot 1, which the constructor passes up as
        // the TitlebarBinding.
        sIncludes = new IncludedLayouts(35);
        sIncludes.setIncludes(0, new String[]{"app_titlebar"},
                new int[]{1}, new int[]{R.layout.app_titlebar});
        // Maps each remaining view id to one of slots 2 to 34. For example, R.id.tv_order_state
        // goes to slot 4, which the constructor casts to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_root, 2);
        sViewsWithIds.put(R.id.iv_order_state, 3);
        sViewsWithIds.put(R.id.tv_order_state, 4);
        sViewsWithIds.put(R.id.tv_order_state_tip, 5);
        sViewsWithIds.put(R.id.tv_enterJourney, 6);
        sViewsWithIds.put(R.id.cl_cost_details, 7);
        sViewsWithIds.put(R.id.tv_order_amount_unit, 8);
        sViewsWithIds.put(R.id.tv_order_amount, 9);
        sViewsWithIds.put(R.id.iv_right_arrows, 10);
        sViewsWithIds.put(R.id.ll_journey_info, 11);
        sViewsWithIds.put(R.id.ll_wait_pay, 12);
        sViewsWithIds.put(R.id.tv_dept, 13);
        sViewsWithIds.put(R.id.tv_received_cash, 14);
        sViewsWithIds.put(R.id.cl_passenger_info, 15);
        sViewsWithIds.put(R.id.iv_portrait, 16);
        sViewsWithIds.put(R.id.tv_name, 17);
        sViewsWithIds.put(R.id.tv_people_num, 18);
        sViewsWithIds.put(R.id.iv_call, 19);
        sViewsWithIds.put(R.id.v_line, 20);
        sViewsWithIds.put(R.id.cl_time, 21);
        sViewsWithIds.put(R.id.iv_time, 22);
        sViewsWithIds.put(R.id.tv_order_time, 23);
        sViewsWithIds.put(R.id.iv_start_address, 24);
        sViewsWithIds.put(R.id.tv_start_address, 25);
        sViewsWithIds.put(R.id.cl_end_address, 26);
        sViewsWithIds.put(R.id.iv_end_address, 27);
        sViewsWithIds.put(R.id.tv_end_address, 28);
        sViewsWithIds.put(R.id.cl_remark, 29);
        sViewsWithIds.put(R.id.iv_remark, 30);
        sViewsWithIds.put(R.id.tv_remark, 31);
        sViewsWithIds.put(R.id.stv_cancel_order, 32);
        sViewsWithIds.put(R.id.stv_complaint, 33);
        sViewsWithIds.put(R.id.stv_contact_service, 34);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces this with 0x4
     * before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public OrderDetailsActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private OrderDetailsActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // localFieldCount is 1. The order of the arguments follows the superclass parameters
        // rather than the slot numbers, so slot 7 (R.id.cl_cost_details) comes first. A view whose
        // type differs from its cast fails with ClassCastException during construction.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[11]
                , (com.allen.library.SuperTextView) bindings[32]
                , (com.allen.library.SuperTextView) bindings[33]
                , (com.allen.library.SuperTextView) bindings[34]
                , (com.dravibex.driver.databinding.TitlebarBinding) bindings[1]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[28]
                , (com.noober.background.view.BLTextView) bindings[6]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[25]
                , (android.view.View) bindings[20]
        );

        // Slot 0 is the root LinearLayout. It is kept so its tag can be cleared before setRootTag
        // marks the root as belonging to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last, so the first rebind is scheduled only after every reference has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The included title bar keeps its own dirty flags, so it is invalidated separately before
        // requestRebind schedules the pending pass.
        includedTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also counts, because executeBindings forwards to
        // it.
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding variable id of the view model
        if (2 == variableId) {
            // A null variable passes the cast and clears the view model; an object of any other
            // type throws ClassCastException.
            setVm((com.dravibex.driver.module.order.OrderDetailsActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference in the inherited field without setting a dirty flag or requesting a
     * rebind, so no view changes when it is called.
     */
    public void setVm(@Nullable com.dravibex.driver.module.order.OrderDetailsActivityVM vm) {
        this.viewModel = vm;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock that invalidateAll also takes, so an
        // invalidation arriving after this point stays pending.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings in the same pass.
        executeBindingsOn(includedTitleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

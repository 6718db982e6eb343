/*
 * Binds the home screen layout: it finds 14 id-tagged views plus the root in one pass and hands
 * them to HomeBaseBinding. The layout declares no variables, includes and observed fields, so the
 * binding's only state is a dirty-bit word. invalidateAll sets that word and requests a rebind,
 * and executeBindings simply clears it.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.lihang.ShadowLayout;
import com.noober.background.view.BLConstraintLayout;

public class HomeBinding extends HomeBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the 14 view ids to slots 1–14; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.tv_complete_order, 2);
        sViewsWithIds.put(R.id.tv_complete_order_text, 3);
        sViewsWithIds.put(R.id.tv_daily_order_amount, 4);
        sViewsWithIds.put(R.id.tv_daily_order_amount_text, 5);
        sViewsWithIds.put(R.id.tv_order_online, 6);
        sViewsWithIds.put(R.id.tv_order_online_text, 7);
        sViewsWithIds.put(R.id.cl_createOrder, 8);
        sViewsWithIds.put(R.id.iv_createOrder, 9);
        sViewsWithIds.put(R.id.tv_createOrder, 10);
        sViewsWithIds.put(R.id.sl_nearby_driver, 11);
        sViewsWithIds.put(R.id.cl_nearby_driver, 12);
        sViewsWithIds.put(R.id.iv_nearby_driver, 13);
        sViewsWithIds.put(R.id.tv_nearby_driver, 14);
    }

    // views
    @NonNull
    private final BLConstraintLayout rootLayout;

    public HomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the 14 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields; the casts must follow the base constructor's order, e.g.
        // slot 8 (cl_createOrder) becomes createOrderLayout and slot 12 (cl_nearby_driver) becomes
        // nearbyDriverLayout.
        super(bindingComponent, root, 0
            , (BLConstraintLayout) bindings[8]
            , (BLConstraintLayout) bindings[12]
            , (ImageView) bindings[9]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[1]
            , (ShadowLayout) bindings[11]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.rootLayout = (BLConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 marks a full refresh; no other bits are used.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, since the layout has no expressions to apply.
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one complaint list item, whose LinearLayout root holds nine mapped views and no includes.
 * The constructor maps ten slots, passes the typed views to the base class, clears the root's tag
 * and invalidates. There are no variables, no observed fields and no child bindings, so a binding
 * pass only takes and clears the dirty flag.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.noober.background.view.BLTextView;
import com.zdkj.shadow.ShadowLayout;

public class ComplaintItemBinding extends ComplaintItemBindingBase {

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
        // With no include tags, mapBindings gets null and only the ids below are mapped. The slots
        // run from 0 (root) to 9.
        includes = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_status, 1);
        viewIds.put(R.id.tv_date, 2);
        viewIds.put(R.id.tv_expand_content, 3);
        viewIds.put(R.id.ll_expand, 4);
        viewIds.put(R.id.iv_expand, 5);
        viewIds.put(R.id.recyclerView, 6);
        viewIds.put(R.id.shadowLayout, 7);
        viewIds.put(R.id.tv_replay_date, 8);
        viewIds.put(R.id.tv_content2, 9);
    }

    public ComplaintItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 is the root and 1 to 9 follow the id table. For example, tv_status at
        // 1 becomes statusText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private ComplaintItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. The arguments follow the base constructor's order: slot 5
        // (iv_expand) comes first as expandIcon and slot 1 comes last as statusText.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[4]
                , (RecyclerView) bindings[6]
                , (ShadowLayout) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (BLTextView) bindings[1]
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
            // Sets the flag and schedules a pass. With no child binding, there is nothing else to
            // invalidate.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending only while this binding's own flag is nonzero.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flag is taken and cleared atomically, and nothing is written to views afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and every value and stores nothing, since there is no variable
        // field to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change leads to a rebind.
        return false;
    }
}

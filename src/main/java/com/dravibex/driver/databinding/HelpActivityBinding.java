/*
 * Binds the help screen's view tree to typed references held by its parent type and leaves rebind
 * work to the included title bar. mapBindings fills an eight-slot array from the static tables,
 * the private constructor passes the slots upward and schedules a first pass, and each pass clears
 * the local flags and runs the title bar's bindings. setViewModel only keeps its argument.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.dravibex.driver.R;
import com.dravibex.driver.module.my.help.HelpActivityVM;
import com.noober.background.view.BLConstraintLayout;

public class HelpActivityBinding extends HelpBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsById;
    private final ConstraintLayout rootLayout;

    static {
        // Eight slots: the root in 0, the app_titlebar binding in 1, and views found by id in 2
        // through 7.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(
                0,
                new String[]{"app_titlebar"},
                new int[]{1},
                new int[]{R.layout.app_titlebar});
        viewsById = new SparseIntArray();
        // For example, recyerView lands in slot 4 and cl_contact_service in slot 5.
        viewsById.put(R.id.stv_detect, 2);
        viewsById.put(R.id.tv_title, 3);
        viewsById.put(R.id.recyerView, 4);
        viewsById.put(R.id.cl_contact_service, 5);
        viewsById.put(R.id.iv_create_order, 6);
        viewsById.put(R.id.tv_create_order, 7);
    }
    /**
     * All bits set, so the binding counts as pending from the start.
     */
    private long dirtyFlags = -1;

    public HelpActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The count 8 has to exceed the highest slot, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsById));
    }

    private HelpActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 5 (cl_contact_service) first, then 6, 4, 2, 1, 7 and 3. The two TextView
        // arguments, slots 7 and 3, are easy to swap without a compile error.
        super(bindingComponent, root, 1
                , (BLConstraintLayout) bindings[5]
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[4]
                , (SuperTextView) bindings[2]
                , (TitlebarBinding) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root, then ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass; titleBar has to be non-null here, or invalidateAll throws.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock as the swap in executeBindings.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The contained title bar is invalidated through the inherited titleBar field.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in titleBar keeps this binding pending too.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Handles only id 2; other ids return false, and a mistyped value fails the cast.
        if (2 == variableId) {
            setViewModel((HelpActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(HelpActivityVM viewModel) {
        // Stores without marking anything dirty or requesting a rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The locked read-and-reset keeps invalidations from other threads from being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The pass only runs the title bar's bindings.
        executeBindingsOn(titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes are not observed, so no rebind comes from here.
        return false;
    }
}

/*
 * Concrete binding for the complaint layout. A static table assigns the included title bar and
 * nine views with ids to fixed slots, mapBindings fills an 11-slot array from the inflated root,
 * and the private constructor passes those slots to the parent's fields. A lock-guarded dirty-flag
 * word is set by the constructor and invalidateAll, cleared by executeBindings, and checked
 * together with the title bar's state by hasPendingBindings.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.dravibex.driver.module.complaint.ComplaintActivityVM;

public class ComplaintActivityBindingImpl extends ComplaintActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root container, slot 1 the title bar include, and slots 2 to 10 the views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[] {"app_titlebar"}, new int[] {1}, new int[] {R.layout.app_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_left, 2);
        sViewsWithIds.put(R.id.gl_right, 3);
        sViewsWithIds.put(R.id.gl_center, 4);
        sViewsWithIds.put(R.id.tv_tip, 5);
        sViewsWithIds.put(R.id.rlv_complaint, 6);
        sViewsWithIds.put(R.id.rl_content, 7);
        sViewsWithIds.put(R.id.et_content, 8);
        sViewsWithIds.put(R.id.tv_number, 9);
        sViewsWithIds.put(R.id.tv_commit, 10);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    public ComplaintActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns the slot array; for example, the view with id et_content lands in
        // bindings[8].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ComplaintActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 sizes the parent's table of observed fields. The casts follow the parent's
        // parameter order, not slot order (etContent from slot 8, glCenter from 4), so any change
        // to the id table must be mirrored here.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (com.noober.background.view.BLRelativeLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.dravibex.driver.databinding.TitlebarBinding) bindings[1]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Called last because it also invalidates appTitlebar, which the super call set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        appTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Example: setVariable(2, vm) stores vm and returns true; any other id stores nothing and
        // returns false.
        boolean variableSet = true;
        // variable id of the view model
        if (2 == variableId) {
            setViewModel((ComplaintActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ComplaintActivityVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // run the bindings of the included title bar
        executeBindingsOn(appTitlebar);
    }
    /**
     * Field initializers run after the super call but before the constructor body, so the
     * constructor's invalidateAll replaces this all-ones value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

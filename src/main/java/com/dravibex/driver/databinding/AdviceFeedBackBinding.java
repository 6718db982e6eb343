/*
 * Binds the advice feedback layout to typed fields. The constructor maps the inflated tree into
 * eight slots, hands the typed views and the included title bar to the base class, then marks
 * everything dirty. Dirty state is one long guarded by this object: invalidateAll sets it,
 * hasPendingBindings reads it together with the title bar's state, and executeBindings clears it
 * and forwards to the title bar. The view model is only stored, and no view is written from it
 * here.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.module.my.advice.AdviceFeedBackActivityVM;
import com.noober.background.view.BLTextView;

public class AdviceFeedBackBinding extends AdviceFeedBackBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // dirty flags
    private long dirtyFlags = -1L;

    static {
        // Eight slots: 0 is the root, 1 is the included title bar, and 2 to 7 are the views listed
        // below. setIncludes says the view in slot 0 holds one include, app_titlebar, which is
        // bound into slot 1 from R.layout.app_titlebar.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"app_titlebar"}, new int[]{1}, new int[]{R.layout.app_titlebar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.gl_left, 2);
        viewIds.put(R.id.gl_right, 3);
        viewIds.put(R.id.tv_tip, 4);
        viewIds.put(R.id.fjEdit, 5);
        viewIds.put(R.id.recyclerView, 6);
        viewIds.put(R.id.tv_submit, 7);
    }

    public AdviceFeedBackBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns an array of length 8 indexed by the slot
        // numbers above. For example, the view with id fjEdit lands at index 5 and becomes
        // inputEdit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }

    private AdviceFeedBackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (EditText) bindings[5]
                , (Guideline) bindings[2]
                , (Guideline) bindings[3]
                , (RecyclerView) bindings[6]
                , (TitlebarBinding) bindings[1]
                , (BLTextView) bindings[7]
                , (TextView) bindings[4]
        );
        // The root's layout tag is only needed while mapping, so it is cleared once the slots are
        // filled.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Replaces the initial -1 with the flag set in invalidateAll and schedules the first
        // binding pass.
        invalidateAll();
    }

    /**
     * Instructs binding to recompute all the expressions in this Binding and write them
     * to the associated Views, if changed.
     */
    @Override
    public void invalidateAll() {
        // Locked because flags can be set and taken on different threads. Any nonzero value counts
        // as pending.
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        // The included title bar is invalidated too, so one call refreshes both.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding's flags are nonzero or the title bar still has work. It
     * returns false only when both are clean.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a flag set during the pass is kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // No expressions of its own are evaluated; the pass only runs the title bar's pending
        // bindings.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 is accepted, and it must carry an AdviceFeedBackActivityVM or the cast throws
        // ClassCastException. Any other id returns false without storing anything.
        boolean variableSet = true;
        // variable id 2 is the view model
        if (2 == variableId) {
            setViewModel((AdviceFeedBackActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference. It sets no flag and requests no rebind, so views do not change
     * when it is called.
     */
    public void setViewModel(@Nullable AdviceFeedBackActivityVM viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * No observable fields are watched, so a change notification never leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

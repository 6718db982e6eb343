/*
 * Binds the assessment screen's layout, whose LinearLayout root holds an included title bar and
 * twenty-nine other mapped views. Construction maps the tree into 31 slots, passes the typed views
 * to the base class in a fixed order, clears the root's tag, attaches the binding to the root and
 * invalidates. invalidateAll, hasPendingBindings and executeBindings share one dirty-flag long
 * guarded by this object, and each also reaches the title bar. The view model is stored, but no
 * binding step reads it.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.dravibex.driver.R;
import com.dravibex.driver.module.my.assessment.AssessmentActivityVM;
import com.noober.background.view.BLConstraintLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AssessmentBinding extends AssessmentBindingBase  {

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
        // Thirty-one slots: 0 is the root, 1 is the app_titlebar include, and 2 to 30 are the ids
        // below. The count must match the number passed to mapBindings and exceed every slot
        // index, here at most 30.
        includes = new ViewDataBinding.IncludedLayouts(31);
        includes.setIncludes(0, new String[]{"app_titlebar"}, new int[]{1}, new int[]{R.layout.app_titlebar});
        viewIds = new SparseIntArray();
        // Each view whose id is listed here lands at the given index in the array built by
        // mapBindings.
        viewIds.put(R.id.margicIndicator, 2);
        viewIds.put(R.id.cl_control, 3);
        viewIds.put(R.id.iv_pre, 4);
        viewIds.put(R.id.tv_date, 5);
        viewIds.put(R.id.iv_next, 6);
        viewIds.put(R.id.gl_left, 7);
        viewIds.put(R.id.gl_right, 8);
        viewIds.put(R.id.ll_jf, 9);
        viewIds.put(R.id.tv_jf, 10);
        viewIds.put(R.id.ll1, 11);
        viewIds.put(R.id.cl_order, 12);
        viewIds.put(R.id.stv_1, 13);
        viewIds.put(R.id.stv_2, 14);
        viewIds.put(R.id.stv_3, 15);
        viewIds.put(R.id.stv_4, 16);
        viewIds.put(R.id.ll2, 17);
        viewIds.put(R.id.cl_attendance, 18);
        viewIds.put(R.id.stv_5, 19);
        viewIds.put(R.id.stv_6, 20);
        viewIds.put(R.id.stv_7, 21);
        viewIds.put(R.id.stv_8, 22);
        viewIds.put(R.id.ll3, 23);
        viewIds.put(R.id.stv_9, 24);
        viewIds.put(R.id.stv_10, 25);
        viewIds.put(R.id.stv_11, 26);
        viewIds.put(R.id.ll4, 27);
        viewIds.put(R.id.clls, 28);
        viewIds.put(R.id.stv_12, 29);
        viewIds.put(R.id.stv_13, 30);
    }

    public AssessmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 31 entries ordered by slot, which the private
        // constructor casts position by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, includes, viewIds));
    }

    private AssessmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. The numbered
        // texts go 1, 10, 11, 12, 13, 2 and so on, so slot 25 (stv_10) becomes itemText10 and slot
        // 13 (stv_1) becomes itemText1. Reordering either list without the other swaps views or
        // fails a cast.
        super(bindingComponent, root, 1
                , (BLConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[3]
                , (BLConstraintLayout) bindings[12]
                , (BLConstraintLayout) bindings[28]
                , (Guideline) bindings[7]
                , (Guideline) bindings[8]
                , (ImageView) bindings[6]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[17]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[9]
                , (MagicIndicator) bindings[2]
                , (SuperTextView) bindings[13]
                , (SuperTextView) bindings[25]
                , (SuperTextView) bindings[26]
                , (SuperTextView) bindings[29]
                , (SuperTextView) bindings[30]
                , (SuperTextView) bindings[14]
                , (SuperTextView) bindings[15]
                , (SuperTextView) bindings[16]
                , (SuperTextView) bindings[19]
                , (SuperTextView) bindings[20]
                , (SuperTextView) bindings[21]
                , (SuperTextView) bindings[22]
                , (SuperTextView) bindings[24]
                , (TitlebarBinding) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[10]
        );
        // Slot 0 is the LinearLayout root. Its mapping tag is cleared and the binding is stored on
        // it before the first invalidate schedules a pass.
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
        // Nonzero flags mean work is pending. The lock keeps a flag set from another thread from
        // being lost.
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        // Invalidating the child here means one call refreshes both bindings.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding's flags or the title bar's state say so.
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
        // Reading and zeroing under one lock means a flag set during the pass stays for the next
        // pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The only work in the pass is the title bar's own bindings.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for id 2, after casting the value to AssessmentActivityVM. A wrong
        // type throws ClassCastException, and any other id returns false.
        boolean variableSet = true;
        // variable id 2 is the view model
        if (2 == variableId) {
            setViewModel((AssessmentActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference without touching the flags, so no rebind follows.
     */
    public void setViewModel(@Nullable AssessmentActivityVM viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * No observed fields exist, so field changes never request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

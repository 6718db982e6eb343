/*
 * Binds the detection screen, a ConstraintLayout root with an included title bar and sixteen
 * mapped views. The constructor maps eighteen slots, passes the typed views to the base class,
 * clears the root tag and invalidates. invalidateAll, hasPendingBindings and executeBindings share
 * a dirty-flag long guarded by this object, and each also reaches the title bar. There is no view
 * model: setVariable accepts any id without storing anything.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.dravibex.driver.R;
import com.noober.background.view.BLTextView;

public class DetectionBinding extends DetectionBindingBase  {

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
        // Eighteen slots: 0 is the root, 1 is the app_titlebar include, and 2 to 17 are the ids
        // below. The size must stay above the largest slot index, 17.
        includes = new ViewDataBinding.IncludedLayouts(18);
        includes.setIncludes(0, new String[]{"app_titlebar"}, new int[]{1}, new int[]{R.layout.app_titlebar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ll_detection_do, 2);
        viewIds.put(R.id.cl_top, 3);
        viewIds.put(R.id.iv_backdrop, 4);
        viewIds.put(R.id.iv_roll, 5);
        viewIds.put(R.id.tv_detection_tip, 6);
        viewIds.put(R.id.stv_net_status, 7);
        viewIds.put(R.id.stv_location_permission, 8);
        viewIds.put(R.id.stv_driver_status, 9);
        viewIds.put(R.id.ll_order_detection_ok, 10);
        viewIds.put(R.id.iv_nomal, 11);
        viewIds.put(R.id.iv_dot1, 12);
        viewIds.put(R.id.ll_order_detection_no, 13);
        viewIds.put(R.id.iv_abnomal, 14);
        viewIds.put(R.id.iv_dot, 15);
        viewIds.put(R.id.tv_error_content, 16);
        viewIds.put(R.id.tv_detection, 17);
    }

    public DetectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The returned array is indexed by slot. For example, iv_roll at 5 is cast to ImageView
        // and tv_error_content at 16 to TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIds));
    }

    private DetectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: slot 3 (cl_top) first, then the six icons as 14,
        // 4, 15, 12, 11, 5, then the layouts 2, 13, 10. With six ImageViews in a row, a reordering
        // would bind the wrong icon without any cast error.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[14]
                , (ImageView) bindings[4]
                , (ImageView) bindings[15]
                , (ImageView) bindings[12]
                , (ImageView) bindings[11]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[10]
                , (SuperTextView) bindings[9]
                , (SuperTextView) bindings[8]
                , (SuperTextView) bindings[7]
                , (TitlebarBinding) bindings[1]
                , (BLTextView) bindings[17]
                , (TextView) bindings[6]
                , (TextView) bindings[16]
        );
        // Root slot 0 must be the ConstraintLayout. Its mapping tag is cleared and the binding is
        // stored on the root before the first pass is scheduled.
        this.rootLayout = (ConstraintLayout) bindings[0];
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
            // Any nonzero value counts as pending. The lock keeps concurrent setters and the
            // binding pass from losing a flag.
            this.dirtyFlags = 0x2L;
        }
        // Also invalidates the included title bar, so one call refreshes both.
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's flag is set or the title bar still has work.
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
        // Takes and zeroes the flag in one locked step. The pass then only runs the title bar's
        // bindings.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing; this binding has no view model setter.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never cause a rebind.
        return false;
    }
}

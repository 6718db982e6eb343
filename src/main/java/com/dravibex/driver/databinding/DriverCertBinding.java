/*
 * Concrete binding for the driver certificate layout, which has no binding expressions or included
 * layouts. The public constructor maps the view tree into a 34-slot array, and the private one
 * casts 33 of those slots into the base class fields while keeping slot 0 as the root scroll view.
 * The dirty-flag methods mark, report and clear a flag word, but no pass writes any view, so all
 * view state is left to screen code.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dravibex.driver.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public class DriverCertBinding extends DriverCertBaseBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings skips include handling.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view ids mapped to their binding slots
    static {
        // Slots 1 to 33 are assigned here and slot 0 is the root, so the array passed to
        // mapBindings must hold 34 entries; adding an id means raising that size and adding a
        // matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_city, 1);
        sViewsWithIds.put(R.id.iv_into, 2);
        sViewsWithIds.put(R.id.tv_city, 3);
        sViewsWithIds.put(R.id.cl_portrait, 4);
        sViewsWithIds.put(R.id.iv_camera1, 5);
        sViewsWithIds.put(R.id.tv_upload1, 6);
        sViewsWithIds.put(R.id.iv_portrait, 7);
        sViewsWithIds.put(R.id.again_upload1, 8);
        sViewsWithIds.put(R.id.cl_idcard_front, 9);
        sViewsWithIds.put(R.id.iv_camera2, 10);
        sViewsWithIds.put(R.id.tv_upload2, 11);
        sViewsWithIds.put(R.id.iv_idcard_front_img, 12);
        sViewsWithIds.put(R.id.again_upload2, 13);
        sViewsWithIds.put(R.id.cl_idcard_front2, 14);
        sViewsWithIds.put(R.id.iv_camera3, 15);
        sViewsWithIds.put(R.id.tv_upload3, 16);
        sViewsWithIds.put(R.id.iv_idcard_front_img2, 17);
        sViewsWithIds.put(R.id.again_upload3, 18);
        sViewsWithIds.put(R.id.cl_jsz, 19);
        sViewsWithIds.put(R.id.iv_camera4, 20);
        sViewsWithIds.put(R.id.tv_upload4, 21);
        sViewsWithIds.put(R.id.iv_jsz, 22);
        sViewsWithIds.put(R.id.again_upload4, 23);
        sViewsWithIds.put(R.id.ll_cyzgz, 24);
        sViewsWithIds.put(R.id.cl_cyzgz, 25);
        sViewsWithIds.put(R.id.iv_camera5, 26);
        sViewsWithIds.put(R.id.tv_upload5, 27);
        sViewsWithIds.put(R.id.iv_cyzgz, 28);
        sViewsWithIds.put(R.id.again_upload5, 29);
        sViewsWithIds.put(R.id.ll_clearcyzgz, 30);
        sViewsWithIds.put(R.id.cl_cyzgz_date, 31);
        sViewsWithIds.put(R.id.iv_into2, 32);
        sViewsWithIds.put(R.id.tv_cyzgz_date, 33);
    }
    // views
    @NonNull
    private final ScrollView scrollView;

    public DriverCertBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and places each view at its table slot, so the
        // layout must contain every listed id for the casts below to receive views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private DriverCertBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, since nothing is observed. Arguments follow the base constructor's
        // parameters, grouped by type, so the slot numbers jump: slot 8 comes first as a
        // BLTextView, then slots 13, 18, 23 and 29 as BLLinearLayouts.
        super(bindingComponent, root, 0
            , (BLTextView) bindings[8]
            , (BLLinearLayout) bindings[13]
            , (BLLinearLayout) bindings[18]
            , (BLLinearLayout) bindings[23]
            , (BLLinearLayout) bindings[29]
            , (ConstraintLayout) bindings[1]
            , (BLConstraintLayout) bindings[25]
            , (ConstraintLayout) bindings[31]
            , (BLConstraintLayout) bindings[9]
            , (BLConstraintLayout) bindings[14]
            , (BLConstraintLayout) bindings[19]
            , (BLConstraintLayout) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[10]
            , (ImageView) bindings[15]
            , (ImageView) bindings[20]
            , (ImageView) bindings[26]
            , (ImageView) bindings[28]
            , (ImageView) bindings[12]
            , (ImageView) bindings[17]
            , (ImageView) bindings[2]
            , (ImageView) bindings[32]
            , (ImageView) bindings[22]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[30]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[3]
            , (TextView) bindings[33]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[16]
            , (TextView) bindings[21]
            , (TextView) bindings[27]
            );
        this.scrollView = (ScrollView) bindings[0];
        // Clears the tag that the data binding layout placed on the root view; setRootTag then
        // stores this binding on the root so it can be looked up from the view later.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value marks the binding dirty, and requestRebind schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the same lock that invalidateAll and hasPendingBindings
            // use.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

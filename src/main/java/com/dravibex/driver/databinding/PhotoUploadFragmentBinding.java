/*
 * Binds a scrolling layout with no includes and no variables. It holds three like sections
 * (cl_xsz, cl_cs, cl_cp), each with a camera ImageView, a TextView, a second ImageView and a
 * BLLinearLayout, plus a cl_ppxh row with two TextViews and an ImageView. mapBindings fills 20
 * slots from sViewsWithIds alone, and slot 0 is the root ScrollView. The only state of its own is
 * the dirty-flag word: invalidateAll sets it, hasPendingBindings tests it, and executeBindings
 * clears it.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PhotoUploadFragmentBinding extends FragmentCarInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no includes, mapBindings receives null here and every slot other than the root
        // comes from the id map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dravibex.driver.R.id.cl_ppxh, 1);
        sViewsWithIds.put(com.dravibex.driver.R.id.tv_ppxh_title, 2);
        sViewsWithIds.put(com.dravibex.driver.R.id.iv_into, 3);
        sViewsWithIds.put(com.dravibex.driver.R.id.tv_ppxh, 4);
        sViewsWithIds.put(com.dravibex.driver.R.id.cl_xsz, 5);
        sViewsWithIds.put(com.dravibex.driver.R.id.iv_camera1, 6);
        sViewsWithIds.put(com.dravibex.driver.R.id.tv_upload1, 7);
        sViewsWithIds.put(com.dravibex.driver.R.id.iv_xsz, 8);
        sViewsWithIds.put(com.dravibex.driver.R.id.again_upload1, 9);
        sViewsWithIds.put(com.dravibex.driver.R.id.cl_cs, 10);
        sViewsWithIds.put(com.dravibex.driver.R.id.iv_camera2, 11);
        sViewsWithIds.put(com.dravibex.driver.R.id.tv_upload2, 12);
        sViewsWithIds.put(com.dravibex.driver.R.id.iv_cs, 13);
        sViewsWithIds.put(com.dravibex.driver.R.id.again_upload2, 14);
        sViewsWithIds.put(com.dravibex.driver.R.id.cl_cp, 15);
        sViewsWithIds.put(com.dravibex.driver.R.id.iv_camera3, 16);
        sViewsWithIds.put(com.dravibex.driver.R.id.tv_upload3, 17);
        sViewsWithIds.put(com.dravibex.driver.R.id.iv_cp, 18);
        sViewsWithIds.put(com.dravibex.driver.R.id.again_upload3, 19);
    }
    // views
    private final ScrollView mboundView0;

    public PhotoUploadFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is one more than the highest slot, 19 (again_upload3), so each mapped view fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private PhotoUploadFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Arguments follow the
        // superclass's parameter order, so slots are passed out of sequence. The three
        // BLLinearLayout views at 9, 14 and 19 come first, then the section containers from 15,
        // 10, 1 and 5, then the ImageViews and TextViews.
        super(bindingComponent, root, 0
            , (com.noober.background.view.BLLinearLayout) bindings[9]
            , (com.noober.background.view.BLLinearLayout) bindings[14]
            , (com.noober.background.view.BLLinearLayout) bindings[19]
            , (com.noober.background.view.BLConstraintLayout) bindings[15]
            , (com.noober.background.view.BLConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.noober.background.view.BLConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No contained binding exists, so only the flag is set before the rebind request;
                // there is no child to invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this object's flags count, as there is no included binding to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // After this pass the flags are zero, and hasPendingBindings returns false until the next
        // invalidateAll; no views are given values.
        synchronized(this) {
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

/*
 * Binds an inflated status screen to typed view references and keeps the included title bar
 * binding in step with it. The public constructor has mapBindings walk the view tree once and fill
 * a 19-slot array. In that array, slot 0 is the root LinearLayout, slot 1 is the title bar
 * binding, and slots 2 to 18 are the views keyed in sViewsWithIds. The private constructor then
 * hands those slots to the superclass. The only state of its own is a dirty-flag word guarded by
 * this object's lock: invalidateAll sets it, hasPendingBindings reads it, and executeBindings
 * clears it before running the title bar's bindings.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplyStatusBinding extends ApplyStatusBindingBase  {

    /**
     * The root at slot 0 holds one include, the app_titlebar layout, whose binding object lands in
     * slot 1 instead of a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each slot number here must match the cast applied to bindings at that index in the private
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(
            0, new String[]{"app_titlebar"}, new int[]{1}, new int[]{R.layout.app_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smartRefreshLayout, 2);
        sViewsWithIds.put(R.id.iv_schedule, 3);
        sViewsWithIds.put(R.id.tv_schedule_tip, 4);
        sViewsWithIds.put(R.id.tv_line, 5);
        sViewsWithIds.put(R.id.tv_cur_state, 6);
        sViewsWithIds.put(R.id.tv_cur_state_value, 7);
        sViewsWithIds.put(R.id.tv_reason_tip, 8);
        sViewsWithIds.put(R.id.tv_reason, 9);
        sViewsWithIds.put(R.id.tv_apply_time_tip, 10);
        sViewsWithIds.put(R.id.tv_apply_time, 11);
        sViewsWithIds.put(R.id.tv_review_time_tip, 12);
        sViewsWithIds.put(R.id.tv_review_time, 13);
        sViewsWithIds.put(R.id.tv_name_tip, 14);
        sViewsWithIds.put(R.id.tv_name, 15);
        sViewsWithIds.put(R.id.tv_apply_name_tip, 16);
        sViewsWithIds.put(R.id.tv_apply_name, 17);
        sViewsWithIds.put(R.id.tv_apply_agin, 18);
    }
    // views
    private final LinearLayout mboundView0;

    public ApplyStatusBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 19 is one more than the highest slot used (18), so every mapped view has a
        // place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ApplyStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast trusts the slot numbering above. For example, tv_apply_agin was put at 18, so
        // bindings[18] is cast to BLTextView, and a view of another type under that id fails here
        // with a ClassCastException. The 1 is the local field count given to the superclass.
        super(bindingComponent, root, 1
            , (ImageView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (TitlebarBinding) bindings[1]
            , (BLTextView) bindings[18]
            , (TextView) bindings[17]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings matched on; setRootTag then attaches this binding
        // to the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, because invalidateAll calls into the title bar
        // binding and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits, including the all-ones starting value of the field,
                // with one nonzero value, so hasPendingBindings reports true until the next pass.
                mDirtyFlags = 0x2L;
        }
        titleBarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * With its own flags at 0, the result still comes out true if the title bar was invalidated
     * since its last pass; the child is queried outside this object's lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means an invalidation arriving during
        // this pass leaves a fresh nonzero value for a later pass. No views of this layout receive
        // values, so the pass only forwards to the title bar.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every field, so no reported field change ever marks this binding dirty or
     * requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds the step pager layout to the fields of StepPagerBindingBase. mapBindings fills 17 slots:
 * the root ConstraintLayout at 0, the title bar include at 1, and the views with ids ll_navi
 * through tv_next_step at 2 to 16. The private constructor reorders those slots into the
 * superclass's parameter order. From then on, this object's dirty flags and the title bar's
 * pending state decide whether a binding pass has work, and each pass clears the flags and then
 * runs the title bar.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class StepPagerFragmentBinding extends StepPagerBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 is the highest slot, 16, plus one, and matches the size later passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
            0, new String[]{"app_titlebar"}, new int[]{1}, new int[]{com.dravibex.driver.R.layout.app_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dravibex.driver.R.id.ll_navi, 2);
        sViewsWithIds.put(com.dravibex.driver.R.id.ll_tag1, 3);
        sViewsWithIds.put(com.dravibex.driver.R.id.tv_tag1, 4);
        sViewsWithIds.put(com.dravibex.driver.R.id.tv_tag11, 5);
        sViewsWithIds.put(com.dravibex.driver.R.id.ll_tag2, 6);
        sViewsWithIds.put(com.dravibex.driver.R.id.tv_tag2, 7);
        sViewsWithIds.put(com.dravibex.driver.R.id.tv_tag22, 8);
        sViewsWithIds.put(com.dravibex.driver.R.id.ll_tag3, 9);
        sViewsWithIds.put(com.dravibex.driver.R.id.tv_tag3, 10);
        sViewsWithIds.put(com.dravibex.driver.R.id.tv_tag33, 11);
        sViewsWithIds.put(com.dravibex.driver.R.id.viewPager, 12);
        sViewsWithIds.put(com.dravibex.driver.R.id.ll_bottom_bar, 13);
        sViewsWithIds.put(com.dravibex.driver.R.id.tv_tip, 14);
        sViewsWithIds.put(com.dravibex.driver.R.id.tv_pre_step, 15);
        sViewsWithIds.put(com.dravibex.driver.R.id.tv_next_step, 16);
    }
    // views
    private final ConstraintLayout mboundView0;

    public StepPagerFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private StepPagerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order. llBottomBar comes first from slot
        // 13 and the three tag containers from 3, 6 and 9. Then tvNextStep comes from 16 before
        // tvPreStep from 15, and the view pager is last from 12. Swapping two TextView slots would
        // raise no error but would store the wrong views.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dravibex.driver.databinding.TitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.noober.background.view.BLTextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[8]
            , (com.noober.background.view.BLTextView) bindings[10]
            , (com.noober.background.view.BLTextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (com.dravibex.driver.widget.NoScrollViewPager) bindings[12]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last because invalidateAll calls into appTitlebar, which the superclass
        // constructor has stored by now.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single nonzero value replaces the all-ones starting value, so
                // hasPendingBindings returns true until executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // Reached only when the own flags are zero; a pending title bar alone is enough to return
        // true.
        if (appTitlebar.hasPendingBindings()) {
            return true;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed under the lock before the title bar runs, so an invalidateAll during the
            // title bar's pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(appTitlebar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Binds a city-picking layout with a title bar include to the fields declared by
 * PickAddressBaseBinding. mapBindings fills a 9-slot array: 0 is the root ConstraintLayout, 1 the
 * title bar binding, and 2 to 8 the views keyed by id in sViewsWithIds. The own dirty flags are
 * set by invalidateAll and checked together with the title bar's in hasPendingBindings.
 * executeBindings clears them before running the title bar's bindings.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HotCityFragmentBinding extends PickAddressBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(
            0, new String[]{"app_titlebar"}, new int[]{1}, new int[]{com.dravibex.driver.R.layout.app_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dravibex.driver.R.id.iv_tip, 2);
        sViewsWithIds.put(com.dravibex.driver.R.id.tv_tip, 3);
        sViewsWithIds.put(com.dravibex.driver.R.id.ll_hot, 4);
        sViewsWithIds.put(com.dravibex.driver.R.id.tv_title_hot, 5);
        sViewsWithIds.put(com.dravibex.driver.R.id.tagFlowlayout, 6);
        sViewsWithIds.put(com.dravibex.driver.R.id.indexLayout, 7);
        sViewsWithIds.put(com.dravibex.driver.R.id.rl_frag, 8);
    }
    // views
    private final ConstraintLayout mboundView0;

    public HotCityFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HotCityFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the PickAddressBaseBinding parameter order, not slot order. indexLayout
        // takes bindings[7], the ImageView from slot 2 (id iv_tip) goes to the ivSearch parameter,
        // and tvTip and tvTitleHot take slots 3 and 5. A view of another type in any slot throws
        // ClassCastException here.
        super(bindingComponent, root, 1
            , (me.yokeyword.indexablerv.IndexableLayout) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[6]
            , (com.dravibex.driver.databinding.TitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last because invalidateAll calls into appTitlebar, which the superclass
        // constructor has set by this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The title bar is invalidated before requestRebind, so the scheduled pass finds both this
        // binding and its child dirty.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together under the lock means an invalidateAll racing with
        // this pass leaves a nonzero value for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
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

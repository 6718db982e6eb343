/*
 * Concrete binding for the expandable detail layout. A static table puts the included title bar in
 * slot 1 and nine views with ids in slots 2 to 10, mapBindings fills the 11-slot array from the
 * inflated root, and the private constructor passes the slots to ExpandableOrderBinding, which
 * also fills its alias fields. It has no variables of its own; its binding pass only clears its
 * dirty flags and runs the title bar's bindings.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;

public class ExpandableOrderBindingImpl extends ExpandableOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The title bar include is looked up under the root in slot 0 and bound into slot 1.
        sIncludes.setIncludes(0, new String[] {"app_titlebar"}, new int[] {1}, new int[] {R.layout.app_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_expand_content, 4);
        sViewsWithIds.put(R.id.ll_expand, 5);
        sViewsWithIds.put(R.id.iv_expand, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.shadowLayout, 8);
        sViewsWithIds.put(R.id.tv_replay_date, 9);
        sViewsWithIds.put(R.id.tv_content2, 10);
    }
    private final android.widget.LinearLayout container;

    public ExpandableOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ExpandableOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: ivExpand comes from slot 6 and tvStatus
        // from slot 2, matching the table above.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.zdkj.shadow.ShadowLayout) bindings[8]
            , (com.dravibex.driver.databinding.TitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (com.noober.background.view.BLTextView) bindings[2]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero word makes hasPendingBindings return true until executeBindings
                // zeroes it.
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
        if (appTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every id and value without storing anything, so setVariable(2, x) returns true
        // and leaves the binding unchanged.
        boolean variableSet = true;
            return variableSet;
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
     * Field initializers run before the constructor body, so the constructor's invalidateAll
     * overwrites this all-ones starting value.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

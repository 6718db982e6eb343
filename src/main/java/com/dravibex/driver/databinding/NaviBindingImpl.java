/*
 * Concrete binding for the navigation layout. A static table gives the title bar include slot 1
 * and ten views with ids slots 2 to 11, mapBindings fills a 12-slot array from the inflated root,
 * and the private constructor hands the slots to NaviBinding. It declares no variables. The
 * binding pass only clears its flags and runs the title bar's bindings, and hasPendingBindings
 * reports work from either.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;

public class NaviBindingImpl extends NaviBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: the root container, the title bar and the ten views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"app_titlebar"}, new int[] {1}, new int[] {R.layout.app_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_info, 2);
        sViewsWithIds.put(R.id.tv_dot, 3);
        sViewsWithIds.put(R.id.tv_end_address, 4);
        sViewsWithIds.put(R.id.v_line, 5);
        sViewsWithIds.put(R.id.cl_navi_menu, 6);
        sViewsWithIds.put(R.id.tv_distance_time, 7);
        sViewsWithIds.put(R.id.iv_navi, 8);
        // The navigation map view with id aMapNaviView lands in slot 9 and becomes naviView, the
        // first constructor argument.
        sViewsWithIds.put(R.id.aMapNaviView, 9);
        sViewsWithIds.put(R.id.tv_end_dispatch, 10);
        sViewsWithIds.put(R.id.iv_location, 11);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    public NaviBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private NaviBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, so slot 9 comes first and slot 5, the plain
        // View vLine, comes last.
        super(bindingComponent, root, 1
            , (com.amap.api.navi.AMapNaviView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.dravibex.driver.databinding.TitlebarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.noober.background.view.BLTextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[5]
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
        // This binding also reports pending work while the included title bar has some, for
        // example after appTitlebar.invalidateAll but before the next pass.
        if (appTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is accepted and nothing is stored, so the call always returns true.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Maps the map picker layout onto LocationHomeBinding, building the title bar's child binding from
 * the include table and the other eight views from the id table. The private constructor casts
 * each slot to its field type, so the slot order must match the parameter order. invalidateAll,
 * hasPendingBindings and executeBindings handle this binding's flag first and then the title bar.
 * No expression is bound, so a pass just clears the flag and runs the child.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.TextureMapView;
import com.dravibex.driver.R;
import com.dravibex.driver.module.im.map.MapPickerActivityVM;
import com.noober.background.view.BLView;

/**
 * Binding for the map picker screen.
 */
public class LocationHomeBindingImpl extends LocationHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits in the root at slot 0 and its binding lands in slot 1, which is why the
        // id table starts at 2.
        sIncludes.setIncludes(0, new String[] {"app_titlebar"}, new int[] {1}, new int[] {R.layout.app_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 2);
        sViewsWithIds.put(R.id.cl_location_bar, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.iv_body, 5);
        sViewsWithIds.put(R.id.iv_foot, 6);
        sViewsWithIds.put(R.id.v_waterripple, 7);
        sViewsWithIds.put(R.id.iv_location, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }

    private final LinearLayout container;
    private long mDirtyFlags = -1L;

    public LocationHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 10 slots: the root, the title bar and the eight ids numbered 2 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private LocationHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as localFieldCount, yet onFieldChange returns false for any field, so no
        // observed change leads to a rebind.
        super(bindingComponent, root, 1
                , (TitlebarBinding) bindings[1]
                , (TextureMapView) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (BLView) bindings[7]
                , (ImageView) bindings[8]
                , (RecyclerView) bindings[9]
        );
        // The root LinearLayout is kept privately. The inherited rootLayout is a different view,
        // the location bar.
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear, so pending work in the title bar
        // alone still counts.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the view model's variable id, the one the screen returns.
        if (2 == variableId) {
            setViewModel((MapPickerActivityVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(MapPickerActivityVM viewModel) {
        // Stores the model without marking a flag or requesting a rebind, so this call redraws
        // nothing.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Carries the pass into the title bar, so one rebind of the screen also binds the child.
        executeBindingsOn(titlebar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

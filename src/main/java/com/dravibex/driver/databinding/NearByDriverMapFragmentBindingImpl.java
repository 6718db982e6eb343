/*
 * Concrete binding for the map fragment layout. A static table maps seven ids to slots 1 to 7,
 * mapBindings fills an 8-slot array with the root ConstraintLayout in slot 0, and the private
 * constructor passes the seven views to the parent. With no include, dirty tracking concerns this
 * binding alone, and its binding pass only clears the flags.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.dravibex.driver.module.driver.frag.NearByDriverMapFragmentVM;

public class NearByDriverMapFragmentBindingImpl extends NearByDriverMapFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so slot 1 is free for the map view.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The map view with id textTureMapView lands in slot 1 and becomes textureMapView.
        sViewsWithIds.put(R.id.textTureMapView, 1);
        sViewsWithIds.put(R.id.iv_location, 2);
        sViewsWithIds.put(R.id.cl_location_bar, 3);
        sViewsWithIds.put(R.id.iv_head, 4);
        sViewsWithIds.put(R.id.iv_body, 5);
        sViewsWithIds.put(R.id.iv_foot, 6);
        sViewsWithIds.put(R.id.v_waterripple, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout container;

    public NearByDriverMapFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NearByDriverMapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order: clLocationBar from slot 3 comes first and
        // vWaterripple from slot 7 comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.amap.api.maps.TextureMapView) bindings[1]
            , (com.noober.background.view.BLView) bindings[7]
            );
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero word makes hasPendingBindings report work until executeBindings
                // zeroes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Example: setVariable(2, vm) stores vm and returns true; other ids return false.
        boolean variableSet = true;
        // variable id of the view model
        if (2 == variableId) {
            setViewModel((NearByDriverMapFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(NearByDriverMapFragmentVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

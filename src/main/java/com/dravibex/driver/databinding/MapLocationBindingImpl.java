/*
 * Fills MapLocationBinding from the inflated root. mapBindings builds a five-slot array: slot 0 is
 * the root, slot 1 the binding of the included app_titlebar layout, and slots 2 to 4 the map and
 * the two text views. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding's own mDirtyFlags and then forward to the title bar. The view model is stored but read
 * by no expression.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.dravibex.driver.R;
import com.dravibex.driver.module.im.map.MapBrowseActivityVM;

/**
 * Binding for the map browse screen.
 */
public class MapLocationBindingImpl extends MapLocationBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Records that the root in slot 0 includes app_titlebar and that its binding goes into
        // slot 1; that is why the ids below start at 2.
        sIncludes.setIncludes(0, new String[] {"app_titlebar"}, new int[] {1}, new int[] {R.layout.app_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mapView, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
    }

    private final LinearLayout container;
    private long mDirtyFlags = -1L;

    public MapLocationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private MapLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TitlebarBinding) bindings[1]
                , (TextureMapView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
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
        // Invalidating the child too means the next pass rebinds the title bar even if it was
        // clean.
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
        // A pending change in the title bar alone is enough to report pending work here.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the view model's variable id, the one the screen returns.
        if (2 == variableId) {
            setViewModel((MapBrowseActivityVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(MapBrowseActivityVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the title bar's own pending bindings within this pass, after this binding's flag is
        // cleared.
        executeBindingsOn(titlebar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

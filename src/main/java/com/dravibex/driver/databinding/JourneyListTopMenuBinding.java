/*
 * Binds the journey list top menu layout, which has no variables. The root ConstraintLayout is
 * passed up as menuContainer, and the back image and the expanding button group come from slots 1
 * and 2. The dirty flag follows the usual cycle: invalidateAll sets it, hasPendingBindings reports
 * it and executeBindings clears it, with nothing else bound.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.dravibex.driver.widget.expandbutton.ExpandButtonLayout;

/**
 * Binding for the journey list top menu; the root is the menu container.
 */
public class JourneyListTopMenuBinding extends LayoutOrderJourneyTopMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings works from the id table alone.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.expand_button_layout, 2);
    }

    private long mDirtyFlags = -1L;

    public JourneyListTopMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private JourneyListTopMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, doubles as menuContainer, so there is no separate root field.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (ExpandButtonLayout) bindings[2]
        );
        // Clears the root's tag through menuContainer, which is the same view.
        this.menuContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

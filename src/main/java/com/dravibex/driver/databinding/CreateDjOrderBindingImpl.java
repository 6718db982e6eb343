/*
 * Concrete binding for the create-order layout with a pager. A four-slot mapBindings pass puts the
 * root in slot 0, the included title bar in 1, the indicator in 2 and the pager in 3, then hands
 * them to the base. The layout binds no expressions, so executeBindings only clears the dirty bits
 * and forwards to the title bar. The view model is stored but is read nowhere in this class.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.dravibex.driver.module.order.CreateDjOrderActivityVM;

public class CreateDjOrderBindingImpl extends CreateDjOrderBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // views
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(
                0
                , new String[]{"app_titlebar"}
                , new int[]{1}
                , new int[]{R.layout.app_titlebar});
        viewsWithIds = new SparseIntArray();
        // Reuses the indicator and pager ids of the accept-order-mode layout; mapBindings searches
        // only under this binding's root, so the lookups stay within this screen.
        viewsWithIds.put(R.id.accept_order_mode_indicator, 2);
        viewsWithIds.put(R.id.vp_content, 3);
    }

    public CreateDjOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
       this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private CreateDjOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (TitlebarBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; invalidating the title bar as well keeps
                // hasPendingBindings true until both have run.
                mDirtyFlags = 0x4L;
        }
        includedTitleBar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false, so the caller knows the
        // variable was not consumed.
        if (2 == variableId) {
            setViewModel((CreateDjOrderActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CreateDjOrderActivityVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedTitleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

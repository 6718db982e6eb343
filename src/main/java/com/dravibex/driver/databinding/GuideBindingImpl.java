/*
 * Maps the guide layout onto GuideBinding, with the dirty flag driving the rebind cycle. The
 * static id table tells mapBindings which slot each view goes to, and the private constructor
 * passes slots 1 to 5 up. invalidateAll sets the flag and asks for a rebind, hasPendingBindings
 * reports it and executeBindings clears it; no expressions are bound, so clearing the flag is the
 * whole binding step.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.dravibex.driver.R;
import com.dravibex.driver.module.guide.GuideActivityVM;

public class GuideBindingImpl extends GuideBinding {

    /**
     * The root is slot 0 and is not listed, which is why mapBindings is told 6 slots for 5 ids.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // 0 根布局, 1 引导页, 2 跳过, 3 游标轨道, 4 游标, 5 登录注册
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.btn_skip, 2);
        sViewsWithIds.put(R.id.indicator_track, 3);
        sViewsWithIds.put(R.id.indicator_cursor, 4);
        sViewsWithIds.put(R.id.btn_login_register, 5);
    }

    private long mDirtyFlags = -1L;

    public GuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private GuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ViewPager) bindings[1], (TextView) bindings[2], (FrameLayout) bindings[3],
                (View) bindings[4], (TextView) bindings[5]);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted, and it is stored without marking anything dirty; any
        // other id returns false.
        if (2 == variableId) {
            viewModel = (GuideActivityVM) variable;
            return true;
        }
        return false;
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

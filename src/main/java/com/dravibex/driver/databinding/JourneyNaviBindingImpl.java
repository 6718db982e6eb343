/*
 * Binding for the navigation journey layout, with eighteen slots: the root at 0 and seventeen
 * id-only views at 1 to 17. Those views are the map navigation view, the top and bottom bars, the
 * turn tip, text views, icons and the slide menu parts. There is no include and no expression, so
 * the constructor only maps the views into the base and executeBindings clears the dirty bits. The
 * view model is only stored.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.dravibex.driver.module.order.JourneyNaviActivityVM;

public class JourneyNaviBindingImpl extends JourneyNaviBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x2, the only bit this
     * class writes.
     */
    private long mDirtyFlags = -1L;

    static {
        // No included layouts, so no child binding is invalidated, checked or executed here.
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.aMapNaviView, 1);
        viewsWithIds.put(R.id.ll_top_bar, 2);
        viewsWithIds.put(R.id.nextTurnTipView, 3);
        viewsWithIds.put(R.id.tv_distance, 4);
        viewsWithIds.put(R.id.tv_nextRoadName, 5);
        viewsWithIds.put(R.id.tv_action, 6);
        viewsWithIds.put(R.id.tv_wait_time, 7);
        viewsWithIds.put(R.id.iv_cross_img, 8);
        viewsWithIds.put(R.id.ll_bottom_bar, 9);
        viewsWithIds.put(R.id.cl_exit, 10);
        viewsWithIds.put(R.id.iv_exit, 11);
        viewsWithIds.put(R.id.tv_exit, 12);
        viewsWithIds.put(R.id.smMenuViewLeft, 13);
        viewsWithIds.put(R.id.horizontalScrollView, 14);
        viewsWithIds.put(R.id.smContentView, 15);
        viewsWithIds.put(R.id.iv_slide, 16);
        viewsWithIds.put(R.id.tv_slide_text, 17);
    }

    public JourneyNaviBindingImpl(DataBindingComponent bindingComponent, View root) {
       // 18 is the root plus the seventeen ids registered above.
       this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }
    private JourneyNaviBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is tracked. The casts follow the base
        // constructor's parameter order, so slot 10 (cl_exit) comes second and slot 7
        // (tv_wait_time) comes last.
        super(bindingComponent, root, 0
            , (com.amap.api.navi.AMapNaviView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.HorizontalScrollView) bindings[14]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (com.noober.background.view.BLLinearLayout) bindings[2]
            , (com.amap.api.navi.view.NextTurnTipView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag, read by mapBindings, is cleared before setRootTag stores this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the only variable accepted; other ids return false.
        if (2 == variableId) {
            setViewModel((JourneyNaviActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(JourneyNaviActivityVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

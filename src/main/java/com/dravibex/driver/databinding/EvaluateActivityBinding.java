/*
 * Concrete binding for the evaluation screen. One mapBindings pass over nine slots finds the root,
 * the included title bar and seven views with ids, and the constructor hands all but the root to
 * ModuleMyActEvaluateBinding. The dirty-flag methods cover both this binding and titleLayout, so a
 * rebind or pending check also reaches the included layout. The layout binds no expressions, so
 * the view model is stored but never read here.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.dravibex.driver.module.my.evaluate.MyEvaluateActivityVM;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binding for the my evaluation screen.
 */
public class EvaluateActivityBinding extends ModuleMyActEvaluateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"app_titlebar"}, new int[] {1}, new int[] {R.layout.app_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_total_order_num, 2);
        sViewsWithIds.put(R.id.tv_total_grade, 3);
        sViewsWithIds.put(R.id.tv_recent_title, 4);
        sViewsWithIds.put(R.id.ratingBar, 5);
        sViewsWithIds.put(R.id.tv_recent_grade, 6);
        sViewsWithIds.put(R.id.tagFlowLayout, 7);
        sViewsWithIds.put(R.id.tv_empty, 8);
    }

    private final LinearLayout container;
    /**
     * All bits set at first; the constructor's invalidateAll replaces it with 0x2, which stays
     * until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public EvaluateActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private EvaluateActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count and the title bar binding first; the other views
        // follow index order 2 to 8, so the super parameter list must keep that order.
        super(bindingComponent, root, 1
                , (TitlebarBinding) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (RatingBar) bindings[5]
                , (TextView) bindings[6]
                , (TagFlowLayout) bindings[7]
                , (TextView) bindings[8]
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
        // Invalidated explicitly because its dirty flags are separate from this binding's.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 2 is the view model's variable id, the one the screen returns.
        if (2 == variableId) {
            setViewModel((MyEvaluateActivityVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(MyEvaluateActivityVM viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Lets the title bar bind in the same pass as this binding.
        executeBindingsOn(titleLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

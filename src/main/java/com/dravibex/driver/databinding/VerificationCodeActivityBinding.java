/*
 * Maps the verification-code layout into six slots: root, included title bar, phone text, code
 * field and two buttons. Slots 1 to 5 go to VerificationCodeBinding in order. Nothing is bound to
 * an expression, so each rebind clears this binding's flags and then runs the title bar's pending
 * work; invalidateAll and hasPendingBindings also forward to the title bar.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.dravibex.driver.module.login.VerificationCodeActivityVM;
import com.noober.background.view.BLTextView;
import com.xw.repo.XEditText;

public class VerificationCodeActivityBinding extends VerificationCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 0 根布局, 1 标题栏, 2~5 下面的 id
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The title bar include lives under the root in slot 0 and is placed in slot 1.
        // IncludedLayouts(6) matches the six slots passed to mapBindings.
        sIncludes.setIncludes(0, new String[]{"app_titlebar"}, new int[]{1}, new int[]{R.layout.app_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 2);
        sViewsWithIds.put(R.id.et_code, 3);
        sViewsWithIds.put(R.id.tv_get_code, 4);
        sViewsWithIds.put(R.id.tv_confirm, 5);
    }

    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public VerificationCodeActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 4 and 5 are both BLTextViews, so swapping them compiles and runs but gives
     * getCodeButton the confirm view.
     */
    private VerificationCodeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TitlebarBinding) bindings[1]
                , (TextView) bindings[2]
                , (XEditText) bindings[3]
                , (BLTextView) bindings[4]
                , (BLTextView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Also marks the included title bar, so a full invalidation rebinds it as well.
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
        return titlebar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((VerificationCodeActivityVM) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(VerificationCodeActivityVM viewModel) {
        // Stores the view model only; no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // After this binding's flags are cleared, the title bar's pending bindings run.
        executeBindingsOn(titlebar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

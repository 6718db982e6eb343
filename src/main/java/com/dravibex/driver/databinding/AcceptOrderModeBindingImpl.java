/*
 * Concrete binding for the accept-order-mode layout. The static tables say where the included
 * title bar and the id-only views sit, and the constructor maps them into a five-slot array for
 * the base. Dirty bits then decide what executeBindings refreshes: bit 0x4 means full invalidation
 * and bit 0x2 means a new view model. Either bit makes executeBindings read linkCommand from the
 * view model and pass it, with the action text, to a_2.a. It then runs the title bar's pending
 * bindings.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.dravibex.driver.module.order.AcceptOrderModeActivityVM;
import com.dravibex.driver.widget.XXViewPager;

public class AcceptOrderModeBindingImpl extends AcceptOrderModeBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized to the same five slots given to mapBindings: slot 0 is the root, 1 the action
        // text, 2 the included title bar, 3 the indicator and 4 the pager.
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits inside the root view at slot 0, and its child binding lands in slot 2.
        includes.setIncludes(
                0
                , new String[]{"app_titlebar"}
                , new int[]{2}
                , new int[]{R.layout.app_titlebar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.accept_order_mode_indicator, 3);
        viewsWithIds.put(R.id.vp_content, 4);
    }

    public AcceptOrderModeBindingImpl(DataBindingComponent bindingComponent, View root) {
       this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private AcceptOrderModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
            , (TitlebarBinding) bindings[2]
            , (com.noober.background.view.BLTextView) bindings[1]
            , (XXViewPager) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate the views carrying expressions.
        this.rootLayout.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Pending work in the included title bar counts as pending for this binding too.
        if (includedTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((AcceptOrderModeActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(AcceptOrderModeActivityVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dravibex.driver.module.order.AcceptOrderModeActivityVM viewModel = this.viewModel;
        me.goldze.mvvmhabit.a.a.b_2 viewModelLinkCommand = null;

        // The mask 0x6 covers both the view-model bit and the full-invalidation bit. After
        // construction the flags are 0x4, and 0x4 & 0x6 = 4, so the command is read even when no
        // view model was set, in which case it stays null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    viewModelLinkCommand = viewModel.linkCommand;
                }
        }
        // bind the view model's click command to the action text
        if ((dirtyFlags & 0x6L) != 0) {

            me.goldze.mvvmhabit.a.b.a.a_2.a(this.actionText, viewModelLinkCommand, false);
        }
        executeBindingsOn(includedTitleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

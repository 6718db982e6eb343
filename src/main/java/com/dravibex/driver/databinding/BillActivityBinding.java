/*
 * Binds the bill screen layout: it finds the screen's views once, hands them to
 * BillActivityBaseBinding, and keeps a dirty-bit word that drives rebinds. The layout itself has
 * no binding expressions, so each pass only carries out the included title bar's pending work. The
 * title bar is watched as local field 0, and its changes set a bit and request a rebind.
 * setVariable accepts one id, for the view model, which is only stored.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.R;
import com.dravibex.driver.module.my.bill.BillActivityVM;
import com.oubowu.stickyitemdecoration.StickyHeadContainer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BillActivityBinding extends BillActivityBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 16 is the slot count, matching mapBindings below; slot 0 (the root) includes
        // app_titlebar, whose binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"app_titlebar"}, new int[]{3}, new int[]{R.layout.app_titlebar});
        // Maps view ids to slots 2 and 4–15; slot 1, the sticky head container, is not keyed by id
        // here, and the constructor clears its tag after mapping, as it does for the root's.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_bill_stick_head, 2);
        sViewsWithIds.put(R.id.iv_pre, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
        sViewsWithIds.put(R.id.iv_next, 6);
        sViewsWithIds.put(R.id.gl_center, 7);
        sViewsWithIds.put(R.id.tv_all_income, 8);
        sViewsWithIds.put(R.id.tv_all_expend, 9);
        sViewsWithIds.put(R.id.tv_symbol_rmb1, 10);
        sViewsWithIds.put(R.id.tv_symbol_rmb2, 11);
        sViewsWithIds.put(R.id.tv_all_income_tip, 12);
        sViewsWithIds.put(R.id.tv_all_expend_tip, 13);
        sViewsWithIds.put(R.id.magicIndicator, 14);
        sViewsWithIds.put(R.id.xrv, 15);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    public BillActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 16-slot array using the two tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private BillActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 observed local field (the title bar); the casts must follow the base
        // constructor's parameter order, e.g. slot 7 (gl_center) becomes guideline and slot 15
        // (xrv) becomes recyclerView.
        super(bindingComponent, root, 1
            , (Guideline) bindings[7]
            , (View) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (MagicIndicator) bindings[14]
            , (StickyHeadContainer) bindings[1]
            , (TitlebarBinding) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (RecyclerView) bindings[15]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stickyHeadContainer.setTag(null);
        // setRootTag tags the root view with this binding so the binding can be found from the
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-refresh bit and replaces the all-ones starting value; 0x1 is the
            // title bar change bit set in onChangeTitleBar.
            dirtyFlags = 0x4L;
        }
        // The include is invalidated too, otherwise its views would keep their old values.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included title bar has unapplied changes.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangeTitleBar(TitlebarBinding TitleBar, int fieldId) {
        // Field id 0 means the whole object changed; in that case bit 0x1 is set and true is
        // returned to ask for a rebind, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((TitlebarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted, as the view model; any other id returns false so the
        // caller knows the value went unused.
        if (2 == variableId) {
            setViewModel((BillActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BillActivityVM viewModel) {
        // Only stores the value; it sets no dirty bit and requests no rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are read and reset under the lock, and then the title bar's bindings run
            // outside it.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}

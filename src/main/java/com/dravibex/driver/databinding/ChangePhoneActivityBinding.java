/*
 * Binds the change-phone screen's inflated view tree to typed fields and passes rebind work on to
 * the included title bar. The constructor walks the root once through mapBindings, using the
 * static include and id tables to fill a ten-slot array. It then hands those slots to the parent
 * constructor and marks everything dirty. Later rebind passes only swap out the local dirty flags
 * and run the title bar's bindings, while setViewModel just stores its argument.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.dravibex.driver.module.my.set.ChangePhoneActivityVM;
import com.noober.background.view.BLTextView;
import com.xw.repo.XEditText;

public class ChangePhoneActivityBinding extends ChangePhoneBinding {

    /**
     * Slot 0, the root, includes the app_titlebar layout, and mapBindings places that layout's
     * binding in slot 1; the table is sized for all ten slots.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view ids to slots 2 through 9 so mapBindings can place views it finds by id; for
     * example R.id.et_phone lands in slot 3 and becomes phoneEdit.
     */
    private static final SparseIntArray viewsById;
    private final ConstraintLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(
                0,
                new String[]{"app_titlebar"},
                new int[]{1},
                new int[]{R.layout.app_titlebar});
        viewsById = new SparseIntArray();
        viewsById.put(R.id.cl_input, 2);
        viewsById.put(R.id.et_phone, 3);
        viewsById.put(R.id.v_line, 4);
        viewsById.put(R.id.et_yzm, 5);
        viewsById.put(R.id.tv_get_yzm, 6);
        viewsById.put(R.id.iv_tip, 7);
        viewsById.put(R.id.tv_tip, 8);
        viewsById.put(R.id.tv_confirm, 9);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value.
     */
    private long dirtyFlags = -1;

    public ChangePhoneActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 10 has to cover the highest slot used in the tables above, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsById));
    }

    private ChangePhoneActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is not slot order: codeEdit comes from slot 5 (et_yzm), the confirm
        // button from slot 9 and the divider from slot 4. The 1 reserves one local observable
        // field.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[2]
                , (XEditText) bindings[3]
                , (XEditText) bindings[5]
                , (ImageView) bindings[7]
                , (TitlebarBinding) bindings[1]
                , (BLTextView) bindings[9]
                , (BLTextView) bindings[6]
                , (TextView) bindings[8]
                , (View) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag that the mapping step used, then setRootTag ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first scheduled pass runs executeBindings; it needs
        // titlebar to be non-null, because invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the lock because invalidation can come from any thread while
        // executeBindings is swapping the flags out.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // The title bar has its own flags as a contained binding, so it is invalidated separately.
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, so callers see the pair as one
        // binding.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. A value of another type throws ClassCastException, and
        // any other id returns false to tell the caller it was not applied.
        if (2 == variableId) {
            setViewModel((ChangePhoneActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ChangePhoneActivityVM viewModel) {
        // Only stores the reference: it sets no dirty bit and requests no rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock means an invalidation from another thread lands
        // either before the swap, where it is consumed, or after it, where it stays pending.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the title bar's bindings inside this pass; no view of this layout itself is
        // updated.
        executeBindingsOn(titlebar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}

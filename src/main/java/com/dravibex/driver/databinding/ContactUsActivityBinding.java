/*
 * Binds the contact screen's logo, texts and divider to typed fields and leaves rebind work to the
 * included title bar. mapBindings fills a nine-slot array from the static tables, the constructor
 * hands the slots to the parent and marks everything dirty, and each later pass clears the flags
 * and runs the title bar's bindings. The view model passed in is only stored.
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
import com.dravibex.driver.module.my.set.ContactUsActivityVM;

public class ContactUsActivityBinding extends ContactUsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsById;
    private final ConstraintLayout rootLayout;

    static {
        // Slot 1 receives the app_titlebar binding included under the root in slot 0.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(
                0,
                new String[]{"app_titlebar"},
                new int[]{1},
                new int[]{R.layout.app_titlebar});
        viewsById = new SparseIntArray();
        // Ids map to slots 2 through 8; for example tv_phone_value lands in slot 8 and becomes
        // phoneValueText.
        viewsById.put(R.id.iv_logo, 2);
        viewsById.put(R.id.tv_app_name, 3);
        viewsById.put(R.id.tv_app_intro, 4);
        viewsById.put(R.id.v_line, 5);
        viewsById.put(R.id.tv_address, 6);
        viewsById.put(R.id.tv_phone_key, 7);
        viewsById.put(R.id.tv_phone_value, 8);
    }
    /**
     * Every bit is set so the binding is pending from construction.
     */
    private long dirtyFlags = -1;

    public ContactUsActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The count 9 must reach the highest id slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsById));
    }

    private ContactUsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters are in the parent's order, not slot order: addressText is slot 6,
        // appIntroText slot 4 and appNameText slot 3. All are TextView, so a misplaced argument
        // would compile and bind the wrong text.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (TitlebarBinding) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (View) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the mapping tag on the root and then links this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs; titlebar must be non-null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Set under the lock that executeBindings also takes, so the two never interleave.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Invalidates the contained title bar as well, since it tracks its own flags.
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
        // Pending work in the title bar is reported as pending work here.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only id 2 and returns false for any other id; a value of the wrong type throws
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((ContactUsActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(ContactUsActivityVM viewModel) {
        // Keeps the reference without scheduling any update.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step so no concurrent invalidation slips
        // through.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // No view in this layout is updated; only the title bar's bindings run.
        executeBindingsOn(titlebar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so this always reports no change.
        return false;
    }
}

/*
 * Binds a message details screen's title, time and content texts to typed fields and leaves rebind
 * work to the included title bar. mapBindings fills a five-slot array from the static tables, and
 * the constructor passes the slots to the parent and schedules a first pass. Each pass clears the
 * local flags and runs only the title bar's bindings, while setViewModel just stores its argument.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.R;
import com.dravibex.driver.module.my.msg.SystemMsgDetailsActivityVM;

public class SystemMsgDetailsActivityBinding extends SystemMsgDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsById;
    private final LinearLayout rootLayout;

    static {
        // Five slots: the root in 0, the app_titlebar binding in 1, and ids in 2 through 4.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(
                0,
                new String[]{"app_titlebar"},
                new int[]{1},
                new int[]{R.layout.app_titlebar});
        viewsById = new SparseIntArray();
        // tv_title lands in slot 2, tv_time in 3 and tv_content in 4.
        viewsById.put(R.id.tv_title, 2);
        viewsById.put(R.id.tv_time, 3);
        viewsById.put(R.id.tv_content, 4);
    }
    /**
     * Every bit set so the binding reads as pending from construction.
     */
    private long dirtyFlags = -1;

    public SystemMsgDetailsActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The count 5 covers the highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsById));
    }

    private SystemMsgDetailsActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slots 4, 3 and 2 as contentView, timeView and titleView. All three are TextView,
        // so a reordering would compile and swap the texts.
        super(bindingComponent, root, 1
                , (TitlebarBinding) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag on the LinearLayout root, then ties this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass; titlebar must be mapped, since invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the lock that the swap in executeBindings also holds.
            dirtyFlags = 0x4L;
        }
        // The contained title bar is invalidated too, because it keeps separate flags.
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
        // Reports pending if the title bar still has work, even when the local flags are clear.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Handles id 2 only; other ids return false, and a mistyped value throws
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((SystemMsgDetailsActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SystemMsgDetailsActivityVM viewModel) {
        // Stores the reference without requesting any rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Atomic swap under the lock, so an invalidation from another thread is never dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the title bar's bindings run in this pass.
        executeBindingsOn(titlebar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed.
        return false;
    }
}

/*
 * Binds the navigation settings screen, a LinearLayout root with two radio groups, five radio
 * buttons and three setting rows, to typed fields. mapBindings fills a twelve-slot array from the
 * static tables, and the constructor passes the slots to the parent in its own parameter order and
 * marks all dirty. Rebind passes clear the flags and run only the included title bar's bindings,
 * and setViewModel stores its argument without triggering one.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.dravibex.driver.R;
import com.dravibex.driver.module.my.set.NaviSetActivityVM;
import com.noober.background.view.BLRadioButton;

public class NaviSetActivityBinding extends NaviSetBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsById;
    private final LinearLayout rootLayout;

    static {
        // Twelve slots: the root in 0, the app_titlebar binding in 1, and ids in 2 through 11.
        includes = new ViewDataBinding.IncludedLayouts(12);
        includes.setIncludes(
                0,
                new String[]{"app_titlebar"},
                new int[]{1},
                new int[]{R.layout.app_titlebar});
        viewsById = new SparseIntArray();
        // radioGroup1 (slot 3) is followed by rt11 and rt12 (slots 4 and 5), and radioGroup2 (slot
        // 7) by rt21, rt22 and rt23 (slots 8 to 10).
        viewsById.put(R.id.stv_head_direction, 2);
        viewsById.put(R.id.radioGroup1, 3);
        viewsById.put(R.id.rt11, 4);
        viewsById.put(R.id.rt12, 5);
        viewsById.put(R.id.stv_daynight_pattern, 6);
        viewsById.put(R.id.radioGroup2, 7);
        viewsById.put(R.id.rt21, 8);
        viewsById.put(R.id.rt22, 9);
        viewsById.put(R.id.rt23, 10);
        viewsById.put(R.id.stv_start_road_condition, 11);
    }
    /**
     * Every bit set so the binding is pending before the first invalidateAll.
     */
    private long dirtyFlags = -1;

    public NaviSetActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The count 12 has to cover slot 11, stv_start_road_condition.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsById));
    }

    private NaviSetActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The groups take slots 3 and 7, the buttons slots 4, 5, 8, 9 and 10, and the rows slots
        // 6, 2 and 11. Since every run of arguments shares one type, reordering any of them would
        // compile and silently bind the wrong view.
        super(bindingComponent, root, 1
                , (RadioGroup) bindings[3]
                , (RadioGroup) bindings[7]
                , (BLRadioButton) bindings[4]
                , (BLRadioButton) bindings[5]
                , (BLRadioButton) bindings[8]
                , (BLRadioButton) bindings[9]
                , (BLRadioButton) bindings[10]
                , (SuperTextView) bindings[6]
                , (SuperTextView) bindings[2]
                , (SuperTextView) bindings[11]
                , (TitlebarBinding) bindings[1]
        );
        // The root has to be a LinearLayout, or this cast throws ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Triggers the first pass; it dereferences titlebar, so the include must be mapped.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Set under the lock shared with executeBindings.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        // Also invalidates the contained title bar, which keeps its own flags.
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
        // The title bar's pending state counts as this binding's pending state.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is recognised; other ids return false, and a value of another type throws
        // ClassCastException.
        if (2 == variableId) {
            setViewModel((NaviSetActivityVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(NaviSetActivityVM viewModel) {
        // Only keeps the reference; no update is scheduled.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out atomically so a concurrent invalidation either lands in this pass or
        // stays for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the title bar's bindings run during a pass.
        executeBindingsOn(titlebar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever schedules a rebind.
        return false;
    }
}

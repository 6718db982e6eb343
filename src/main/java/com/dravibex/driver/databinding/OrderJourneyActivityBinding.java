/*
 * Binds the order journey layout to the typed view references declared by OrderJourneyBinding.
 * mapBindings fills a 35-slot array from the inflated tree: slot 0 is the root, slot 1 is the
 * included app_titlebar binding, and slots 2 to 34 hold the views listed in sViewsWithIds. The
 * private constructor casts each slot and passes it up in the superclass's parameter order. The
 * dirty-flag methods also consult titleLayout, the included title bar binding, and executeBindings
 * only runs that child's bindings.
 */
package com.dravibex.driver.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dravibex.driver.R;

public class OrderJourneyActivityBinding extends OrderJourneyBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    static {
        // The size matches the 35 slots requested from mapBindings. Index 0 declares that the root
        // includes app_titlebar, whose binding is stored at slot 1.
        sIncludes = new IncludedLayouts(35);
        sIncludes.setIncludes(0, new String[]{"app_titlebar"},
                new int[]{1}, new int[]{R.layout.app_titlebar});
        // For example, R.id.mapView maps to slot 31, which the constructor casts to
        // TextureMapView, and R.id.ctv_wait_time maps to slot 20, which is cast to BLCheckBox.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top_bar, 2);
        sViewsWithIds.put(R.id.iv_portrait, 3);
        sViewsWithIds.put(R.id.tv_username, 4);
        sViewsWithIds.put(R.id.iv_chat, 5);
        sViewsWithIds.put(R.id.iv_call, 6);
        sViewsWithIds.put(R.id.ll_address, 7);
        sViewsWithIds.put(R.id.cl_start_address, 8);
        sViewsWithIds.put(R.id.iv_start_address, 9);
        sViewsWithIds.put(R.id.tv_start_address, 10);
        sViewsWithIds.put(R.id.cl_end_address, 11);
        sViewsWithIds.put(R.id.iv_end_address, 12);
        sViewsWithIds.put(R.id.tv_end_address, 13);
        sViewsWithIds.put(R.id.cl_viewFlipper, 14);
        sViewsWithIds.put(R.id.viewFlipper, 15);
        sViewsWithIds.put(R.id.ll_distance_time, 16);
        sViewsWithIds.put(R.id.tv_distance_time, 17);
        sViewsWithIds.put(R.id.tv_wait_time, 18);
        sViewsWithIds.put(R.id.tv_cumulative_wait_time, 19);
        sViewsWithIds.put(R.id.ctv_wait_time, 20);
        sViewsWithIds.put(R.id.ll_distance_time_for_end, 21);
        sViewsWithIds.put(R.id.tv_distance_time_for_end, 22);
        sViewsWithIds.put(R.id.iv_navi, 23);
        sViewsWithIds.put(R.id.ll_bottom_bar, 24);
        sViewsWithIds.put(R.id.tv_amount, 25);
        sViewsWithIds.put(R.id.smMenuViewLeft, 26);
        sViewsWithIds.put(R.id.horizontalScrollView, 27);
        sViewsWithIds.put(R.id.smContentView, 28);
        sViewsWithIds.put(R.id.iv_slide, 29);
        sViewsWithIds.put(R.id.tv_slide_text, 30);
        sViewsWithIds.put(R.id.mapView, 31);
        sViewsWithIds.put(R.id.iv_location, 32);
        sViewsWithIds.put(R.id.iv_traffic, 33);
        sViewsWithIds.put(R.id.iv_nearby_driver, 34);
    }

    /**
     * Starts at all bits set, and is overwritten with 0x4 by the invalidateAll call at the end of
     * the constructor.
     */
    private long mDirtyFlags = -1L;

    public OrderJourneyActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }

    private OrderJourneyActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The arguments follow the superclass's parameter order, not the slot order: slot 11
        // (R.id.cl_end_address) comes first and slot 15 (the ViewFlipper) comes last. If the
        // layout gives an id a view of a different type, the cast throws ClassCastException here.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (com.noober.background.view.BLCheckBox) bindings[20]
                , (android.widget.HorizontalScrollView) bindings[27]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[33]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[24]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (com.amap.api.maps.TextureMapView) bindings[31]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (com.dravibex.driver.databinding.TitlebarBinding) bindings[1]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[18]
                , (android.widget.ViewFlipper) bindings[15]
        );

        // The root ConstraintLayout is not exposed as a field. Its tag is cleared so that
        // setRootTag can mark the root as belonging to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidation comes after every field is set, because requestRebind may lead to
        // executeBindings touching titleLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // titleLayout tracks its own flags, so it is invalidated explicitly before this binding
        // schedules its rebind.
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
        // If only the title bar has pending work, the answer is still true, because this binding's
        // pass runs the title bar's bindings.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the binding variable id of the view model
        if (2 == variableId) {
            // A null argument clears the view model; any other type than OrderJourneyActivityVM
            // throws ClassCastException at the cast.
            setVm((com.dravibex.driver.module.order.OrderJourneyActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns the inherited viewModel field. No flag is set and no rebind is requested.
     */
    public void setVm(@Nullable com.dravibex.driver.module.order.OrderJourneyActivityVM vm) {
        this.viewModel = vm;
    }

    @Override
    protected void executeBindings() {
        // Taking the lock makes the read-and-clear atomic with respect to invalidateAll on another
        // thread.
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Executes the included title bar's pending bindings as part of this pass.
        executeBindingsOn(titleLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

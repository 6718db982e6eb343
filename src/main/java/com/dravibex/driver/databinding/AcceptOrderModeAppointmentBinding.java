/*
 * Serves as the abstract base binding for the appointment listen layout, holding the content
 * container, four WheelView time pickers and a protected viewModel slot. The subclass finds the
 * views and passes them through the constructor, which stores them once in final fields; the order
 * of the parameters, not their names, decides which wheel lands in which field.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.order.frag.AcceptOrderModeAppointmentFragmentVM;
import com.dravibex.driver.widget.picker.wheelpicker.widget.WheelView;

/**
 * Fields of the appointment listen mode: the four time wheels in their container.
 */
public abstract class AcceptOrderModeAppointmentBinding extends ViewDataBinding {

    /** hidden until the listen model arrives */
    public final LinearLayout layoutContent;
    public final WheelView wvEndHour;
    public final WheelView wvEndMinute;
    public final WheelView wvStartHour;
    public final WheelView wvStartMinute;
    /**
     * Assigned only by the concrete subclass's setter; this class never reads it.
     */
    protected AcceptOrderModeAppointmentFragmentVM viewModel;

    protected AcceptOrderModeAppointmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout layoutContent
            , WheelView wvEndHour
            , WheelView wvEndMinute
            , WheelView wvStartHour
            , WheelView wvStartMinute
    ) {
        // localFieldCount is handed straight to ViewDataBinding; the shown subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.layoutContent = layoutContent;
        this.wvEndHour = wvEndHour;
        this.wvEndMinute = wvEndMinute;
        this.wvStartHour = wvStartHour;
        this.wvStartMinute = wvStartMinute;
    }
}

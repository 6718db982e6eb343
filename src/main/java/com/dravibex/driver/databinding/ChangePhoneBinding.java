/*
 * Abstract base that holds typed references to the change-phone screen's views and its title bar
 * binding. A subclass constructor fills every final field once from the mapped slot array. The
 * view model field is left for subclasses to assign.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.my.set.ChangePhoneActivityVM;
import com.noober.background.view.BLTextView;
import com.xw.repo.XEditText;

public abstract class ChangePhoneBinding extends ViewDataBinding {

    public final BLTextView confirmButton;
    public final BLTextView getCodeButton;
    public final XEditText codeEdit;
    public final ConstraintLayout inputLayout;
    public final XEditText phoneEdit;
    public final ImageView tipImage;
    public final TextView tipText;
    public final TitlebarBinding titlebar;
    public final View divider;
    /**
     * Protected so the concrete binding's setViewModel can store it; it stays null until that is
     * called.
     */
    protected ChangePhoneActivityVM viewModel;

    protected ChangePhoneBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout inputLayout
            , XEditText phoneEdit
            , XEditText codeEdit
            , ImageView tipImage
            , TitlebarBinding titlebar
            , BLTextView confirmButton
            , BLTextView getCodeButton
            , TextView tipText
            , View divider
    ) {
        // Must run first so the base class records the root and sets up localFieldCount observer
        // slots before any field is used.
        super(bindingComponent, root, localFieldCount);
        this.inputLayout = inputLayout;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.tipImage = tipImage;
        this.titlebar = titlebar;
        // Registers the title bar as a contained binding so its rebind requests go through this
        // binding. It comes after the assignment because it passes the field just set.
        setContainedBinding(this.titlebar);
        this.confirmButton = confirmButton;
        this.getCodeButton = getCodeButton;
        this.tipText = tipText;
        this.divider = divider;
    }

}

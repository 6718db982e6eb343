/*
 * Abstract base holding typed references to the change-password screen's inputs, tip, confirm
 * button, divider and title bar binding. All fields are final and are set only by a subclass
 * constructor. The view model field is assigned later by the subclass.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.my.set.ChangePwdActivityVM;
import com.noober.background.view.BLTextView;
import com.xw.repo.XEditText;

public abstract class ChangePwdBinding extends ViewDataBinding {

    public final BLTextView confirmButton;
    public final XEditText newPwdEdit;
    public final XEditText oldPwdEdit;
    public final ConstraintLayout inputLayout;
    public final ImageView tipImage;
    public final TextView tipText;
    public final TitlebarBinding titlebar;
    public final View divider;
    /**
     * Null until the concrete binding's setViewModel runs.
     */
    protected ChangePwdActivityVM viewModel;

    protected ChangePwdBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout inputLayout
            , XEditText newPwdEdit
            , XEditText oldPwdEdit
            , ImageView tipImage
            , TitlebarBinding titlebar
            , BLTextView confirmButton
            , TextView tipText
            , View divider
    ) {
        // Runs before any assignment so the base records the root and sizes its observer slots
        // from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.inputLayout = inputLayout;
        this.newPwdEdit = newPwdEdit;
        this.oldPwdEdit = oldPwdEdit;
        this.tipImage = tipImage;
        this.titlebar = titlebar;
        // Makes the title bar a child of this binding for rebind routing; titlebar must already be
        // assigned when this runs.
        setContainedBinding(this.titlebar);
        this.confirmButton = confirmButton;
        this.tipText = tipText;
        this.divider = divider;
    }

}

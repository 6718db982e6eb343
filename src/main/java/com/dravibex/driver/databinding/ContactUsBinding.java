/*
 * Abstract base holding typed references to the contact screen's logo, name, intro, address and
 * phone texts, divider and title bar binding. A subclass constructor sets every field once, and
 * the view model is assigned later by the subclass.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dravibex.driver.module.my.set.ContactUsActivityVM;

public abstract class ContactUsBinding extends ViewDataBinding {

    public final TextView addressText;
    public final TextView appIntroText;
    public final TextView appNameText;
    public final TextView phoneKeyText;
    public final TextView phoneValueText;
    public final ImageView logoImage;
    public final TitlebarBinding titlebar;
    public final View divider;
    /**
     * Stays null until the concrete binding stores a view model.
     */
    protected ContactUsActivityVM viewModel;

    protected ContactUsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView logoImage
            , TitlebarBinding titlebar
            , TextView addressText
            , TextView appIntroText
            , TextView appNameText
            , TextView phoneKeyText
            , TextView phoneValueText
            , View divider
    ) {
        // The superclass constructor must run before the fields are assigned so the root and
        // observer slots are set up.
        super(bindingComponent, root, localFieldCount);
        this.logoImage = logoImage;
        this.titlebar = titlebar;
        // Registers the just-assigned title bar as a contained binding so its rebind requests go
        // through this one.
        setContainedBinding(this.titlebar);
        this.addressText = addressText;
        this.appIntroText = appIntroText;
        this.appNameText = appNameText;
        this.phoneKeyText = phoneKeyText;
        this.phoneValueText = phoneValueText;
        this.divider = divider;
    }

}

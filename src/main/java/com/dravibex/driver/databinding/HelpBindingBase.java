/*
 * Declares the typed views of the help screen as public final fields, plus the help view model
 * reference, all set up by a subclass through the protected constructor. The included title bar is
 * registered as a contained binding right after it is assigned. The other six fields are plain
 * views stored unchanged.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.dravibex.driver.module.my.help.HelpActivityVM;
import com.noober.background.view.BLConstraintLayout;

public abstract class HelpBindingBase extends ViewDataBinding {
    @NonNull
    public final BLConstraintLayout contentLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SuperTextView textItem;
    @NonNull
    public final TitlebarBinding titleBar;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView bottomText;

    /**
     * Left for a subclass to set, and null until then.
     */
    protected HelpActivityVM viewModel;

    /**
     * A subclass must pass the views in this order. contentText and bottomText share a type, so
     * swapping them would compile and bind the wrong text.
     */
    protected HelpBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , BLConstraintLayout contentLayout
            , ImageView icon
            , RecyclerView recyclerView
            , SuperTextView textItem
            , TitlebarBinding titleBar
            , TextView contentText
            , TextView bottomText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.icon = icon;
        this.recyclerView = recyclerView;
        this.textItem = textItem;
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.contentText = contentText;
        this.bottomText = bottomText;
    }
}

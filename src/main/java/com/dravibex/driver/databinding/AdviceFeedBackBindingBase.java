/*
 * Holds the typed views of the advice feedback screen as public final fields, filled once by the
 * constructor from the subclass's mapped slots. The included title bar is registered as a child
 * binding. Three fields repeat earlier ones under other names, so each pair points to one view
 * object.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravibex.driver.module.my.advice.AdviceFeedBackActivityVM;
import com.noober.background.view.BLTextView;

public abstract class AdviceFeedBackBindingBase extends ViewDataBinding {
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final Guideline guidelineLeft;
    @NonNull
    public final Guideline guidelineRight;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitlebarBinding titleBar;
    @NonNull
    public final BLTextView submitButton;
    @NonNull
    public final TextView tipText;
    // The same views under the names AdviceFeedBackActivity reads.
    @NonNull
    public final TitlebarBinding titleLayout;
    @NonNull
    public final RecyclerView photoRecyclerView;
    @NonNull
    public final EditText contentEditText;

    /**
     * Set only through the subclass's setViewModel, and null until then.
     */
    protected AdviceFeedBackActivityVM viewModel;

    protected AdviceFeedBackBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , EditText inputEdit
            , Guideline guidelineLeft
            , Guideline guidelineRight
            , RecyclerView recyclerView
            , TitlebarBinding titleBar
            , BLTextView submitButton
            , TextView tipText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.inputEdit = inputEdit;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        // Called after the assignment because it is passed the field, which would still be null
        // before it.
        setContainedBinding(this.titleBar);
        this.submitButton = submitButton;
        this.tipText = tipText;
        // The aliases are assigned from the same arguments, so titleLayout == titleBar,
        // photoRecyclerView == recyclerView and contentEditText == inputEdit hold for the
        // binding's whole life.
        this.titleLayout = titleBar;
        this.photoRecyclerView = recyclerView;
        this.contentEditText = inputEdit;
    }
}

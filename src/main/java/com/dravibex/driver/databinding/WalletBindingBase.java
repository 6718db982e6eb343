/*
 * Exposes the wallet screen's views as public final fields, each assigned once from the
 * constructor's arguments, and keeps the wallet view model for the subclass to set. The included
 * title bar is the only field also registered as a contained binding.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.dravibex.driver.module.my.wallet.WalletActivityVM;

public abstract class WalletBindingBase extends ViewDataBinding {
    @NonNull
    public final com.noober.background.view.BLTextView btnWithdraw;
    @NonNull
    public final TitlebarBinding titleBar;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final SuperTextView billText;
    @NonNull
    public final SuperTextView presentRecordText;
    @NonNull
    public final SuperTextView ruleText;
    @NonNull
    public final TextView symbolText;

    protected WalletActivityVM viewModel;

    /**
     * A subclass must pass the views in this order. The three SuperTextViews share a type, so a
     * swap compiles and shows the wrong row.
     */
    protected WalletBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , com.noober.background.view.BLTextView btnWithdraw
            , TitlebarBinding titleBar
            , TextView balanceText
            , SuperTextView billText
            , SuperTextView presentRecordText
            , SuperTextView ruleText
            , TextView symbolText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnWithdraw = btnWithdraw;
        this.titleBar = titleBar;
        // Registered right after assignment, since the call is passed the field and it would be
        // null before.
        setContainedBinding(this.titleBar);
        this.balanceText = balanceText;
        this.billText = billText;
        this.presentRecordText = presentRecordText;
        this.ruleText = ruleText;
        this.symbolText = symbolText;
    }
}

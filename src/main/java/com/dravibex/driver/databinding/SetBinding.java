/*
 * Abstract base holding typed references to a screen of eight SuperTextView rows, a BLTextView and
 * an included title bar binding. A subclass constructor sets every final field once, in its
 * parameter order, and the view model is left for the subclass to assign.
 */
package com.dravibex.driver.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.dravibex.driver.module.my.set.SetActivityVM;
import com.noober.background.view.BLTextView;

public abstract class SetBinding extends ViewDataBinding {

    /**
     * These eight rows are all SuperTextView and arrive as adjacent constructor arguments, so
     * their order must match the caller's exactly.
     */
    public final SuperTextView aboutItem;
    public final SuperTextView accountItem;
    public final SuperTextView cacheItem;
    public final SuperTextView changePhoneItem;
    public final SuperTextView changePwdItem;
    public final SuperTextView feedbackItem;
    public final SuperTextView privacyItem;
    public final SuperTextView versionItem;
    public final TitlebarBinding titlebar;
    public final BLTextView logoutButton;
    /**
     * Null until a subclass stores one.
     */
    protected SetActivityVM viewModel;

    protected SetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , SuperTextView accountItem
            , SuperTextView cacheItem
            , SuperTextView versionItem
            , SuperTextView aboutItem
            , SuperTextView feedbackItem
            , SuperTextView privacyItem
            , SuperTextView changePwdItem
            , SuperTextView changePhoneItem
            , TitlebarBinding titlebar
            , BLTextView logoutButton
    ) {
        // Must come first so the base records the root and sets up localFieldCount observer slots.
        super(bindingComponent, root, localFieldCount);
        this.accountItem = accountItem;
        this.cacheItem = cacheItem;
        this.versionItem = versionItem;
        this.aboutItem = aboutItem;
        this.feedbackItem = feedbackItem;
        this.privacyItem = privacyItem;
        this.changePwdItem = changePwdItem;
        this.changePhoneItem = changePhoneItem;
        this.titlebar = titlebar;
        // Makes the title bar a contained binding once the field holds it, so its rebind requests
        // pass through this binding.
        setContainedBinding(this.titlebar);
        this.logoutButton = logoutButton;
    }

}

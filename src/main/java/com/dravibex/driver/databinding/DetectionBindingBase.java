/*
 * Abstract holder for the order-taking check screen's views, filled by a subclass that passes the
 * seventeen views it found to the constructor. The constructor runs the base ViewDataBinding setup
 * first, then stores each view in a final, non-null field and registers the included title bar as
 * a contained binding. The class itself switches no panel or row; the detecting, success and
 * failure layouts are plain fields.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.noober.background.view.BLTextView;

/**
 * Order-taking check screen: the detecting panel with its spinner, the three status rows (network, location, driver
 * status on the server), the success and failure panels with the failure tip, and the retry button.
 */
public abstract class DetectionBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clTop;
    @NonNull
    public final ImageView ivAbnomal;
    @NonNull
    public final ImageView ivBackdrop;
    @NonNull
    public final ImageView ivDot;
    @NonNull
    public final ImageView ivDot1;
    @NonNull
    public final ImageView ivNomal;
    @NonNull
    public final ImageView loadingIcon;
    @NonNull
    public final LinearLayout detectingLayout;
    @NonNull
    public final LinearLayout failureLayout;
    @NonNull
    public final LinearLayout successLayout;
    @NonNull
    public final SuperTextView serverStatusView;
    @NonNull
    public final SuperTextView locationStatusView;
    @NonNull
    public final SuperTextView networkStatusView;
    /**
     * Held as a binding, not a view, so callers reach the title bar's own views through it.
     */
    @NonNull
    public final TitlebarBinding titleBar;
    @NonNull
    public final BLTextView retryButton;
    @NonNull
    public final TextView tvDetectionTip;
    @NonNull
    public final TextView tipText;

    /**
     * The three status rows share one type, as do the six ImageViews, so the compiler cannot catch
     * two of them passed in swapped order.
     */
    protected DetectionBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ConstraintLayout clTop, ImageView ivAbnomal, ImageView ivBackdrop, ImageView ivDot, ImageView ivDot1
            , ImageView ivNomal, ImageView loadingIcon, LinearLayout detectingLayout, LinearLayout failureLayout
            , LinearLayout successLayout, SuperTextView serverStatusView, SuperTextView locationStatusView
            , SuperTextView networkStatusView, TitlebarBinding titleBar, BLTextView retryButton, TextView tvDetectionTip
            , TextView tipText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.clTop = clTop;
        this.ivAbnomal = ivAbnomal;
        this.ivBackdrop = ivBackdrop;
        this.ivDot = ivDot;
        this.ivDot1 = ivDot1;
        this.ivNomal = ivNomal;
        this.loadingIcon = loadingIcon;
        this.detectingLayout = detectingLayout;
        this.failureLayout = failureLayout;
        this.successLayout = successLayout;
        this.serverStatusView = serverStatusView;
        this.locationStatusView = locationStatusView;
        this.networkStatusView = networkStatusView;
        this.titleBar = titleBar;
        // Done after the assignment because it takes the stored binding; it ties the title bar to
        // this binding's lifecycle owner.
        setContainedBinding(this.titleBar);
        this.retryButton = retryButton;
        this.tvDetectionTip = tvDetectionTip;
        this.tipText = tipText;
    }
}

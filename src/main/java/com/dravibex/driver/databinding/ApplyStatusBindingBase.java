/*
 * Holds the registration review screen's views for a subclass, under readable field names whose
 * layout ids are given in each field's doc comment. The subclass finds the eighteen views and
 * hands them to the constructor. The constructor runs the base ViewDataBinding setup, stores each
 * view, and links the included title bar binding to this binding. Nothing here reads or changes a
 * view.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fields of the registration review screen: status icon and texts, the applicant's rows, the
 * review time and remark (shown once reviewed), and the re-apply button.
 */
public abstract class ApplyStatusBindingBase extends ViewDataBinding {

    /** iv_schedule */
    public final ImageView statusImage;
    /** smartRefreshLayout */
    public final SmartRefreshLayout refreshLayout;
    /**
     * A binding rather than a view, so callers reach the title bar's own views through it, and the
     * constructor also registers it as a contained binding.
     */
    public final TitlebarBinding titleBarLayout;
    /** tv_apply_agin */
    public final BLTextView editInfoButton;
    /** tv_apply_name */
    public final TextView phoneText;
    public final TextView tvApplyNameTip;
    /** tv_apply_time */
    public final TextView registerTimeText;
    public final TextView tvApplyTimeTip;
    public final TextView tvCurState;
    /** tv_cur_state_value */
    public final TextView statusText;
    public final TextView tvLine;
    /** tv_name */
    public final TextView realNameText;
    public final TextView tvNameTip;
    /** tv_reason */
    public final TextView auditRemarkText;
    /** tv_reason_tip */
    public final TextView auditRemarkLabel;
    /** tv_review_time */
    public final TextView auditTimeText;
    /** tv_review_time_tip */
    public final TextView auditTimeLabel;
    /** tv_schedule_tip */
    public final TextView statusDescText;

    /** Parameters in the order of the original fields' names (ivSchedule, smartRefreshLayout, ... tvScheduleTip). */
    protected ApplyStatusBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView statusImage, SmartRefreshLayout refreshLayout, TitlebarBinding titleBarLayout
            , BLTextView editInfoButton, TextView phoneText, TextView tvApplyNameTip, TextView registerTimeText
            , TextView tvApplyTimeTip, TextView tvCurState, TextView statusText, TextView tvLine
            , TextView realNameText, TextView tvNameTip, TextView auditRemarkText, TextView auditRemarkLabel
            , TextView auditTimeText, TextView auditTimeLabel, TextView statusDescText) {
        // Fourteen of the eighteen arguments are TextViews, so a swapped pair compiles and
        // silently puts, say, the review time into the remark field; keep the parameter order.
        super(bindingComponent, root, localFieldCount);
        this.statusImage = statusImage;
        this.refreshLayout = refreshLayout;
        this.titleBarLayout = titleBarLayout;
        // Runs after the assignment because it takes the stored field; it ties the title bar to
        // this binding's lifecycle owner.
        setContainedBinding(this.titleBarLayout);
        this.editInfoButton = editInfoButton;
        this.phoneText = phoneText;
        this.tvApplyNameTip = tvApplyNameTip;
        this.registerTimeText = registerTimeText;
        this.tvApplyTimeTip = tvApplyTimeTip;
        this.tvCurState = tvCurState;
        this.statusText = statusText;
        this.tvLine = tvLine;
        this.realNameText = realNameText;
        this.tvNameTip = tvNameTip;
        this.auditRemarkText = auditRemarkText;
        this.auditRemarkLabel = auditRemarkLabel;
        this.auditTimeText = auditTimeText;
        this.auditTimeLabel = auditTimeLabel;
        this.statusDescText = statusDescText;
    }
}

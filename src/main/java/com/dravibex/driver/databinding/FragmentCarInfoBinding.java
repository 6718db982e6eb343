/*
 * Abstract holder for the car info step's views, filled by a subclass through one
 * nineteen-argument constructor. The constructor runs the base ViewDataBinding setup and stores
 * each view in a final field in parameter order. No binding is included or contained, and nothing
 * here changes a view.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;

/**
 * Fields of the car info step: the brand/model row and three photo cards (driving licence, car
 * body, plate), each with camera icon, upload text, photo and the re-upload mark shown once uploaded.
 */
public abstract class FragmentCarInfoBinding extends ViewDataBinding {

    /** again_upload1 */
    public final BLLinearLayout ivXszCheck;
    /** again_upload2 */
    public final BLLinearLayout ivCsCheck;
    /** again_upload3 */
    public final BLLinearLayout ivCpCheck;
    /**
     * Three of these four are BLConstraintLayouts and clPpxh is a plain ConstraintLayout, so the
     * parameter types keep them apart.
     */
    public final BLConstraintLayout clCp;
    public final BLConstraintLayout clCs;
    public final ConstraintLayout clPpxh;
    public final BLConstraintLayout clXsz;
    /**
     * Seven ImageViews run back to back in the parameter list, and the five TextViews after them
     * do too, so only position decides which photo or text lands in which field.
     */
    public final ImageView ivCamera1;
    public final ImageView ivCamera2;
    public final ImageView ivCamera3;
    public final ImageView ivCp;
    public final ImageView ivCs;
    public final ImageView ivInto;
    public final ImageView ivXsz;
    public final TextView tvPpxh;
    public final TextView tvPpxhTitle;
    public final TextView tvUpload1;
    public final TextView tvUpload2;
    public final TextView tvUpload3;

    protected FragmentCarInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , BLLinearLayout ivXszCheck, BLLinearLayout ivCsCheck, BLLinearLayout ivCpCheck
            , BLConstraintLayout clCp, BLConstraintLayout clCs, ConstraintLayout clPpxh, BLConstraintLayout clXsz
            , ImageView ivCamera1, ImageView ivCamera2, ImageView ivCamera3, ImageView ivCp, ImageView ivCs
            , ImageView ivInto, ImageView ivXsz, TextView tvPpxh, TextView tvPpxhTitle
            , TextView tvUpload1, TextView tvUpload2, TextView tvUpload3) {
        // Fields are assigned in declaration order right after the base setup; a subclass may use
        // them once this returns.
        super(bindingComponent, root, localFieldCount);
        this.ivXszCheck = ivXszCheck;
        this.ivCsCheck = ivCsCheck;
        this.ivCpCheck = ivCpCheck;
        this.clCp = clCp;
        this.clCs = clCs;
        this.clPpxh = clPpxh;
        this.clXsz = clXsz;
        this.ivCamera1 = ivCamera1;
        this.ivCamera2 = ivCamera2;
        this.ivCamera3 = ivCamera3;
        this.ivCp = ivCp;
        this.ivCs = ivCs;
        this.ivInto = ivInto;
        this.ivXsz = ivXsz;
        this.tvPpxh = tvPpxh;
        this.tvPpxhTitle = tvPpxhTitle;
        this.tvUpload1 = tvUpload1;
        this.tvUpload2 = tvUpload2;
        this.tvUpload3 = tvUpload3;
    }
}

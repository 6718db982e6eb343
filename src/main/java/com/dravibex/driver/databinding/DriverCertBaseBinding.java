/*
 * Abstract holder for the personal info step's views, filled by a subclass that passes
 * thirty-three views to one constructor. The constructor runs the base ViewDataBinding setup and
 * stores each view in a final field, in parameter-list order; no included binding is registered.
 * The portrait's re-upload mark is a BLTextView while the other four are BLLinearLayouts, so code
 * handling all five marks together needs a common View type.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * Fields of the personal info step: the city row, five photo cards (portrait, ID card front and
 * back, driving licence, practice certificate), each with camera icon, upload text, photo and the
 * re-upload mark shown once uploaded, and the certificate date row.
 */
public abstract class DriverCertBaseBinding extends ViewDataBinding {

    /** again_upload1 */
    public final BLTextView portraitCheck;
    /** again_upload2 */
    public final BLLinearLayout idcardFrontCheck;
    /** again_upload3 */
    public final BLLinearLayout idcardFront2Check;
    /** again_upload4 */
    public final BLLinearLayout jszCheck;
    /** again_upload5 */
    public final BLLinearLayout cyzgzCheck;
    /**
     * clCity and clCyzgzDate are plain ConstraintLayouts while the other five containers are
     * BLConstraintLayouts; the constructor's parameter types must match each one.
     */
    public final ConstraintLayout clCity;
    public final BLConstraintLayout clCyzgz;
    public final ConstraintLayout clCyzgzDate;
    public final BLConstraintLayout clIdcardFront;
    public final BLConstraintLayout clIdcardFront2;
    public final BLConstraintLayout clJsz;
    public final BLConstraintLayout clPortrait;
    /**
     * Twelve ImageView parameters run back to back, from ivCamera1 to ivPortrait, so a swapped
     * pair compiles and shows a photo in the wrong card.
     */
    public final ImageView ivCamera1;
    public final ImageView ivCamera2;
    public final ImageView ivCamera3;
    public final ImageView ivCamera4;
    public final ImageView ivCamera5;
    public final ImageView ivCyzgz;
    /** iv_idcard_front_img */
    public final ImageView ivIdcardFront;
    /** iv_idcard_front_img2 */
    public final ImageView ivIdcardFront2;
    public final ImageView ivInto;
    public final ImageView ivInto2;
    public final ImageView ivJsz;
    public final ImageView ivPortrait;
    /**
     * Plain LinearLayouts, a different type from the BLLinearLayout re-upload marks, so the two
     * groups cannot take each other's place in the parameter list.
     */
    public final LinearLayout llClearcyzgz;
    public final LinearLayout llCyzgz;
    /**
     * The last seven parameters are all TextViews, another run where only position decides which
     * field a view lands in.
     */
    public final TextView tvCity;
    public final TextView tvCyzgzDate;
    public final TextView tvUpload1;
    public final TextView tvUpload2;
    public final TextView tvUpload3;
    public final TextView tvUpload4;
    public final TextView tvUpload5;

    protected DriverCertBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , BLTextView portraitCheck, BLLinearLayout idcardFrontCheck, BLLinearLayout idcardFront2Check
            , BLLinearLayout jszCheck, BLLinearLayout cyzgzCheck, ConstraintLayout clCity, BLConstraintLayout clCyzgz
            , ConstraintLayout clCyzgzDate, BLConstraintLayout clIdcardFront, BLConstraintLayout clIdcardFront2
            , BLConstraintLayout clJsz, BLConstraintLayout clPortrait, ImageView ivCamera1, ImageView ivCamera2
            , ImageView ivCamera3, ImageView ivCamera4, ImageView ivCamera5, ImageView ivCyzgz
            , ImageView ivIdcardFront, ImageView ivIdcardFront2, ImageView ivInto, ImageView ivInto2
            , ImageView ivJsz, ImageView ivPortrait, LinearLayout llClearcyzgz, LinearLayout llCyzgz
            , TextView tvCity, TextView tvCyzgzDate, TextView tvUpload1, TextView tvUpload2
            , TextView tvUpload3, TextView tvUpload4, TextView tvUpload5) {
        // Assignments follow the parameter order one to one and nothing else happens after the
        // base setup, so a subclass can read any field as soon as this returns.
        super(bindingComponent, root, localFieldCount);
        this.portraitCheck = portraitCheck;
        this.idcardFrontCheck = idcardFrontCheck;
        this.idcardFront2Check = idcardFront2Check;
        this.jszCheck = jszCheck;
        this.cyzgzCheck = cyzgzCheck;
        this.clCity = clCity;
        this.clCyzgz = clCyzgz;
        this.clCyzgzDate = clCyzgzDate;
        this.clIdcardFront = clIdcardFront;
        this.clIdcardFront2 = clIdcardFront2;
        this.clJsz = clJsz;
        this.clPortrait = clPortrait;
        this.ivCamera1 = ivCamera1;
        this.ivCamera2 = ivCamera2;
        this.ivCamera3 = ivCamera3;
        this.ivCamera4 = ivCamera4;
        this.ivCamera5 = ivCamera5;
        this.ivCyzgz = ivCyzgz;
        this.ivIdcardFront = ivIdcardFront;
        this.ivIdcardFront2 = ivIdcardFront2;
        this.ivInto = ivInto;
        this.ivInto2 = ivInto2;
        this.ivJsz = ivJsz;
        this.ivPortrait = ivPortrait;
        this.llClearcyzgz = llClearcyzgz;
        this.llCyzgz = llCyzgz;
        this.tvCity = tvCity;
        this.tvCyzgzDate = tvCyzgzDate;
        this.tvUpload1 = tvUpload1;
        this.tvUpload2 = tvUpload2;
        this.tvUpload3 = tvUpload3;
        this.tvUpload4 = tvUpload4;
        this.tvUpload5 = tvUpload5;
    }
}

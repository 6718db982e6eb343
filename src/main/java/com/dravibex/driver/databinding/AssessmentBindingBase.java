/*
 * Holds every typed view of the assessment screen as a public final field, assigned once in the
 * constructor from arguments the subclass pulls out of its mapped slots. The fields are grouped by
 * kind: constraint containers, guidelines, arrow icons, row layouts, the indicator, thirteen
 * numbered text items, the included title bar and two plain texts. Only the title bar is also
 * registered as a child binding, and the subclass's invalidate, pending and execute steps reach it
 * too.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.dravibex.driver.module.my.assessment.AssessmentActivityVM;
import com.noober.background.view.BLConstraintLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AssessmentBindingBase extends ViewDataBinding {
    @NonNull
    public final BLConstraintLayout attendanceLayout;
    @NonNull
    public final ConstraintLayout controlLayout;
    @NonNull
    public final BLConstraintLayout orderLayout;
    @NonNull
    public final BLConstraintLayout cllsLayout;
    @NonNull
    public final Guideline leftGuideline;
    @NonNull
    public final Guideline rightGuideline;
    @NonNull
    public final ImageView preIcon;
    @NonNull
    public final ImageView nextIcon;
    @NonNull
    public final LinearLayout layout1;
    @NonNull
    public final LinearLayout layout2;
    @NonNull
    public final LinearLayout layout3;
    @NonNull
    public final LinearLayout layout4;
    @NonNull
    public final LinearLayout jfLayout;
    @NonNull
    public final MagicIndicator magicIndicator;
    /**
     * The numbered texts are declared in string order (1, 10, 11, 12, 13, then 2 through 9), and
     * the constructor takes them in the same order. A new item must be inserted at the matching
     * place in both lists.
     */
    @NonNull
    public final SuperTextView itemText1;
    @NonNull
    public final SuperTextView itemText10;
    @NonNull
    public final SuperTextView itemText11;
    @NonNull
    public final SuperTextView itemText12;
    @NonNull
    public final SuperTextView itemText13;
    @NonNull
    public final SuperTextView itemText2;
    @NonNull
    public final SuperTextView itemText3;
    @NonNull
    public final SuperTextView itemText4;
    @NonNull
    public final SuperTextView itemText5;
    @NonNull
    public final SuperTextView itemText6;
    @NonNull
    public final SuperTextView itemText7;
    @NonNull
    public final SuperTextView itemText8;
    @NonNull
    public final SuperTextView itemText9;
    @NonNull
    public final TitlebarBinding titleBar;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView jfText;

    /**
     * Null until the subclass's setViewModel stores one.
     */
    protected AssessmentActivityVM viewModel;

    /**
     * The parameter order is the contract with the subclass's cast list. Each argument is stored
     * unchanged in the field of the same name.
     */
    protected AssessmentBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , BLConstraintLayout attendanceLayout
            , ConstraintLayout controlLayout
            , BLConstraintLayout orderLayout
            , BLConstraintLayout cllsLayout
            , Guideline leftGuideline
            , Guideline rightGuideline
            , ImageView preIcon
            , ImageView nextIcon
            , LinearLayout layout1
            , LinearLayout layout2
            , LinearLayout layout3
            , LinearLayout layout4
            , LinearLayout jfLayout
            , MagicIndicator magicIndicator
            , SuperTextView itemText1
            , SuperTextView itemText10
            , SuperTextView itemText11
            , SuperTextView itemText12
            , SuperTextView itemText13
            , SuperTextView itemText2
            , SuperTextView itemText3
            , SuperTextView itemText4
            , SuperTextView itemText5
            , SuperTextView itemText6
            , SuperTextView itemText7
            , SuperTextView itemText8
            , SuperTextView itemText9
            , TitlebarBinding titleBar
            , TextView dateText
            , TextView jfText
    ) {
        // The local field count, 1 from the subclass, goes to ViewDataBinding, which sizes its
        // field-observer storage from it.
        super(bindingComponent, root, localFieldCount);
        this.attendanceLayout = attendanceLayout;
        this.controlLayout = controlLayout;
        this.orderLayout = orderLayout;
        this.cllsLayout = cllsLayout;
        this.leftGuideline = leftGuideline;
        this.rightGuideline = rightGuideline;
        this.preIcon = preIcon;
        this.nextIcon = nextIcon;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.jfLayout = jfLayout;
        this.magicIndicator = magicIndicator;
        this.itemText1 = itemText1;
        this.itemText10 = itemText10;
        this.itemText11 = itemText11;
        this.itemText12 = itemText12;
        this.itemText13 = itemText13;
        this.itemText2 = itemText2;
        this.itemText3 = itemText3;
        this.itemText4 = itemText4;
        this.itemText5 = itemText5;
        this.itemText6 = itemText6;
        this.itemText7 = itemText7;
        this.itemText8 = itemText8;
        this.itemText9 = itemText9;
        this.titleBar = titleBar;
        // Registered right after assignment so the title bar is known as a child of this binding.
        // The other fields are plain views and need no registration.
        setContainedBinding(this.titleBar);
        this.dateText = dateText;
        this.jfText = jfText;
    }
}

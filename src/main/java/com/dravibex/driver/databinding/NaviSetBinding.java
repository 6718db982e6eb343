/*
 * Abstract base holding typed references to the navigation settings views: two radio groups, five
 * radio buttons, three setting rows and the title bar binding. A subclass constructor sets every
 * final field once from its mapped slots, and the view model is left for the subclass to assign.
 */
package com.dravibex.driver.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.SuperTextView;
import com.dravibex.driver.module.my.set.NaviSetActivityVM;
import com.noober.background.view.BLRadioButton;

public abstract class NaviSetBinding extends ViewDataBinding {

    /**
     * The concrete binding fills the two head-direction buttons from rt11 and rt12, which sit in
     * radioGroup1.
     */
    public final BLRadioButton headDirection1Button;
    public final BLRadioButton headDirection2Button;
    /**
     * The three road-condition buttons come from rt21, rt22 and rt23, which sit in radioGroup2.
     */
    public final BLRadioButton roadCondition1Button;
    public final BLRadioButton roadCondition2Button;
    public final BLRadioButton roadCondition3Button;
    /**
     * Filled from radioGroup1 in the concrete binding.
     */
    public final RadioGroup headDirectionGroup;
    /**
     * Filled from radioGroup2 in the concrete binding.
     */
    public final RadioGroup roadConditionGroup;
    public final SuperTextView dayNightPatternItem;
    public final SuperTextView headDirectionItem;
    public final SuperTextView startRoadConditionItem;
    public final TitlebarBinding titlebar;
    /**
     * Null until the concrete binding's setViewModel stores one.
     */
    protected NaviSetActivityVM viewModel;

    protected NaviSetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RadioGroup headDirectionGroup
            , RadioGroup roadConditionGroup
            , BLRadioButton headDirection1Button
            , BLRadioButton headDirection2Button
            , BLRadioButton roadCondition1Button
            , BLRadioButton roadCondition2Button
            , BLRadioButton roadCondition3Button
            , SuperTextView dayNightPatternItem
            , SuperTextView headDirectionItem
            , SuperTextView startRoadConditionItem
            , TitlebarBinding titlebar
    ) {
        // Runs before any assignment so the base class records the root and sizes its observer
        // slots.
        super(bindingComponent, root, localFieldCount);
        this.headDirectionGroup = headDirectionGroup;
        this.roadConditionGroup = roadConditionGroup;
        this.headDirection1Button = headDirection1Button;
        this.headDirection2Button = headDirection2Button;
        this.roadCondition1Button = roadCondition1Button;
        this.roadCondition2Button = roadCondition2Button;
        this.roadCondition3Button = roadCondition3Button;
        this.dayNightPatternItem = dayNightPatternItem;
        this.headDirectionItem = headDirectionItem;
        this.startRoadConditionItem = startRoadConditionItem;
        this.titlebar = titlebar;
        // Registers the title bar as a contained binding; it has to follow the assignment above
        // because it passes that field.
        setContainedBinding(this.titlebar);
    }

}

/*
 * Holds one route-planning strategy option for display: a string resource for its label, drawable
 * resources for its selected and unselected states, and whether it is currently selected.
 */
package com.dravibex.driver.data.entity.app;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import lombok.Data;

/**
 * 路径规划策略bean
 */

@Data
public class PathPlanningStrategyBean {

    @StringRes
    private int textRes;

    @DrawableRes
    private int imgResSelected;

    @DrawableRes
    private int imgResUnSelected;

    private boolean isSelect;

    /**
     * The second argument, imgRes, is stored as the selected-state image.
     */
    public PathPlanningStrategyBean(int textRes, int imgRes,int imgResUnSelected,boolean isSelect) {
        this.textRes = textRes;
        this.imgResSelected = imgRes;
        this.imgResUnSelected = imgResUnSelected;
        this.isSelect = isSelect;
    }
}

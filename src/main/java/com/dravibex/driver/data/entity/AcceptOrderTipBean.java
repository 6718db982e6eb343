/*
 * Lombok data holder pairing a need-tip flag string with optional tip text.
 */
package com.dravibex.driver.data.entity;

import lombok.Data;

/**
 * Description:
 * <br> 是否需要文字提示
 */
@Data
public class AcceptOrderTipBean {
    private String isNeedTip;
    /**
     * 文字提示类容（可为空）
     */
    private String tip;
}

/*
 * Carries the merged registration data to the submit screen. The bean reference is kept as given,
 * so later changes to that bean show through.
 */
package com.dravibex.driver.common.event.register;

import com.dravibex.driver.data.entity.RegisterInfoBean;

/**
 * 注册资料已汇总，提交审核页据此展示。
 */
public class RegisterInfoEvent {
    private final RegisterInfoBean registerInfo;

    public RegisterInfoEvent(RegisterInfoBean registerInfo) {
        this.registerInfo = registerInfo;
    }

    public RegisterInfoBean getRegisterInfo() {
        return registerInfo;
    }
}

/*
 * Holds read-only audit progress: an int status code, registerTime and atditTime as longs, the
 * applicant's name and phone, and the audit remark. No setters exist, so values arrive only
 * through reflection.
 */
package com.dravibex.driver.data.entity;

// 审核进度
public class AuditProgressBean {

    private int status;
    private long registerTime;
    private long atditTime;
    private String realName;
    private String phone;
    private String auditRemark;

    public int getStatus() {
        return status;
    }

    public long getRegisterTime() {
        return registerTime;
    }

    public long getAtditTime() {
        return atditTime;
    }

    public String getRealName() {
        return realName;
    }

    public String getPhone() {
        return phone;
    }

    public String getAuditRemark() {
        return auditRemark;
    }
}

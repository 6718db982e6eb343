/*
 * Groups four assessment sections (capital, work, service and order) into one object. Each section
 * is a separate bean that stays null until its setter runs, so callers must check each section
 * before reading its fields.
 */
package com.dravibex.driver.data.entity;

public class AssessmentBean {

    private AssessmentCapitalBean capital;

    private AssessmentWorkBean work;

    private AssessmentServiceBean service;

    private AssessmentOrderBean order;

    public AssessmentCapitalBean getCapital() {
        return capital;
    }

    public void setCapital(AssessmentCapitalBean capital) {
        this.capital = capital;
    }

    public AssessmentWorkBean getWork() {
        return work;
    }

    public void setWork(AssessmentWorkBean work) {
        this.work = work;
    }

    public AssessmentServiceBean getService() {
        return service;
    }

    public void setService(AssessmentServiceBean service) {
        this.service = service;
    }

    public AssessmentOrderBean getOrder() {
        return order;
    }

    public void setOrder(AssessmentOrderBean order) {
        this.order = order;
    }
}

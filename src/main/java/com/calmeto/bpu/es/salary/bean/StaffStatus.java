/*
 * Three staff states, each with a fixed Chinese label: formal, trial, internship.
 */
package com.calmeto.bpu.es.salary.bean;

/**
 * 员工状态
 */

public enum StaffStatus {
    FORMAL("正式"), TRIAL("试用"), PRACTICE("实习");

    String type;

    StaffStatus(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

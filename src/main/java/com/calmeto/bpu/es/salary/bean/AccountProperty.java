/*
 * Lists card-property kinds, each carrying a display label.
 */
package com.calmeto.bpu.es.salary.bean;

/**
 * 我的工资卡：卡属性
 */
public enum AccountProperty {

    LOCALAGRO("本市农村"), LOCALCITY("本市城镇"), OTHERAGRO("外埠农村"), OTHERCITY("外埠城镇"),LOCALAGROY24("本市农村(养24号文)");

    private String name;

    AccountProperty(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Changes the label on the single shared constant, so every later getName call sees the new
     * value.
     */
    public void setName(String name) {
        this.name = name;
    }
}

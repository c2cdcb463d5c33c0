/*
 * Each constant carries a display label; getName returns that label, while name() returns the
 * constant identifier.
 */
package com.calmeto.bpu.es.salary.bean;

/**
 * 户口性质
 */
public enum CensusProperty {

    AGRO("农业"), N_AGRO("非农业");

    private String name;

    CensusProperty(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

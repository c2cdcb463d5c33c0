/*
 * Carries three text values that Gson maps to JSON keys of the same names; all stay unparsed
 * Strings, are null when absent, and the class is Serializable.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IntoSosInfoDTO implements Serializable {

    public String getSiEmployeeType() {
        return siEmployeeType;
    }

    public String getSosBaseline() {
        return sosBaseline;
    }

    public String getSosLocation() {
        return sosLocation;
    }

    public void setSiEmployeeType(String siEmployeeType) {
        this.siEmployeeType = siEmployeeType;
    }

    public void setSosBaseline(String sosBaseline) {
        this.sosBaseline = sosBaseline;
    }

    public void setSosLocation(String sosLocation) {
        this.sosLocation = sosLocation;
    }

    /**
     * Uses the same siEmployeeType key as the field in DetailSos, so the raw value can be copied
     * across directly, e.g. detail.setSiEmployeeType(into.getSiEmployeeType()).
     */
    @SerializedName("siEmployeeType")
    @Expose
    private String siEmployeeType;
    @SerializedName("sosBaseline")
    @Expose
    private String sosBaseline;
    @SerializedName("sosLocation")
    @Expose
    private String sosLocation;

}

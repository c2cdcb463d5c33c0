/*
 * Gson-mapped record of an employee type, a baseline and a location, all kept as text, plus a list
 * of month strings.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BackPaySosInfoDTO {
    @Expose
    @SerializedName("siEmployeeType")
    private String siEmployeeType;
    @Expose
    @SerializedName("sosBaseline")
    private String sosBaseline;
    @Expose
    @SerializedName("sosLocation")
    private String sosLocation;
    /**
     * An absent key keeps this empty list, while a JSON null makes the field null.
     */
    @Expose
    @SerializedName("backPayMonth")
    private List<String> backPayMonth = new ArrayList<>();

    public List<String> getBackPayMonth() {
        return backPayMonth;
    }

    public String getSiEmployeeType() {
        return siEmployeeType;
    }

    public String getSosBaseline() {
        return sosBaseline;
    }

    public String getSosLocation() {
        return sosLocation;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getBackPayMonth.
     */
    public void setBackPayMonth(List<String> backPayMonth) {
        this.backPayMonth = backPayMonth;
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
}

/*
 * Gson-mapped record holding a baseline and a location as text plus a list of month strings, each
 * bound to the JSON key in its @SerializedName.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class BackPayPhfInfoDTO {
    @Expose
    @SerializedName("phfBaseline")
    private String phfBaseline;
    @Expose
    @SerializedName("phfLocation")
    private String phfLocation;
    /**
     * Initialised empty, so a reply without this key still yields an empty list, while an explicit
     * JSON null sets it to null.
     */
    @Expose
    @SerializedName("backPayMonth")
    private List<String> backPayMonth = new ArrayList<>();

    public List<String> getBackPayMonth() {
        return backPayMonth;
    }

    public String getPhfBaseline() {
        return phfBaseline;
    }

    public String getPhfLocation() {
        return phfLocation;
    }

    public void setBackPayMonth(List<String> backPayMonth) {
        this.backPayMonth = backPayMonth;
    }

    public void setPhfBaseline(String phfBaseline) {
        this.phfBaseline = phfBaseline;
    }

    public void setPhfLocation(String phfLocation) {
        this.phfLocation = phfLocation;
    }
}

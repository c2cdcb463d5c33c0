/*
 * Carries two text values, phfBaseline and phfLocation, that Gson maps to JSON keys of the same
 * names; both stay unparsed Strings, are null when absent, and the class is Serializable.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IntoPhfInfoDTO implements Serializable {

    public String getPhfBaseline() {
        return phfBaseline;
    }

    public String getPhfLocation() {
        return phfLocation;
    }

    public void setPhfBaseline(String phfBaseline) {
        this.phfBaseline = phfBaseline;
    }

    public void setPhfLocation(String phfLocation) {
        this.phfLocation = phfLocation;
    }

    @SerializedName("phfBaseline")
    @Expose
    private String phfBaseline;

    @SerializedName("phfLocation")
    @Expose
    private String phfLocation;

}

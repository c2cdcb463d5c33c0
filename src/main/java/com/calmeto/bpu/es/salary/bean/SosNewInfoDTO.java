/*
 * Holds six String fields filled by Gson from same-named keys: a month range, a company name, two
 * baseline values and a location. Everything stays as raw text, so nothing here parses months or
 * numbers.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SosNewInfoDTO {

    /**
     * busBeginMonth and busEndMonth are independent strings; nothing checks that the begin month
     * comes before the end month.
     */
    @SerializedName("busBeginMonth")
    @Expose
    private String busBeginMonth;

    @SerializedName("busEndMonth")
    @Expose
    private String busEndMonth;

    @SerializedName("comName")
    @Expose
    private String comName;

    /**
     * Both baselines are Strings, so a caller doing arithmetic must parse them and handle text
     * that is not a number.
     */
    @SerializedName("phfBaseline")
    @Expose
    private String phfBaseline;

    @SerializedName("siLocation")
    @Expose
    private String siLocation;

    @SerializedName("sosBaseline")
    @Expose
    private String sosBaseline;

    public String getBusBeginMonth() {
        return busBeginMonth;
    }

    public String getBusEndMonth() {
        return busEndMonth;
    }

    public String getComName() {
        return comName;
    }

    public String getPhfBaseline() {
        return phfBaseline;
    }

    public String getSiLocation() {
        return siLocation;
    }

    public String getSosBaseline() {
        return sosBaseline;
    }

    public void setBusEndMonth(String busEndMonth) {
        this.busEndMonth = busEndMonth;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public void setPhfBaseline(String phfBaseline) {
        this.phfBaseline = phfBaseline;
    }

    public void setSiLocation(String siLocation) {
        this.siLocation = siLocation;
    }

    public void setSosBaseline(String sosBaseline) {
        this.sosBaseline = sosBaseline;
    }
}

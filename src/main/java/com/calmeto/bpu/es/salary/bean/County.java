package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class County {

    @Expose
    @SerializedName("areaId")
    private String areaId;

    @Expose
    @SerializedName("areaName")
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}

/*
 * Gson-mapped region: an id, a name and the City entries decoded from the cities JSON array.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Area {
    @Expose
    @SerializedName("areaId")
    private String areaId;
    @Expose
    @SerializedName("areaName")
    private String areaName;
    /**
     * Starts empty, so a missing cities key gives an empty list, but an explicit JSON null or
     * setCities(null) leaves null; getCities hands out the live list, not a copy.
     */
    @Expose
    @SerializedName("cities")
    private List<City> cities = new ArrayList<>();

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}

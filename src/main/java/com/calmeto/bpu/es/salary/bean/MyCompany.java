/*
 * Gson target with a single name field read from the name key.
 */
package com.calmeto.bpu.es.salary.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 我的公司
 */
public class MyCompany {

    @Expose
    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
